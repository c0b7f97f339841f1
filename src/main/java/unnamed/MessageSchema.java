/*
 * Exposes a client-info object, an event count and an enabled flag.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdo;

public interface MessageSchema {
    zzdo getClientInfo();

    int getEventCount();

    boolean isEnabled();
}
