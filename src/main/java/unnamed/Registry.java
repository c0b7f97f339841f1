/*
 * Lazily created singleton that maps names to InstDataConfig entries and holds a DeviceIdCache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Registry {
    public static Registry instance;
    public DeviceIdCache settings = new DeviceIdCache();
    /**
     * Static, so every Registry instance shares one map; put replaces any entry with the same
     * name, and get returns null for unknown names.
     */
    public static Map<String, InstDataConfig> entries = new HashMap<>();

    public static Registry getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new Registry();
        }
    }

    public InstDataConfig get(String name) {
        return entries.get(name);
    }

    public void put(String name, InstDataConfig entry) {
        entries.put(name, entry);
    }

    public Set<String> keys() {
        // A live view of the map, so later puts show up in it.
        return entries.keySet();
    }

    public DeviceIdCache getSettings() {
        return this.settings;
    }
}
