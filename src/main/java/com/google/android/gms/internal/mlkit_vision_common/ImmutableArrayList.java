/*
 * Immutable list backed by a plain array, of which only the first length slots are elements. get
 * checks the index before reading, and the internal* methods expose the backing array as the range
 * 0 to length.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class ImmutableArrayList<E> extends ImmutableObjectList<E> {
    public static final ImmutableObjectList<Object> EMPTY = new ImmutableArrayList<>(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is kept as given rather than copied. i becomes length and must not exceed
     * elements.length.
     */
    public ImmutableArrayList(Object[] elements, int i) {
        this.elements = elements;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] destinationArray, int offset) {
        System.arraycopy(this.elements, 0, destinationArray, 0, this.length);
        return this.length;
    }

    @Override
    public final E get(int i) {
        IndexPreconditions.checkIndex(i, this.length, "index");
        E element = (E) this.elements[i];
        return element;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
