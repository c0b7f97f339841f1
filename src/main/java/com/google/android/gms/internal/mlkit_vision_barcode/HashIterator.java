/*
 * Base iterator over a CompactHashMap's slots, where subclasses decide through outputValue what
 * each slot yields. It walks from firstEntryIndex using getSuccessor. On every next and remove it
 * checks the map's modification count against its own copy. remove deletes only the entry returned
 * by the last next.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import unnamed.MapIterator;

public abstract class HashIterator<T> implements Iterator<T> {

    /**
     * Copy of the map's modification count; any difference means the map changed outside this
     * iterator.
     */
    public int expectedModCount;
    /**
     * Slot returned by the last next, or -1 when remove is not allowed.
     */
    public int currentIndex;
    /**
     * Slot the next call to next will read; a negative value means iteration is done.
     */
    public int nextIndex;
    public final CompactHashMap map;

    public HashIterator(CompactHashMap hashMap, MapIterator marker) {
        this.map = hashMap;
        this.expectedModCount = CompactHashMap.getModCount(hashMap);
        this.nextIndex = hashMap.firstEntryIndex();
        this.currentIndex = -1;
    }

    public final void checkForModification() {
        if (CompactHashMap.getModCount(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final T next() {
        checkForModification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The slot is recorded before advancing so that remove knows which key to delete. For
        // example, with nextIndex 0, currentIndex becomes 0, outputValue(0) is returned and
        // nextIndex becomes getSuccessor(0).
        this.currentIndex = this.nextIndex;
        T outputValue = outputValue(this.nextIndex);
        this.nextIndex = this.map.getSuccessor(this.nextIndex);
        return outputValue;
    }

    @Override
    public final void remove() {
        checkForModification();
        // A second remove without a next in between fails this check, because currentIndex was
        // reset to -1.
        Checks.check(this.currentIndex >= 0, "no calls to next() since the last call to remove()");
        // Keep the expected count in step with the map's count after the removal below.
        this.expectedModCount += 32;
        CompactHashMap compactHashMap = this.map;
        compactHashMap.remove(compactHashMap.keys[this.currentIndex]);
        this.nextIndex--;
        this.currentIndex = -1;
    }

    public abstract T outputValue(int index);
}
