/*
 * Passes messages of type 4098 to the listener's onError; it ignores null messages and all other
 * types.
 */
package unnamed;

import android.content.Context;

public final class MessageTypeHandler implements MessageHandler {
   @Override
   public final void onMessage(Context context, Message2 message, MessageCallback listener) {
      if (message == null) return;
      if (message.getMessageType() == 4098) {
         // Assumes every type-4098 message is a PushMessage; otherwise this cast throws.
         PushMessage pm = (PushMessage) message;
         if (listener != null) {
            listener.onError(context, pm);
         }
      }
   }
}
