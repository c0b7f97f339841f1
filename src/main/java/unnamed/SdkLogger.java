/*
 * A static facade that forwards logging and attach calls to one shared LogPrinterImpl. It also
 * holds a debug flag that is read from a system property when the class loads and can be changed
 * through setDebugEnabled.
 */
package unnamed;

import android.content.Context;

public final class SdkLogger {

    public static final LogPrinter logger = new LogPrinterImpl();

    /**
     * The flag is true only when persist.sys.log.ctrl equals "yes". If the property is unset, the
     * default "no" leaves debugging off. Nothing in this class checks the flag before logging.
     */
    public static boolean debugEnabled = SystemProperties.get("persist.sys.log.ctrl", "no").equals("yes");

    public static void initialize(Context context, String text) {
        logger.initialize(context, text);
    }

    public static int verbose(String tag, String msg) {
        return logger.verbose(tag, msg);
    }

    public static int error(String tag, String msg, Throwable tr) {
        return logger.error(tag, msg, tr);
    }

    public static String getStackTraceString(Throwable value) {
        return logger.getStackTraceString(value);
    }

    public static void attach(Context context, String text) {
        logger.attach(context, text);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static int info(String tag, String msg) {
        return logger.info(tag, msg);
    }

    public static int warn(String tag, String msg, Throwable tr) {
        return logger.warn(tag, msg, tr);
    }

    public static int debug(String tag, String msg) {
        return logger.debug(tag, msg);
    }

    public static void attachWithTag(Context context, String text) {
        logger.attachWithTag(context, text);
    }

    /**
     * trace and fatal map to the printer's d and e methods, not to debug and error.
     */
    public static int trace(String tag, String msg) {
        return logger.d(tag, msg);
    }

    public static int fatal(String tag, String msg) {
        return logger.e(tag, msg);
    }
}
