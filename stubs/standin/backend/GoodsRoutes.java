/*
 * Stand-in for the goods endpoints of the app's backend (part of the one backend stand-in, see
 * BackendServer): the supply library, my shop's goods (taken up, on/off shelf, deleted, pinned,
 * recommend text), tags, categories, booklet tasks and the Channels showcase. It keeps what the
 * app sends in memory and answers from it. The supply library is seeded: the app takes goods from
 * it but has no way to create it; with it, the short links other sellers share of its items, each
 * item's stock and the commission rate its suppliers pay. So is the showcase's auto-sync setting's
 * text and guide picture (CHANNEL_SYNC_SETTING), which the service's operators write. An item's
 * sales are the pieces of it in the paid orders of OrderStore.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class GoodsRoutes implements BackendServer.Routes {

    static final int COMMERCE = 0;
    static final int OWN = 1;
    /** The pieces of each SKU its supplier sells as samples (seeded: the suppliers set it). */
    static final int SAMPLE_STOCK = 6;

    /** Seeded, as the service's operators write it: what the showcase's auto-sync switch says. */
    static final Map<String, Object> CHANNEL_SYNC_SETTING = Map.of(
            "title", "自动同步商品到视频号橱窗",
            "titleHint", "开启后，新加入店铺的商品会自动添加到橱窗",
            "pic", List.of("https://img.shop.example/img/channel-sync-guide.png"));

    /** One goods item: the supply library's fields plus, once in my shop, the shop's own. */
    static final class Goods {
        final String alias;
        final long itemId;
        final long supplierId;
        final String title;
        final long price;
        /** Pieces in stock: the supplier's, or what the seller sent for an own item. */
        int stock;
        /** The kind the publish form sent an own item as (GoodsType: 1 activity, 2 own goods); null for supply goods. */
        Integer goodsType;
        /** Whether the item sells in several specs (an own item published with its SKUs). */
        boolean multiSku;
        int goodsChannel = COMMERCE;
        boolean inShop;
        int isDisplay = 1;
        boolean top;
        String recommend;
        Long takeDownAt;
        final Set<String> tags = new LinkedHashSet<>();
        final Set<String> categories = new LinkedHashSet<>();
        final Set<String> groups = new LinkedHashSet<>();
        boolean inChannel;
        /** What the SKU sheet and checkout read: the postage in cents, whether it ships from abroad. */
        long postage;
        boolean crossBorder;
        /** Its spec's name and values, one SKU each (no spec: one SKU). */
        String spec;
        String[] specValues = {};
        /** Its pictures' URLs: the supply library's (seeded), or an own item's as the publish form sent them. */
        final List<String> pictures = new ArrayList<>();

        Goods(String alias, long itemId, long supplierId, String title, long price) {
            this.alias = alias;
            this.itemId = itemId;
            this.supplierId = supplierId;
            this.title = title;
            this.price = price;
        }

        /** Its supplier's name, as the goods page and the checkout name it. */
        String supplierName() {
            return "Supplier " + supplierId;
        }

        /** Its first kept picture (null with none), which its order lines, booklet and grass posts show. */
        String firstPicture() {
            return pictures.isEmpty() ? null : pictures.get(0);
        }
    }

    /** A tag or a category of my shop. */
    static final class Label {
        final long id;
        String tag;
        final long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;

        Label(long id, String tag) {
            this.id = id;
            this.tag = tag;
        }
    }

    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<Long, Label> tags = new LinkedHashMap<>();
    final Map<Long, Label> categories = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> bookletTasks = new LinkedHashMap<>();
    /** Short links (https://link.example/ and six characters) and the goods each one names. */
    final Map<String, String> links = new LinkedHashMap<>();
    /** Promotion links the app created, newest last. */
    final List<Map<String, Object>> promoteLinks = new ArrayList<>();
    final AtomicLong ids = new AtomicLong(10000); // above the seeded goods' ids (1001-1003, 5001-5006)
    int autoSyncChannel;
    /** The share of the price the supply library's suppliers pay the seller who sells an item (seeded). */
    static final String COMMISSION_RATE = "0.1";
    /**
     * The platform's explanations the goods pages show in their help dialogs, by the type the app
     * asks for (1: recommend texts, 2: tags, 3: categories); seeded: the operator writes them.
     */
    static final Map<Integer, List<String>> INTRODUCTIONS = Map.of(
            1, List.of("推荐语会展示在商品卡片上，帮助买家了解商品的卖点。", "每件商品可写一段推荐语，最多 200 字。"),
            2, List.of("标记用于给商品分组，方便在商品库中筛选和批量管理。", "一件商品可以打多个标记，标记名称不能重复。"),
            3, List.of("分类会展示在店铺首页，买家可按分类浏览商品。", "删除分类不会删除分类下的商品。"));

    public GoodsRoutes() {
        String[] titles = {"Cotton T-shirt", "Ceramic mug", "Canvas tote bag", "Desk lamp", "Wool scarf", "Notebook set"};
        for (int i = 0; i < titles.length; i++) {
            Goods g = new Goods("supply" + (i + 1), 5001 + i, 71 + i % 2, titles[i], 1990 + 1000L * i);
            g.stock = 200 - 30 * i;
            goods.put(g.alias, g);
            // the supply library's items as other sellers share them: a short link each
            links.put("https://link.example/gd" + g.itemId, g.alias);
        }
        // the suppliers' specs of their items, and three more items of supplier 9 (the checkout's
        // first goods: a postage, a cross-border one), as the one catalogue the goods pages, the
        // SKU sheet and the checkout read
        String[][] specs = {{"尺码", "S", "M", "L"}, {"颜色", "白色", "黑色"}, {"颜色", "米白", "黑色"}, null, {"颜色", "灰色", "红色"}, null};
        for (int i = 0; i < specs.length; i++) {
            Goods g = goods.get("supply" + (i + 1));
            if (specs[i] != null) {
                g.spec = specs[i][0];
                g.specValues = java.util.Arrays.copyOfRange(specs[i], 1, specs[i].length);
            }
        }
        Object[][] more = {{1001L, "样品帆布包", 1990L, 0L, false, new String[] {"颜色", "米白", "黑色"}},
            {1002L, "样品保温杯", 5900L, 800L, false, new String[] {"颜色", "红色", "蓝色"}}, {1003L, "海外直邮面霜", 19900L, 0L, true, null}};
        for (Object[] row : more) {
            Goods g = new Goods("goods" + row[0], (Long) row[0], 9, (String) row[1], (Long) row[2]);
            g.postage = (Long) row[3];
            g.crossBorder = (Boolean) row[4];
            g.stock = 50; // the supplier's stock (seeded)
            String[] spec = (String[]) row[5];
            if (spec != null) {
                g.spec = spec[0];
                g.specValues = java.util.Arrays.copyOfRange(spec, 1, spec.length);
            }
            goods.put(g.alias, g);
        }
        // the catalogue's items come with three pictures each (the supplier's main picture first)
        for (Goods g : goods.values()) {
            for (int i = 1; i <= 3; i++) {
                g.pictures.add(FILE_HOST + "/img/" + g.alias + (i == 1 ? "" : "-" + i) + ".png");
            }
        }
    }

    @Override
    public void install(BackendServer server) {
        // lists
        server.on("/v4/maxApp/shortChain/api/getLinkPopup", r -> linkPopup(r.param("url")));
        server.on("/v4/maxApp/extUrlPrefix/api/getPromotePreviewV2", r -> promotePreview(r.json()));
        server.on("/v4/maxApp/extUrlPrefix/api/createGoodsLink", r -> createLink(r.json()));
        // the detail page's copy-link: a promotion task's link, else a new link for the goods sent
        server.on("/live/shop-promote-app/generate-ext-url.json", r -> createLink(r.json()));
        server.on("/v4/maxApp/extUrlPrefix/api/getExtUrlByTaskId", r -> BackendServer.ok(taskLink(r.param("taskId"))));
        server.on("/v4/maxApp/extUrlPrefix/api/getExtUrlHistoryList", r -> linkHistory(r));
        server.on("/biz/goods/manager/list/all", r -> BackendServer.ok(page(r, shopGoods(r, COMMERCE))));
        server.on("/v4/maxApp/goodsManager/api/getGuangShopGoodsListV2", r -> BackendServer.ok(page(r, shopGoods(r, OWN))));
        server.on("/v4/maxApp/goodsManager/api/getDemoShopGoodsListV2", r -> BackendServer.ok(page(r, shopGoods(r, OWN))));
        // the promoter's (my shop's) commerce goods, filtered as the batch manage and bulk add pages ask
        server.on("/v4/maxApp/goodsManager/api/queryAndFilterPromotersItem", r -> BackendServer.ok(page(r, shopGoods(r, COMMERCE))));
        server.on("/biz/goods/manager/list/tag", r -> BackendServer.ok(page(r, byLabel(r.param("tag"), true))));
        server.on("/biz/goods/manager/list/category", r -> BackendServer.ok(page(r, byLabel(r.param("category"), false))));
        // take up, shelves, delete, pin, recommend
        server.on("/v4/maxApp/goodsManager/api/takeUpSingleGoods", r -> takeUp(r.param("alias")));
        server.on("/biz/goods/manager/take-up-single-good", r -> takeUp(r.param("alias")));
        server.on("/v4/maxApp/goodsDetail/api/takeUpSelectGoods", r -> takeUp(r.param("alias")));
        server.on("/biz/goods/manager/take-up-select-goods", r -> takeUpAll(all(r, "aliasList[]")));
        server.on("/v4/maxApp/goodsManager/api/dropMaxGoods", r -> drop(all(r, "aliasList[]")));
        server.on("/biz/goods/manager/drop-goods", r -> shelf(all(r, "aliasList[]"), 0));
        server.on("/v4/maxApp/goodsManager/api/takeDownGoods", r -> shelf(all(r, "alias"), 0));
        server.on("/v4/maxApp/goodsManager/api/deleteGoods", r -> drop(all(r, "aliasList[]")));
        server.on("/v4/maxApp/goodsManager/api/takeTopGoods", r -> pin(r.param("alias"), true));
        server.on("/v4/maxApp/goodsManager/api/cancelTopGoods", r -> pin(r.param("alias"), false));
        server.on("/biz/goods/manager/update-recommend", r -> {
            Goods g = shopItem(r.param("alias"));
            if (g == null) {
                return BackendServer.error(404, "goods not in shop");
            }
            g.recommend = r.param("recommend");
            return BackendServer.ok(true);
        });
        // the goods detail page
        server.on("/biz/goods/detail/fetch-goods-detail", r -> {
            Goods g = goods.get(r.param("alias"));
            return g == null ? BackendServer.error(404, "no such goods") : BackendServer.ok(detail(g));
        });
        // the detail page's "more goods": the supply library's other items, a page at a time
        server.on("/biz/goods/detail/get-recommended-list-for-goods-detail", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Goods g : goods.values()) {
                if (g.goodsChannel == COMMERCE && !g.alias.equals(r.param("alias"))) {
                    items.add(Map.of("poolItemInfo", Map.of("alias", g.alias, "itemId", g.itemId, "title", g.title,
                            "price", g.price, "supplierId", g.supplierId, "isSelected", g.inShop),
                            "targetKey", "/goods/detail?alias=" + g.alias + "&itemId=" + g.itemId));
                }
            }
            return BackendServer.ok(BackendServer.page(r, items));
        });
        server.on("/v4/maxApp/goodsManager/api/getIsSelectedAndShopName", r -> {
            Goods g = goods.get(r.param("alias"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isSelected", g != null && g.inShop);
            data.put("shopName", BackendServer.SHOP_NAME);
            return BackendServer.ok(data);
        });
        // tags
        server.on("/v4/maxApp/goodsManager/api/fetchDemoShopTag", r -> BackendServer.ok(labels(tags, r.param("alias"), true)));
        server.on("/v4/maxApp/goodsManager/api/createDemoShopTagV2", r -> addLabel(tags, r.param("tag")));
        server.on("/v4/maxApp/goodsManager/api/deleteDemoShopTag", r -> deleteLabel(tags, r.param("tag"), true));
        server.on("/v4/maxApp/goodsManager/api/modifyTagName", r -> renameLabel(tags, r.param("tagId"), r.param("newTag")));
        server.on("/v4/maxApp/goodsManager/api/addBatchTagsForGoods", r -> setTags(all(r, "alias"), all(r, "tags[]")));
        server.on("/biz/goods/manager/batch-goods-by-tags", r -> setTags(strings(r.json().get("aliases")), strings(r.json().get("tags"))));
        server.on("/v4/maxApp/goodsManager/api/deleteDemoShopGoodsByTag", r -> removeFromLabel(r, r.json().get("tag"), true));
        // categories
        server.on("/v4/maxApp/goodsManager/api/fetchDemoShopCategory", r -> BackendServer.ok(labels(categories, null, false)));
        server.on("/v4/maxApp/goodsManager/api/addDemoShopCategory", r -> {
            Object answer = addLabel(categories, r.param("category"));
            return answer instanceof Map && Integer.valueOf(0).equals(((Map<?, ?>) answer).get("code")) ? BackendServer.ok(true) : answer;
        });
        server.on("/v4/maxApp/goodsManager/api/deleteDemoShopCategory", r -> deleteLabel(categories, r.param("category"), false));
        server.on("/v4/maxApp/goodsManager/api/addDemoShopGoodsByCategory", r -> {
            String category = r.param("category");
            for (String alias : all(r, "aliasList[]")) {
                Goods g = shopItem(alias);
                if (g != null) {
                    g.categories.add(category);
                }
            }
            return BackendServer.ok(true);
        });
        server.on("/v4/maxApp/goodsManager/api/deleteDemoShopGoodsByCategory", r -> removeFromLabel(r, r.json().get("category"), false));
        server.on("/v4/maxApp/goodsManager/api/getGoodsIntroduceConfigV2", r -> BackendServer.ok(introduceConfig(r.param("type"))));
        // booklet / images
        server.on("/v4/maxApp/Booklet/api/createGoodsBookletTask", r -> {
            String taskNo = "T" + ids.incrementAndGet();
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("tagId", r.param("tagId"));
            task.put("tag", r.param("tag"));
            task.put("taskNo", taskNo);
            bookletTasks.put(taskNo, task);
            // the booklet file the task's answer links to, made from the tag's goods
            String tag = r.param("tag");
            server.on("/booklet/" + taskNo + ".pptx", rq -> booklet(tag));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("taskNo", taskNo);
            data.put("time", 1);
            return BackendServer.ok(data);
        });
        server.on("/v4/maxApp/Booklet/api/getDoingTaskInfo", r -> BackendServer.ok(progress(r.param("tagId"), r.param("taskNo"))));
        server.on("/v4/maxApp/Booklet/api/getLastTaskInfo", r -> BackendServer.ok(progress(r.param("tagId"), null)));
        server.on("/v4/maxApp/Booklet/api/batchDownloadImage", r -> {
            String tagId = r.param("tagId");
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("tagId", tagId);
            task.put("tag", r.param("tag"));
            task.put("images", Boolean.TRUE);
            bookletTasks.put("I" + ids.incrementAndGet(), task);
            return BackendServer.ok(true);
        });
        // Channels showcase
        server.on("/biz/wechat/channel/goods-list", r -> BackendServer.ok(channelList(r, true)));
        server.on("/biz/wechat/channel/goods-list-with-batch-task", r -> BackendServer.ok(channelList(r, true)));
        server.on("/biz/wechat/channel/addable-goods-list", r -> BackendServer.ok(channelList(r, false)));
        server.on("/v4/demoApp/wechat/api/changeShowStateForGoods", r -> {
            JsonObject body = r.json();
            int type = body.has("type") ? body.get("type").getAsInt() : 1;
            for (String alias : strings(body.get("aliasList"))) {
                Goods g = shopItem(alias);
                if (g != null) {
                    g.inChannel = type == 1;
                }
            }
            return BackendServer.ok("ok");
        });
        server.on("/v4/demoApp/wechat/api/canAutoSyncToChannel", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("autoSyncChannel", autoSyncChannel == 1);
            data.put("setting", CHANNEL_SYNC_SETTING);
            return BackendServer.ok(data);
        });
        server.on("/img/channel-sync-guide.png", r -> guidePicture());
        server.on("/v4/demoApp/wechat/api/changeAutoSyncSetting", r -> {
            autoSyncChannel = Integer.parseInt(r.param("state"));
            return BackendServer.ok(true);
        });
        server.on("/v4/demoApp/wechat/api/fastAddALlGoods", r -> {
            int count = 0;
            for (Goods g : goods.values()) {
                if (g.inShop && !g.inChannel) {
                    g.inChannel = true;
                    count++;
                }
            }
            return BackendServer.ok(syncResult(count));
        });
        server.on("/v4/demoApp/wechat/api/fetchSyncTaskProgress", r -> BackendServer.ok(syncResult((int) goods.values().stream().filter(g -> g.inChannel).count())));
    }

    // ---- answers ----

    /** The help dialog's rows of one type: each explanation a text row (GoodsListIntroduceDTO type 1). */
    private static List<Map<String, Object>> introduceConfig(String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String text : INTRODUCTIONS.getOrDefault(type == null || !type.matches("\\d+") ? 0 : Integer.parseInt(type), List.of())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", 1);
            row.put("source", text);
            row.put("top", rows.isEmpty() ? 0 : 12);
            rows.add(row);
        }
        return rows;
    }

    /** The pieces of the item in the orders buyers paid (OrderStore), not counting closed ones. */
    static int sold(Goods g) {
        int sold = 0;
        for (OrderStore.Order order : OrderStore.get().orders()) {
            if (order.state != OrderStore.WAIT_PAY && order.state != OrderStore.CLOSED) {
                for (OrderStore.Goods line : order.goods) {
                    if (line.itemId == g.itemId) {
                        sold += line.num;
                    }
                }
            }
        }
        return sold;
    }

    private Object takeUp(String alias) {
        Goods g = goods.get(alias);
        if (g == null) {
            return BackendServer.error(404, "no such goods: " + alias);
        }
        g.inShop = true;
        g.isDisplay = 1;
        g.takeDownAt = null;
        return BackendServer.ok(true);
    }

    /**
     * The popup for a pasted short link: the goods it names, as the supply library holds it. The
     * app asks with whatever text was copied, so a text that is no link of ours has no popup (the
     * answer's data is empty, which the app's handler takes as nothing to show).
     */
    private Object linkPopup(String url) {
        Goods g = url == null || links.get(url) == null ? null : goods.get(links.get(url));
        if (g == null) {
            return BackendServer.ok(null);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("alias", g.alias);
        item.put("itemId", g.itemId);
        item.put("title", g.title);
        item.put("price", g.price);
        item.put("suggestedPrice", g.price);
        item.put("linePrice", g.price + 1000);
        item.put("estimationCommission", commission(g));
        item.put("commissionRate", COMMISSION_RATE);
        item.put("isDisplay", 1);
        item.put("isDeleted", 0);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("supplierId", String.valueOf(g.supplierId));
        content.put("sourceKdtId", String.valueOf(g.supplierId));
        content.put("goodsPromotionPageItemInfo", item);
        Map<String, Object> popup = new LinkedHashMap<>();
        popup.put("type", 1);
        popup.put("popupHeaderResult", Map.of("name", g.supplierName()));
        popup.put("popupContentResult", content);
        return BackendServer.ok(popup);
    }

    /** A promotion link for the goods the app lists (one: a single link, several: a multi link). */
    private synchronized Object createLink(JsonObject body) {
        List<Map<String, Object>> items = new ArrayList<>();
        JsonElement params = body.get("goodsParamList");
        if (params != null && params.isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray()) {
                Goods g = e.getAsJsonObject().has("alias") ? goods.get(e.getAsJsonObject().get("alias").getAsString()) : null;
                if (g == null) {
                    return BackendServer.error(404, "no such goods: " + e);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("alias", g.alias);
                item.put("goodsTitle", g.title);
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            return BackendServer.error(400, "no goods");
        }
        if (linksToday() >= ShareRoutes.PROMOTIONS_A_DAY) {
            return BackendServer.error(400, "today's promotion links are used up");
        }
        long id = ids.incrementAndGet();
        // six characters after the host, as the app's short-link handler reads a pasted link
        String link = String.format("https://link.example/p%05d", id % 100000);
        links.put(link, (String) items.get(0).get("alias"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("createdAt", String.valueOf(System.currentTimeMillis()));
        row.put("goods", items);
        row.put("status", 1);
        row.put("type", items.size() > 1 ? 1 : 0);
        row.put("urlNote", body.has("urlNote") && !body.get("urlNote").isJsonNull() ? body.get("urlNote").getAsString() : "");
        row.put("extUrl", link);
        promoteLinks.add(row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("link", link);
        data.put("addSuccess", true);
        return BackendServer.ok(data);
    }

    /** The promotion links made today. */
    synchronized int linksToday() {
        long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        int count = 0;
        for (Map<String, Object> row : promoteLinks) {
            if (Long.parseLong((String) row.get("createdAt")) >= dayStart) {
                count++;
            }
        }
        return count;
    }

    /** Today's promotion links against the daily quota (ShareRoutes'), as the app's pages read them. */
    Map<String, Object> quota() {
        int today = linksToday();
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("alreadyDayGenerateTime", String.valueOf(today));
        count.put("totalDayGenerateTime", String.valueOf(ShareRoutes.PROMOTIONS_A_DAY));
        count.put("isHaveRemainingCountInPlatform", today < ShareRoutes.PROMOTIONS_A_DAY);
        return count;
    }

    /** The link made under a promotion task id (a link's id), or "" when there is none. */
    private synchronized String taskLink(String taskId) {
        for (Map<String, Object> row : promoteLinks) {
            if (String.valueOf(row.get("id")).equals(taskId)) {
                return (String) row.get("extUrl");
            }
        }
        return "";
    }

    /** The preview of a link to be made for the goods sent: each one's title and recommend text, and today's link count. */
    private synchronized Object promotePreview(JsonObject body) {
        List<Map<String, Object>> result = new ArrayList<>();
        JsonElement list = body.get("goodsParamList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement alias = e.getAsJsonObject().get("alias");
                Goods g = alias == null || alias.isJsonNull() ? null : goods.get(alias.getAsString());
                if (g == null) {
                    return BackendServer.error(404, "no such goods: " + e);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("alias", g.alias);
                info.put("title", g.title);
                info.put("recommend", g.recommend);
                result.add(Map.of("getPromotionItemInfo", info));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsResult", result);
        data.put("guangBusiness", Map.of("businessName", BackendServer.SHOP_NAME));
        data.putAll(quota());
        return BackendServer.ok(data);
    }

    /** The links of one kind (type 0 single, 1 multi), newest first, whose note or goods match. */
    private synchronized Object linkHistory(BackendServer.Request r) {
        int type = r.param("type") == null ? 0 : Integer.parseInt(r.param("type"));
        String note = r.param("note") == null ? "" : r.param("note");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = promoteLinks.size() - 1; i >= 0; i--) {
            Map<String, Object> row = promoteLinks.get(i);
            if (Integer.valueOf(type).equals(row.get("type")) && (note.isEmpty() || String.valueOf(row).contains(note))) {
                rows.add(row);
            }
        }
        int page = r.intParam("page", 1);
        int size = r.intParam("pageSize", 10);
        Map<String, Object> paged = new LinkedHashMap<>();
        paged.put("list", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        paged.put("page", page);
        paged.put("pageSize", size);
        paged.put("total", rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("guangShopPageExtUrlDTOPagedList", paged);
        data.putAll(quota());
        return BackendServer.ok(data);
    }

    /** Takes supply goods into my shop, or puts my shop's goods back on the shelf. */
    private Object takeUpAll(List<String> aliases) {
        for (String alias : aliases) {
            Map<?, ?> answer = (Map<?, ?>) takeUp(alias);
            if (!Integer.valueOf(0).equals(answer.get("code"))) {
                return answer;
            }
        }
        return BackendServer.ok(true);
    }

    private Object shelf(List<String> aliases, int isDisplay) {
        for (String alias : aliases) {
            Goods g = shopItem(alias);
            if (g == null) {
                return BackendServer.error(404, "goods not in shop: " + alias);
            }
            g.isDisplay = isDisplay;
            g.takeDownAt = isDisplay == 0 ? System.currentTimeMillis() : null;
        }
        return BackendServer.ok(true);
    }

    private Object drop(List<String> aliases) {
        for (String alias : aliases) {
            Goods g = shopItem(alias);
            if (g != null) {
                g.inShop = false;
                g.inChannel = false;
                g.tags.clear();
                g.categories.clear();
                if (g.goodsChannel == OWN) {
                    goods.remove(alias);
                }
            }
        }
        return BackendServer.ok(true);
    }

    private Object pin(String alias, boolean top) {
        Goods g = shopItem(alias);
        if (g == null) {
            return BackendServer.error(404, "goods not in shop: " + alias);
        }
        g.top = top;
        return BackendServer.ok(true);
    }

    private Object addLabel(Map<Long, Label> labels, String name) {
        if (name == null || name.trim().isEmpty()) {
            return BackendServer.error(400, "name is empty");
        }
        for (Label label : labels.values()) {
            if (label.tag.equals(name)) {
                return BackendServer.error(400, "name exists: " + name);
            }
        }
        Label label = new Label(ids.incrementAndGet(), name);
        labels.put(label.id, label);
        return BackendServer.ok(label.id);
    }

    private Object deleteLabel(Map<Long, Label> labels, String name, boolean isTag) {
        boolean removed = labels.values().removeIf(label -> label.tag.equals(name));
        for (Goods g : goods.values()) {
            (isTag ? g.tags : g.categories).remove(name);
        }
        return removed ? BackendServer.ok(true) : BackendServer.error(404, "no such name: " + name);
    }

    private Object renameLabel(Map<Long, Label> labels, String id, String newName) {
        Label label = id == null ? null : labels.get(Long.parseLong(id));
        if (label == null) {
            return BackendServer.error(404, "no such tag: " + id);
        }
        for (Goods g : goods.values()) {
            if (g.tags.remove(label.tag)) {
                g.tags.add(newName);
            }
        }
        label.tag = newName;
        label.updatedAt = System.currentTimeMillis();
        return BackendServer.ok(true);
    }

    private Object setTags(List<String> aliases, List<String> names) {
        for (String alias : aliases) {
            Goods g = shopItem(alias);
            if (g == null) {
                return BackendServer.error(404, "goods not in shop: " + alias);
            }
            g.tags.clear();
            g.tags.addAll(names);
        }
        return BackendServer.ok(true);
    }

    private Object removeFromLabel(BackendServer.Request r, JsonElement name, boolean isTag) {
        JsonElement params = r.json().get("aliasParams");
        if (name == null || params == null || !params.isJsonArray()) {
            return BackendServer.error(400, "aliasParams and a name are needed");
        }
        for (JsonElement p : params.getAsJsonArray()) {
            Goods g = shopItem(p.getAsJsonObject().get("alias").getAsString());
            if (g != null) {
                (isTag ? g.tags : g.categories).remove(name.getAsString());
            }
        }
        return BackendServer.ok(true);
    }

    private List<Map<String, Object>> labels(Map<Long, Label> labels, String alias, boolean isTag) {
        Goods of = alias == null || alias.isEmpty() ? null : goods.get(alias);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Label label : labels.values()) {
            int count = 0;
            for (Goods g : goods.values()) {
                if (g.inShop && (isTag ? g.tags : g.categories).contains(label.tag)) {
                    count++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", label.id);
            item.put("state", 1);
            item.put("tag", label.tag);
            item.put("goodsCount", count);
            item.put("createdAt", label.createdAt);
            item.put("updatedAt", label.updatedAt);
            item.put("isSelected", of != null && (isTag ? of.tags : of.categories).contains(label.tag));
            item.put("canDelete", 1);
            list.add(item);
        }
        return list;
    }

    /**
     * The host of the booklet and image files the app downloads: full URLs, as a downloader needs;
     * the setting max.backend brings the host's requests to this stand-in.
     */
    static final String FILE_HOST = "https://img.shop.example";

    /** The auto-sync setting's guide picture: a plain placeholder. */
    private static byte[] guidePicture() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 360, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xCFD8DC));
        g.fillRect(0, 0, 640, 360);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A booklet of a tag's goods: a zip (as a .pptx is) listing each item's title and price. */
    private synchronized byte[] booklet(String tag) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("goods.txt"));
            StringBuilder text = new StringBuilder();
            for (Goods g : byLabel(tag, true)) {
                text.append(g.title).append('\t').append(g.price).append('\n');
            }
            zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private Map<String, Object> progress(String tagId, String taskNo) {
        Map<String, Object> task = null;
        for (Map<String, Object> t : bookletTasks.values()) {
            if ((taskNo == null || taskNo.equals(t.get("taskNo"))) && (tagId == null || String.valueOf(t.get("tagId")).equals(tagId))) {
                task = t;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (task != null && task.get("taskNo") != null) {
            Map<String, Object> ppt = new LinkedHashMap<>();
            ppt.put("fileName", task.get("tag") + ".pptx");
            // 4: made, the file can be downloaded (the tag's goods page reads 3 as still making)
            ppt.put("taskStatusEnum", 4);
            ppt.put("downloadProgress", 100);
            ppt.put("downloadLink", FILE_HOST + "/booklet/" + task.get("taskNo") + ".pptx");
            ppt.put("taskNo", task.get("taskNo"));
            data.put("ppt", ppt);
        }
        if (task != null && task.get("images") != null) {
            List<String> urls = new ArrayList<>();
            for (Goods g : byLabel((String) task.get("tag"), true)) {
                if (g.firstPicture() != null) {
                    urls.add(g.firstPicture());
                }
            }
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("fileName", "images.zip");
            image.put("downloadStatus", 4);
            image.put("downloadProgress", 100);
            image.put("urls", urls);
            data.put("image", image);
        }
        return data;
    }

    private Map<String, Object> syncResult(int done) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("failCount", 0);
        data.put("successCount", done);
        data.put("waitCount", 0);
        data.put("tasktCode", "S" + ids.incrementAndGet());
        return data;
    }

    /**
     * The showcase's goods (shown) by the tab's type: 1 those in the showcase; 2 those waiting for
     * or refused by WeChat's review, of which there are none here (an item added is in the showcase
     * at once). The addable goods (not shown) by the goods' status: 0 on sale, 1 or 2 off the shelf,
     * 3 all.
     */
    private Map<String, Object> channelList(BackendServer.Request r, boolean shown) {
        List<Goods> list = new ArrayList<>();
        String name = r.param("name");
        int type = r.intParam("type", 1);
        String status = r.param("status");
        for (Goods g : goods.values()) {
            if (!g.inShop || g.inChannel != shown || name != null && !name.isEmpty() && !g.title.contains(name)) {
                continue;
            }
            if (shown ? type == 1 : status == null || "3".equals(status) || "0".equals(status) == (g.isDisplay == 1)) {
                list.add(g);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("itemData", page(r, list));
        return data;
    }

    // ---- queries ----

    private Goods shopItem(String alias) {
        Goods g = alias == null ? null : goods.get(alias);
        return g != null && g.inShop ? g : null;
    }

    private List<Goods> shopGoods(BackendServer.Request r, int channel) {
        String status = r.param("status") != null ? r.param("status") : r.param("itemStatus");
        String name = r.param("name") != null ? r.param("name") : r.param("keyword");
        String category = r.param("categoryId") != null ? r.param("categoryId") : r.param("groupId");
        String exclude = r.param("excludeTagOrCategoryId") != null ? r.param("excludeTagOrCategoryId") : r.param("excludeGroupId");
        List<String> aliasList = all(r, "aliasList[]");
        aliasList.addAll(all(r, "aliasList"));
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!g.inShop || g.goodsChannel != channel) {
                continue;
            }
            if ("0".equals(status) && g.isDisplay != 1 || ("1".equals(status) || "2".equals(status)) && g.isDisplay != 0) {
                continue;
            }
            if (name != null && !name.isEmpty() && !g.title.contains(name)) {
                continue;
            }
            if (!aliasList.isEmpty() && !aliasList.contains(g.alias)) {
                continue;
            }
            if (category != null && !category.isEmpty() && !inLabel(g, category)) {
                continue;
            }
            if (exclude != null && !exclude.isEmpty() && inLabel(g, exclude)) {
                continue;
            }
            list.add(g);
        }
        list.sort((a, b) -> Boolean.compare(b.top, a.top));
        return list;
    }

    private boolean inLabel(Goods g, String id) {
        for (Map<Long, Label> labels : List.of(tags, categories)) {
            for (Label label : labels.values()) {
                if (String.valueOf(label.id).equals(id) && (g.tags.contains(label.tag) || g.categories.contains(label.tag))) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<Goods> byLabel(String name, boolean isTag) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.inShop && (name == null || (isTag ? g.tags : g.categories).contains(name))) {
                list.add(g);
            }
        }
        return list;
    }

    /** One page of the list as GoodsInfoDTO / VideoWindowGoodsInfoDTO read it: items and total. */
    private Map<String, Object> page(BackendServer.Request r, List<Goods> list) {
        int page = r.intParam("page", 1);
        int size = r.intParam("pageSize", 10);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            items.add(item(list.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("total", list.size());
        return data;
    }

    /** The item's SKU (by its id) and the spec value it stands for; null when the item has no such SKU. */
    static Map<String, Object> sku(Goods g, long skuId) {
        for (Map<String, Object> sku : skus(g)) {
            if (((Long) sku.get("skuId")) == skuId) {
                return sku;
            }
        }
        return null;
    }

    /** The item's SKUs, one a spec value (ids: the item id and the value's number), each at the item's price. */
    static List<Map<String, Object>> skus(Goods g) {
        List<Map<String, Object>> skus = new ArrayList<>();
        for (int i = 0; i < Math.max(1, g.specValues.length); i++) {
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("skuId", g.itemId * 10 + (g.specValues.length == 0 ? 0 : i + 1));
            sku.put("itemId", g.itemId);
            sku.put("kdtId", g.supplierId);
            if (g.specValues.length > 0) {
                sku.put("s1", String.valueOf(i + 1));
                sku.put("skuName", g.specValues[i]);
            }
            sku.put("skuPrice", g.price);
            sku.put("samplesPrice", g.price);
            sku.put("skuSupplyPrice", g.price);
            sku.put("skuSuggestedPrice", g.price);
            sku.put("skuCommission", g.price / 10);
            sku.put("skuCommissionRate", "0.1");
            sku.put("sampleStock", SAMPLE_STOCK);
            sku.put("isAvailable", true);
            skus.add(sku);
        }
        return skus;
    }

    /** The detail page's view of an item: its info, its pictures as promotion material, and its ids as properties. */
    static Map<String, Object> detail(Goods g) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("alias", g.alias);
        info.put("itemId", g.itemId);
        info.put("title", g.title);
        info.put("supplierId", String.valueOf(g.supplierId));
        info.put("isSelected", g.inShop);
        // its price (the buyer's, the same as the suggested one; the struck-out line price above it),
        // its pictures, stock and sales, and what the seller earns on it
        info.put("price", g.price);
        info.put("suggestedPrice", g.price);
        info.put("linePrice", g.price + 1000);
        info.put("pictureUrl", g.pictures);
        List<Map<String, Object>> banners = new ArrayList<>();
        List<Map<String, Object>> pictureMaterials = new ArrayList<>();
        for (String picture : g.pictures) {
            banners.add(Map.of("url", picture));
            pictureMaterials.add(Map.of("materialUrl", picture));
        }
        info.put("bannerList", banners);
        info.put("totalStock", g.stock);
        info.put("salesVolume", sold(g));
        info.put("commissionRate", COMMISSION_RATE);
        info.put("estimationCommission", commission(g));
        info.put("processCommissionRate", COMMISSION_RATE);
        info.put("processEarnPrice", commission(g));
        Map<String, Object> materials = new LinkedHashMap<>();
        materials.put("pictureMaterialList", pictureMaterials);
        if (g.alias.equals("supply1")) { // the first item's supplier also gave a video and an article
            materials.put("videoMaterialList", List.of(Map.of("materialUrl", "https://img.shop.example/video/" + g.alias + ".mp4",
                    "coverUrl", "https://img.shop.example/img/" + g.alias + ".png", "duration", "15000")));
            materials.put("articalMaterialList", List.of(Map.of("materialTitle", "How to wear " + g.title,
                    "targetKey", "agmax://common/webview?url=https://h5.shop.example/article/" + g.alias)));
        }
        info.put("goodsPromotionMaterialSet", materials);
        // what the SKU sheet opened from the page shows: the price a sample is bought at (the
        // item's), the spec row and its SKUs
        info.put("price", g.price);
        info.put("linePrice", g.price + 1000);
        info.put("samplesPrice", g.price);
        info.put("samplesPayType", 0);
        info.put("isAvailable", true);
        info.put("isHaitao", g.crossBorder);
        info.put("sampleStock", SAMPLE_STOCK * Math.max(1, g.specValues.length));
        if (g.spec != null) {
            List<Map<String, Object>> values = new ArrayList<>();
            for (int i = 0; i < g.specValues.length; i++) {
                values.add(Map.of("id", i + 1, "name", g.specValues[i]));
            }
            info.put("tree", List.of(Map.of("k", g.spec, "kId", 1, "count", values.size(), "skuSpecsValueInfoList", values)));
        }
        info.put("goodsPromotionSkuList", skus(g));
        info.put("coinCount", OrderStore.get().coins()); // the coins the shop has to exchange it with
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("goodsPromotionPageItemInfo", info);
        // its supplier, the page's shop section (named as the pasted-link popup names it)
        detail.put("goodsPromotionPageShopInfo", Map.of("shopName", g.supplierName(),
                "supplierId", g.supplierId, "shopId", g.supplierId));
        detail.put("goodsPromotionPropertyInfoList", List.of(
                Map.of("propertyName", "Item id", "propertyValue", String.valueOf(g.itemId), "valueType", 1),
                Map.of("propertyName", "Supplier", "propertyValue", String.valueOf(g.supplierId), "valueType", 1)));
        return detail;
    }

    /** What the seller earns on one piece of the item, at the suppliers' commission rate. */
    static long commission(Goods g) {
        return new java.math.BigDecimal(COMMISSION_RATE).multiply(java.math.BigDecimal.valueOf(g.price)).longValue();
    }

    static Map<String, Object> item(Goods g) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("alias", g.alias);
        info.put("itemId", g.itemId);
        info.put("supplierId", g.supplierId);
        // the app's rows of commerce goods read 0 as on sale and 1 as off the shelf (its search
        // page sets 0 on a commerce item it puts on the shelf); its own goods read 1 as on sale
        info.put("isDisplay", g.goodsChannel == COMMERCE ? 1 - g.isDisplay : g.isDisplay);
        info.put("goodsChannel", g.goodsChannel);
        info.put("title", g.title);
        info.put("pictureUrl", g.pictures);
        info.put("price", g.price);
        // what the seller earns on it (the commerce rows show the rate as a percentage)
        info.put("commissionRate", new java.math.BigDecimal(COMMISSION_RATE).movePointRight(2).toPlainString());
        info.put("estimationCommission", String.valueOf(commission(g)));
        info.put("recommended", g.recommend);
        info.put("takeDownAt", g.takeDownAt);
        info.put("multiSku", g.multiSku);
        info.put("goodsType", g.goodsType);
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("tags", new ArrayList<>(g.tags));
        ext.put("groupList", new ArrayList<>(g.categories));
        ext.put("isTop", g.top);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("extensionInfo", ext);
        item.put("itemInfo", info);
        item.put("stockInfo", Map.of("totalStock", g.stock));
        item.put("soldInfo", Map.of("totalSoldNum", sold(g)));
        item.put("targetKey", "/goods/detail?alias=" + g.alias + "&itemId=" + g.itemId);
        // the promotion link's goods picker opens this one's link preview
        item.put("linkTargetKey", "/share/promotePreview?supplierId=" + g.supplierId + "&alias=" + g.alias + "&itemId=" + g.itemId);
        return item;
    }

    /** Every value of a repeated form parameter (aliasList[]=a&aliasList[]=b), else the one value. */
    static List<String> all(BackendServer.Request r, String name) {
        List<String> values = new ArrayList<>();
        if (r.headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
            for (String pair : r.text().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                    values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        if (values.isEmpty() && r.param(name) != null) {
            values.add(r.param(name));
        }
        return values;
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement e : array) {
                list.add(e.getAsString());
            }
        }
        return list;
    }
}
