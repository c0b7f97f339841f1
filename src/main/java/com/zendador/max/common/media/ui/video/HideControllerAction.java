/*
 * Callback run after a controller toggle: when canHide is set it starts the fragment's two-second
 * auto-hide timer, otherwise it does nothing.
 */
package com.zendador.max.common.media.ui.video;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class HideControllerAction extends Lambda implements ResultProducer {

    public final boolean canHide;
    public final BaseVideoControllerFragment fragment;

    public HideControllerAction(boolean canHide, BaseVideoControllerFragment fragment) {
        super(0);
        this.canHide = canHide;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        hideIfAllowed();
        return Unit.INSTANCE;
    }

    public final void hideIfAllowed() {
        // toggleController passes whether the player was playing, so a paused video keeps its
        // controller up.
        if (!canHide) return;
        fragment.scheduleAutoHide();
    }
}
