package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in (see MiPushClient): the SDK's receiver; the app overrides the callbacks. Without the
 * SDK's service no broadcast arrives from outside; a broadcast sent to the receiver (action
 * MESSAGE_ARRIVED or RECEIVE_MESSAGE, the message in the extra "key_message") is handed to the
 * callbacks as the SDK hands its messages: arrived, tapped (a notified message) or pass-through.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra("key_message");
        if (!(extra instanceof MiPushMessage)) {
            return;
        }
        MiPushMessage message = (MiPushMessage) extra;
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())) {
            if (message.isNotified()) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
