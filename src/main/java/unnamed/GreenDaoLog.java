/*
 * Static wrappers that send messages to android.util.Log under the fixed tag "greenDAO" at debug,
 * info, warn and error levels, returning Log's int result.
 */
package unnamed;

import android.util.Log;

public class GreenDaoLog {
    public static int logDebug(String message) {
        return Log.d("greenDAO", message);
    }

    public static int logError(String message, Throwable th) {
        return Log.e("greenDAO", message, th);
    }

    public static int logInfo(String message) {
        return Log.i("greenDAO", message);
    }

    public static int logInfoWithThrowable(String message, Throwable th) {
        return Log.i("greenDAO", message, th);
    }

    public static int logWarn(String message) {
        return Log.w("greenDAO", message);
    }

    public static int logWarnWithThrowable(String message, Throwable th) {
        return Log.w("greenDAO", message, th);
    }
}
