/*
 * Wraps the private "app_update" preferences file: each getter returns the stored value or the
 * given default, and each put saves one key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The update check's own settings (the installed version name and when it was first opened).
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a get right
        // after a put sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
