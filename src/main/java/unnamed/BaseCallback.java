package unnamed;

/**
 * Marks a callback type; it declares no members.
 */
public interface BaseCallback {
}
