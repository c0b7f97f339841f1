package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class ol {
    public final RealConnectionPool delegate;

    public final RealConnectionPool getDelegate() {
        return this.delegate;
    }

    public ol(RealConnectionPool delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * checkTimeUnit runs on timeUnit before the RealConnectionPool is built with the default pool.
     */
    public ol(int i, long j, TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, i, j, checkTimeUnit(timeUnit)));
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
