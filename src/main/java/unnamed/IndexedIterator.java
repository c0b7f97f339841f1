/*
 * Bidirectional list iterator over positions 0 to size-1. Subclasses supply each element through
 * elementAt, and the cursor sits between elements.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedIterator<E> extends ImmutableListIterator2<E> {

    public final int size;
    /**
     * Index that next() returns; previous() returns cursor-1.
     */
    public int cursor;

    public IndexedIterator(int size, int position) {
        com.google.android.gms.internal.mlkit_vision_barcode.zzaq.zzc(position, size, "index");
        this.size = size;
        this.cursor = position;
    }

    public abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.cursor;
            // With size 3 and cursor 2, next returns elementAt(2) and leaves cursor at 3, so
            // hasNext becomes false.
            this.cursor = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            // The cursor moves back before reading, so next followed by previous returns the same
            // element.
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }
}
