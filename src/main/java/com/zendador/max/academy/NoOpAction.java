package com.zendador.max.academy;

import unnamed.hi1;
import unnamed.vy3;
import unnamed.xa0;

/**
 * Shared end action used when a caller passes none to animController$default.
 */
public final class NoOpAction extends hi1 implements xa0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        doNothing();
        return vy3.OooO00o;
    }

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
