package unnamed;

/**
 * Listener told when the view closes and when its transparency changes.
 */
public interface RulerCallback {
    void onClose();

    void onVisibilityChange(boolean isTransparent);
}
