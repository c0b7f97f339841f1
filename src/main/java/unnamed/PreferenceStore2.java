/*
 * Keeps one store per SharedPreferences name, opened in private mode with a shared static Context.
 * Reads go straight to the preferences. Writes are queued on the store's own single-thread
 * executor and committed in the order they were queued. init must run before getInstance,
 * otherwise appContext and instances are null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreferenceStore2 {

    public static Context appContext;
    public static Map<String, PreferenceStore2> instances;

    public SharedPreferences preferences;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PreferenceStore2(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads asking for the same name at once end up with one shared
     * instance.
     */
    public synchronized static PreferenceStore2 getInstance(String name) {
        PreferenceStore2 instance = null;
        if (instances.containsKey(name)) {
            instance = instances.get(name);
        }
        if (instance == null) {
            instance = new PreferenceStore2(appContext, name);
            instances.put(name, instance);
        }
        return instance;
    }

    public static void init(Context context) {
        appContext = context;
        instances = new HashMap<>();
    }

    /**
     * Any exception falls back to defValue, for example a ClassCastException when the key holds a
     * non-string value.
     */
    public String getString(final String key, String defValue) {
        try {
            return preferences.getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Returns before the value is stored, so a getString right after this call may still see the
     * old value.
     */
    public void putString(final String key, final String value) {
        if (!executor.isShutdown()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(key, value);
                    // commit blocks, but only the executor thread waits on it, never the caller.
                    editor.commit();
                }
            });
        }
    }
}
