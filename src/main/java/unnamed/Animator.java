package unnamed;

/**
 * Listener of a DragState's state changes.
 */
public interface Animator {
}
