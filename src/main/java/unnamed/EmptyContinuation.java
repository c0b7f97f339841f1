package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation that discards whatever resumeWith receives. Its context is always the empty
 * context.
 */
public final class EmptyContinuation
implements Continuation2<Object> {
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
