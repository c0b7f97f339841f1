package unnamed;

import com.google.android.gms.internal.clearcut.o0Oo0oo;

/**
 * Supplies a client and reports whether it is connected.
 */
public interface ConnectionProvider {

    o0Oo0oo getClient();

    boolean isConnected();
}
