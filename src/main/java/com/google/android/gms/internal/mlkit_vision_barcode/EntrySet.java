/*
 * Set view over a CompactHashMap. clear and size pass straight to the map, while contains,
 * iteration and removal work on keys. When the map has a delegate Map, iteration and removal use
 * that map's key set.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import unnamed.MapIterator;

public final class EntrySet extends AbstractSet {

    public final CompactHashMap map;

    public EntrySet(CompactHashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        // Membership is tested with containsKey, so the argument is treated as a key.
        return this.map.containsKey(o);
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.map;
        Map delegateMap = compactHashMap.delegateMap();
        if (delegateMap != null) {
            return delegateMap.keySet().iterator();
        }
        return new MapIterator(compactHashMap);
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {
        Map delegateMap = this.map.delegateMap();
        // Without a delegate, the result is true when indexOfEntry returns anything other than the
        // notFound sentinel.
        return delegateMap != null ? delegateMap.keySet().remove(obj) : CompactHashMap.indexOfEntry(this.map, obj) != CompactHashMap.notFound();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
