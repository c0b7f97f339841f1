/*
 * Receives vivo push callbacks: a notification click whose params carry a non-empty "content"
 * value goes to the MessageProcessorDelegate on ZanPush, tagged with VivoPushConnection's passway,
 * and a non-empty registration id becomes a token event on VivoPushConnection. Every other case
 * returns without delivery.
 */
package com.youzan.mobile.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.youzan.mobile.push.MessageProcessorDelegate;
import com.youzan.mobile.push.ZanPush;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.connection.VivoPushConnection;

import java.util.Map;

import com.vivo.push.model.UPSNotificationMessage;

@Keep
public final class VivoPushReceiver extends OpenClientPushMessageReceiver {

   @Override
   public void onNotificationMessageClicked(Context context, UPSNotificationMessage vivoMessage) {
      // A null message or a message without params ends handling.
      Map<String, String> params = vivoMessage == null ? null : vivoMessage.getParams();
      if (params == null) {
         return;
      }

      // The payload must be under the "content" param key; clicks without it, or with an empty
      // value, are ignored.
      if (!params.containsKey("content")) {
         return;
      }
      String content = params.get("content");
      if (TextUtils.isEmpty(content)) {
         return;
      }
      MessageProcessorDelegate delegate = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
      if (delegate != null) {
         // A null context stops delivery even when a delegate is set.
         if (context == null) {
            return;
         }
         if (content == null) {
            return;
         }
         delegate.onNotificationMessageClicked(context, content, VivoPushConnection.INSTANCE.getPassway());
      }

   }

   @Override
   public void onReceiveRegId(Context context, String regId) {
      // An empty or null registration id is logged but produces no token event and no error.
      if (TextUtils.isEmpty(regId)) {
         ZanPushLogger.INSTANCE.appendlog("VivoPushReceiver onReceiveRegId is empty");
      } else {
         ZanPushLogger.INSTANCE.appendlog("VivoPushReceiver onReceiveRegId: " + regId);
         VivoPushConnection connection = VivoPushConnection.INSTANCE;
         if (regId == null) {
            return;
         }
         connection.triggerTokenEvent$pushlib_release(regId);
      }

   }
}
