/*
 * Receives Xiaomi MiPush callbacks and routes them into the library. Successful register results,
 * from either the register-result or the command-result callback, pass the first command argument
 * to XiaomiPushConnection as the token; a failed register result is logged with a readable reason
 * and passed on as a token error. Notification arrivals, clicks and pass-through messages are
 * forwarded with their content to the MessageProcessorDelegate on ZanPush, tagged with
 * XiaomiPushConnection's passway.
 */
package com.youzan.mobile.push.receiver;

import android.content.Context;

import androidx.annotation.Keep;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.youzan.mobile.push.MessageProcessorDelegate;
import com.youzan.mobile.push.ZanPush;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.connection.XiaomiPushConnection;

import java.util.List;

@Keep
public final class XiaomiPushReceiver extends PushMessageReceiver {
   @Override
   public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

      if (context != null && miPushCommandMessage != null) {

         String command = miPushCommandMessage.getCommand();
         String reason = null;
         // Only the register command is handled; other commands fall through with no effect.
         if ("register".equals(command)) {
            // The long result code is narrowed to int before being compared with the codes below.
            int resultCode = (int)miPushCommandMessage.getResultCode();
            // Code 0 is success, and the registration id is the first command argument.
            if (resultCode == 0) {
                List<String> args = miPushCommandMessage.getCommandArguments();
                if (args != null) {
                    if (!args.isEmpty()) {
                        reason = args.get(0);
                    }
                    if (reason != null) {
                        XiaomiPushConnection.INSTANCE.triggerTokenEvent$pushlib_release(reason);
                    }
                }
                // Success returns here whether or not an id was found, so a success with no
                // arguments produces neither a token nor an error.
                return;
            }
            // The four listed codes get fixed log messages; any other code is logged with its
            // number and the SDK's reason text.
            switch (resultCode) {
                case 70000002:
                    reason = "MiPush: push连接的认证失败。";
                    break;
                case 70000003:
                    reason = "MiPush: 客户端的发给PUSH通道的消息格式不合法。";
                    break;
                case 70000001:
                    reason = "MiPush: 由于网络原因导致的push连接失败。";
                    break;
                case 70000004:
                    reason = "MiPush: push内部状态错误，遇到此类错误请联系开发人员。";
                    break;
                default:
                    reason = "MiPush: Fail register, code: " + miPushCommandMessage.getResultCode() + "," + "resason: " + miPushCommandMessage.getReason();
                    break;
            }
            ZanPushLogger.INSTANCE.appendlog(reason);
            // The error carries the SDK's reason string, not the log message chosen above.
            XiaomiPushConnection.INSTANCE.triggerTokenError$pushlib_release(new Throwable(miPushCommandMessage.getReason()));
         }
      }
   }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command, regId;
        List<String> args;
        if (context == null || miPushCommandMessage == null) {
            return;
        }
        command = miPushCommandMessage.getCommand();
        args = miPushCommandMessage.getCommandArguments();
        // Null or empty arguments end handling before the command is checked, since the id is
        // taken from the first argument.
        if(args == null){
            return;
        }

        if(!args.isEmpty()) {
            regId = args.get(0);
        } else {
            regId = null;
        }
        if(regId == null) {
            return;
        }
        if("register".equals(command)) {
            // Only a successful register command yields a token here; other commands or failures
            // are ignored without logging.
            if (miPushCommandMessage.getResultCode() == 0L) {
                XiaomiPushConnection.INSTANCE.triggerTokenEvent$pushlib_release(regId);
                return;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        if(context == null || miPushMessage == null) {
            return;
        }
        MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
        if (mpd != null) {
            // Unlike the Getui service, the content is forwarded without a null check.
            mpd.onNotificationMessageArrived(context, miPushMessage.getContent(), XiaomiPushConnection.INSTANCE.getPassway());
        }
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        if(context == null || miPushMessage == null) {
            return;
        }
        MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
        if (mpd != null) {
            mpd.onNotificationMessageClicked(context, miPushMessage.getContent(), XiaomiPushConnection.INSTANCE.getPassway());
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        if(context == null || miPushMessage == null) {
            return;
        }
        MessageProcessorDelegate mpd = ZanPush.INSTANCE.getMessageProcessorDelegate$pushlib_release();
        if(mpd != null) {
            // Pass-through messages reach the delegate only when a delegate is registered;
            // otherwise they are dropped without logging.
            mpd.onReceivePassThroughMessage(context, miPushMessage.getContent(), XiaomiPushConnection.INSTANCE.getPassway());
        }
    }
}
