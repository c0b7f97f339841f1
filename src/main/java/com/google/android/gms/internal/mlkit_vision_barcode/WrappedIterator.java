/*
 * Iterator over a WrappedCollection's current delegate collection. It records the delegate when
 * created. Before each hasNext or next it asks the owner to refresh its delegate, and it throws
 * ConcurrentModificationException if the owner now holds a different collection object. remove
 * goes through the underlying iterator, then tells the owner's map and the owner.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class WrappedIterator implements Iterator {

    /**
     * The delegate the owner held at creation, compared by identity in checkForComodification.
     */
    public final Collection expectedDelegate;
    public final WrappedCollection owner;
    public final Iterator delegate;

    public WrappedIterator(WrappedCollection baseIteratorCollection) {
        this.owner = baseIteratorCollection;
        this.expectedDelegate = baseIteratorCollection.delegate;
        // A List delegate gets a ListIterator, and any other collection gets its plain iterator.
        this.delegate = baseIteratorCollection.delegate instanceof List ? ((List) baseIteratorCollection.delegate).listIterator() : baseIteratorCollection.delegate.iterator();
    }

    /**
     * Lets a caller supply its own iterator, such as one already positioned, while still tracking
     * the owner's delegate.
     */
    public WrappedIterator(WrappedCollection collection, Iterator iterator) {
        this.owner = collection;
        this.expectedDelegate = collection.delegate;
        this.delegate = iterator;
    }

    public final void checkForComodification() {
        this.owner.refreshDelegate();
        if (this.owner.delegate != this.expectedDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        // The element is removed first so that the map and owner updates that follow see the new
        // contents.
        this.delegate.remove();
        CollectionHelper.dropIfEmpty(this.owner.map);
        this.owner.updateAfterRemove();
    }
}
