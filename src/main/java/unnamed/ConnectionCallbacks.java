/*
 * Receives the outcome of a connection attempt: the OooOO0 accessor and scopes on success, or a
 * ConnectionResult on failure, both on a worker thread.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.OooOO0;

import java.util.Set;

public interface ConnectionCallbacks {
   @WorkerThread
   void onConnected2(@Nullable OooOO0 accessor, @Nullable Set<Scope> scopes);

   @WorkerThread
   void onConnectionFailed2(ConnectionResult result);
}
