package unnamed;

import android.util.Log;

/**
 * Every method logs under the fixed tag "greenDAO" and returns the int result of android.util.Log.
 */
public class GreenDaoLog {
    public static int logDebug(String str) {
        return Log.d("greenDAO", str);
    }

    public static int logError(String str, Throwable th) {
        return Log.e("greenDAO", str, th);
    }

    public static int logInfo(String str) {
        return Log.i("greenDAO", str);
    }

    public static int logInfoWithThrowable(String str, Throwable th) {
        return Log.i("greenDAO", str, th);
    }

    public static int logWarn(String str) {
        return Log.w("greenDAO", str);
    }

    public static int logWarnWithThrowable(String str, Throwable th) {
        return Log.w("greenDAO", str, th);
    }
}
