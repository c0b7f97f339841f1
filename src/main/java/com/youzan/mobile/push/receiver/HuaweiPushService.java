/*
 * Receives Huawei HMS push callbacks and routes them into the library: message data goes to the
 * MessageProcessorDelegate registered on ZanPush as a pass-through message tagged with
 * HuaweiPushConnection's passway, new tokens become token events, and token errors become error
 * events on HuaweiPushConnection. Every received message is logged with its data string and data
 * map before delivery.
 */
package com.youzan.mobile.push.receiver;

import androidx.annotation.Keep;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.youzan.mobile.push.MessageProcessorDelegate;
import com.youzan.mobile.push.ZanPush;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.connection.HuaweiPushConnection;
import com.youzan.mobile.push.exception.TokenNullException;

import java.util.Arrays;

@Keep
public final class HuaweiPushService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ZanPushLogger.INSTANCE.appendlog("HuaweiPushService: onMessageReceived");
        // A null message is only logged; nothing reaches the delegate or the connection.
        if (remoteMessage == null) {
            ZanPushLogger.INSTANCE.appendlog("HuaweiPushService: onMessageReceived skip empty message");
        } else {

            StringBuilder sb = new StringBuilder();
            sb.append("HuaweiPushService: onMessageReceived with message: ");
            String data = remoteMessage.getData();
            // Null data is logged as an empty string rather than the text "null".
            sb.append(data == null ? "" : data);
            sb.append(", dataMap: ");
            sb.append(remoteMessage.getDataOfMap());

            ZanPushLogger.INSTANCE.appendlog(sb.toString());

            // A missing delegate drops the message after it has been logged.
            MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
            if (mpd != null) {
                String msg = remoteMessage.getData();
                // A message with no data is still delivered, as an empty string, so the delegate
                // also sees notification-only messages.
                if (msg == null) {
                    msg = "";
                }

                // The service itself is passed as the Context.
                mpd.onReceivePassThroughMessage(this, msg, HuaweiPushConnection.INSTANCE.getPassway());
            }

            // 获取通知消息

            RemoteMessage.Notification notification = remoteMessage.getNotification();

            if (notification != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("\n                     getImageUrl: ");
                sb2.append(notification.getImageUrl());
                sb2.append("\n                     getTitle: ");
                sb2.append(notification.getTitle());
                sb2.append("\n                     getTitleLocalizationKey: ");
                sb2.append(notification.getTitleLocalizationKey());
                sb2.append("\n                     getTitleLocalizationArgs: ");
                sb2.append(Arrays.toString(notification.getTitleLocalizationArgs()));
                sb2.append("\n                     getBody: ");
                sb2.append(notification.getBody());
                sb2.append("\n                     getBodyLocalizationKey: ");
                sb2.append(notification.getBodyLocalizationKey());
                sb2.append("\n                     getBodyLocalizationArgs: ");
                sb2.append(Arrays.toString(notification.getBodyLocalizationArgs()));
                sb2.append("\n                     getIcon: ");
                sb2.append(notification.getIcon());
                sb2.append("\n                     getSound: ");
                sb2.append(notification.getSound());
                sb2.append("\n                     getTag: ");
                sb2.append(notification.getTag());
                sb2.append("\n                     getColor: ");
                sb2.append(notification.getColor());
                sb2.append("\n                     getClickAction: ");
                sb2.append(notification.getClickAction());
                sb2.append("\n                     getChannelId: ");
                sb2.append(notification.getChannelId());
                sb2.append("\n                     getLink: ");
                sb2.append(notification.getLink());
                sb2.append("\n                     getNotifyId: ");
                sb2.append(notification.getNotifyId());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // A null token is dropped without logging or a connection event.
        if (token == null) {
            return;
        }
        ZanPushLogger.INSTANCE.appendlog("HuaweiPushService: onNewToken: Token = " + token);
        HuaweiPushConnection.INSTANCE.triggerTokenEvent$pushlib_release(token);
    }

    @Override
    public void onTokenError(Exception e) {
        // A null exception is logged as "null".
        ZanPushLogger.INSTANCE.appendlog("HuaweiPushService: onTokenError: " + (e == null ? null : e.getMessage()));
        HuaweiPushConnection inst = HuaweiPushConnection.INSTANCE;
        // A null exception is replaced with TokenNullException so the connection always receives a
        // non-null error.
        inst.triggerTokenError$pushlib_release(e == null ? new TokenNullException() : e);
    }
}
