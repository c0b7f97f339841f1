/*
 * A log printer that writes messages at or above a priority threshold to the Logan library and
 * flushes Logan on request; source, detail and extras are not passed on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FilePrinter implements LogPrinter2 {
    public int level;

    public FilePrinter(int level) {
        this.level = level;
    }

    @Override
    public void log(int priority, String tag, Object source, String message, String detail, Map<String, String> extras) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (isLoggable(priority, tag)) {
            com.dianping.logan.Logan.w(priority, tag, message);
        }
    }

    @Override
    public void flush() {
        com.dianping.logan.Logan.f();
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // With level 4, priority 3 is dropped and priorities 4 and up pass; level is public and
        // can be changed between calls.
        return priority >= this.level;
    }
}
