/*
 * Logger whose log method prefixes content with the tag and "=> " and passes it, under a fixed
 * tag, to print, which outputs nothing unless overridden.
 */
package unnamed;

import android.util.Log;

public class AnalyticsLogger {
    public boolean enabled = false;

    public int level = Log.INFO;

    public void log(int priority, String tag, String content) {
        String print = tag + "=> " + content;
        print(priority, "HiAnalyticsSDK", print);
    }

    public boolean isLoggable(int logLevel) {
        return enabled && logLevel >= level;
    }

    public void print(int priority, String tag, String msg) {
        // No output by default.
    }
}
