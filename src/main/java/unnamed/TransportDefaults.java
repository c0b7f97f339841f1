/*
 * Static defaults: the priority comes from the event store's schema version factory, the encoder
 * is CacheConfig2.DEFAULT, and the events package name is fixed.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

public abstract class TransportDefaults {

  public static int getDefaultPriority() {
    return EventStoreModule_SchemaVersionFactory.schemaVersion();
  }

  public static CacheConfig2 getEncoder() {
    return CacheConfig2.DEFAULT;
  }

  public static String getEventsPackageName() {
    return "com.google.android.datatransport.events";
  }
}
