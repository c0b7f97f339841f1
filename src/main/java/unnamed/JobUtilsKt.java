/*
 * Helpers for coroutine Jobs that wrap a job in a handle, cancel the job or its children found in
 * a CoroutineContext, and check that a job is still active.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class JobUtilsKt {
    public static final JobHandle toHandle(Job $this$handle) {
        return new JobHandleImpl($this$handle);
    }

    // bit 0 of the mask means the argument was omitted
    public static JobHandle toHandle(Job job, int n, Object object) {
        // When bit 0 is set, the job is replaced with null, so createHandle receives null as the
        // default.
        if ((n & 1) != 0) {
            job = null;
        }

        return JobInternals.createHandle(job);
    }

    public static final void cancelJob(CoroutineContext $this$cancel, CancellationException cause) {
        // A context with no Job makes this cancellation a no-op.
        Job job = $this$cancel.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    // bit 0 of the mask means the argument was omitted
    public static void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException, int n, Object object) {
        if ((n & 1) != 0) {
            cancellationException = null;
        }

        JobInternals.cancel(coroutineContext, cancellationException);
    }

    public static final void ensureActive(Job $this$ensureActive) {
        // Throws the job's own cancellation exception, so its cause is kept.
        if (!$this$ensureActive.isActive()) {
            throw $this$ensureActive.getCancellationException();
        }
    }

    public static final void cancelChildren(CoroutineContext $this$cancelChildren) {
        Job job = $this$cancelChildren.get(Job.Key);
        if (job != null) {
            JobInternals.cancelChildren(job);
        }
    }
}
