/*
 * Keeps a process-wide string-to-string map, with every read and write synchronized on the map
 * itself.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Storage {
    public static final Storage INSTANCE = new Storage();
    public static Map<String, String> cache = new LinkedHashMap();

    /**
     * An absent key yields an empty string, while a key stored with a null value yields null.
     */
    public final String get(String key) {
        String value;
        synchronized (cache) {
            if (!cache.containsKey(key)) {
                return "";
            }
            value = cache.get(key);
        }
        return value;
    }

    public final void put(String key, String value) {
        Map map;
        synchronized (cache) {
            map = cache;
            map.put(key, value);
        }
    }
}
