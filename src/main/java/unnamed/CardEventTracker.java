/*
 * Builds analytics events for short-link cards. Each public helper packs a few fields (alias, url,
 * card_type, list ids, click type) into a map and passes it with a page name to the exposure
 * method or the click method. Those two methods run TrackingExtras.renamePageNameInObjects on the
 * map first, then hand it to TrackingClient under the fixed event name "ShortChainCard". The class
 * keeps no state, and callers reach it through the shared instance.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;

public final class CardEventTracker {
    public static final CardEventTracker instance = new CardEventTracker();

    // 短链卡片展示埋点
    public final void trackShortChainCardExpose(String alias, Map<String, Object> map) {
        TrackingClient instance = TrackingClient.INSTANCE;
        TrackingExtras.INSTANCE.renamePageNameInObjects(map);
        Unit value = Unit.INSTANCE;
        TrackingClient.trackViewDefault(instance, "ShortChainCard", alias, map, null, null, "ShortChainCard", 24, (Object)null);
    }

    // 短链卡片点击埋点
    public final void trackShortChainCardClick(String alias, Map<String, Object> map) {
        TrackingClient instance = TrackingClient.INSTANCE;
        TrackingExtras.INSTANCE.renamePageNameInObjects(map);
        Unit value = Unit.INSTANCE;
        TrackingClient.trackClickDefault(instance,"ShortChainCard", alias, map, null, null, "ShortChainCard", 24, (Object)null);
    }

    /**
     * Exposure of the directional bonus page, carrying only the link as "alias".
     */
    public final void trackDirectionalBonusPage(String link) {
        Pair aliasPair = TuplesKt.to("alias", link);
        String pageName = "DirectionalBonusPage";
        Map map = MapsKt.mapOf(new Pair[]{aliasPair});

        this.trackShortChainCardExpose(pageName, map);
    }

    /**
     * Click on the directional bonus page, tagged card_type 2 along with the link as "alias".
     */
    public final void trackDirectionalBonusPageWithType(String link) {
        Pair match = TuplesKt.to("card_type", 2);
        Pair link1 = TuplesKt.to("alias", link);
        String alias="DirectionalBonusPage";
        Map map = MapsKt.mapOf(match, link1);

        this.trackShortChainCardClick(alias, map);
    }

    /**
     * Click on the goods link popup, tagged card_type 1. The id is sent under "url" and the int
     * type under "clickType".
     */
    public final void trackGoodsLinkPopUpWithType(String link, String id, int type) {
        Pair match =TuplesKt.to("card_type", 1);
        Pair link1 = TuplesKt.to("alias", link);
        Pair id1 =TuplesKt.to("url", id);
        Pair type1 =TuplesKt.to("clickType", type);
        String alias ="GoodsLinkPopUpPage";
        Map map = MapsKt.mapOf(match, link1, id1, type1);
        this.trackShortChainCardClick(alias, map);
    }

    /**
     * Exposure of the goods link popup, with no card_type. The first argument goes under "alias"
     * and the second under "url".
     */
    public final void trackGoodsLinkPopUp(String lik_url, String id) {
        Pair link =TuplesKt.to("alias", lik_url);
        Pair alias =TuplesKt.to("url", id);
        String id1 ="GoodsLinkPopUpPage";
        Map map = MapsKt.mapOf(link, alias);

        this.trackShortChainCardExpose(id1, map);
    }

    /**
     * Exposure of the grass link popup. The string goes under "url" and the int argument under
     * "grassListId".
     */
    public final void trackGrassLinkPopUp(String id, int link_url) {
        Pair alias =TuplesKt.to("url", id);
        Pair id1 =TuplesKt.to("grassListId", link_url);
        String link = "GrassLinkPopUpPage";
        Map map = MapsKt.mapOf(alias, id1);
        this.trackShortChainCardExpose(link, map);
    }


    /**
     * Click on the grass link popup, tagged card_type 2. The int id goes under the key
     * "grassList", not "grassListId" as in the exposure event.
     */
    public final void trackGrassLinkPopUpWithType(int id, String alias) {
        Pair link = TuplesKt.to("card_type", 2);
        Pair id1 =TuplesKt.to("grassList", id);
        Pair link1 = TuplesKt.to("url", alias);
        String id2 = "GrassLinkPopUpPage";
        Map map = MapsKt.mapOf(link, id1, link1);
        this.trackShortChainCardClick(id2, map);
    }
}
