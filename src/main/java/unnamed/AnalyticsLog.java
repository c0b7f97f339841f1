/*
 * Routes info (level 1) and error (level 4) messages to a replaceable static TbsLogger, silently
 * dropping them while none is set.
 */
package unnamed;

public class AnalyticsLog {
    public static TbsLogger delegate = null;

    public static void info(Object message) {
        // Copied locally so the null check and the call see one delegate.
        TbsLogger current = delegate;
        if (current != null) {
            current.log(1, message, null);
        }
    }

    public static void error(Object message, Throwable throwable) {
        TbsLogger current = delegate;
        if (current != null) {
            current.log(4, message, throwable);
        }
    }

    public static void setDelegate(TbsLogger logDelegate) {
        delegate = logDelegate;
    }
}
