package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.Observer;

/**
 * A lightweight append-only list made of linked fixed-size array segments.
 * The last slot of each segment points to the next segment.
 *
 * @param <T> the value type
 */
public class LinkedArrayList<T> {

    public final int capacity;

    public final Object[] head;

    public Object[] tail;

    public int size;

    /**
     * Every segment has capacity value slots plus one trailing link slot, so a capacity of 4
     * allocates arrays of length 5.
     */
    public LinkedArrayList(int capacity) {
        this.capacity = capacity;
        Object[] h = new Object[capacity + 1];
        head = h;
        tail = h;
    }

    public void add(T value) {
        final int c = capacity;
        int s = size;
        // When the tail segment is full, a new segment is chained through its last slot. Size
        // counts only the values in the current tail segment, not the whole list.
        if (s == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            s = 0;
        }
        tail[s] = value;
        size = s + 1;
    }

    /**
     * Walks the values in insertion order and stops at the first one for which
     * NotificationLite.acceptFull returns true.
     */
    public <U> boolean anyMatch(Observer<? super U> observer) {
        Object[] a = head;
        int c = capacity;
        for (;;) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                // The first null slot ends the walk, so a null added as a value hides everything
                // added after it.
                if (o == null) {
                    break;
                }
                if (NotificationLite.acceptFull(o, observer)) {
                    return true;
                }
            }
            Object[] b = (Object[])a[c];
            if (b == null) {
                break;
            }
            a = b;
        }
        return false;
    }

    public void forEachWhile(ElementPredicate<? super T> consumer) {
        Object[] a = head;
        int c = capacity;

        for (;;) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }
                // Returning true from the predicate stops the walk early.
                if (consumer.test((T) o)) {
                    return;
                }
            }
            Object[] b = (Object[])a[c];
            if (b == null) {
                break;
            }
            a = b;
        }
    }

    /**
     * Replaces slot 0 of the head segment and leaves size unchanged.
     */
    public void setFirst(T value) {
        head[0] = value;
    }

    /**
     * Consumer of Objects but allowing breaking the for-each loop by returning true.
     *
     * @param <T> the element type
     */
    public interface ElementPredicate<T> extends ThrowingPredicate<T> {

        /**
         * @param t
         * the item to process
         * @return true if the for-each should stop
         */
        @Override
        boolean test(T t);
    }
}
