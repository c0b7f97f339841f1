/*
 * getOrPut runs the default only when the key is missing. Because it checks containsKey rather
 * than testing get for null, a stored null is kept and not recomputed. Entries stay in insertion
 * order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Values kept with a heap graph, each computed once under its key.
 */
public final class GraphContext {
    public final Map<String, Object> store = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getOrPut(String key, Function0<? extends T> defaultValue) {
        if (store.containsKey(key)) {
            return (T) store.get(key);
        }
        T value = defaultValue.invoke();
        store.put(key, value);
        return value;
    }
}
