/*
 * Abstracts operations on a map-valued field held as an untyped object: viewing it, sizing
 * entries, merging, building and making it immutable.
 */
package unnamed;

import java.util.Map;

public interface MapFieldAccessor {
    Map<?, ?> asMap(Object obj);

    int computeEntrySize(int i, Object obj, Object obj2);

    MapMetadata<?, ?> forMapData(Object obj);

    boolean isImmutable(Object obj);

    Object mergeMaps(Object obj, Object obj2);

    Object newMapBuilder(Object obj);

    Object toImmutable(Object obj);

    Map<?, ?> toMapView(Object obj);
}
