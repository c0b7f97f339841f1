/*
 * Work is started on a background thread. With a delay of zero it is handed over at once. Any
 * other delay is first posted to the main-looper handler and handed over when it fires. Both paths
 * fetch the executor provider from MonitorManager's common config at the moment of hand-off. When
 * the provider, its executor or the submit result is null, they start a plain Kotlin thread
 * instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.kwai.koom.base.MonitorManager;

import java.util.concurrent.ExecutorService;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a block on the monitor's executor, or on a new thread when no executor is available,
 * optionally after a delay.
 */
public final class BlockScheduler {
    /**
     * Shared handler used only to wait out nonzero delays; its runnable runs briefly on the main
     * thread just to pass the block on.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Default-argument bridge: when bit 0 of the mask is set, the delay becomes 0; e.g. mask 1
     * with delay 500 calls runDelayed(0, block) and runs it immediately.
     */
    public static void runDelayed$default(long delayMillis, ResultProducer resultProducer, int i, Object obj) {
        runDelayed((i & 1) != 0 ? 0L : delayMillis, resultProducer);
    }

    public static final void runDelayed(long delayMillis, final ResultProducer<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Only exactly zero takes this path; every other value, negative included, goes through
        // postDelayed.
        if (delayMillis == 0) {
            Function0<ExecutorService> invoker1 = MonitorManager.INSTANCE.getCommonConfig().getExecutorProvider();
            if (invoker1 != null) {
                ExecutorService service1 = invoker1.invoke();
                // Returning after a successful submit keeps the thread fallback below from running
                // the same block a second time.
                if (service1 != null && service1.submit(new FunctionRunnable(block)) != null) {
                    return;
                }
            }
            // Adapts the block to a zero-argument Kotlin function for thread(); the block's own
            // result is discarded and Unit is returned.
            final class CapturedBlock extends Lambda<Unit> implements ResultProducer<Unit> {
                public final ResultProducer<Unit> block;

                CapturedBlock(ResultProducer<Unit> block) {
                    super(0);
                    this.block = block;
                }

                public final void invoke2() {
                    block.invoke();
                }

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }
            }
            // The first five arguments are thread's defaults: started, not a daemon, no loader, name or priority.
            ThreadsKt.thread(true, false, null, null, -1, new CapturedBlock(block));
            return;
        }
        // The executor is looked up again when the delay elapses, so a provider configured in the
        // meantime is used.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Function0<ExecutorService> invoker = MonitorManager.INSTANCE.getCommonConfig().getExecutorProvider();
                if (invoker != null) {
                    ExecutorService service = invoker.invoke();
                    if (service != null && service.submit(new FunctionRunnable(block)) != null) {
                        return;
                    }
                }
                final class DelayedBlock extends Lambda<Unit> implements ResultProducer<Unit> {
                    DelayedBlock() {
                        super(0);
                    }

                    public final void invoke2() {
                        block.invoke();
                    }

                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }
                }
                // Same fallback as the immediate path; DelayedBlock reads the block from the
                // enclosing capture rather than from a field.
                ThreadsKt.thread(true, false, null, null, -1, new DelayedBlock());
            }
        }, delayMillis);
    }
}
