/*
 * Collects goods detail analytics: each track method fills a string-keyed parameter map, usually
 * replacing missing values with empty strings, and sends it as a view or click event. The static
 * sharedParams map is state shared by all calls. setSharedParams stores it and clearSharedParams
 * drops it. trackLiveCard sends it unchanged, trackPromotion merges it under the caller's entries,
 * and trackMaterialPlay and trackArticleCheck read only its "alias". The $default statics choose
 * parameter defaults from a bit mask and then delegate.
 */
package unnamed;

import com.zendador.max.goods.detail.data.bean.GoodsDetailBean;
import com.zendador.max.goods.detail.data.bean.GoodsDetailExtra;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailTagPop;
import com.zendador.max.iPayment.PayMode;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Builds parameter maps for goods detail events and hands them to TrackingClient together with
 * an event name and a page name.
 */
public final class GoodsDetailTracker {
   /**
    * Null until setSharedParams runs and again after clearSharedParams, so every reader here
    * checks for null or passes the null on.
    */
   public static Map<String, String> sharedParams;
   public static final GoodsDetailTracker INSTANCE = new GoodsDetailTracker();

   // Default-argument overload: missing pay mode falls back to NORMAL
   public static void trackPurchase$default(GoodsDetailTracker tracker, GoodsDetailBean goodsDetailBean, Map paramMap, PayMode type, int mask, Object unused) {
      // Bit 4 marks the third parameter as omitted; for example, mask 4 sends PayMode.NORMAL
      // whatever type holds.
      tracker.trackPurchase(goodsDetailBean, paramMap, (mask & 4) != 0 ? PayMode.NORMAL : type);
   }

   // Default-argument overload: both flags default to true
   public static void trackMaterialPlay$default(GoodsDetailTracker tracker, boolean isImage, boolean isGoodsDetail, String url, int mask, Object unused) {
      // Bit 1 defaults isImage and bit 2 defaults isGoodsDetail, so mask 3 records an image check
      // on the goods detail page.
      tracker.trackMaterialPlay((mask & 1) != 0 ? true : isImage, (mask & 2) != 0 ? true : isGoodsDetail, url);
   }

   // Default-argument overload: the flag defaults to true
   public static void trackArticleCheck$default(GoodsDetailTracker tracker, boolean isGoodsDetail, String url, int mask, Object unused) {
      tracker.trackArticleCheck((mask & 1) != 0 ? true : isGoodsDetail, url);
   }

