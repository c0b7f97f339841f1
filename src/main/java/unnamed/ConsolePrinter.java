/*
 * Writes log calls to Android's logcat, drops those below a changeable minimum level, and turns
 * its own levels 1 to 5 into logcat priorities.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConsolePrinter implements LogPrinter2 {
    /**
     * Levels below this value are rejected by isLoggable; setMinLevel can change it at any time.
     */
    public int minLevel;

    public ConsolePrinter(int i) {
        this.minLevel = i;
    }

    @Override
    public void log(int level, String tag, Object obj, String message, String str3, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The filter runs first, so a rejected call never reaches the mapping; levels that pass
        // but are not 1 to 5 fall back to INFO.
        if (!isLoggable(level, tag)) {
            return;
        }
        // Maps the printer's own level onto an android.util.Log priority
        int priority;
        if (level == 1) {
            priority = Log.DEBUG;
        } else if (level == 2) {
            priority = Log.INFO;
        } else if (level == 3) {
            priority = Log.WARN;
        } else if (level == 4) {
            priority = Log.ERROR;
        } else if (level == 5) {
            priority = Log.ASSERT;
        } else {
            priority = Log.INFO;
        }
        // A null message is printed as an empty string.
        Log.println(priority, tag, message == null ? "" : message);
    }

    public final void setMinLevel(int i) {
        this.minLevel = i;
    }

    @Override
    public void flush() {
        LogPrinter2.DefaultImpls.flush(this);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // For example, with minLevel 3 only levels 3 and above pass.
        return level >= this.minLevel;
    }
}
