/*
 * Map lookup that throws NoSuchElementException for an absent key instead of returning null.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class MapUtilsKt {
    public static final <K, V> V getOrThrow(Map<K, ? extends V> map, K k) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // StrictMap instances apply their own getOrFail rule.
        if (map instanceof StrictMap) {
            return (V) ((StrictMap) map).getOrFail(k);
        }
        V value = map.get(k);
        if (value != null) {
            return value;
        }
        // A present key mapped to null returns null; only an absent key throws.
        if (map.containsKey(k)) {
            return value;
        }
        throw new NoSuchElementException("Key " + k + " is missing in the map.");
    }
}
