package unnamed;

import java.io.Closeable;
import java.util.UUID;

/**
 * Extends Closeable, so whoever holds a session manager is responsible for calling close().
 */
public interface SessionManager extends Closeable {
    void setSessionId(String sessionId);

    void start();

    CallHandle createSession(String sessionId, UUID from, ItemList itemList, ResponseCallback callback) throws IllegalArgumentException;

    boolean isEnabled();
}
