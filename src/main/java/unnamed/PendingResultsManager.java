/*
 * Tracks in-flight Play services results and task completion sources so they can be failed
 * together. Each entry maps to a boolean flag. onConnectionLost builds a message from the cause
 * code and detail and fails every entry. cancelAll fails only entries whose flag is true. Failing
 * works on snapshots of both maps, so entries added or removed while they are being failed don't
 * disturb the loops.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import kotlinx.coroutines.CoroutineScope;

public final class PendingResultsManager {
  /**
   * Weak keys let an entry vanish once its result is no longer referenced elsewhere; the
   * synchronized wrapper guards single calls but not iteration.
   */
  public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
  public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

  /**
   * Only causes 1 and 3 add a reason; any other cause keeps the bare sentence. For example, cause
   * 3 with detail "x" gives "...was lost due to dead object exception. Last reason for disconnect:
   * x".
   */
  public final void onConnectionLost(int cause, @Nullable String detail) {
      StringBuilder sb = new StringBuilder("The connection to Google Play services was lost");
      if (cause == 1) {
          sb.append(" due to service disconnection.");
      } else if (cause == 3) {
          sb.append(" due to dead object exception.");
      }

      if (detail != null) {
          sb.append(" Last reason for disconnect: ").append(detail);
      }

      cancelPending(true, new Status(20, sb.toString()));
  }

  public final void addPendingResult(BasePendingResult<? extends com.google.android.gms.common.api.Result> result, boolean useClientLifecycle) {
      pendingResults.put(result, useClientLifecycle);
      result.addStatusListener(new PendingResultListener(this, result));
  }

  public final void cancelPending(boolean includeAutoManaged, Status reason) {
      Map<BasePendingResult<?>, Boolean> resultsCopy;
      // Copying a synchronizedMap iterates it, and iteration must hold the map's own lock, so each
      // snapshot is taken inside its synchronized block.
      synchronized(pendingResults) {
          resultsCopy = new HashMap<>(pendingResults);
      }

      Map<TaskCompletionSource<?>, Boolean> tasksCopy;
      synchronized(pendingTasks) {
          tasksCopy = new HashMap<>(pendingTasks);
      }

      for (Map.Entry<BasePendingResult<?>, Boolean> entry : resultsCopy.entrySet()) {
          // When includeAutoManaged is false, only entries stored with true are failed.
          if (includeAutoManaged || entry.getValue()) {
              ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(reason);
          }
      }

      for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasksCopy.entrySet()) {
          // Tasks receive the same Status wrapped in a StatusException.
          if (includeAutoManaged || entry.getValue()) {
              ((TaskCompletionSource)entry.getKey()).setException(new StatusException(reason));
          }
      }
  }

  public final void cancelAll() {
      cancelPending(false, com.google.android.gms.common.api.internal.GoogleApiManager.zaa);
  }

  public final boolean hasPending() {
      return !pendingResults.isEmpty() || !pendingTasks.isEmpty();
  }

  /**
   * Returns the live map, not a copy, so callers see and can change its entries.
   */
  public static Map getPendingResults(PendingResultsManager CoroutineScope) {
    return CoroutineScope.pendingResults;
  }
}
