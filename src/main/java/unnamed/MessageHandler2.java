/*
 * Handles Android messages, returning whether each was consumed, and has a destroy hook.
 */
package unnamed;

import android.os.Message;

public interface MessageHandler2 {
   void destroy();

   boolean handleMessage(Message msg);
}
