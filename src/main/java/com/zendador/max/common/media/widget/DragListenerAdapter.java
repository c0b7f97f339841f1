/*
 * Adapts five callbacks to SwipeDismissHelper.SwipeListener, forwarding each listener method to
 * its matching callback. Beyond holding those references it keeps no state, so the helper alone
 * decides when and in what order the callbacks run.
 */
package com.zendador.max.common.media.widget;

import unnamed.SwipeDismissHelper;
import kotlin.Unit;
import unnamed.ResultProducer;
import kotlin.jvm.functions.Function1;

public final class DragListenerAdapter implements SwipeDismissHelper.SwipeListener {

    public final ResultProducer<Boolean> val$canSwipeProvider;
    public final ResultProducer<Unit> val$swipeStartAction;
    public final Function1<Float, Unit> val$swipeProgressAction;
    public final ResultProducer<Unit> val$swipeSettledAction;
    public final Function1<Boolean, Unit> val$swipeEndedAction;

    public DragListenerAdapter(
            ResultProducer<Boolean> canSwipeProvider,
            ResultProducer<Unit> swipeStartAction,
            Function1<? super Float, Unit> swipeProgressAction,
            ResultProducer<Unit> swipeSettledAction,
            Function1<? super Boolean, Unit> swipeEndedAction
    ) {
        this.val$canSwipeProvider = canSwipeProvider;
        this.val$swipeStartAction = swipeStartAction;
        // The cast from a consumer of any supertype of Float to one of Float changes only the
        // static type; here invoke is only ever passed a Float.
        this.val$swipeProgressAction = (Function1<Float, Unit>) swipeProgressAction;
        this.val$swipeSettledAction = swipeSettledAction;
        // Same narrowing as above, for the Boolean callback.
        this.val$swipeEndedAction = (Function1<Boolean, Unit>) swipeEndedAction;
    }

    @Override
    public void onSwipeSettled() {
        val$swipeSettledAction.invoke();
    }

    @Override
    public boolean canSwipe() {
        // The producer's Boolean is unboxed here, so a null result throws NullPointerException.
        return val$canSwipeProvider.invoke();
    }

    @Override
    public void onSwipeProgress(float progress) {
        val$swipeProgressAction.invoke(progress);
    }

    @Override
    public void onSwipeEnded(boolean shouldReset) {
        val$swipeEndedAction.invoke(shouldReset);
    }

    @Override
    public void onSwipeStart() {
        val$swipeStartAction.invoke();
    }

}
