/*
 * Entry point to an analytics SDK. Configuration lives in static fields written through chained
 * setters on the single INSTANCE, and init() pushes it into AnalyticsAPI and the logger Tracker.
 * init must run after setContext, setAppId and setChannel, or it throws. The track methods funnel
 * into trackEvent, which may tag params with a "component" value via addComponent and hands the
 * event to AnalyticsAPI's builder. The Default statics fill omitted arguments from a bit mask
 * before delegating.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;
import com.youzan.mobile.growinganalytics.enums.AutoEventEnum;
import com.youzan.mobile.logger.Tracker;
import com.youzan.mobile.logger.interfaces.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import okhttp3.OkHttpClient;

/** 分析SDK的入口 */
@SuppressLint("StaticFieldLeak")
public final class TrackingClient {

    /**
     * All configuration is static, so this instance holds no state of its own; the setters return
     * it only to allow chaining.
     */
    public static final TrackingClient INSTANCE = new TrackingClient();

    /** required 使用方法 {@link setAppId} */
    public static String appId;

    /** required 使用方法 {@link setContext} */
    public static Context appContext;

    /** required 使用方法 {@link setChannel} */
    public static String channel;

    /** optional 使用方法 {@link setHttpClient} */
    public static OkHttpClient httpClient;

    /** optional 使用方法 {@link setUserInfo} */
    public static UserInfo2 userInfo;

    /** optional 使用方法 {@link setDebugMode} */
    public static boolean debugMode;

    /** optional 使用方法 {@link setDeviceInfoProvider2 } */
    public static DeviceInfoProvider deviceInfoProvider;


    /**
     * View tag key under which getTrackModel and setTrackModel store a TrackParamsProvider on a
     * view.
     */
    public static int viewTagKey = R.id.track_view_item_key;

    /**
     * The client argument is ignored and the static provider is returned; it is null until
     * setDeviceInfoProvider2 runs.
     */
    public static final DeviceInfoProvider getDeviceInfoProvider(TrackingClient client) {
        return deviceInfoProvider;
    }

    public final TrackingClient setAppId(String appId) {
        // A null appId throws here at once, not later inside init.
        Intrinsics.checkNotNullParameter(appId, "appId");
        TrackingClient.appId = appId;
        return this;
    }

