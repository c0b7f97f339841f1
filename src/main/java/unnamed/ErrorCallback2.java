/*
 * Single-method callback that is handed an Exception through onError.
 */
package unnamed;

public interface ErrorCallback2 {
    void onError(Exception exc);
}
