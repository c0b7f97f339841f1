/*
 * Captures two process-wide static values from a Context: the app's absolute files-directory path
 * and whether the app is marked debuggable. initialize fills both, and a null context leaves both
 * unchanged.
 */
package unnamed;

import android.content.Context;

public class AppEnvironment {
    public static boolean debuggable;
    public static String filesDir;

    public static void initDebuggable(Context context) {
        if (context != null && context.getApplicationInfo() != null) {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
            boolean isDebugged = (context.getApplicationInfo().flags & 2) > 0;
            debuggable = isDebugged;
        }
    }

    public static void initFilesDir(Context context) {
        if (context != null) {
            // If getFilesDir fails, the error is logged and filesDir keeps its earlier value, or
            // null if it was never set.
            try {
                filesDir = context.getFilesDir().getAbsolutePath();
            } catch (Exception e) {
                LogHelper.errorWithThrowable("AppCenter", "Exception thrown when accessing the application filesystem", e);
            }
        }
    }

    public static void initialize(Context context) {
        initFilesDir(context);
        initDebuggable(context);
    }
}
