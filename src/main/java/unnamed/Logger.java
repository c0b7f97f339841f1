/*
 * Logging interface whose info and error calls return an int. LogDefaults supplies static bodies
 * that write to Android Log only when DebugFlag.isEnabled() is true.
 */
package unnamed;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public interface Logger {

    public static final class LogDefaults {
        public static int info(Logger logger, String tag, String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Stays -1 when debug logging is off; otherwise it holds what Log.i returned.
            int i = -1;
            if (DebugFlag.isEnabled()) {
                i = Log.i(tag, msg);
            }
            return i;
        }

        public static int error(Logger logger, String tag, String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Same rule as info: -1 when logging is off, otherwise the value from Log.e.
            int i = -1;
            if (DebugFlag.isEnabled()) {
                i = Log.e(tag, msg);
            }
            return i;
        }
    }

    int e(String tag, String msg);

    int i(String tag, String msg);
}
