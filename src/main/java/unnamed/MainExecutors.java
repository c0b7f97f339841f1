/*
 * Provides a shared Executor that runs each task on the main thread. Each task is posted to a
 * Handler on the main looper, so it runs later and in post order, even when execute is called from
 * the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(@NonNull Runnable runnable) {
            this.handler.post(runnable);
        }
    }

    static {
        new DirectExecutor();
    }
}
