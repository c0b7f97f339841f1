/*
 * Adapts two no-argument callbacks to SwipeDismissHelper.DismissListener, running exactly one of
 * them on each call.
 */
package com.zendador.max.common.media.widget;

import android.view.View;

import unnamed.SwipeDismissHelper;
import kotlin.Unit;
import unnamed.ResultProducer;

public final class ViewStateListenerAdapter implements SwipeDismissHelper.DismissListener {

    public final ResultProducer<Unit> val$onDismissAction;
    public final ResultProducer<Unit> val$onCancelAction;

    public ViewStateListenerAdapter(
            ResultProducer<Unit> onDismissAction,
            ResultProducer<Unit> onCancelAction
    ) {
        this.val$onDismissAction = onDismissAction;
        this.val$onCancelAction = onCancelAction;
    }

    @Override
    public void onDismiss(View view, boolean isDismiss) {
        // True runs the dismiss action and false runs the cancel action; the view argument is not
        // used.
        if (isDismiss) {
            val$onDismissAction.invoke();
        } else {
            val$onCancelAction.invoke();
        }
    }

}
