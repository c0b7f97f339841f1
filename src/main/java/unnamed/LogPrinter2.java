package unnamed;

import java.util.Map;

public interface LogPrinter2 {

    final class DefaultImpls {
        /**
         * Default no-op for printers that do not buffer.
         */
        public static void flush(LogPrinter2 printer) {
        }
    }

    void flush();

    boolean isLoggable(int i, String str);

    void log(int i, String str, Object obj, String str2, String str3, Map<String, String> map);
}
