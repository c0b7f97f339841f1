package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class TrackingHelper {
    public static final TrackingHelper INSTANCE = new TrackingHelper();

    // Share log
    public final void track(String eventId, int shareType, Map<String, Object> param) {
        LocalCacheManager manager = LocalCacheManager.INSTANCE;
        String eventType = "ShareCustomize";
        param.put("share_type", shareType);
        PageNameRewriter rewriter = PageNameRewriter.INSTANCE;
        rewriter.renamePageNameInObjects(param);
        Unit unit = Unit.INSTANCE;
        LocalCacheManager.trackEventDefault(manager, eventType, eventId, param, null, null, "share", 24, null);
    }

    public final void trackPicCount(String eventId, int picCount, String alias) {
        Map params = DefaultFlagsProvider.mutableMapOf(PairFactory.of("pic_count", picCount),PairFactory.of("alias", alias));
        // share_type 1 is a picture count, 2 a poster type and 3 a video share.
        this.track(eventId, 1, params);
    }

    public final void trackPosterType(String eventId, int posterType, String alias) {
        Map params = DefaultFlagsProvider.mutableMapOf(PairFactory.of("poster_type", posterType),PairFactory.of("alias", alias));
        this.track(eventId, 2, params);
    }

    public final void trackVideoShare(String eventId, String videoUrl, String alias) {
        Map params = DefaultFlagsProvider.mutableMapOf(PairFactory.of("video_url", videoUrl),PairFactory.of("alias", alias));
        this.track(eventId, 3, params);
    }

    /**
     * Uses its own event type. No share_type is added, no page-name rewriting happens, and no
     * "share" label is passed.
     */
    public final void trackVideoCustomize(String eventId, String videoUrl, String alias) {
        LocalCacheManager manager = LocalCacheManager.INSTANCE;
        String eventType = "ShareCustomizeVideo";
        Map params = DefaultFlagsProvider.mutableMapOf(PairFactory.of("video_url", videoUrl),PairFactory.of("alias", alias));
        LocalCacheManager.trackEventDefault(manager, eventType, eventId, params, null, null, null, 56, null);
    }
}
