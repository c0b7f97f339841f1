/*
 * Okio timeout bound to one socket. When a timeout fires, it closes the socket so blocked reads
 * and writes fail. Timed-out operations are reported as a SocketTimeoutException with the message
 * "timeout".
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import okio.AsyncTimeout;
import okio.Okio;

public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        super();
        this.socket = socket;
    }

    @Override  // okio.AsyncTimeout
    public void timedOut() {
        try {
            this.socket.close();
        }
        catch(Exception exception) {
            LoggerHolder.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, exception);
        }
        catch(AssertionError assertionError) {
            // Only AssertionErrors that Okio recognizes as the Android getsockname error are
            // swallowed; any other AssertionError is rethrown.
            if(!Okio.isAndroidGetsocknameError(assertionError)) {
                throw assertionError;
            }
            LoggerHolder.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, assertionError);
        }
    }

    @Override  // okio.AsyncTimeout
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        // The underlying IOException, when one is given, is kept as the cause.
        if(cause != null) {
            timeoutException.initCause(cause);
        }
        return timeoutException;
    }
}
