/*
 * Presents the entries of an oo0o0Oo map as a Set whose operations read and change that map
 * directly. Whenever the map's OooO0OO() returns a non-null Map, contains, iterator and remove
 * hand off to that Map's entry set; otherwise they work on the map's own index-based arrays. clear
 * and size always forward to the map, and AbstractSet builds equals and hashCode from size,
 * contains and iterator.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import unnamed.MapEntryIterator;

public final class o0ooOOo extends AbstractSet<Map.Entry> {
    /**
     * The backing map; the set holds no entries of its own, so clear and remove here change the
     * map itself.
     */
    public final oo0o0Oo OooO0o0;
    
    public o0ooOOo(final oo0o0Oo map) {
        this.OooO0o0 = map;
    }
    
    @Override
    public final void clear() {
        this.OooO0o0.clear();
    }
    
    @Override
    public final boolean contains(@NullableDecl final Object o) {
        final Map delegate = this.OooO0o0.OooO0OO();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            // OooOO0o returns -1 when the key has no slot; otherwise the index picks the stored
            // value in OooO0oo, which OooO.OooO00o then checks against the entry's value.
            final int index = oo0o0Oo.OooOO0o(this.OooO0o0, entry.getKey());
            if (index != -1 && OooO.OooO00o(this.OooO0o0.OooO0oo[index], entry.getValue())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final Iterator<Map.Entry> iterator() {
        final oo0o0Oo map = this.OooO0o0;
        final Map delegate = map.OooO0OO();
        if (delegate != null) {
            return delegate.entrySet().iterator();
        }
        return new MapEntryIterator(map);
    }
    
    @Override
    public final boolean remove(@NullableDecl final Object o) {
        final Map delegate = this.OooO0o0.OooO0OO();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            // When OooO0O0() is true, nothing is searched and remove reports false.
            if (this.OooO0o0.OooO0O0()) {
                return false;
            }
            final int mask = oo0o0Oo.OooOOO0(this.OooO0o0);
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            final Object table = oo0o0Oo.OooOOO(this.OooO0o0);
            final oo0o0Oo map = this.OooO0o0;
            // The search is given both the key and the value of the entry; -1 means no slot
            // matched, and the map is left unchanged.
            final int index = o0O0O00.OooO0o0(key, value, mask, table, map.OooO0o, map.OooO0oO, map.OooO0oo);
            if (index == -1) {
                return false;
            }
            // Only a found index reaches this point: OooO0o0 receives it with the same int from
            // OooOOO0 that guided the search, then the map's two follow-up calls run before true
            // is returned.
            this.OooO0o0.OooO0o0(index, mask);
            oo0o0Oo.OooOOOO(this.OooO0o0);
            this.OooO0o0.OooO0Oo();
            return true;
        }
        return false;
    }
    
    @Override
    public final int size() {
        return this.OooO0o0.size();
    }
}
