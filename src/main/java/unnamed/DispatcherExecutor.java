/*
 * Adapts a coroutine dispatcher to Executor by dispatching each command with an empty coroutine
 * context.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {

    /**
     * Must be set before execute or toString is called.
     */
    public CoroutineDispatcher dispatcher;


    @Override
    public void execute(Runnable command) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
