package com.youzan.mobile.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.youzan.mobile.push.remote.MessageStatus;
import com.youzan.mobile.push.remote.PushRemoteNodeService;

/**
 * Callback for event about message.
 */
@Keep
public final class MessageProcessorDelegate implements BusinessMessageProcessor {

    /**
     * Every callback is passed on to this processor after the status update.
     */
    private final BusinessMessageProcessor messageProcessor;

    public MessageProcessorDelegate(BusinessMessageProcessor messageProcessor) {
        this.messageProcessor = messageProcessor;
    }

    /**
     * This method will be called back when an update message is intended to be seen by user.
     *
     * @param context     application Context
     * @param messageData origin message data
     */
    @Override
    public void onNotificationMessageArrived(Context context, String messageData,
                                             String passway) {
        String uid = parseUID(messageData);
        // A status update is sent only when the message yields a non-empty UID; the null guard
        // below then never triggers.
        if (!TextUtils.isEmpty(parseUID(messageData))) {
            PushRemoteNodeService.INSTANCE.updateStatus(context, uid == null ? "" : uid,
                    MessageStatus.SUBMIT_SUCCESS_NO_CLICK);
        }
        ZanPushLogger.INSTANCE.getTAG$pushlib_release();
        // This builder is built and then dropped, so nothing is logged.
        new StringBuilder().append("new arrivedMessage form ").append(passway).append(", message = ")
                .append(messageData);
        messageProcessor.onNotificationMessageArrived(context, messageData, passway);
    }

    /**
     * This method will be called back when user click a update message.
     *
     * @param context     application Context
     * @param messageData origin message data
     */
    @Override
    public void onNotificationMessageClicked(Context context, String messageData,
                                             String passway) {
        String uid = parseUID(messageData);
        if (!TextUtils.isEmpty(parseUID(messageData))) {
            PushRemoteNodeService.INSTANCE.updateStatus(context, uid == null ? "" : uid, MessageStatus.CLICKED);
        }
        ZanPushLogger.INSTANCE.getTAG$pushlib_release();
        new StringBuilder().append("new clickMessage from ").append(passway).append(", message = ")
                .append(messageData);
        messageProcessor.onNotificationMessageClicked(context, messageData, passway);
    }

    /**
     * This method will be called back when a passthrough message is received.
     *
     * @param context     application Context
     * @param messageData origin message data
     */
    @Override
    public void onReceivePassThroughMessage(Context context, String messageData,
                                            String passway) {
        // The UID is parsed here, but no status is sent for pass-through messages.
        parseUID(messageData);
        ZanPushLogger.INSTANCE.getTAG$pushlib_release();
        new StringBuilder().append("new passThroughMessage from ").append(passway).append(", message = ")
                .append(messageData);
        messageProcessor.onReceivePassThroughMessage(context, messageData, passway);
    }

    @Override
    public String parseUID(String messageData) {
        // Uses the interface's default UID parsing with this object as receiver.
        return BusinessMessageProcessor.DefaultImpls.parseUID(this, messageData);
    }
}
