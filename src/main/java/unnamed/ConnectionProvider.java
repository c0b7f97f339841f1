/*
 * Supplies a zzdo client and tells whether a connection is up.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdo;

public interface ConnectionProvider {

    zzdo getClient();

    boolean isConnected();
}
