/*
 * An iterator that yields one value exactly once; hasNext is true until next is called. A null
 * value is returned like any other value.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends com.google.android.gms.internal.mlkit_common.zzar {
    public final Object value;
    public boolean consumed;
    public SingleValueIterator(Object singleValue) {
        super();
        value = singleValue;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        // A second next call throws NoSuchElementException.
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
