package unnamed;

import android.content.Context;

/**
 * <p>MessageHandler interface.</p>
 *
 */
public interface MessageHandler {

    /**
     * <p>onMessage.</p>
     *
     * @param context a {@link Context} object.
     * @param msg a {@link Message2} object.
     * @param messageCallback a {@link MessageCallback} object.
     */
    void onMessage(Context context, Message2 msg, MessageCallback messageCallback);
}
