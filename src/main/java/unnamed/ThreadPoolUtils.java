/*
 * Thread helpers. newBackgroundExecutor builds a fresh pool sized from the CPU count computed once
 * in the static initializer, and getMainExecutor returns one shared executor that posts tasks to
 * the main looper. The sizes are core = CPUs + 1 and max = 2 × CPUs + 1, so 4 processors give 5
 * and 9.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolUtils {

    public static final ThreadPoolUtils INSTANCE;

    public static final int CPU_COUNT;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    public static ExecutorService newBackgroundExecutor() {
        // Each call creates a separate pool with an unbounded queue. Idle threads, core ones
        // included, end after one second.
        ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L,
            TimeUnit.SECONDS, new LinkedBlockingQueue());
        setCoreThreadTimeOut(backgroundExecutor, true);
        return backgroundExecutor;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    @SuppressLint({"NewApi"})
    public static void setCoreThreadTimeOut(ThreadPoolExecutor executor, boolean value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(value);
        }

    }

    static {
        INSTANCE = new ThreadPoolUtils();
        Runtime runtime = Runtime.getRuntime();
        CPU_COUNT = runtime.availableProcessors();
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    }

    public final Executor mainExecutor = new MainThreadExecutor();

    /** Posts every task to the main thread. */
    public static class MainThreadExecutor implements Executor {
        /**
         * A new Handler on the main looper posts each task, so it runs later on the main thread
         * even when execute is called from there.
         */
        @Override
        public void execute(Runnable command) {
            (new Handler(Looper.getMainLooper())).post(command);
        }
    }
}
