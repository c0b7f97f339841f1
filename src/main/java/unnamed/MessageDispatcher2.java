/*
 * Acts only on non-null messages whose type is 4103, casting them to PushMessage2 and passing them
 * to the callback's onStart; any other message, or a null callback, is ignored.
 */
package unnamed;

import android.content.Context;

public final class MessageDispatcher2 implements MessageHandler {
    @Override
    public final void onMessage(Context context, Message2 message, MessageCallback callback) {
        if (message == null) {
            return;
        }
        int messageType = message.getMessageType();
        if (messageType != 4103) {
            return;
        }
        PushMessage2 pushMessage = (PushMessage2) message;
        if (callback != null) {
            callback.onStart(context, pushMessage);
        }
    }
}
