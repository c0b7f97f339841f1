/*
 * Receiver for message events (start, command result and error), each given a Context.
 */
package unnamed;

import android.content.Context;

public interface MessageCallback {
    public void onStart(Context context, PushMessage2 pushMessage2);
    public void onResult(Context context, PushCommandMessage pushCommandMessage);
    public void onError(Context context, PushMessage pushMessage);
}
