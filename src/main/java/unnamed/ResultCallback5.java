/*
 * Callback with no arguments: one method for success and one for failure.
 */
package unnamed;

public interface ResultCallback5 {
    void onSuccess();
    void onFailure();
}
