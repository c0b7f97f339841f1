/*
 * Stand-in for the goods publish endpoints of the app's backend (publishProduct: publish and edit
 * my own goods, the publish limits, delivery templates, the category tree, specs, title and image
 * checks; part of the one backend stand-in, see BackendServer). A published item is kept with
 * everything the app sent, answered back by alias for editing, and goes into GoodsRoutes' goods as
 * one of my shop's own, where the app's goods lists read it. Seeded, since nothing the app sends
 * creates them: the shop's delivery templates and the category tree.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PublishRoutes implements BackendServer.Routes {

    /** The items published from the app, by alias: the last body sent for each. */
    final Map<String, JsonObject> published = new LinkedHashMap<>();
    /** Spec names and values the app added (id to text). */
    final Map<Long, String> props = new LinkedHashMap<>();

    private static final String BASE = "/v4/maxApp/publishProduct/api/";

    @Override
    public void install(BackendServer server) {
        server.on(BASE + "publishShopStoreItem", r -> BackendServer.ok(save(r.json(), null)));
        server.on(BASE + "updateShopStoreItem", r -> {
            JsonObject body = r.json();
            String alias = aliasOf(body);
            return alias == null ? BackendServer.error(404, "no such goods") : BackendServer.ok(save(body, alias));
        });
        server.on(BASE + "getItemDetailByAlias", r -> {
            JsonObject item = published.get(r.param("alias"));
            return item == null ? BackendServer.error(404, "no such goods") : BackendServer.ok(detail(r.param("alias"), item));
        });
        server.on(BASE + "getShopStorePublishConfigV2", r -> BackendServer.ok(config()));
        server.on(BASE + "listTemplatesByShopBusinessIdV2", r -> BackendServer.ok(templates()));
        server.on(BASE + "queryWeChatCategoryList", r -> BackendServer.ok(categories(r.param("parentRuleId"))));
        server.on(BASE + "judgeQualificationByThirdCatId", r -> BackendServer.ok(false));
        server.on(BASE + "filterItemTitle", r -> BackendServer.ok(false));
        server.on(BASE + "addPropName", r -> BackendServer.ok(addProp(r.param("goodsType"))));
        server.on(BASE + "addPropVal", r -> BackendServer.ok(addProp(r.param("text"))));
        server.on(BASE + "recordProprietaryShopTradeRemind", r -> BackendServer.ok(true));
        server.on("/v4/shopApp/common/api/canImageUpload", r -> BackendServer.ok(true));
    }

    private synchronized long addProp(String text) {
        long id = props.size() + 1L;
        props.put(id, text);
        return id;
    }

    private static String aliasOf(JsonObject body) {
        JsonElement id = body.get("itemId");
        return id == null || id.isJsonNull() ? null : "own" + id.getAsLong();
    }

    /** Keeps the item (a new one gets an id and alias) and puts it among my shop's goods. */
    private Map<String, Object> save(JsonObject body, String alias) {
        GoodsRoutes goodsRoutes = BackendServer.routes(GoodsRoutes.class);
        long itemId;
        synchronized (goodsRoutes) {
            if (alias == null) {
                itemId = goodsRoutes.ids.incrementAndGet();
                alias = "own" + itemId;
            } else {
                itemId = body.get("itemId").getAsLong();
            }
            published.put(alias, body);
            GoodsRoutes.Goods goods = new GoodsRoutes.Goods(alias, itemId, 0, BackendServer.str(body, "title"), num(body, "price"));
            goods.goodsChannel = GoodsRoutes.OWN;
            goods.inShop = true;
            goods.isDisplay = (int) num(body, "isDisplay");
            goodsRoutes.goods.put(alias, goods);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("alias", alias);
        result.put("id", itemId);
        result.put("skuId", new ArrayList<>());
        return result;
    }

    /** The item as the edit page reads it (GuangShopPublishData), from what was sent. */
    private static Map<String, Object> detail(String alias, JsonObject body) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("alias", alias);
        item.put("itemId", Long.parseLong(alias.substring(3)));
        item.put("title", BackendServer.str(body, "title"));
        item.put("price", num(body, "price"));
        item.put("content", BackendServer.str(body, "content"));
        item.put("isDisplay", num(body, "isDisplay"));
        item.put("goodsType", num(body, "goodsType"));
        item.put("pictureInfoParams", body.get("pictureInfoParams"));
        item.put("detailPictureInfoParams", body.get("detailPictureInfoParams"));
        Map<String, Object> stock = new LinkedHashMap<>();
        stock.put("totalStock", num(body, "totalStock"));
        Map<String, Object> freight = new LinkedHashMap<>();
        freight.put("deliveryTemplateId", body.get("deliveryTemplateId"));
        freight.put("postage", body.get("postage"));
        for (Map<String, Object> template : templates()) {
            if (template.get("templateId").equals(num(body, "deliveryTemplateId"))) {
                freight.put("deliveryTemplateDesc", template.get("name"));
            }
        }
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("categoryId", body.get("categoryId"));
        Map<String, Object> extension = new LinkedHashMap<>();
        extension.put("isIllegal", false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("itemInfo", item);
        data.put("stockInfo", stock);
        data.put("freightInfo", freight);
        data.put("categoryInfo", category);
        data.put("skuInfoList", body.get("skuInfoList"));
        data.put("extensionInfo", extension);
        return data;
    }

    /** The publish limits, the same for activity and own goods. */
    private static Map<String, Object> config() {
        Map<String, Object> limits = new LinkedHashMap<>();
        limits.put("maxDetailImageCount", 20);
        limits.put("maxBannerImageCount", 9);
        limits.put("maxSkuImageCount", 1);
        limits.put("maxSkuCount", 3);
        limits.put("maxSkuSpecInputCount", 30);
        limits.put("maxSkuPrice", 9999999);
        limits.put("maxDetailInputCount", 300);
        limits.put("maxTitleInputCount", 60);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("actGoods", limits);
        config.put("ownGoods", limits);
        return config;
    }

    /** The shop's delivery templates (seeded: set up in the shop's back office, not in the app). */
    private static List<Map<String, Object>> templates() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] names = {"Free shipping", "Flat rate"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("templateId", i + 1L);
            t.put("name", names[i]);
            t.put("valuationType", 1);
            list.add(t);
        }
        return list;
    }

    /** One level of the category tree (seeded): two top categories with two leaves each. */
    private static List<Map<String, Object>> categories(String parentRuleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        boolean top = parentRuleId == null || parentRuleId.equals("0");
        String[] names = top ? new String[]{"Food", "Clothing"} : new String[]{"Fruit", "Snacks"};
        for (int i = 0; i < names.length; i++) {
            String ruleId = top ? String.valueOf(i + 1) : parentRuleId + "-" + (i + 1);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("categoryRuleId", ruleId);
            c.put("id", (long) ruleId.replace("-", "").hashCode() & 0xffff);
            c.put("name", names[i]);
            c.put("hasChildren", top);
            c.put("level", top ? 1 : 2);
            list.add(c);
        }
        return list;
    }

    private static long num(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
