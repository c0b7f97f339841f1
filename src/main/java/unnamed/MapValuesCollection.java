/*
 * A collection view over the given source. clear and size delegate straight to it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesCollection extends AbstractCollection {
    public final com.google.android.gms.internal.mlkit_vision_barcode.oo0o0Oo map;

    public MapValuesCollection(com.google.android.gms.internal.mlkit_vision_barcode.oo0o0Oo source) {
        this.map = source;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // Iterates the values of the Map returned by OooO0OO when that is non-null. Otherwise it
        // falls back to a BarcodeArrayAdapter built on the same source.
        Map backingMap = this.map.OooO0OO();
        return backingMap != null ? backingMap.values().iterator() : new BarcodeArrayAdapter(this.map);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
