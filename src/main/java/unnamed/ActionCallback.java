/*
 * Pair of no-argument notifications, one at start and one at stop.
 */
package unnamed;

public interface ActionCallback {
    void onStart();

    void onStop();
}
