/*
 * One shared instance (INSTANCE and logger are the same object) forwards each line to the
 * installed callback with a fixed priority: debug sends 3 and log sends 6.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The video player's log: hands each line, with its priority (android.util.Log levels), to the
 * callback that PlayerBootstrap.init installs; nothing is logged before that.
 */
public final class LogBridge {

    public static final LogBridge INSTANCE = new LogBridge();
    public static final LogBridge logger = INSTANCE;

    private Function3<Integer, String, Throwable, Unit> logCallback;

    private LogBridge() {
    }

    public void setLogCallback(Function3<Integer, String, Throwable, Unit> callback) {
        this.logCallback = callback;
    }

    public void debug(String message) {
        send(3, message, null);
    }

    public void log(String message, Throwable throwable) {
        send(6, message, throwable);
    }

    /** Kotlin's default-argument form: bit 2 set means no throwable was given. */
    public static void log$default(LogBridge bridge, String message, Throwable throwable, int mask, Object marker) {
        // Mask 2 drops the throwable passed in, mask 0 keeps it; other bits are ignored.
        bridge.log(message, (mask & 2) != 0 ? null : throwable);
    }

    private void send(int priority, String message, Throwable throwable) {
        // Read into a local once, so a callback cleared on another thread between the check and
        // the call cannot cause a NullPointerException.
        Function3<Integer, String, Throwable, Unit> callback = logCallback;
        if (callback != null) {
            callback.invoke(priority, message, throwable);
        }
    }
}
