/*
 * Runs each task synchronously on the calling thread, so execute returns after the task and its
 * exceptions reach the caller.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    @Override
    public final void execute(@NonNull Runnable command) {
        command.run();
    }
}
