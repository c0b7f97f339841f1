/*
 * Static access to the RxJava 2 standard schedulers. When this class loads, each default scheduler
 * is supplied through a Callable to the matching RxJavaPlugins init hook. Each accessor except
 * trampoline then passes it through the matching plugin hook on every call, so installed overrides
 * take effect. from wraps an executor in a new ExecutorScheduler each time, with interruptible
 * workers off.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;

public final class Schedulers {
    /**
     * If an init handler is installed, it receives the Callable and may return its own scheduler
     * without calling it, in which case the default is never built.
     */
    public static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new Schedulers.ComputationCallable());
    public static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new Schedulers.IoCallable());
    public static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new Schedulers.NewThreadCallable());
    public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new Schedulers.SingleCallable());
    public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();

    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    /**
     * Each call builds a separate scheduler over the executor, and no plugin hook is applied.
     */
    public static Scheduler from(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return Schedulers.ComputationHolder.INSTANCE;
        }
    }
    /**
     * Keeping the instance in its own class defers building the scheduler until the Callable first
     * reads it.
     */
    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }
    public static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return Schedulers.IoHolder.INSTANCE;
        }
    }
    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }
    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return Schedulers.NewThreadHolder.INSTANCE;
        }
    }
    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }
    public static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return Schedulers.SingleHolder.INSTANCE;
        }
    }
    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }
}
