/*
 * Receives Getui SDK callbacks and routes them into the library: a new client id becomes a token
 * event on GetuiPushConnection, and pass-through payloads, notification arrivals and notification
 * clicks are handed to the MessageProcessorDelegate registered on ZanPush. Each forwarded message
 * is tagged with GetuiPushConnection's passway so the delegate can tell which channel it came
 * from. When the context, message, content or delegate is null, the event is dropped without
 * notice. Process id, online state and command results are ignored.
 */
package com.youzan.mobile.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.youzan.mobile.push.MessageProcessorDelegate;
import com.youzan.mobile.push.ZanPush;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.connection.GetuiPushConnection;

import unnamed.CharsetHolder;

@Keep
public final class GetuiIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The client id is logged before the emptiness check, so an empty or null id still appears
        // in the log.
        ZanPushLogger.INSTANCE.appendlog("Getui get token: " + clientId);
        // Only a non-empty client id is forwarded as a token; an empty one produces no token event
        // and no error.
        if (!TextUtils.isEmpty(clientId)) {
            GetuiPushConnection.INSTANCE.triggerTokenEvent$pushlib_release(clientId);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // A null context, message or payload ends handling here with nothing logged.
        if (context != null && gtTransmitMessage != null) {
            byte[] payload = gtTransmitMessage.getPayload();
            if (payload != null) {
                MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
                if (mpd != null) {
                    // The raw payload bytes are decoded as UTF-8 text before reaching the
                    // delegate.
                    String message = new String(payload, CharsetHolder.UTF_8);
                    mpd.onReceivePassThroughMessage(context, message, GetuiPushConnection.INSTANCE.getPassway());
                }
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        if (context != null && gtNotificationMessage != null) {
            String content = gtNotificationMessage.getContent();
            if (content != null) {
                // The delegate is read at delivery time, so a click that arrives before ZanPush
                // has a delegate is lost.
                MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
                if (mpd != null) {
                    mpd.onNotificationMessageClicked(context, content, GetuiPushConnection.INSTANCE.getPassway());
                }
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        if (context != null && gtNotificationMessage != null) {
            String content = gtNotificationMessage.getContent();
            if (content != null) {
                MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
                if (mpd != null) {
                    mpd.onNotificationMessageArrived(context, content, GetuiPushConnection.INSTANCE.getPassway());
                }
            }
        }
    }
}
