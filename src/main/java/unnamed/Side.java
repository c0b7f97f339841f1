package unnamed;

/**
 * The side a dragged view is animated from, kept by DragState.
 */
public interface Side {
}
