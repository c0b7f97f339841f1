/*
 * Pairs an int index with a value of any type. Both fields are public and can be rewritten after
 * construction.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndexedHolder<T> {
    public int index;
    public T value;

    static {
        new IndexedHolder.Marker(null);
    }

    /**
     * No check is made on index, so a negative value is stored as given.
     */
    public IndexedHolder(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }

    public final int getIndex() {
        return this.index;
    }

    public static final class Marker {
        public Marker() {
        }

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
