/*
 * Waits for a BasePendingResult to complete, then removes that result from the manager's pending
 * results. The manager and the result are fixed at construction. The status is not read, so
 * removal happens whatever the outcome.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Drops a pending result from its manager once the result completes.
 */
public final class PendingResultListener implements PendingResult.StatusListener {
    public final PendingResultsManager manager;
    public final BasePendingResult<?> result;

    public PendingResultListener(PendingResultsManager manager, BasePendingResult<?> result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        PendingResultsManager.getPendingResults(this.manager).remove(this.result);
    }
}
