/*
 * Closeable session service: set an id, start it, check whether it is enabled, and create sessions
 * as service calls that report to a callback.
 */
package unnamed;

import java.io.Closeable;
import java.util.UUID;

import com.microsoft.appcenter.http.ServiceCall;
import com.microsoft.appcenter.http.ServiceCallback;

public interface SessionManager extends Closeable {
    void setSessionId(String sessionId);

    void start();

    ServiceCall createSession(String sessionId, UUID from, ItemList itemList, ServiceCallback callback) throws IllegalArgumentException;

    boolean isEnabled();
}
