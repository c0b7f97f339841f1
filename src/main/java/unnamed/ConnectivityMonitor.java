/*
 * Tracks whether the device has a connected active network and tells a BoolCallback when that
 * changes. onStart calls register, which samples the current state and then registers a receiver
 * for CONNECTIVITY_ACTION; onStop unregisters it. On each broadcast the receiver recomputes the
 * state and calls the listener only when it differs from the stored isConnected. isRegistered
 * makes repeated register or unregister calls do nothing.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

public final class ConnectivityMonitor implements ResultContract {
  /**
   * The application context is used so the registration is not tied to the Context the caller
   * passed in.
   */
  public final Context appContext;

  public final ResultContract.BoolCallback listener;

  /**
   * Last observed state, written by register and by the receiver and read to detect transitions.
   */
  public boolean isConnected;
    public boolean isRegistered;

  public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(@NonNull Context context, Intent intent) {
      // The old value is kept so a broadcast that repeats the same state, e.g. false then false,
      // does not reach the listener.
      final boolean wasConnected = isConnected;
      isConnected = isNetworkConnected(context);
      if (wasConnected != isConnected) {
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
          new StringBuilder().append("connectivity changed, isConnected: ").append(isConnected);
        }

        listener.onResult(isConnected);
      }
    }
  };

  public ConnectivityMonitor(@NonNull Context context, @NonNull ResultContract.BoolCallback listener) {
    appContext = context.getApplicationContext();
    this.listener = listener;
  }

    /**
     * A RuntimeException from the query is treated as connected, while a null active network
     * counts as disconnected.
     */
    @SuppressLint("MissingPermission")
    public boolean isNetworkConnected(@NonNull Context context) {
    final ConnectivityManager connectivityManager = Preconditions.checkNotNull(
            (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
    NetworkInfo networkInfo = null;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (RuntimeException ignore) {
      return true;
    }
    return networkInfo != null && networkInfo.isConnected();
  }

    public final void register() {
    if (isRegistered) {
      return;
    }

    // Sampling before registering means the first broadcast is compared against the real state
    // rather than the default false.
    isConnected = isNetworkConnected(appContext);

    try {
      final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
      appContext.registerReceiver(networkReceiver, filter);

      // Set only after registerReceiver returns, so on SecurityException the flag stays false and
      // unregister will not touch the receiver.
      isRegistered = true;
    } catch (SecurityException e) {
      // Without the permission the receiver stays unregistered.
    }
  }

    public final void unregister() {
    if (!isRegistered) {
      return;
    }

    appContext.unregisterReceiver(networkReceiver);
    isRegistered = false;
  }

  @Override
  public void onStart() {
    register();
  }

  @Override
  public void onStop() {
    unregister();
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
