/*
 * Attaches tracking data to views as a map stored under one tag key, and reports it when
 * RecyclerView items become visible. setTrack writes the map and clearTrack removes it.
 * trackRecyclerView installs a tracker whose exposure callback reads the map back from the item
 * view and passes its entries to the tracking client. The WithDefaults methods apply defaults
 * picked by mask bits and then delegate.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.log.Luke;

import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;

public final class TrackHelper {

    public static final int trackTagKey = TrackIds.trackTagKey;

    /**
     * 清除埋点数据
     */
    public static final void clearTrack(View view) {
        if (view != null) {
            // With the tag cleared, a later exposure of this view takes the missing-data logging
            // path instead of tracking.
            view.setTag(trackTagKey, (Object) null);
        }

    }

    /**
     * 绑定埋点数据
     */
    public static final void setTrack(View view, String eventId, String pageType, Map<String, ? extends Object> params, String desc, String label, String componentName) {
        if (view != null) {
            int tagKey = trackTagKey;
            // These keys must match the ones read back in trackRecyclerView; a renamed key would
            // read back as null there.
            Map trackData = new HashMap();
            trackData.put("eventId", eventId);
            trackData.put("pageType", pageType);
            trackData.put("params", params);
            trackData.put("desc", desc);
            trackData.put("label", label);
            trackData.put("componentName", componentName);
            Unit unit = Unit.INSTANCE;
            view.setTag(tagKey, trackData);
        }

    }

    /**
     * Bits 4, 8, 16 and 32 replace params with null and desc, label and componentName with "",
     * whatever was passed. eventId and pageType have no bit and are always used as given. With
     * mask 12, params becomes null and desc becomes "", while label and componentName are kept.
     * marker is never read.
     */
    public static void setTrackWithDefaults(View view, String eventId, String pageType, Map params, String desc, String label, String componentName, int mask, Object marker) {
        if ((mask & 4) != 0) {
            params = (Map) null;
        }

        if ((mask & 8) != 0) {
            desc = "";
        }

        if ((mask & 16) != 0) {
            label = "";
        }

        if ((mask & 32) != 0) {
            componentName = "";
        }

        setTrack(view, eventId, pageType, params, desc, label, componentName);
    }

    public static final int getTrackTagKey() {
        return TrackHelper.trackTagKey;
    }

    /**
     * 自动判断item埋点
     * 使用{setTrack}进行埋点数据绑定
     */
    public static final void trackRecyclerView(RecyclerView recyclerView, Lifecycle lifecycle, int scrollStateChange) {

        new RecyclerViewTracker(recyclerView, lifecycle, scrollStateChange, new ItemExposureListener() {
            @Override
            public void onExposure(View view, boolean isExposure, int position) {

                // Only exposure events with a non-null view are handled; events where the item is
                // not exposed are ignored.
                if (isExposure && view != null) {
                    Object data = view.getTag(TrackHelper.getTrackTagKey());
                    if (data == null) {
                        // With no tag on the view, the item's position is logged and nothing is
                        // tracked.
                        Luke.logWithDefaults(Luke.INSTANCE, "recyclerViewTrack",
                                "当前 item-" + position + " 没有配置埋点数据，请先配置埋点数据", null, null, 12, null);
                        return;
                    }

                    // A tag that is not a HashMap is treated as empty: every lookup yields null,
                    // so eventId and pageType end up "" and the rest stay null.
                    HashMap<Object, Object> cacheMap = data instanceof HashMap ? (HashMap) data : null;
                    TrackingClient tracker = TrackingClient.INSTANCE;

                    Object value = cacheMap != null ? cacheMap.get("eventId") : null;
                    String eventId = value instanceof String ? (String) value : null;
                    if (eventId == null) {
                        // eventId and pageType fall back to "" when absent or not a String, while
                        // params, desc, label and componentName are passed on as null.
                        eventId = "";
                    }

                    value = cacheMap != null ? cacheMap.get("pageType") : null;
                    String pageType = value instanceof String ? (String) value : null;
                    if (pageType == null) {
                        pageType = "";
                    }

                    value = cacheMap != null ? cacheMap.get("params") : null;
                    Map params = value instanceof Map ? (Map) value : null;

                    value = cacheMap != null ? cacheMap.get("desc") : null;
                    String desc = value instanceof String ? (String) value : null;

                    value = cacheMap != null ? cacheMap.get("label") : null;
                    String label = value instanceof String ? (String) value : null;

                    value = cacheMap != null ? cacheMap.get("componentName") : null;
                    String componentName = value instanceof String ? (String) value : null;

                    tracker.trackView(eventId, pageType, params, desc, label, componentName);
                }

            }
        });
    }

    /**
     * Bit 1 sets lifecycle to null and bit 2 sets scrollStateChange to 1. Mask 3 applies both, and
     * mask 0 keeps the passed values. marker is never read.
     */
    public static void trackRecyclerViewWithDefaults(RecyclerView recyclerView, Lifecycle lifecycle, int scrollStateChange, int mask, Object marker) {

        if ((mask & 1) != 0) {
            lifecycle = null;
        }

        if ((mask & 2) != 0) {
            scrollStateChange = 1;
        }

        TrackHelper.trackRecyclerView(recyclerView, lifecycle, scrollStateChange);
    }

}
