/*
 * Only submission to the delegate is unguarded: if the delegate rejects the task, execute throws
 * to its caller.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs each command on the wrapped executor; a command that throws is logged there and
 * does not reach the executor's thread.
 */
public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("SafeExecutor", "Background execution failure.", e);
            }
        });
    }
}
