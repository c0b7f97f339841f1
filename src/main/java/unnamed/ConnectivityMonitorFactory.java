/*
 * Picks the connectivity observer for a context. When ACCESS_NETWORK_STATE is granted it returns a
 * ConnectivityMonitor fed the callback; otherwise it returns an EmptyLifecycleObserver, which is
 * not given the callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements ViewFactory {
    @Override
    @NonNull
    public ResultContract create(@NonNull Context context, @NonNull ResultContract.BoolCallback bool) {
        boolean bVar = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        Log.isLoggable("ConnectivityMonitor", 3);
        return bVar ? new ConnectivityMonitor(context, bool) : new EmptyLifecycleObserver();
    }
}
