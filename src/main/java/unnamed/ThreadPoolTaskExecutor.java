package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool executor that runs tasks submitted from a pool thread one after another on that thread.
 */
public class ThreadPoolTaskExecutor extends com.google.android.gms.internal.mlkit_common.zzau {

    /**
     * Per-thread queue of tasks waiting to run sequentially on the current thread.
     */
    public static final ThreadLocal<Deque<Runnable>> sequentialQueue = new ThreadLocal<>();

    /**
     * Pool shared by every task this executor runs; the getters below return this same instance.
     */
    public final ThreadPoolExecutor executor;

    public ThreadPoolTaskExecutor() {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        int LOGICAL_PROCESSORS_COUNT = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes both equal the processor count, so the pool never grows past it.
        // The unbounded queue holds any extra tasks.
        this.executor = new ThreadPoolExecutor(
                LOGICAL_PROCESSORS_COUNT,
                LOGICAL_PROCESSORS_COUNT,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new TaskThreadFactory(threadFactory));
        // Lets even core threads exit after 60 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    @RecentlyNonNull
    public final Object zza() {
        return executor;
    }

    @Override
    @RecentlyNonNull
    public final ExecutorService zzb() {
        return executor;
    }

    public static final void runOnSequentialQueue(Runnable command) {
        // Installs a fresh task queue for the current thread, then runs the command.
        sequentialQueue.set(new ArrayDeque<>());
        command.run();
    }

    @Override
    public final void execute(@RecentlyNonNull Runnable command) {
        // Null unless runOnSequentialQueue installed a queue on this thread.
        Deque<Runnable> commands = sequentialQueue.get();
        // On a thread with its own queue that is not busy draining, run inline
        if (commands != null && commands.size() <= 1) {
            // Runs the command inline on this thread. If a drain is already running,
            // runSequentially only enqueues it.
            runSequentially(commands, command);
            return;
        }
        // Otherwise hand the task to the pool
        executor.execute(() -> {
            Deque<Runnable> sequentialCommandQueue = sequentialQueue.get();
            runSequentially(sequentialCommandQueue, command);
        });
    }

    public static void runSequentially(
            final Deque<Runnable> commandQueue,
            Runnable command) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(commandQueue);
        // The command is added before the size check, so a size of 1 means this call is the
        // outermost one and must drain.
        commandQueue.add(command);
        // Only the outermost call drains the queue; nested calls just enqueue
        if (commandQueue.size() <= 1) {
            do {
                command.run();
                // cross out executed commands
                commandQueue.removeFirst();
            } while ((command = commandQueue.peekFirst()) != null);
        }
    }
}