    public final TrackingClient setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TrackingClient.appContext = context;
        return this;
    }

    public final TrackingClient setChannel(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        TrackingClient.channel = channel;
        return this;
    }

    public final TrackingClient setHttpClient(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        TrackingClient.httpClient = client;
        return this;
    }

    public final TrackingClient setUserInfo(UserInfo2 userInfo) {
        // A null argument throws, and the error names the parameter "interfaceImpl".
        Intrinsics.checkNotNullParameter(userInfo, "interfaceImpl");
        TrackingClient.userInfo = userInfo;
        return this;
    }

    /**
     * Read only by init, so changing it after init does not reach AnalyticsAPI or Tracker.
     */
    public final TrackingClient setDebugMode(boolean debugMode) {
        TrackingClient.debugMode = debugMode;
        return this;
    }

    public final TrackingClient setDeviceInfoProvider2(
            DeviceInfoProvider deviceInfoProvider) {
        Intrinsics.checkNotNullParameter(deviceInfoProvider, "trackDeviceInfoProvider");
        TrackingClient.deviceInfoProvider = deviceInfoProvider;
        return this;
    }

    public final void init() {
        // Required fields are checked in the order context, appId, channel, and a missing one
        // throws UninitializedPropertyAccessException. The appId check comes after
        // AnalyticsAPI.get, so that instance has already been obtained when it fails.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        AnalyticsAPI api = AnalyticsAPI.Companion.get(appContext);
        if (appId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appId");
        }
        api.setAppId(appId);
        AnalyticsAPI.Companion.setDebug(debugMode);
        AnalyticsAPI.Companion.setAutoEventEnable(true);
        AnalyticsAPI.Companion.setSendPageAction(true);
        AnalyticsAPI.Companion.setAutoTrackFragment(true);
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
        }
        AnalyticsAPI.Companion.get(appContext).setChannel(channel);
        // The logger SDK's tracker (Tracker.to(): the page and scan events) sends through the same
        // AnalyticsAPI; it takes its context and settings here.
        Config trackerConfig = new Config();
        trackerConfig.analyticsAppId = appId;
        trackerConfig.channel = channel;
        Tracker.init(appContext, debugMode, trackerConfig);
        // The optional client replaces AnalyticsAPI's HTTP client only when one was set; otherwise
        // its own client stays.
        if (httpClient != null) {
            AnalyticsAPI.Companion.get(appContext).setOkHttpClient(httpClient);
        }
        // An OAID failure is printed and swallowed, so the rest of init still runs.
        try {
            AnalyticsAPI.Companion.get(appContext).initOaid();
        } catch (Exception exception) {
            exception.printStackTrace();
            Unit.INSTANCE.toString();
        }
        // The "debug" global parameter is added only inside this branch, so without user info it
        // is never set.
        if (userInfo != null) {
            bindUser(userInfo);
            AnalyticsAPI.Companion.addGlobalEventParams("debug", String.valueOf(debugMode));
        }
        // Installs a delegate that reads deviceInfoProvider at call time, so
        // setDeviceInfoProvider2 may also come after init. This line uses AppContextHolder's
        // application, not appContext.
        AnalyticsAPI.Companion.get(AppContextHolder.getApplication()).
        setDeviceInfoProvider(new DeviceInfoDelegate());
    }

    public final void trackSuccess(String identifier,
            Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(identifier, "eventId");
        // Sends the id plus "_success" as a "custom" event with empty page, desc and label. Mask
        // 64 turns eventType into "", so no component is added; for "pay" the event id is
        // "pay_success".
        trackEventDefault(this, identifier + "_success",
                "custom", "", "", "",
                params, (String) null, 64, null);
    }

    public final void trackClick(String eventId, String pageType,
            Map<String, ? extends Object> params,
            String desc, String label, String eventType) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        // The suffix and the CLICK type are fixed here; eventType, when non-empty, becomes the
        // "component" param.
        trackEvent(eventId + "_click", EventType.CLICK.getType(), pageType, desc, label, params, eventType);
    }

    public final void trackView(String eventId, String pageType,
            Map<String, ? extends Object> params,
            String desc, String label, String eventType) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        // Same path as trackClick, but with the "_view" suffix and the View type.
        trackEvent(eventId + "_view", EventType.View.getType(), pageType, desc, label, params, eventType);
    }

    public final void trackLeavePage(String eventId,
            Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventId, "type");
        // The event id and type come from the LeavePage enum entry, and the caller's eventId is
        // sent as the pageType.
        AutoEventEnum autoEvent = AutoEventEnum.LeavePage;
        trackEventDefault(this, autoEvent.getEventId(), autoEvent.getEventType(), eventId, "", "",
                params, (String) null, 64, null);
    }

    public final void trackEnterPage(String type,
            Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(type, "type");
        AutoEventEnum autoEvent = AutoEventEnum.EnterPage;
        trackEventDefault(this, autoEvent.getEventId(), autoEvent.getEventType(), type, "", "",
                params, (String) null, 64, null);
    }

    public final void trackCustom(String eventId, Map<String, ? extends Object> params, String eventType) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // The id is sent unchanged, with empty pageType, desc and label.
        trackEvent(eventId, EventType.CUSTOM.getType(), "", "", "", params, eventType);
    }

    public final void trackError(String eventId,
            Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Same as trackSuccess, with "_error" appended instead.
        trackEventDefault(this, eventId + "_error", "custom", "", "", "", params, (String) null, 64, null);
    }

    public final void trackFail(String eventId,
            Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Same as trackSuccess, with "_fail" appended instead.
        trackEventDefault(this, eventId + "_fail", "custom", "", "", "", params, (String) null, 64, null);
    }

    public final void registerProperties(Map<String, String> properties)
            throws JSONException {
        // Any JSONException from registerContextProperties propagates to the caller.
        AnalyticsAPI proxy = AnalyticsAPI.Companion.get(AppContextHolder.getApplication());
        proxy.registerContextProperties(properties);
    }

    public final void addGlobalParams(Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Each entry is added separately, with its key and value cast to String.
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            AnalyticsAPI.Companion.addGlobalEventParams((String) element.getKey(),
                    (String) element.getValue());
        }
    }

    public final void logout() {
        AnalyticsAPI proxy = AnalyticsAPI.Companion.get(AppContextHolder.getApplication());
        proxy.onLogout();
    }

    /**
     * A null userInfo does nothing.
     */
    public static final void bindUser(UserInfo2 userInfo) {
        // Login id, mobile, token as guid and timestamp as register time go to AnalyticsAPI. The
        // yzUserId is also registered under both the "userId" and "yzUserId" global params.
        if (userInfo != null) {
            AnalyticsAPI sensor = AnalyticsAPI.Companion.get(AppContextHolder.getApplication());
            sensor.onLogin(userInfo.getYzUserId());
            sensor.setMobile(userInfo.getMobile());
            sensor.setGuid(userInfo.getToken());
            sensor.setRegisterTime(userInfo.getTimestamp());
            AnalyticsAPI.Companion.addGlobalEventParams("userId", userInfo.getYzUserId());
            AnalyticsAPI.Companion.addGlobalEventParams("yzUserId", userInfo.getYzUserId());
        }
    }

    public final void trackEvent(String eventId, String type, String pageType, String desc, String label,
            Map<String, ? extends Object> params, String eventType) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(pageType, "pageType");

        // Linear scan over the EventType values. An unknown type is only noted and the event is
        // still sent.
        EventType[] eventTypes = EventType.values();
        boolean unknownType = true;
        int length = eventTypes.length;

        for (int i = 0; i < length; ++i) {
            EventType it = eventTypes[i];
            if (Intrinsics.areEqual(type, it.getType())) {
                unknownType = false;
                break;
            }
        }
        // 日志消息只被拼接，不会输出
        if (unknownType) {
            new StringBuilder()
                    .append("trackEvent: 埋点事件类型不在约定范围内，约定类型如下 ")
                    .append(Arrays.toString(EventType.values()));
        }
        // For a null or empty eventType, addComponent returns params itself, which may be null.
        Map<String, Object> paramMap = addComponent(eventType, params);

        // A null or empty map is replaced by a fresh HashMap, so the params handed to the builder
        // are never null.
        if (paramMap == null || paramMap.isEmpty()) {
            paramMap = new HashMap<>();
        }

        new StringBuilder().append("trackEvent: eventId=").append(eventId).append(", type=").append(type)
                .append(", pageType=").append(pageType).append(", desc=").append(desc).append(", label=").append(label)
                .append(", params=").append(paramMap != null ? paramMap.toString() : null);
        // desc and label pass through String.valueOf, so null becomes the text "null"; the static
        // trackEvent overload passes null for both.
        AnalyticsAPI.Companion.get(AppContextHolder.getApplication()).buildEvent(eventId).type(type).desc(String.valueOf(desc))
                .label(String.valueOf(label)).params(paramMap)
                .pageType(pageType).track();
    }

    /**
     * A click event eventId on the page pageType, with optional params.
     */
    public static void trackEvent(String eventId, String pageType, Map<String, ? extends Object> params) {
        // Sends a CLICK event with null desc and label and an empty eventType, so no "component"
        // is added.
        INSTANCE.trackEvent(eventId, EventType.CLICK.getType(), pageType, null, null, params, "");
    }

    public static void trackEvent(String eventId, String pageType) {
        trackEvent(eventId, pageType, null);
    }

    /**
     * code 非空时把它作为 "component" 放入参数；参数可变时直接写入原参数。
     */
    public final Map<String, Object> addComponent(String code, Map<String, ? extends Object> params) {
        // A null or empty code returns params as given, which may be null or read-only.
        if (code != null && code.length() != 0) {
            // If params is mutable, "component" is written into the caller's own map, and the
            // caller sees it afterwards. Otherwise params is copied, or a new map is made when
            // params is null. A read-only Java map (unmodifiableMap, singletonMap) also counts as
            // mutable here; its refused write falls back to the copy.
            Map<String, Object> map = TypeIntrinsics.isMutableMap(params) ? (Map) params : null;
            if (map == null) {
                Map<String, Object> result = new HashMap<>();
                if (params != null) {
                    result.putAll(params);
                }

                map = result;
            }

            try {
                map.put("component", code);
            } catch (UnsupportedOperationException readOnly) {
                // Reached only with a non-null params, because a null params already got a
                // writable HashMap above.
                map = new HashMap<>(params);
                map.put("component", code);
            }

            return (Map) map;
        } else {
            return (Map) params;
        }
    }

    public final TrackParamsProvider getTrackModel(View initialValue) {
        // The receiver must not be null. The tag is returned only when it is a
        // TrackParamsProvider, otherwise null.
        Intrinsics.checkNotNullParameter(initialValue, "$this$trackModel");
        Object target = initialValue.getTag(viewTagKey);
        return target instanceof TrackParamsProvider ? (TrackParamsProvider) target : null;
    }

    public final void setTrackModel(View target, TrackParamsProvider newValue) {
        Intrinsics.checkNotNullParameter(target, "$this$trackModel");
        // A null newValue clears the tag.
        target.setTag(viewTagKey, newValue);
    }

    public static  void trackViewDefault(
            TrackingClient trackingClient, String eventId, String pageType,
            Map params, String desc, String label, String eventType, int defMask, Object obj) {
        // Each set mask bit replaces its argument with a default: 4 sets params to null, and 8, 16
        // and 32 set desc, label and eventType to "". Mask 48 (16+32) blanks label and eventType
        // and keeps params and desc. obj is ignored.
        if ((defMask & 4) != 0) {
            params = (Map) null;
        }

        if ((defMask & 8) != 0) {
            desc = "";
        }

        if ((defMask & 16) != 0) {
            label = "";
        }

        if ((defMask & 32) != 0) {
            eventType = "";
        }

        trackingClient.trackView(eventId, pageType, params, desc, label, eventType);
    }

    public static  void trackEventDefault(
            TrackingClient trackingClient, String eventId, String type,
            String pageType, String desc, String label, Map params, String eventType, int defMask, Object obj) {
        // Only bit 64 is read. Every in-class caller passes 64, so eventType is always "" on this
        // path.
        if ((defMask & 64) != 0) {
            eventType = "";
        }

        trackingClient.trackEvent(eventId, type, pageType, desc, label, params, eventType);
    }

    public static  void trackCustomDefault(
            TrackingClient trackingClient, String eventId, Map params, String eventType, int defMask, Object obj) {
        // Here bit 4 controls eventType, not params as in the view and click variants.
        if ((defMask & 4) != 0) {
            eventType = "";
        }

        trackingClient.trackCustom(eventId, params, eventType);
    }

    public static  void trackClickDefault(
            TrackingClient trackingClient, String eventId, String pageType,
            Map params, String desc, String label, String eventType, int defMask, Object obj) {
        // Same bit layout as trackViewDefault, ending in trackClick.
        if ((defMask & 4) != 0) {
            params = (Map) null;
        }

        if ((defMask & 8) != 0) {
            desc = "";
        }

        if ((defMask & 16) != 0) {
            label = "";
        }

        if ((defMask & 32) != 0) {
            eventType = "";
        }

        trackingClient.trackClick(eventId, pageType, params, desc, label, eventType);
    }

}
