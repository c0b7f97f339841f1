package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ol {
    public final TaskExecutor delegate;

    public final TaskExecutor getDelegate() {
        return this.delegate;
    }

    public ol(TaskExecutor delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * checkTimeUnit runs on timeUnit before the TaskExecutor is built with the default pool.
     */
    public ol(int i, long j, TimeUnit timeUnit) {
        this(new TaskExecutor(ExecutorDefaults.DEFAULT_POOL, i, j, checkTimeUnit(timeUnit)));
    }

    /**
     * The defaults are 5 and 5 minutes.
     */
    public ol() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    // Checks the argument before the delegating constructor call
    private static final TimeUnit checkTimeUnit(TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        return timeUnit;
    }
}
