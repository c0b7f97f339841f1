/*
 * Callback receiving an expanded flag and an int behavior on state change.
 */
package unnamed;

public interface StateListener {

  void onStateChanged(boolean expand, int behavior);

}
