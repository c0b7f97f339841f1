/*
 * Callback that receives an integer state; AppForegroundManager sends it 1 or 2.
 */
package unnamed;

public interface ForegroundListener {
    void onStateChanged(int i);
}
