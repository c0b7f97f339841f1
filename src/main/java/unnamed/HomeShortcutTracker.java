package unnamed;

import com.zendador.log.Luke;

import java.util.HashMap;

/**
 * Singleton whose public methods differ only in the event name they pass to trackEvent.
 */
public final class HomeShortcutTracker {

    public static final HomeShortcutTracker INSTANCE = new HomeShortcutTracker();

    public final void trackMarkCancel(String str, HashMap<String, String> hashMap) {
        trackEvent("markCancel", str, hashMap);
    }

    public final void trackTakeUp(String str, HashMap<String, String> hashMap) {
        trackEvent("takeUp", str, hashMap);
    }

    public final void trackWriteRecommend(String str, HashMap<String, String> hashMap) {
        trackEvent("writeRecommend", str, hashMap);
    }

    public final void accessDropUp(String str, HashMap<String, String> hashMap) {
        trackEvent("dropUp", str, hashMap);
    }

    public final void accessItemShortcuts(String str, HashMap<String, String> hashMap) {
        trackEvent("itemShortcuts", str, hashMap);
    }

    public final void accessMark(String str, HashMap<String, String> hashMap) {
        trackEvent("mark", str, hashMap);
    }

    public final void accessRecommend(String str, HashMap<String, String> hashMap) {
        trackEvent("recommend", str, hashMap);
    }

    /**
     * A null or empty page type is logged under the HomePage tag, but the event is still sent,
     * with null passed on as an empty string.
     */
    public final void trackEvent(String str, String str2, HashMap<String, String> hashMap) {
        if (str2 == null || str2.length() == 0) {
            Luke.info$default(Luke.INSTANCE, "HomePage", "快捷操作组件埋点时未传入 pageType，影响数据筛选", null, null, 12, null);
        }
        // Every event is tagged with the GoodsCardItem source name.
        TrackingClient.trackViewDefault(TrackingClient.INSTANCE, str, str2 == null ? "" : str2, hashMap, null, null, "GoodsCardItem", 24, null);
    }
}
