/*
 * Caches key/value rows queried from a content URI, with one instance per URI kept in a static
 * map. getFlags reads the volatile map and fills it under mapLock only on a miss. invalidate
 * clears the map so the next read queries again. notifyListeners calls each listener while holding
 * listenersLock. A debug flag makes every getFlags call query directly.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import androidx.annotation.GuardedBy;

import com.google.android.gms.internal.clearcut.zzad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PhenotypeFlagCache {
  public static final ConcurrentHashMap<Uri, PhenotypeFlagCache> instances = new ConcurrentHashMap<>();
  public static final String[] COLUMNS = {"key", "value"};
  public final ContentResolver resolver;
  public final Uri uri;
  public final ContentObserver observer;
  public final Object mapLock = new Object();
  public volatile Map<String, String> flagMap; // Double checked locking.
  public final Object listenersLock = new Object();
  @GuardedBy("listenersLock")
  public final List<zzad> listeners = new ArrayList<>();

  public PhenotypeFlagCache(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
    // The observer is created here but registered only in getInstance, and only for the instance
    // stored in the map.
    observer = new SettingsObserver(this, null);
  }

  public static PhenotypeFlagCache getInstance(ContentResolver resolver, Uri uri) {
    PhenotypeFlagCache flagCache = instances.get(uri);
    if (flagCache == null) {
      flagCache = new PhenotypeFlagCache(resolver, uri);
      // When two threads race, putIfAbsent keeps just one instance; the loser drops its own
      // instance, skips registration and returns the stored one.
      PhenotypeFlagCache existing = instances.putIfAbsent(uri, flagCache);
      if (existing == null) {
        flagCache.resolver.registerContentObserver(flagCache.uri, false, flagCache.observer);
      } else {
        flagCache = existing;
      }
    }
    return flagCache;
  }

  public static void dispatchChange(PhenotypeFlagCache flagCache) {
    flagCache.notifyListeners();
  }

  public final Map<String, String> getFlags() {
    // With the debug flag on, the fresh result is returned without being stored in flagMap. If
    // that load fails and gives null, the locked path below runs.
    Map<String, String> flags =
        com.google.android.gms.internal.clearcut.PhenotypeFlag.getBooleanFlag("gms:phenotype:phenotype_flag:debug_disable_caching", false)
            ? loadFlags()
            : flagMap; // Read flags cache.

    // Cache miss, load the flags and update the flags cache.
    if (flags == null) {
      synchronized (mapLock) {
        flags = flagMap;
        // A second check under the lock stops two threads that both missed from each loading and
        // overwriting the map.
        if (flags == null) {
          flags = loadFlags();
          flagMap = flags;
        }
      }
    }

    // A failed load leaves flagMap null, so the caller gets an empty map and the next call tries
    // the query again.
    return flags != null ? flags : Collections.<String, String>emptyMap();
  }

  public final void invalidate() {
    synchronized (mapLock) {
      flagMap = null;
    }
  }

  public final void notifyListeners() {
    synchronized (listenersLock) {
      for (zzad listener : listeners) {
        listener.zzk();
      }
    }
  }

  /**
   * A null cursor gives an empty map, not null; only SecurityException or SQLiteException give
   * null. When keys repeat, the last row wins.
   */
  public final Map<String, String> loadFlags() {
    try {
      Map<String, String> flags = new HashMap<>();
      Cursor cursor =
          resolver.query(
              uri, COLUMNS, null, null, null);
      if (cursor != null) {
        try {
          while (cursor.moveToNext()) {
            flags.put(cursor.getString(0), cursor.getString(1));
          }
        } finally {
          cursor.close();
        }
      }
      return flags;
    } catch (SecurityException | SQLiteException e) {
      return null;
    }
  }
}
