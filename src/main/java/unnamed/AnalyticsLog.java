package unnamed;

public class AnalyticsLog {
    public static LogDelegate delegate = null;

    public static void info(Object message) {
        // Reads the field once, so a concurrent setDelegate(null) cannot clear it between the null
        // check and the call.
        LogDelegate current = delegate;
        if (current != null) {
            current.log(1, message, null);
        }
    }

    public static void error(Object message, Throwable throwable) {
        LogDelegate current = delegate;
        if (current != null) {
            current.log(4, message, throwable);
        }
    }

    public static void setDelegate(LogDelegate logDelegate) {
        delegate = logDelegate;
    }
}
