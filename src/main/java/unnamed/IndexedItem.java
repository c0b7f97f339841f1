/*
 * Immutable int index, fixed at construction, for subclasses.
 */
package unnamed;

public abstract class IndexedItem {
    public final int index;

    public IndexedItem(final int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
