/*
 * Sends shortcut-component events to analytics through one shared instance. Each of the seven
 * public methods passes a fixed event name, with the caller's page type and extra parameters, to
 * trackEvent, which makes the single tracking call.
 */
package unnamed;

import com.zendador.log.Luke;

import java.util.HashMap;

public final class HomeShortcutTracker {

    public static final HomeShortcutTracker INSTANCE = new HomeShortcutTracker();

    public final void trackMarkCancel(String pageType, HashMap<String, String> hashMap) {
        trackEvent("markCancel", pageType, hashMap);
    }

    public final void trackTakeUp(String pageType, HashMap<String, String> hashMap) {
        trackEvent("takeUp", pageType, hashMap);
    }

    public final void trackWriteRecommend(String pageType, HashMap<String, String> hashMap) {
        trackEvent("writeRecommend", pageType, hashMap);
    }

    public final void accessDropUp(String pageType, HashMap<String, String> hashMap) {
        trackEvent("dropUp", pageType, hashMap);
    }

    public final void accessItemShortcuts(String pageType, HashMap<String, String> hashMap) {
        trackEvent("itemShortcuts", pageType, hashMap);
    }

    public final void accessMark(String pageType, HashMap<String, String> hashMap) {
        trackEvent("mark", pageType, hashMap);
    }

    public final void accessRecommend(String pageType, HashMap<String, String> hashMap) {
        trackEvent("recommend", pageType, hashMap);
    }

    /**
     * A missing or empty pageType is logged but still tracked. Null is sent as an empty string,
     * and every event goes under the fixed "GoodsCardItem" label.
     */
    public final void trackEvent(String eventName, String pageType, HashMap<String, String> hashMap) {
        if (pageType == null || pageType.length() == 0) {
            Luke.info$default(Luke.INSTANCE, "HomePage", "快捷操作组件埋点时未传入 pageType，影响数据筛选", null, null, 12, null);
        }
        TrackingClient.trackViewDefault(TrackingClient.INSTANCE, eventName, pageType == null ? "" : pageType, hashMap, null, null, "GoodsCardItem", 24, null);
    }
}
