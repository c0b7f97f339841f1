/*
 * A single callback that is handed the navigation bar's visibility as a boolean.
 */
package unnamed;

/**
 * Told when the navigation bar is shown (true) or hidden (false).
 */
public interface ToggleListener {
    void onToggled(boolean shown);
}
