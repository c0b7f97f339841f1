/*
 * Caches the processor count once at class load and reads system properties, returning null when a
 * security manager denies access.
 */
package unnamed;

public final class SystemUtils {
  public static final int processorCount;

  public static final int getProcessorCount() {
    return processorCount;
  }

  public static final String getSystemProperty(String property) {
    String value = null;
    try {
      value = System.getProperty(property);
    } catch (SecurityException unused) {
    }
    return value;
  }

  static {
    processorCount = Runtime.getRuntime().availableProcessors();
  }
}
