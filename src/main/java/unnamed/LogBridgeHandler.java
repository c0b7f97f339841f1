/*
 * java.util.logging Handler that forwards each published record to LogCenter, passing the logger
 * name, the text from LogFormatter2, the raw message and any thrown exception. There is nothing to
 * buffer or release, so flush and close do nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import kotlin.jvm.internal.Intrinsics;

public final class LogBridgeHandler extends Handler {
    public static final LogBridgeHandler INSTANCE = new LogBridgeHandler();

    @Override // java.util.logging.Handler
    public void publish(LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        LogCenter.INSTANCE.log(record.getLoggerName(), LogFormatter2.format(record), record.getMessage(), record.getThrown());
    }

    @Override // java.util.logging.Handler
    public void flush() {
    }

    @Override // java.util.logging.Handler
    public void close() {
    }
}
