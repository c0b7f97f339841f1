package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Every event here is sent under the "ShortChainCard" name, with the page name passed as alias.
 */
public final class CardEventTracker {
    public static final CardEventTracker instance = new CardEventTracker();

    // 短链卡片展示埋点
    public final void trackShortChainCardExpose(String alias, Map<String, Object> map) {
        LocalCacheManager instance = LocalCacheManager.instance;
        // Page names inside the map are rewritten before the event is sent, so the caller's map is
        // changed in place.
        PageNameRewriter.INSTANCE.renamePageNameInObjects(map);
        Unit value = Unit.INSTANCE;
        // The value 24 is passed together with the null arguments and goes straight to
        // trackExpose.
        LocalCacheManager.trackExpose(instance,  "ShortChainCard", alias, map, null, null, "ShortChainCard", 24, (Object)null);
    }

    // 短链卡片点击埋点
    public final void trackShortChainCardClick(String alias, Map<String, Object> map) {
        LocalCacheManager instance = LocalCacheManager.instance;
        PageNameRewriter.INSTANCE.renamePageNameInObjects(map);
        Unit value = Unit.INSTANCE;
        LocalCacheManager.trackClick(instance, "ShortChainCard", alias, map, null, null, "ShortChainCard", 24, (Object)null);
    }

    /**
     * Exposure events carry no card_type; only the click variants add it.
     */
    public final void trackDirectionalBonusPage(String link) {
        Pair aliasPair = PairFactory.of("alias", link);
        String pageName = "DirectionalBonusPage";
        Map map = DefaultFlagsProvider.mapOf(new Pair[]{aliasPair});

        this.trackShortChainCardExpose(pageName, map);
    }

    public final void trackDirectionalBonusPageWithType(String link) {
        // card_type is 2 here and in the grass click, and 1 in the goods click.
        Pair match = PairFactory.of("card_type", 2);
        Pair link1 = PairFactory.of("alias", link);
        String alias="DirectionalBonusPage";
        Map map = DefaultFlagsProvider.mapOf(match, link1);

        this.trackShortChainCardClick(alias, map);
    }

    public final void trackGoodsLinkPopUpWithType(String link, String id, int type) {
        Pair match =PairFactory.of("card_type", 1);
        Pair link1 = PairFactory.of("alias", link);
        Pair id1 =PairFactory.of("url", id);
        Pair type1 =PairFactory.of("clickType", type);
        String alias ="GoodsLinkPopUpPage";
        Map map = DefaultFlagsProvider.mapOf(match, link1, id1, type1);
        this.trackShortChainCardClick(alias, map);
    }

    public final void trackGoodsLinkPopUp(String lik_url, String id) {
        Pair link =PairFactory.of("alias", lik_url);
        Pair alias =PairFactory.of("url", id);
        String id1 ="GoodsLinkPopUpPage";
        Map map = DefaultFlagsProvider.mapOf(link, alias);

        this.trackShortChainCardExpose(id1, map);
    }

    /**
     * The int argument is sent as "grassListId", while the click variant uses the key "grassList".
     */
    public final void trackGrassLinkPopUp(String id, int link_url) {
        Pair alias =PairFactory.of("url", id);
        Pair id1 =PairFactory.of("grassListId", link_url);
        String link = "GrassLinkPopUpPage";
        Map map = DefaultFlagsProvider.mapOf(alias, id1);
        this.trackShortChainCardExpose(link, map);
    }


    public final void trackGrassLinkPopUpWithType(int id, String alias) {
        Pair link = PairFactory.of("card_type", 2);
        Pair id1 =PairFactory.of("grassList", id);
        Pair link1 = PairFactory.of("url", alias);
        String id2 = "GrassLinkPopUpPage";
        Map map = DefaultFlagsProvider.mapOf(link, id1, link1);
        this.trackShortChainCardClick(id2, map);
    }
}
