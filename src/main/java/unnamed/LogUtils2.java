package unnamed;

import android.util.Log;

/**
 * Static logging front end. Each call checks the level through the shared logger and skips null
 * tags or messages. The logger field is public and mutable, so it can be replaced to redirect all
 * output.
 */
public class LogUtils2 {

  public static AnalyticsLogger logger = new AnalyticsLogger();

  public static void debug(String tag, String msg) {
    if (LogUtils2.isDebugEnabled() && tag != null && msg != null) {
      logger.log(Log.DEBUG, tag, msg);
    }
  }

  public static void error(String tag, String msg) {
    if (LogUtils2.isErrorEnabled() && tag != null && msg != null) {
      logger.log(Log.ERROR, tag, msg);
    }
  }


  public static void info(String tag, String msg) {
    if (LogUtils2.isInfoEnabled() && tag != null && msg != null) {
      logger.log(Log.INFO, tag, msg);
    }
  }

  public static void warn(String tag, String msg) {
    if (LogUtils2.isWarnEnabled() && tag != null && msg != null) {
      logger.log(Log.WARN, tag, msg);
    }
  }

  /**
   * The string is formatted only after the level check passes, so a disabled level never pays for
   * String.format.
   */
  public static void infof(String tag, String fmt, Object... args) {
    if (LogUtils2.isInfoEnabled() && tag != null && fmt != null) {
      String msg = String.format(fmt, args);
      logger.log(Log.INFO, tag, msg);
    }
  }

  public static boolean isDebugEnabled() {
    return logger.isLoggable(Log.DEBUG);
  }

  public static boolean isErrorEnabled() {
    return logger.isLoggable(Log.ERROR);
  }

  public static boolean isInfoEnabled() {
    return logger.isLoggable(Log.INFO);
  }

  public static boolean isWarnEnabled() {
    return logger.isLoggable(Log.WARN);
  }
}
