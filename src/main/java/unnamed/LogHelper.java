/*
 * Static gate in front of a java.util.logging Logger: each method forwards a "tag: message" line
 * only when the numeric logLevel is at or below that method's threshold and a logger has been
 * assigned.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper {
    public static Logger logger;
    /**
     * The default of 7 is above every threshold here (the highest, for errors, is 6), so nothing
     * is logged until setLogLevel lowers it. For example, level 4 lets info, warn and error
     * through and drops debug and verbose.
     */
    public static int logLevel = 7;

    public static void verbose(@NonNull String tag, @NonNull String message) {
        if (logLevel <= 2 && logger != null) {
            logger.log(Level.ALL, format(tag, message));
        }
    }

    public static void debug(@NonNull String tag, @NonNull String message) {
        if (logLevel <= 3 && logger != null) {
            logger.log(Level.FINE, format(tag, message));
        }
    }

    public static void info(@NonNull String tag, @NonNull String message) {
        if (logLevel <= 4 && logger != null) {
            logger.log(Level.INFO, format(tag, message));
        }
    }

    public static void warn(@NonNull String tag, @NonNull String message) {
        if (logLevel <= 5 && logger != null) {
            logger.log(Level.WARNING, format(tag, message));
        }
    }

    public static void warnWithThrowable(@NonNull String tag, @NonNull String message, Throwable throwable) {
        if (logLevel <= 5 && logger != null) {
            logger.log(Level.WARNING, format(tag, message), throwable);
        }
    }

    public static void error(@NonNull String tag, @NonNull String message) {
        if (logLevel <= 6 && logger != null) {
            logger.log(Level.SEVERE, format(tag, message));
        }
    }

    public static void errorWithThrowable(@NonNull String tag, @NonNull String message, Throwable throwable) {
        if (logLevel <= 6 && logger != null) {
            logger.log(Level.SEVERE, format(tag, message), throwable);
        }
    }

    public static String format(String tag, String message) {
        return String.format("%s: %s", tag, message);
    }

    /**
     * The 2 to 8 range is only a lint annotation; any int is stored as it is, and a value of 2 or
     * lower enables every method.
     */
    public static void setLogLevel(@IntRange(from = 2L, to = 8L) int level) {
        logLevel = level;
    }

    @IntRange(from = 2L, to = 8L)
    public static int getLogLevel() {
        return logLevel;
    }
}
