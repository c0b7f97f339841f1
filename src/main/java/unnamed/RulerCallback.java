package unnamed;

/**
 * Listener told when the view closes and when it is expanded or collapsed.
 */
public interface RulerCallback {
    void onClose();

    void onExpandChanged(boolean expanded);
}
