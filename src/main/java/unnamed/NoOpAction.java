/*
 * A shared zero-argument lambda whose body does nothing and which returns Unit. GuideAuthHandler
 * uses it as the callback after binding WeChat, where no follow-up is wanted.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements ResultProducer {
    public static final NoOpAction INSTANCE;

    public final void invokeVoid() {
        // Intentionally empty.
    }

    static {
        NoOpAction action = new NoOpAction();
        INSTANCE = action;
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
