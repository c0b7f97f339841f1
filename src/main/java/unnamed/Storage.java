package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Storage {
    public static final Storage INSTANCE = new Storage();
    public static Map<String, String> cache = new LinkedHashMap();

    /**
     * A missing key gives an empty string. A key stored with a null value still gives null.
     */
    public final String get(String str) {
        String str2;
        synchronized (cache) {
            if (!cache.containsKey(str)) {
                return "";
            }
            str2 = cache.get(str);
        }
        return str2;
    }

    public final void put(String str, String str2) {
        Map map;
        synchronized (cache) {
            map = cache;
            map.put(str, str2);
        }
    }
}
