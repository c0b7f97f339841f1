/*
 * Sends one zze log event and returns a PendingResult that carries the resulting Status.
 */
package unnamed;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface ClearcutLogSender {
    PendingResult<Status> send(zze logEvent);
}
