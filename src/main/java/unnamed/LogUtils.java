/*
 * Offers logging calls by level whose bodies are empty, so each call returns without recording
 * anything.
 */
package unnamed;

public class LogUtils {

    public static void verbose(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void error(String tag, String msg, Throwable throwable) {
    }
}
