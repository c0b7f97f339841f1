package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * String cache sitting in front of PreferenceStore2. Each store name gets its own LruCache of up
 * to maxSize entries. Reads fall through to the store on a miss and cache the result; writes
 * update the cache and then the store. init must run first, because it creates the cache map.
 */
public class StringCache {

  public static Context appContext;
  public static Map<String, LruCache<String, Object>> caches;
  /**
   * This size is read only when a name's LruCache is first created. Changing it later affects only
   * names cached after the change.
   */
  public static int maxSize = 20;

  public static String getString(String name, String key, String def) {
    if (TextUtils.isEmpty(name)) return def;
    if (TextUtils.isEmpty(key)) return def;
    Object object = getCachedValue(name, key);
    // On a miss, the store's value is cached, and so is the default value when the key is absent.
    // A null default becomes "".
    if (object == null) {
      if (def == null) def = "";
      String vlue = PreferenceStore2.getInstance(name).getString(key, def);
      putCachedValue(name, key, vlue);
      return vlue;
    }
    if (object instanceof String) {
      return (String) object;
    }
    // A cached value that is not a String yields the default.
    return def;
  }

  public static Object getCachedValue(String name, String key) {
    if (null == caches) {
      return null;
    }
    try {
      if (!caches.containsKey(name)) {
        return null;
      }
      if (caches.get(name) == null) {
        return null;
      }
      return caches.get(name).get(key);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
    return null;
  }


  public static void init(Context context) {
    appContext = context;
    PreferenceStore2.init(appContext);
    caches = new HashMap<>();
  }


  public static void putCachedValue(String name, String key, Object value) {
    try {
      // Before init, caches is null. The exception is swallowed here, and nothing is cached.
      if (!caches.containsKey(name) && caches.get(name) == null) {
        caches.put(name, new LruCache<String, Object>(maxSize));
      }
      // A null value removes the key from the name's cache.
      if (value != null && caches.get(name) != null) {
        caches.get(name).put(key, value);
      } else if (value == null && caches.get(name) != null) {
        caches.get(name).remove(key);
      }
    } catch (Exception e) {
      if (TextUtils.isEmpty(e.getMessage())) {
        return;
      }
      e.getMessage();
    }
  }

  public static void putString(String name, String key, String value) {
    putCachedValue(name, key, value);
    PreferenceStore2.getInstance(name).putString(key, value);
  }

}
