/*
 * Wraps one SharedPreferences file with an in-memory map per value type, so repeated reads can
 * skip the file. init must run first with the Application context and a non-empty file name;
 * otherwise ensurePrefs throws as soon as a read or write needs the file. Writes fill the map and
 * persist asynchronously through apply. Reads cache only values that differ from the default or
 * empty result.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public class SharedPrefsCache {
  public Context appContext;

  public String fileName;

  public HashMap<String, String> stringCache = new HashMap<>();

  public HashMap<String, Long> longCache = new HashMap<>();

  public HashMap<String, Integer> intCache = new HashMap<>();

  public HashMap<String, Boolean> booleanCache = new HashMap<>();

  public volatile SharedPreferences prefs;

  /**
   * Opens the file lazily from the stored context and name; before init the context is null, so
   * this throws.
   */
  public final void ensurePrefs() {
    if (prefs == null) {
      if (appContext == null) {
        throw new RuntimeException("SharedPreferences is not init", new Throwable());
      }
      prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
  }

  public final String getString(String key) {
    String data = stringCache.get(key);
    if (data != null) {
      return data;
    }

    ensurePrefs();
    if (prefs != null) {
      data = prefs.getString(key, null);
      // Missing or empty strings are returned but not cached, so the next call reads the file
      // again.
      if (!TextUtils.isEmpty(data) && !data.equals(null)) {
        stringCache.put(key, data);
      }
    }
    return data;
  }

  public final void clearAll() {
    longCache.clear();
    intCache.clear();
    booleanCache.clear();
    stringCache.clear();

    ensurePrefs();
    if (prefs != null) {
      prefs.edit().clear().apply();
    }
  }

  public final void init(Context context, String sharedFileName) {
    // Only an Application context is accepted, because this object keeps the context for as long
    // as it lives.
    if (!(context instanceof Application)) {
      throw new RuntimeException("you can't invoke this in other sContext but Application, in case memory leak");
    }

    if (TextUtils.isEmpty(sharedFileName)) {
      throw new RuntimeException("sharedFileName can't be null");
    }

    fileName = sharedFileName;
    prefs = context.getSharedPreferences(sharedFileName, Context.MODE_PRIVATE);
    appContext = context;
  }

  public final void putInt(String key, int data) {
    intCache.put(key, data);
    ensurePrefs();
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(key, data);
      editor.apply();
    }
  }

  public final void putString(String key, String data) {
    stringCache.put(key, data);
    ensurePrefs();
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, data);
      editor.apply();
    }
  }

  public final void putLong(String key, long value)  {
    longCache.put(key, value);
    ensurePrefs();
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(key, value);
      editor.apply();
    }
  }

  public final int getInt(String key) {
    Integer data = intCache.get(key);
    if (data != null) {
      return data;
    }

    ensurePrefs();
    if (prefs != null) {
      // A stored 0 cannot be told apart from a missing key, so a 0 loaded from the file is not
      // cached.
      data = prefs.getInt(key, 0);
      if (!data.equals(0)) {
        intCache.put(key, data);
      }
    }
    return data;
  }

  public final long getLong(String key, long defValue)  {
    Long data = longCache.get(key);
    if (data != null) {
      return data;
    }

    ensurePrefs();
    if (prefs != null) {
      data = prefs.getLong(key, defValue);
      // Only values that differ from defValue are cached, and once cached a value is returned even
      // if a later call passes a different defValue.
      if (!data.equals(defValue)) {
        longCache.put(key, data);
      }
    }
    return data;
  }

  public final void remove(String key) {
    longCache.remove(key);
    intCache.remove(key);
    booleanCache.remove(key);
    stringCache.remove(key);

    ensurePrefs();
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      // The editor is applied only when the file holds the key, so removing an absent key writes
      // nothing.
      if (prefs.contains(key)) {
        editor.remove(key);
        editor.apply();
      }
    }
  }
}
