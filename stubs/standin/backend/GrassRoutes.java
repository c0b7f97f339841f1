/*
 * Stand-in for the recommendation list endpoints (种草清单, /v4/maxApp/grass/api; part of the one
 * backend stand-in, see BackendServer): the lists the app creates, drafts and published, with their
 * goods and recommendation texts, put on and off the shelf by the publish command. The goods are
 * GoodsRoutes' (my shop's), answered in the shapes the list, create and preview pages read.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GrassRoutes implements BackendServer.Routes {

    /** shelfStatus: a published list on the shelf, off it, or a draft. */
    static final int ON_SHELF = 1;
    static final int OFF_SHELF = 0;
    static final int DRAFT = 2;

    /** One list as the app sent it. */
    static final class Grass {
        final int id;
        String listName;
        String listRecommendation;
        int shelfStatus;
        /** Alias to the goods' recommendation text, in the app's order. */
        final Map<String, String> items = new LinkedHashMap<>();

        Grass(int id) {
            this.id = id;
        }
    }

    final Map<Integer, Grass> lists = new LinkedHashMap<>();
    private int nextId = 100;

    private static final String BASE = "/v4/maxApp/grass/api/";
    private static final int PREVIEW_PAGE = 10;

    @Override
    public void install(BackendServer server) {
        server.on(BASE + "createGrassListV2", r -> BackendServer.ok(save(r.json(), null)));
        server.on(BASE + "updateGrassListV2", r -> {
            Grass grass = find(r.param("id"));
            return grass == null ? BackendServer.error(404, "no such list") : BackendServer.ok(save(r.json(), grass) != null);
        });
        server.on(BASE + "getGrassList", r -> BackendServer.ok(page(r)));
        server.on(BASE + "getGrassListInfoV2", r -> {
            Grass grass = find(r.param("grassId"));
            return grass == null ? BackendServer.error(404, "no such list") : BackendServer.ok(info(grass));
        });
        server.on(BASE + "getAliasListByGrassId", r -> {
            Grass grass = find(r.param("grassId"));
            return grass == null ? BackendServer.error(404, "no such list") : BackendServer.ok(new ArrayList<>(grass.items.keySet()));
        });
        server.on(BASE + "removeGrassListDraft", r -> BackendServer.ok(removeDraft(r.param("grassId"))));
        server.on(BASE + "publishCommand", r -> publish(r.param("grassId"), r.param("publishType")));
        server.on(BASE + "pageQueryAndSortConsumerItem", r -> BackendServer.ok(preview(r.json())));
        server.on("/biz/grass/goods-list", r -> BackendServer.ok(goodsList(GoodsRoutes.all(r, "aliasList[]"))));
    }

    private synchronized Grass find(String id) {
        try {
            return id == null ? null : lists.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A new list (grass null) gets the next id; a published one goes on the shelf. */
    private synchronized Integer save(JsonObject body, Grass grass) {
        if (grass == null) {
            grass = new Grass(++nextId);
            lists.put(grass.id, grass);
        }
        grass.listName = BackendServer.str(body, "listName");
        grass.listRecommendation = BackendServer.str(body, "listRecommendation");
        grass.shelfStatus = "2".equals(BackendServer.str(body, "grassListType")) ? DRAFT : ON_SHELF;
        grass.items.clear();
        JsonElement items = body.get("itemList");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                grass.items.put(BackendServer.str(item, "goodsAlias"), BackendServer.str(item, "goodsRecommendation"));
            }
        }
        return grass.id;
    }

    private synchronized boolean removeDraft(String id) {
        Grass grass = find(id);
        return grass != null && grass.shelfStatus == DRAFT && lists.remove(grass.id) != null;
    }

    /** publishType 1 takes a list on the shelf off it, 2 puts one that is off back on. */
    private synchronized Object publish(String id, String publishType) {
        Grass grass = find(id);
        if (grass == null || grass.shelfStatus == DRAFT) {
            return BackendServer.error(404, "no such list");
        }
        grass.shelfStatus = "1".equals(publishType) ? OFF_SHELF : ON_SHELF;
        return BackendServer.ok(true);
    }

    /** One page of the lists of a shelf status, newest first, whose name holds listName. */
    private synchronized Map<String, Object> page(BackendServer.Request r) {
        int shelfStatus = r.intParam("shelfStatus", ON_SHELF);
        String name = r.param("listName");
        List<Grass> found = new ArrayList<>();
        for (Grass grass : lists.values()) {
            if (grass.shelfStatus == shelfStatus && (name == null || name.isEmpty()
                    || grass.listName != null && grass.listName.contains(name))) {
                found.add(0, grass);
            }
        }
        int page = r.intParam("page", 1);
        int size = r.intParam("pageSize", 20);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Grass grass = found.get(i);
            List<Map<String, Object>> aliases = new ArrayList<>();
            for (String alias : grass.items.keySet()) {
                GoodsRoutes.Goods g = BackendServer.routes(GoodsRoutes.class).goods.get(alias);
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("goodsAlias", alias);
                a.put("goodsName", g == null ? null : g.title);
                a.put("showPicture", g == null ? null : g.firstPicture());
                aliases.add(a);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goodsAliasList", aliases);
            item.put("id", grass.id);
            item.put("listName", grass.listName);
            item.put("itemSize", grass.items.size());
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("page", page);
        data.put("pageSize", size);
        data.put("total", found.size());
        return data;
    }

    private static Map<String, Object> info(Grass grass) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map.Entry<String, String> e : grass.items.entrySet()) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("alias", e.getKey());
            a.put("goodsRecommendation", e.getValue());
            results.add(a);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aliasAndRecommendationResults", results);
        data.put("id", grass.id);
        data.put("listName", grass.listName);
        data.put("listRecommendation", grass.listRecommendation);
        data.put("businessName", BackendServer.SHOP_NAME);
        return data;
    }

    /** The goods of my shop among these aliases, as the goods lists read them. */
    private static Map<String, Object> goodsList(List<String> aliases) {
        GoodsRoutes goodsRoutes = BackendServer.routes(GoodsRoutes.class);
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (goodsRoutes) {
            for (String alias : aliases) {
                GoodsRoutes.Goods g = goodsRoutes.goods.get(alias);
                if (g != null && g.inShop) {
                    items.add(GoodsRoutes.item(g));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("total", items.size());
        return data;
    }

    /** One page (of ten) of the aliases' goods as the preview shows them, in the order sent. */
    private static Map<String, Object> preview(JsonObject body) {
        List<String> aliases = new ArrayList<>();
        JsonElement list = body.get("aliasList");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> aliases.add(e.getAsString()));
        }
        int page = body.has("page") && !body.get("page").isJsonNull() ? body.get("page").getAsInt() : 1;
        GoodsRoutes goodsRoutes = BackendServer.routes(GoodsRoutes.class);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PREVIEW_PAGE; i < Math.min(aliases.size(), page * PREVIEW_PAGE); i++) {
            GoodsRoutes.Goods g = goodsRoutes.goods.get(aliases.get(i));
            if (g == null) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("alias", g.alias);
            info.put("itemId", g.itemId);
            info.put("title", g.title);
            info.put("price", g.price);
            info.put("pictureUrl", g.pictures);
            info.put("recommend", g.recommend);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("getPromotionItemInfo", info);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("itemList", items);
        data.put("guangBusinessName", BackendServer.SHOP_NAME);
        data.put("itemSize", aliases.size());
        return data;
    }
}
