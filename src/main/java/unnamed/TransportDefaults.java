package unnamed;

/**
 * Abstract and stateless; every member is a static default.
 */
public abstract class TransportDefaults {

  public static int getDefaultPriority() {
    return Clock2.DEFAULT_PRIORITY;
  }

  public static CacheConfig2 getEncoder() {
    return CacheConfig2.DEFAULT;
  }

  public static String getEventsPackageName() {
    return "com.google.android.datatransport.events";
  }
}
