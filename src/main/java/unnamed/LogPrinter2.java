/*
 * Logging sink contract. DefaultImpls gives implementers a flush that does nothing.
 */
package unnamed;

import java.util.Map;

public interface LogPrinter2 {

    final class DefaultImpls {
        public static void flush(LogPrinter2 printer) {
        }
    }

    void flush();

    boolean isLoggable(int level, String tag);

    void log(int level, String tag, Object obj, String message, String str3, Map<String, String> map);
}
