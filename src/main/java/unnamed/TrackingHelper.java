/*
 * Reports share clicks through TrackingClient. trackPicCount, trackPosterType and trackVideoShare
 * each build a mutable two-key map and pass it to track, which adds a share type, lets
 * TrackingExtras rewrite page names and sends the map as "ShareCustomize". trackVideoCustomize
 * sends "ShareCustomizeVideo" directly, with no share type and no rewrite.
 */
package unnamed;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class TrackingHelper {
    public static final TrackingHelper INSTANCE = new TrackingHelper();

    // Share log
    public final void track(String eventId, int shareType, Map<String, Object> param) {
        TrackingClient manager = TrackingClient.INSTANCE;
        String eventType = "ShareCustomize";
        // Writes into the caller's map, so param must be mutable; any existing share_type entry is
        // overwritten.
        param.put("share_type", shareType);
        TrackingExtras rewriter = TrackingExtras.INSTANCE;
        rewriter.renamePageNameInObjects(param);
        Unit unit = Unit.INSTANCE;
        TrackingClient.trackClickDefault(manager, eventType, eventId, param, null, null, "share", 24, null);
    }

    public final void trackPicCount(String eventId, int picCount, String alias) {
        Map params = MapsKt.mutableMapOf(TuplesKt.to("pic_count", picCount),TuplesKt.to("alias", alias));
        // Share types are 1 for picture count, 2 for poster type and 3 for video;
        // trackPicCount("e", 4, "a") sends pic_count 4, alias "a" and share_type 1.
        this.track(eventId, 1, params);
    }

    public final void trackPosterType(String eventId, int posterType, String alias) {
        Map params = MapsKt.mutableMapOf(TuplesKt.to("poster_type", posterType),TuplesKt.to("alias", alias));
        this.track(eventId, 2, params);
    }

    public final void trackVideoShare(String eventId, String videoUrl, String alias) {
        Map params = MapsKt.mutableMapOf(TuplesKt.to("video_url", videoUrl),TuplesKt.to("alias", alias));
        this.track(eventId, 3, params);
    }

    public final void trackVideoCustomize(String eventId, String videoUrl, String alias) {
        TrackingClient manager = TrackingClient.INSTANCE;
        String eventType = "ShareCustomizeVideo";
        Map params = MapsKt.mutableMapOf(TuplesKt.to("video_url", videoUrl),TuplesKt.to("alias", alias));
        // Passes null and 56 where track passes "share" and 24.
        TrackingClient.trackClickDefault(manager, eventType, eventId, params, null, null, null, 56, null);
    }
}
