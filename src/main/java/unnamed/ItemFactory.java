package unnamed;

/**
 * Builds the item for the given position; T must be an lt4.
 */
public interface ItemFactory<T extends lt4> {

    T createItem(int index);
}
