/*
 * Reads the kotlinx.coroutines.debug system property once, when the class loads, into static
 * flags. These are debugEnabled, stackTraceRecovery (which needs debug on) and a shared AtomicLong
 * sequence counter that starts at 0. An unrecognized property value makes class initialization
 * fail with IllegalStateException.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.atomic.AtomicLong;

public final class CoroutineDebugFlags {
  /**
   * Fixed at false; no property is read for it.
   */
  public static final boolean assertionsEnabled = false;
  public static final boolean debugEnabled;
  public static final boolean stackTraceRecovery;
  public static final AtomicLong sequenceNumber;

  public static final boolean getAssertionsEnabled() {
    return assertionsEnabled;
  }

  public static final boolean getDebugEnabled() {
    return debugEnabled;
  }

  public static final boolean getStackTraceRecovery() {
    return stackTraceRecovery;
  }

  public static final AtomicLong getSequenceNumber() {
    return sequenceNumber;
  }

  static {
    String propValue = SystemPropsKt.systemProp("kotlinx.coroutines.debug");
    boolean recovery;
    boolean debug;
    if (propValue != null) {
      // The switch narrows by hashCode, and each case then checks the exact string with equals, so
      // a different string with the same hash still throws. An empty value or "on" enables debug,
      // "off" and "auto" leave it off, and anything else throws.
      switch((propValue.hashCode())) {
        case 0:
          if (!propValue.equals("")) {
            throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + propValue + '\'').toString());
          }

          debug = true;
          break;
        case 3551:
          if (propValue.equals("on")) {
            debug = true;
            break;
          }

          throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + propValue + '\'').toString());
        case 109935:
          if (propValue.equals("off")) {
            debug = false;
            break;
          }

          throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + propValue + '\'').toString());
        case 3005871:
          if (!propValue.equals("auto")) {
            throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + propValue + '\'').toString());
          }

          debug = false;
          break;
        default:
          throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + propValue + '\'').toString());
      }
    } else {
      // An absent property leaves debugging off.
      debug = false;
    }

    debugEnabled = debug;
    recovery = debugEnabled;
    if (recovery) {
      // Recovery is only consulted when debug is on. The recovery property then defaults to true,
      // so setting the debug property to "on" alone enables both.
      recovery = SystemPropsKt.systemProp("kotlinx.coroutines.stacktrace.recovery", true);
    }

    stackTraceRecovery = recovery;
    sequenceNumber = new AtomicLong(0L);
  }
}
