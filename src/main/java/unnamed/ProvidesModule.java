/*
 * Holds only a static method and is never instanced; provideValue passes on the factory's dbName()
 * unchanged.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

/**
 * Provides the name of the event store's database.
 */
public abstract class ProvidesModule {

  /**
   * The database name the served event store module gives.
   */
  public static String provideValue() {
    return EventStoreModule_DbNameFactory.dbName();
  }
}