   /**
    * Sends a view event whose map always holds user_id, promote_activity_id and alias, with "" for
    * any value that a null extra, bean or item info leaves unset.
    */
   public final void trackGoodsDetailPage(GoodsDetailBean goodsDetailBean, GoodsDetailExtra extra) {
      Pair[] pairs = new Pair[3];
      pairs[0] = TuplesKt.to("user_id", String.valueOf(GoodsDetailUtils.INSTANCE.getUserId()));
      String alias = "";
      String promoteActivityId;
      if (extra == null || (promoteActivityId = extra.getPromoteActivityId()) == null) {
         promoteActivityId = "";
      }

      pairs[1] = TuplesKt.to("promote_activity_id", promoteActivityId);
      if (goodsDetailBean != null) {
         GoodsPromotionPageItemInfo itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo();
         if (itemInfo != null) {
            String itemAlias = itemInfo.getAlias();
            if (itemAlias != null) {
               alias = itemAlias;
            }
         }
      }

      pairs[2] = TuplesKt.to("alias", alias);
      Map paramMap = MapsKt.mapOf(pairs);
      TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "GoodsDetailPage", "GoodsDetailPage", paramMap, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   public final void clearSharedParams() {
      sharedParams = null;
   }

   public final Map<String, String> getSharedParams() {
      return sharedParams;
   }

   /**
    * Stores the caller's map itself, not a copy, so later changes to that map show up in the
    * events that read sharedParams.
    */
   public final void setSharedParams(String appId, Map<String, String> params) {
      sharedParams = params;
   }

   /**
    * A null bean sends nothing; otherwise cost_price is the item's samples price formatted by
    * PriceUtils, or 0 when the item info or the price is missing.
    */
   public final void trackPurchase(GoodsDetailBean goodsDetailBean, Map<String, String> paramMap, PayMode type) {
      if (goodsDetailBean == null) {
         return;
      }

      GoodsPromotionPageItemInfo itemInfo = goodsDetailBean.getGoodsPromotionPageItemInfo();
      Long samplesPrice;
      long costPrice;
      if (itemInfo != null && (samplesPrice = itemInfo.getSamplesPrice()) != null) {
         costPrice = samplesPrice;
      } else {
         costPrice = 0L;
      }

      Pair[] pairs = new Pair[1];
      pairs[0] = TuplesKt.to("cost_price", PriceUtils.formatPlain(costPrice));
      Map map = MapsKt.mutableMapOf(pairs);
      // Caller entries are added after cost_price, so a caller key "cost_price" replaces the
      // computed one; a null map adds nothing.
      map.putAll(paramMap == null ? new LinkedHashMap<>() : paramMap);
      String eventName = "GoodsPurchase";
      // Without this guard a switch on a null enum would throw; a null type keeps the
      // "GoodsPurchase" name.
      if (type != null) {
         // GUANG_COIN gives "GoodsExchange", GIFT gives "GoodsGiftPurchase", and every other mode
         // falls through to "GoodsPurchase".
         switch (type) {
            case GUANG_COIN:
               eventName = "GoodsExchange";
               break;
            case GIFT:
               eventName = "GoodsGiftPurchase";
               break;
         }
      }

      TrackingClient.trackClickDefault(TrackingClient.INSTANCE, eventName, "GoodsDetailPage", map, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * Click event with no parameter map at all.
    */
   public final void trackChannelAuth() {
      TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "channel_auth", "GoodsDetailPage", (Map)null, (String)null, (String)null, (String)null, 60, (Object)null);
   }

   public final void trackTakeUpChannel(Map<String, String> paramMap) {
      TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "take_up_channel_window", "GoodsDetailPage", paramMap, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * Always sends all four keys, with null alias, supplier id or promote activity id sent as "".
    */
   public final void trackGoodsReturn(String alias, String supplierId, GoodsDetailExtra extra) {
      Pair[] pairs = new Pair[4];
      pairs[0] = TuplesKt.to("page_name", "GoodsDetailPage");
      String promoteActivityId;
      if (extra == null || (promoteActivityId = extra.getPromoteActivityId()) == null) {
         promoteActivityId = "";
      }

      pairs[1] = TuplesKt.to("promote_activity_id", promoteActivityId);
      pairs[2] = TuplesKt.to("alias", alias == null ? "" : alias);
      pairs[3] = TuplesKt.to("supplier_id", supplierId == null ? "" : supplierId);
      Map params = MapsKt.mapOf(pairs);
      TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "GoodsReturn", "GoodsDetailPage", params, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * Sends sharedParams as the event map, which is null when nothing has been set or it was
    * cleared.
    */
   public final void trackLiveCard() {
      TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "live_card", "GoodsDetailPage", sharedParams, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   public final void trackGoodsLike(Map<String, String> paramMap) {
      TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "GoodsLike", "GoodsDetailPage", paramMap, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * Sends a view event named "GoodsLike", unlike trackGoodsLike, which sends a click. supplier_id
    * is a Long when tagBean is present and "" otherwise, so its value type depends on the input.
    */
   public final void trackTagLike(String isCancel, GoodsDetailTagPop.GoodsDetailTagBean tagBean) {
      Pair[] pairs = new Pair[4];
      pairs[0] = TuplesKt.to("user_id", String.valueOf(GoodsDetailUtils.INSTANCE.getUserId()));
      pairs[1] = TuplesKt.to("is_cancel", isCancel);
      String alias;
      if (tagBean == null || (alias = tagBean.getAlias()) == null) {
         alias = "";
      }

      pairs[2] = TuplesKt.to("alias", alias);
      Object supplierId;
      if (tagBean != null) {
         supplierId = Long.valueOf(tagBean.getSupplierId());
      } else {
         supplierId = "";
      }

      pairs[3] = TuplesKt.to("supplier_id", supplierId);
      Map params = MapsKt.mapOf(pairs);
      TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "GoodsLike", "GoodsDetailPage", params, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * isImage picks both the action and the key: true gives "check_img" with "img_url", false gives
    * "play_video" with "video_url". isGoodsDetail picks the page name.
    */
   public final void trackMaterialPlay(boolean isImage, boolean isGoodsDetail, String url) {
      String action = isImage ? "check_img" : "play_video";
      String key = isImage ? "img_url" : "video_url";
      String pageName = isGoodsDetail ? "GoodsDetailPage" : "PromoteMaterialDetailPage";
      TrackingClient client = TrackingClient.INSTANCE;
      Pair[] pairs = new Pair[2];
      String goodsAlias = "";
      pairs[0] = TuplesKt.to(key, url == null ? "" : url);
      // goods_alias is read from sharedParams rather than passed in, so it is "" unless
      // setSharedParams stored an "alias" entry first.
      Map<String, String> shared = sharedParams;
      if (shared != null) {
         String sharedAlias = shared.get("alias");
         if (sharedAlias != null) {
            goodsAlias = sharedAlias;
         }
      }

      pairs[1] = TuplesKt.to("goods_alias", goodsAlias);
      Map params = MapsKt.mapOf(pairs);
      TrackingClient.trackClickDefault(client, action, pageName, params, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * Shared entries go in first and caller entries second, so the caller wins on a duplicate key;
    * paramMap must not be null, because LinkedHashMap.putAll throws on null.
    */
   public final void trackPromotion(Map<String, ? extends Object> paramMap) {
      Map map = new LinkedHashMap<>();
      Map<String, String> params = sharedParams;
      if (params != null) {
         map.putAll(params);
      }

      map.putAll(paramMap);
      TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "promotion", "GoodsDetailPage", map, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * Same alias lookup as trackMaterialPlay, but always sends the action "check_article" with an
    * "article_url" key.
    */
   public final void trackArticleCheck(boolean isGoodsDetail, String url) {
      String pageName = isGoodsDetail ? "GoodsDetailPage" : "PromoteMaterialDetailPage";
      TrackingClient client = TrackingClient.INSTANCE;
      Pair[] pairs = new Pair[2];
      String goodsAlias = "";
      pairs[0] = TuplesKt.to("article_url", url == null ? "" : url);
      Map<String, String> shared = sharedParams;
      if (shared != null) {
         String sharedAlias = shared.get("alias");
         if (sharedAlias != null) {
            goodsAlias = sharedAlias;
         }
      }

      pairs[1] = TuplesKt.to("goods_alias", goodsAlias);
      Map params = MapsKt.mapOf(pairs);
      TrackingClient.trackClickDefault(client, "check_article", pageName, params, (String)null, (String)null, (String)null, 56, (Object)null);
   }

   /**
    * A null bean sends nothing; shop_id is the shop id as text, or "" when the shop info or its id
    * is missing, and caller entries added later can replace it.
    */
   public final void trackGoodsOnSale(GoodsDetailBean goodsDetailBean, Map<String, String> paramMap) {
      if (goodsDetailBean == null) {
         return;
      }

      Pair[] pairs = new Pair[1];
      GoodsPromotionPageShopInfo shopInfo = goodsDetailBean.getGoodsPromotionPageShopInfo();
      String shopId = shopInfo != null && shopInfo.getShopId() != null ? String.valueOf(shopInfo.getShopId()) : null;
      pairs[0] = TuplesKt.to("shop_id", shopId == null ? "" : shopId);
      Map map = MapsKt.mutableMapOf(pairs);
      map.putAll(paramMap == null ? new LinkedHashMap<>() : paramMap);
      TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "GoodsOnSale", "GoodsDetailPage", map, (String)null, (String)null, (String)null, 56, (Object)null);
   }
}
