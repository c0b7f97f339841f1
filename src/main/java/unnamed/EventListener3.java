/*
 * Callbacks for push message success and failure, and for intent events with codes.
 */
package unnamed;

public interface EventListener3 {
    void onFailure(PushMessage message);

    void onIntent(int event, IntentWrapper intentWrapper);

    void onSuccess(PushMessage message);
}
