/*
 * A zero-argument callback that, when invoked, restarts the fragment's two-second auto-hide timer
 * only if it was built with canHide true, then returns Unit. toggleController passes the current
 * playing state as that flag.
 */
package com.zendador.max.academy;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideControllerAction extends Lambda implements Function0 {
    public final boolean $canHide;
    public final VideoControllerFragment this$0;

    public HideControllerAction(boolean canHide, VideoControllerFragment this$0) {
        super(0);
        this.$canHide = canHide;
        this.this$0 = this$0;
    }

    @Override
    public Object invoke() {
        hideController();
        return Unit.INSTANCE;
    }

    public final void hideController() {
        if (!this.$canHide) {
            return;
        }
        this.this$0.scheduleHide();
    }
}
