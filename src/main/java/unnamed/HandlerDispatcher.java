/*
 * Coroutine dispatcher that hands every block to SharedScheduler with the shared
 * TaskContexts.TASK_CONTEXT.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HandlerDispatcher extends CoroutineDispatcher {

    public static final HandlerDispatcher instance = new HandlerDispatcher();

    @Override
    public void dispatch(CoroutineContext context2, final Runnable block) {
        // dispatch passes false as the last argument, and dispatchYield passes true, which is the
        // only difference between the two.
        SharedScheduler.INSTANCE.dispatchWithContext(block, TaskContexts.TASK_CONTEXT, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context2, final Runnable block) {
        SharedScheduler.INSTANCE.dispatchWithContext(block, TaskContexts.TASK_CONTEXT, true);
    }
}
