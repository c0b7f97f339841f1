/*
 * Callback with parameterless success and failure notifications.
 */
package unnamed;

public interface ValueCallback4 {
    /**
     * success
     */
    void onSuccess();

    /**
     * failed
     */
    void onFailure();
}
