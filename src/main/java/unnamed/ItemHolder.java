package unnamed;

/**
 * Marks a holder of one item's view; it declares no members.
 */
public interface ItemHolder {
}
