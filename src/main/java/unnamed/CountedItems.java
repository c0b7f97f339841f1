/*
 * Declares indexed read access to a fixed-size collection of items.
 */
package unnamed;

/**
 * A fixed run of items read by position: how many there are and the item at an index.
 */
public interface CountedItems {
    int getCount();

    Object getItem(int index);
}
