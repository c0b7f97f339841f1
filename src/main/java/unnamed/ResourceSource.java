/*
 * Base for string sources, with one shared instance for each package name. getInstance uses the
 * application context when there is one. Under the lock it looks up, or creates, an
 * AssetResourceSource stored under that context's package name, so contexts of the same app share
 * one object.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class ResourceSource {

    public static final Map<String, ResourceSource> instances = new HashMap<String, ResourceSource>();
    public static final Object lock = new Object();

    public static ResourceSource getInstance(Context context) {
        context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (lock) {
            ResourceSource instance = instances.get(context.getPackageName());
            if (instance == null) {
                instance = new AssetResourceSource(context);
                instances.put(context.getPackageName(), instance);
            }
            return instance;
        }
    }

    public abstract String getString(String key);

    public abstract void load(InputStream inputStream);
}
