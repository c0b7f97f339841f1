/*
 * Holds one static, process-wide map from Integer keys to IntentHandler objects, which getCache
 * returns through the singleton.
 */
package unnamed;

import java.util.HashMap;

public final class FlowRegistry {
    public static final FlowRegistry INSTANCE = new FlowRegistry();
    public static HashMap<Integer, IntentHandler> cache = new HashMap<>();

    public final HashMap<Integer, IntentHandler> getCache() {
        return cache;
    }

}
