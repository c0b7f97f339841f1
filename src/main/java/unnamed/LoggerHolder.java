/*
 * The Logger is created once when the class loads, and getLogger returns that same instance each
 * time.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Okio's logger, which SocketTimeout warns through when closing a timed-out socket fails.
 */
public final class LoggerHolder {
    private static final Logger logger = Logger.getLogger("okio.Okio");

    private LoggerHolder() {
    }

    public static Logger getLogger() {
        return logger;
    }
}
