/*
 * Stand-in for the goods publish endpoints of the app's backend (publishProduct: publish and edit
 * my own goods, the publish limits, delivery templates, the category tree, specs, title and image
 * checks; part of the one backend stand-in, see BackendServer). A published item is kept with
 * everything the app sent, answered back by alias for editing, and goes into GoodsRoutes' goods as
 * one of my shop's own, where the app's goods lists read it (a multi-spec item at its lowest spec
 * price, with the stock of all its specs). Seeded, since nothing the app sends creates them: the
 * shop's delivery templates, the category tree (with the categories whose goods need a
 * qualification), the words a goods title may not carry, and the publish entries the platform
 * offers, seeded operations content as the platform's operators set it (the own goods tab's
 * publish popup and the shop's publish entrance page; the app sends nothing with either request).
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
    /** The category tree (seeded): top categories and their leaves; the rule id of a leaf is its parent's, a dash and its place. */
    private static final Map<String, String[]> TREE = Map.of("Food", new String[]{"Fruit", "Snacks"}, "Clothing", new String[]{"Tops", "Shoes"});
    private static final String[] TOP = {"Food", "Clothing"};
    /** The categories (with all below them) whose goods need a qualification (a licence) uploaded with them (seeded). */
    private static final List<String> NEED_QUALIFICATION = List.of("Food");
    /** Words the platform refuses in a goods title (seeded: advertising law's absolute terms). */
    private static final List<String> REFUSED_TITLE_WORDS = List.of("最好", "第一", "国家级", "最高级", "best", "No.1");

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
        server.on(BASE + "judgeQualificationByThirdCatId", r -> BackendServer.ok(needsQualification(r.param("thirdCatId"))));
        server.on(BASE + "filterItemTitle", r -> BackendServer.ok(refusedTitle(r.param("title"))));
        server.on(BASE + "getPublishDialogConfig", r -> BackendServer.ok(publishPopup()));
        server.on(BASE + "getPublishEntranceConfig", r -> BackendServer.ok(entrance()));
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
            // a multi-spec item sells from its lowest spec price, with the stock of all its specs
            long price = num(body, "price");
            int stock = (int) num(body, "totalStock");
            JsonElement skus = body.get("skuInfoList");
            if (skus != null && skus.isJsonArray() && skus.getAsJsonArray().size() > 0) {
                price = Long.MAX_VALUE;
                stock = 0;
                for (JsonElement sku : skus.getAsJsonArray()) {
                    price = Math.min(price, num(sku.getAsJsonObject(), "price"));
                    stock += (int) num(sku.getAsJsonObject(), "stockNum");
                }
            }
            GoodsRoutes.Goods goods = new GoodsRoutes.Goods(alias, itemId, 0, BackendServer.str(body, "title"), price);
            goods.stock = stock;
            goods.multiSku = skus != null && skus.isJsonArray() && skus.getAsJsonArray().size() > 0;
            goods.goodsType = (int) num(body, "goodsType");
            goods.goodsChannel = GoodsRoutes.OWN;
            goods.inShop = true;
            goods.isDisplay = (int) num(body, "isDisplay");
            JsonElement pictures = body.get("pictureInfoParams");
            if (pictures != null && pictures.isJsonArray()) { // its pictures, as the form sent them
                for (JsonElement picture : pictures.getAsJsonArray()) {
                    String url = BackendServer.str(picture.getAsJsonObject(), "url");
                    if (url != null) {
                        goods.pictures.add(url);
                    }
                }
            }
            GoodsRoutes.Goods before = goodsRoutes.goods.get(alias);
            if (before != null) { // an edit keeps the item's place in the shop: its pin, text, tags and categories
                goods.top = before.top;
                goods.recommend = before.recommend;
                goods.tags.addAll(before.tags);
                goods.categories.addAll(before.categories);
                goods.groups.addAll(before.groups);
                goods.inChannel = before.inChannel;
            }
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
        // the category sent, with its path from the top of the tree, as the edit page shows it
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("categoryId", body.get("categoryId"));
        List<Map<String, Object>> path = categoryPath(num(body, "categoryId"));
        if (!path.isEmpty()) {
            category.put("categoryName", path.get(path.size() - 1).get("name"));
            category.put("fullPaths", path);
        }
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

    /** The categories from the top of the tree down to the category of this id, or none. */
    private static List<Map<String, Object>> categoryPath(long leafId) {
        for (Map<String, Object> top : categories(null)) {
            if (top.get("id").equals(leafId)) {
                return List.of(top);
            }
            for (Map<String, Object> leaf : categories((String) top.get("categoryRuleId"))) {
                if (leaf.get("id").equals(leafId)) {
                    return List.of(top, leaf);
                }
            }
        }
        return List.of();
    }

    /** Whether goods of the category of this id (the app sends the path's first) need a qualification. */
    private static boolean needsQualification(String thirdCatId) {
        List<Map<String, Object>> path = thirdCatId == null || !thirdCatId.matches("\\d+") ? List.of() : categoryPath(Long.parseLong(thirdCatId));
        return path.stream().anyMatch(category -> NEED_QUALIFICATION.contains(category.get("name")));
    }

    /** Whether the platform refuses the title (it carries a refused word). */
    private static boolean refusedTitle(String title) {
        for (String word : REFUSED_TITLE_WORDS) {
            if (title != null && title.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** The own goods tab's publish popup (GoodsPublishPopupBean): the publish entries the platform offers (seeded). */
    private static Map<String, Object> publishPopup() {
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("title", "发布自营商品");
        own.put("desc", "自己发货的商品，填写标题、图片、价格和库存即可上架");
        own.put("targetKey", "agmax://goods/ownPublish");
        own.put("rightBtnStr", "去发布");
        Map<String, Object> popup = new LinkedHashMap<>();
        popup.put("title", "添加商品");
        popup.put("items", List.of(own));
        return popup;
    }

    /** The shop's publish entrance page (GuangShopEntranceConfig): its entries, the same the popup offers (seeded). */
    private static Map<String, Object> entrance() {
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("title", "发布自营商品");
        own.put("desc", "自己发货的商品，填写标题、图片、价格和库存即可上架");
        own.put("btn", "去发布");
        own.put("targetKey", "agmax://goods/ownPublish");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("background", GoodsRoutes.FILE_HOST + "/img/supply1.png");
        config.put("items", List.of(own));
        return config;
    }

    /** One level of the category tree (seeded): two top categories with two leaves each. */
    private static List<Map<String, Object>> categories(String parentRuleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        boolean top = parentRuleId == null || parentRuleId.equals("0");
        String[] names = top ? TOP : parentRuleId.matches("[1-9]") && Integer.parseInt(parentRuleId) <= TOP.length
                ? TREE.get(TOP[Integer.parseInt(parentRuleId) - 1]) : new String[0]; // a leaf has no children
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
