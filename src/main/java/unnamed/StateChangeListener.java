/*
 * Single-callback listener that is notified with the new state as an int.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(int newState);
}
