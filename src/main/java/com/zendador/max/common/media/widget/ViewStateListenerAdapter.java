package com.zendador.max.common.media.widget;

import android.view.View;

import unnamed.SwipeDismissHelper;
import unnamed.UnitValue;
import unnamed.ResultProducer;

/**
 * The constructor takes dismiss before cancel, the reverse of configureVisibility's parameters.
 */
public final class ViewStateListenerAdapter implements SwipeDismissHelper.DismissListener {

    public final ResultProducer<UnitValue> val$onDismissAction;
    public final ResultProducer<UnitValue> val$onCancelAction;

    public ViewStateListenerAdapter(
            ResultProducer<UnitValue> onDismissAction,
            ResultProducer<UnitValue> onCancelAction
    ) {
        this.val$onDismissAction = onDismissAction;
        this.val$onCancelAction = onCancelAction;
    }

    @Override
    public void onDismiss(View view, boolean isDismiss) {
        // true runs the dismiss action and false runs the cancel action. The view argument is not
        // used.
        if (isDismiss) {
            val$onDismissAction.invoke();
        } else {
            val$onCancelAction.invoke();
        }
    }

}
