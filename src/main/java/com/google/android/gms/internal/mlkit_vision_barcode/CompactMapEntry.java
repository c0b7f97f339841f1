/*
 * Map entry tied to one key of a CompactHashMap. It remembers the slot where the key sat when the
 * entry was made. Before each read or write it checks that the slot still holds that key and looks
 * the key up again if not. When the map has a delegate Map, getValue and setValue go straight to
 * it.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CompactMapEntry extends AbstractMapEntry {

    public final CompactHashMap map;
    @NullableDecl public final Object key;
    /**
     * Cached slot of the key in the map's arrays; -1 means the last lookup did not find the key.
     */
    public int index;

    public CompactMapEntry(CompactHashMap hashMap, int index) {
        this.map = hashMap;
        this.key = hashMap.keys[index];
        this.index = index;
    }

    /**
     * The cached slot is kept only if it is not -1, is below the map's size and still holds an
     * equal key; otherwise indexOfKey runs again. For example, if index is 3 but keys[3] now holds
     * another key, the lookup runs and may give a new slot or -1.
     */
    public final void updateIndex() {
        int i = this.index;
        if (i != -1 && i < this.map.size() && Equality.equal(this.key, this.map.keys[this.index])) {
            return;
        }
        this.index = CompactHashMap.indexOfKey(this.map, this.key);
    }

    @Override
    @NullableDecl
    public final Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public final Object getValue() {
        Map delegate = this.map.delegateMap();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        // A result of -1 after refreshing means the key is absent, so null is returned.
        updateIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return this.map.values[i];
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.delegateMap();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        // If the key is absent, the entry puts it back into the map and returns null as the old
        // value; otherwise it swaps the value in its slot and returns the old one.
        updateIndex();
        int i = this.index;
        if (i == -1) {
            this.map.put(this.key, value);
            return null;
        }
        Object obj = this.map.values[i];
        this.map.values[this.index] = value;
        return obj;
    }
}
