/*
 * Passes messages of type 4105 to the callback as a PushCommandMessage; a null message and any
 * other type are ignored.
 */
package unnamed;

import android.content.Context;

/**
 * <p>CallbackMessageHandler class.</p>
 *
 */
public final class CallbackMessageHandler implements MessageHandler {

    /** {@inheritDoc} */
    @Override
    public final void onMessage(Context context, Message2 message, MessageCallback callback) {
        if (message == null) {
            return;
        }

        int type = message.getMessageType();

        if (type == 4105) {
            handleShareResult(context, (PushCommandMessage) message, callback);

        }
    }

    private void handleShareResult(Context context, PushCommandMessage msg, MessageCallback callback) {
        // A null callback turns the handling into a no-op.
        if (callback != null) {
            callback.onResult(context, msg);
        }
    }

}
