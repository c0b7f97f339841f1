/*
 * Sets up and sends events through the analytics SDK for the push-related screens. initAnalytics
 * must run first: it sets the app id, channel, debug mode and auto-tracking switches, and adds
 * user-scoped global parameters. trackCustomEvent and trackEvent then build a single event on the
 * same per-context AnalyticsAPI and send it. All state lives in the SDK, reached through
 * AnalyticsAPI.Companion, so this singleton holds nothing but its two event-id constants.
 */
package unnamed;

import android.content.Context;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker2 {
    public static final AnalyticsTracker2 instance = new AnalyticsTracker2();

    public static final String pushTrackEventId = "PushTrack";
    public static final String pushPageEventId = "PushPage";

    public final void initAnalytics(Context context, UserIdentity userIdentity) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The app id is taken from the identity's nickname. It falls back to the literal
        // placeholder when there is no identity or the nickname is null.
        AnalyticsAPI rawAnalyticsAPI = AnalyticsAPI.Companion.get(context);
        String name = userIdentity == null ? null : userIdentity.getYzNickname();
        if (name == null) {
            name = "YOUR_APP_ID";
        }
        rawAnalyticsAPI.setAppId(name);
        // Debug mode follows whether PushManager reports the app as debuggable for this context.
        AnalyticsAPI.Companion.setDebug(PushManager.INSTANCE.isDebuggable(context));
        AnalyticsAPI.Companion.setAutoEventEnable(true);
        AnalyticsAPI.Companion.setSendPageAction(true);
        AnalyticsAPI.Companion.setAutoTrackFragment(true);
        // The channel is the identity's avatar value. It is null when no identity is given.
        AnalyticsAPI.Companion.get(context).setChannel((userIdentity != null) ? userIdentity.getYzAvatar() : null);

        // 设置全局事件参数
        if (userIdentity != null) {
            // Both userId and yzUserId get the same value. The debug flag is added as the string
            // "true" or "false". None of these global parameters are added when userIdentity is
            // null.
            AnalyticsAPI.Companion.addGlobalEventParams("userId", userIdentity.getYzUserId());
            AnalyticsAPI.Companion.addGlobalEventParams("yzUserId", userIdentity.getYzUserId());
            AnalyticsAPI.Companion.addGlobalEventParams("debug", String.valueOf(PushManager.INSTANCE.isDebuggable(context)));
        }
    }

    public final void trackCustomEvent(Context context, String eventId, Map<String, ? extends Object> eventParams) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventId, "eventId");

        // Custom events always use type "custom", the page type pushPageEventId, and empty
        // description and label.
        this.trackEvent(context, eventId, "custom", pushPageEventId, "", "", eventParams);
    }

    public final void trackEvent(Context context, String eventId, String eventType, String pageType, String pageDesc, String label, Map<String, ? extends Object> eventParams) {
        new StringBuilder().append("trackEvent: eventId=").append(eventId).append(", type=").append(eventType).append(", pageType=").append(pageType).append(", desc=").append(pageDesc).append(", label=").append(label).append(", params=").append(eventParams != null ? eventParams.toString() : null);
        // String.valueOf turns a null pageDesc or label into the text "null". eventParams is
        // handed to the builder as given, even when null.
        AnalyticsAPI.Companion.get(context).buildEvent(eventId).type(eventType).desc(String.valueOf(pageDesc)).label(String.valueOf(label)).params(eventParams).pageType(pageType).track();
    }
}
