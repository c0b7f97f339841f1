/*
 * A singleton that writes info, error and debug lines to Logcat under one tag; log uses the debug
 * level.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the app-font installer (FontManager, its inflater factory and instrumentation hook).
 */
public final class DebugLogger {
    public static final DebugLogger INSTANCE = new DebugLogger();
    private static final String TAG = "AGFont";

    public final void i(String msg) {
        Log.i(TAG, msg);
    }

    public final void e(String msg) {
        Log.e(TAG, msg);
    }

    public final void log(String msg) {
        Log.d(TAG, msg);
    }
}
