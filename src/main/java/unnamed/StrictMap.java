package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

/**
 * Extended {@code Map} with an additional lookup by key via {@link #getOrFail(Object)}.
 */
public interface StrictMap<K, V>
        extends Map<K, V>, KMappedMarker {

    /**
     * A lookup by key, separate from the inherited get.
     */
    V getOrFail(K key);
}
