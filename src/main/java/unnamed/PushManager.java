/*
 * Static entry point for push handling. init creates notification channels and, when a user
 * identity has been supplied, sets up analytics and the push user id; it then registers a
 * PushMessageProcessor with the push SDK. The navigation launcher and the user identity live in
 * static fields set through chaining setters, so setUserTrackInterface must run before init for
 * analytics and the user id to be set. The processor calls toTrackMap and buildTargetUri to turn a
 * received PushData into analytics parameters and a deep link.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.zendador.max.push.bean.Params;
import com.zendador.max.push.bean.PushData;
import com.youzan.mobile.push.ZanPush;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * 推送管理类
 */
public final class PushManager {

    /**
     * The processor sets this to true when a notification arrives. Its click handler reports
     * PushClickSys while the flag is true and PushClickApp otherwise.
     */
    public static boolean fromPush = false;
    public static IntentLauncher navigationInterface;
    public static UserIdentity userTrackInterface;
    public static final PushManager INSTANCE = new PushManager();

    public static final void setFromPush(boolean value) {
        fromPush = value;
    }

    public static final IntentLauncher getNavigationInterface() {
        return navigationInterface;
    }

    public static final boolean isFromPush() {
        return fromPush;
    }

    /**
     * True when the bit with value 2 is set in the application's ApplicationInfo flags.
     */
    public final boolean isDebuggable(@NonNull Context app) {
        return (app.getApplicationInfo().flags & 2) != 0;
    }

    public final void init(@NonNull Application app, @DrawableRes Integer smallIcon, String channelId) {
        NotificationChannelHelper.Companion.getInstance(app).createDefaultChannels(app);

        UserIdentity userTrack = userTrackInterface;
        if (userTrack != null) {
            AnalyticsTracker2.instance.initAnalytics(app, userTrack);

            String userId = userTrack.getYzUserId();
            // A non-blank id is parsed as a long, so a non-numeric id makes Long.parseLong throw
            // NumberFormatException out of init. The id is read a second time, falling back to "0"
            // on null.
            if (!(userId == null || StringsKt.isBlank(userId))) {
                String currentUserId = userTrack.getYzUserId();
                ZanPush.INSTANCE.setUserId(Long.parseLong(currentUserId == null ? "0" : currentUserId));
            }
        }
        ZanPush.INSTANCE.registerMessageProcessor(new PushMessageProcessor(app, smallIcon, channelId));
        ZanPush.INSTANCE.register(app);
    }

    public final void keepPushAlive(Activity activity) {
        ZanPush.makeSureGetuiAlive(activity);
        // Also resets the app badge count to 0.
        BadgeManager.INSTANCE.updateBadge(activity, null, 0);
    }

    public final void setPushUserId(long userId) {
        ZanPush.INSTANCE.setUserId(userId);
    }

    @SuppressLint("CheckResult")
    public final void bindPushToken(Context context) {
        // Both callbacks are empty, so the bind result and any error are dropped.
        ZanPush.INSTANCE.bindToken(context).subscribe(result -> {
        }, error -> {
        });
    }

    @SuppressLint("CheckResult")
    public final void unbindPushToken(Context context) {
        ZanPush.INSTANCE.unbindToken(context).subscribe(result -> {
        }, error -> {
        });
    }

    public final String getDeviceToken() {
        return ZanPush.INSTANCE.getDeviceToken();
    }

    public final void connectActivity(@NonNull Activity activity) {
        ZanPush.INSTANCE.connectResolveActivity(activity);
    }

    public final Map<String, String> toTrackMap(PushData data) {
        Params params = PushJsonParser.parseParams(data.getParams());
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair<>("uniqueId", data.getUniqueId());
        pairs[1] = new Pair<>("title", data.getTitle());
        pairs[2] = new Pair<>("uri", data.getUri());
        String pushType;
        // params may be null, and each value derived from it then takes its default. Example: with
        // no params the map holds pushType "", taskId "" and messageId "0", plus uniqueId, title
        // and uri from data and from = "push".
        if (params == null || (pushType = params.getPushType()) == null) {
            pushType = "";
        }
        pairs[3] = new Pair<>("pushType", pushType);
        String taskId = "";
        if (params != null) {
            String paramsTaskId = params.getTaskId();
            if (paramsTaskId != null) {
                taskId = paramsTaskId;
            }
        }
        pairs[4] = new Pair<>("taskId", taskId);
        pairs[5] = new Pair<>("messageId", String.valueOf(params != null ? params.getMessageId() : 0L));
        pairs[6] = new Pair<>("from", "push");
        return MapsKt.mapOf(pairs);
    }

    public final String buildTargetUri(String uri, Map<String, String> params) {
        // The home link survives only if building throws, for example when params is null while
        // uri is non-blank. A null or blank uri gives an empty string, not the home link.
        String target = "exampleapp://main/home";
        try {
            target = (uri == null || StringsKt.isBlank(uri)) ? ""
                    : Uri.parse(uri).buildUpon().appendQueryParameter("push", "1")
                    .appendQueryParameter("uniqueId", params.get("uniqueId"))
                    .appendQueryParameter("title", params.get("title"))
                    .appendQueryParameter("uri", params.get("uri")).build()
                    .toString();
        } catch (Exception e) {
            // Keeps the home page as target when the uri cannot be built.
        }
        return target;
    }

    /**
     * The field is static, so returning this only allows chaining, and every PushManager shares
     * the value.
     */
    public final PushManager setNavigationInterface(@NonNull IntentLauncher navigationInterface) {
        PushManager.navigationInterface = navigationInterface;
        return this;
    }

    public final PushManager setUserTrackInterface(@NonNull UserIdentity userTrackInterface) {
        PushManager.userTrackInterface = userTrackInterface;
        return this;
    }

}
