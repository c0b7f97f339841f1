/*
 * Writes debug messages to Logcat under the tag PushSDK.
 */
package unnamed;

import android.util.Log;

/**
 * The push SDK's debug log, under one tag.
 */
public class DebugLog {

    public static void debug(String msg) {
        Log.d("PushSDK", msg);
    }
}
