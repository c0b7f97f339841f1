/*
 * Handles three push SDK callbacks: a system notification arriving, a notification being clicked,
 * and a pass-through message. Each callback parses the JSON into PushData and builds tracking
 * parameters through PushManager. When parsing yields null, all work is skipped except updating
 * messageCounter. Clicks and pass-through messages are routed through PushManager's static
 * navigation launcher, and nothing is launched while that launcher is null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.zendador.max.push.bean.PushData;
import com.youzan.mobile.push.BusinessMessageProcessor;
import com.youzan.mobile.push.util.NotificationUtil;

import java.util.Map;

/**
 * Push消息的路径处理类
 */
public final class PushMessageProcessor implements BusinessMessageProcessor {

    public final Application application;
    public final Integer smallIcon;
    public final String channelId;
    // Received messages that have not been clicked yet.
    public int messageCounter;

    /**
     * smallIcon and channelId are only passed on to PushNotifier, when a pass-through message
     * becomes a local notification.
     */
    public PushMessageProcessor(Application app, Integer smallIcon, String channelId) {
        this.application = app;
        this.smallIcon = smallIcon;
        this.channelId = channelId;
    }

    @Override
    public void onNotificationMessageArrived(@NonNull Context context, @NonNull String messageData, @NonNull String passway) {
        // The flag is set before parsing, so even an unparsable message sets it.
        PushManager.setFromPush(true);
        messageCounter++;

        PushData pushData = PushJsonParser.parsePushData(messageData);
        if (pushData != null) {
            Application app = this.application;
            Map<String, String> params = PushManager.INSTANCE.toTrackMap(pushData);
            AnalyticsTracker2.instance.trackCustomEvent(app, "PushReceiverSys", params);
            // A second event is logged when the app's notifications are turned off.
            if (!NotificationUtil.isNotificationEnabled(app)) {
                AnalyticsTracker2.instance.trackCustomEvent(app, "PushNotifyOffApp", params);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(@NonNull Context context, @NonNull String messageData, @NonNull String passway) {
        // Example: two arrivals followed by one click leave the count at 1, and that value is
        // passed to the badge.
        messageCounter--;
        BadgeManager.INSTANCE.updateBadge(context, null, messageCounter);
        PushData pushData = PushJsonParser.parsePushData(messageData);
        if (pushData != null) {
            Application app = this.application;
            Map<String, String> params = PushManager.INSTANCE.toTrackMap(pushData);
            // Navigation goes to the deep link built by buildTargetUri, and the raw message is
            // passed along too.
            String navUrl = PushManager.INSTANCE.buildTargetUri(pushData.getUri(), params);

            IntentLauncher navInterface = PushManager.getNavigationInterface();
            if (navInterface != null) {
                navInterface.launch(context, navUrl, messageData);
            }

            if (PushManager.isFromPush()) {
                AnalyticsTracker2.instance.trackCustomEvent(app, "PushClickSys", params);
            } else {
                AnalyticsTracker2.instance.trackCustomEvent(app, "PushClickApp", params);
            }
            // PushMessageDetail is logged for every parsed click, after the Sys or App click
            // event.
            AnalyticsTracker2.instance.trackCustomEvent(app, "PushMessageDetail", params);
        }
    }

    @Override
    public void onReceivePassThroughMessage(@NonNull Context context, @NonNull String messageData, @NonNull String passway) {
        // Pass-through messages also raise the count, and the new count is handed to
        // PushNotifier.send.
        messageCounter++;
        PushData pushData = PushJsonParser.parsePushData(messageData);
        if (pushData != null) {
            Application app = this.application;
            Integer smallIcon = this.smallIcon;
            String channelId = this.channelId;
            Map<String, String> params = PushManager.INSTANCE.toTrackMap(pushData);
            String navUrl = PushManager.INSTANCE.buildTargetUri(pushData.getUri(), params);

            IntentLauncher navInterface = PushManager.getNavigationInterface();
            if (navInterface != null) {
                Intent intent = navInterface.createIntent(context, navUrl, messageData);
                // No local notification is posted when there is no launcher or it returns no
                // intent, but PushReceiverApp is still tracked.
                if (intent != null) {
                    PushNotifier.INSTANCE.send(app, messageCounter, intent, pushData, smallIcon, channelId);
                }
            }
            AnalyticsTracker2.instance.trackCustomEvent(app, "PushReceiverApp", params);
        }
    }

    @Override
    public String parseUID(String uid) {
        // Delegates to the interface's default implementation.
        return BusinessMessageProcessor.DefaultImpls.parseUID(this, uid);
    }
}
