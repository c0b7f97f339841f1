/*
 * Prints exception stack traces, while the info and debug methods drop their messages.
 */
package unnamed;

public class ExceptionLogger {

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static void logInfo(String message) {
    }

    public static void logDebug(String message) {
    }
}
