/*
 * Iterates exactly once over a single value, which may be null. After the first next(), hasNext
 * turns false.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends com.google.android.gms.internal.mlkit_vision_barcode.zzcw {
    public boolean consumed;
    public final Object value;

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        // A second call throws NoSuchElementException, as the Iterator contract requires.
        if (this.consumed) {
            throw new NoSuchElementException();
        } else {
            this.consumed = true;
            return this.value;
        }
    }

    public SingletonIterator(Object value) {
        this.value = value;
    }
}
