package unnamed;

/**
 * Receiver of a DragState's drag events.
 */
public interface DragCallback {
}
