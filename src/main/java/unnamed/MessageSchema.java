package unnamed;

import com.google.android.gms.internal.clearcut.o0Oo0oo;

/**
 * Exposes client info, an event count and an enabled flag.
 */
public interface MessageSchema {
    o0Oo0oo getClientInfo();

    int getEventCount();

    boolean isEnabled();
}
