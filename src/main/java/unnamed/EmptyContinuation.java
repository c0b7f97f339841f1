/*
 * Provides one shared continuation, reached through INSTANCE, whose context is the empty coroutine
 * context and whose resumeWith ignores any result passed to it.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation
implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE;
    public static final CoroutineContext context;

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object object) {
    }

    static {
        INSTANCE = new EmptyContinuation();
        context = EmptyCoroutineContext.INSTANCE;
    }
}
