package unnamed;

/**
 * Passed to MotionViewHost.swapViews along with the two views swapped; it declares no members.
 */
public interface SwapHolder {
}
