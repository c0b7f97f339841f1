/*
 * Stand-in endpoints of home and navigation: search words and the trend rank, the store
 * tab's dashboard and popups, the group helper, and image upload. Part of the backend stand-in (see BackendServer); state is kept in
 * memory and answers come from it: the store dashboard's sales and income from the orders in
 * OrderStore, its daily entry from the business-daily push setting the app saves (ImRoutes).
 *
 * Seeded operations content (set on the service's operator console, nothing the app sends makes it):
 * the search words (words), the lucky bag's gifts (gifts), the store dashboard's figure
 * labels and tool groups (SALE_UNIT, INCOME_UNIT, toolGroups, each tool's icon a plain picture), the two WeChat guide
 * dialogs of the store page (MSD_DIALOGS, each with a plain solid-colour picture), the help pages and the H5 team's bridge test page.
 */
package standin.backend;

import com.google.gson.Gson;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public final class HomeRoutes implements BackendServer.Routes {

    /** The labels of the store dashboard's two figures. */
    private static final String SALE_UNIT = "销售额(元)";
    private static final String INCOME_UNIT = "已完成订单收入(元)";
    /** The store dashboard's tool groups: each a name and its tools (name, action id, route), their icon a picture served on the host. */
    private static List<Map<String, Object>> toolGroups(String host) {
        return List.of(Map.of("type", 1, "name", "常用工具", "items", List.of(
                    tool("订单管理", "OrderManage", "agmax://order/list", host),
                    tool("售后管理", "RefundManage", "agmax://refund/list", host),
                    tool("商品管理", "GoodsManage", "agmax://goods/manage", host),
                    tool("视频号橱窗", "ChannelGoods", "agmax://goods/videoWindow", host),
                    tool("海报工具", "PosterTools", "agmax://marketing/poster/template", host))));
    }
    /** The store page's WeChat guide dialogs by type (1: the channel upgrade, 2: the official
     *  account): title, text, button and where it leads. */
    private static final Map<String, String[]> MSD_DIALOGS = Map.of(
            "1", new String[] {"升级视频号橱窗", "开通视频号橱窗，在视频号里展示和售卖小店的商品",
                    "去升级", "agmax://window/settings"},
            "2", new String[] {"关注服务号", "在微信里接收订单、收入和经营日报的通知",
                    "去关注", "agmax://common/webview?url=https://h5.shop.example/help/official-accounts"});

    /** The words the search suggests, hottest first (seeded operations content). */
    private final List<String> words = new CopyOnWriteArrayList<>(List.of(
            "summer dress", "sun hat", "sneakers", "sandals", "silk scarf", "smart watch", "tote bag"));
    /** How often each word was asked for as a suggestion prefix or hit: the rank's heat. */
    private final Map<String, Long> heat = new ConcurrentHashMap<>();
    /** The lucky bag's gifts (seeded operations content: the app only searches them), each with a plain picture. */
    private final List<String> gifts = List.of(
            "Silk scarf gift box", "Tea gift set", "Scented candle gift", "Chocolate gift tin", "Silk pillowcase");
    /** Each shop's group helper settings, as the app set them. */
    private final Map<String, Map<String, Object>> groupHelpers = new ConcurrentHashMap<>();
    /** Upload tokens handed out (the log upload of ShareRoutes hands out tokens of this storage too). */
    final List<String> uploadTokens = new CopyOnWriteArrayList<>();
    /** The files uploaded with them (the id is the index). */
    private final List<byte[]> uploads = new CopyOnWriteArrayList<>();

    @Override
    public void install(BackendServer server) {
        server.on("/biz/search/underlying-and-discovery-words", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> labelled = new ArrayList<>();
            List<String> ranked = ranked();
            for (int i = 0; i < ranked.size(); i++) {
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("keyword", ranked.get(i));
                word.put("labelType", i < 3 ? 1 : 0);
                word.put("seqNo", i + 1);
                word.put("targetKey", null);
                labelled.add(word);
            }
            data.put("discoveryWordList", ranked);
            data.put("discoveryWordWithLabelList", labelled);
            data.put("underlyingWordList", ranked.isEmpty() ? List.of() : List.of(ranked.get(0)));
            return BackendServer.ok(data);
        });
        server.on("/biz/search/associational-words", request -> {
            String name = request.param("name");
            if (name == null || name.trim().isEmpty()) {
                return BackendServer.error(400, "name is required");
            }
            String typed = name.trim().toLowerCase(Locale.ROOT);
            heat.merge(typed, 1L, Long::sum);
            List<String> items = new ArrayList<>();
            for (String word : ranked()) {
                if (word.toLowerCase(Locale.ROOT).contains(typed)) {
                    items.add(word);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("inputValue", name);
            data.put("items", items);
            return BackendServer.ok(data);
        });
        server.on("/biz/search/search-theme-rank", request -> {
            List<Map<String, Object>> items = new ArrayList<>();
            List<String> ranked = ranked();
            for (int i = 0; i < ranked.size(); i++) {
                String word = ranked.get(i);
                long hot = heatOf(word);
                Map<String, Object> track = new LinkedHashMap<>();
                track.put("name", word);
                track.put("seqNo", i + 1);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", word);
                item.put("seqNo", i + 1);
                item.put("themeId", String.valueOf(i + 1));
                item.put("target", "agmax://search/result?keyword=" + word.replace(' ', '+'));
                item.put("hotNumber", hot);
                item.put("hotNumberDesc", String.valueOf(hot));
                item.put("trackParams", track);
                items.add(item);
            }
            return BackendServer.ok(Map.of("items", items));
        });

        server.on("/biz/wechat/msd-dialog", request -> {
            String[] dialog = MSD_DIALOGS.get(request.param("type"));
            if (dialog == null) {
                return BackendServer.error(400, "unknown dialog type " + request.param("type"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", dialog[0]);
            data.put("desc", dialog[1]);
            data.put("image", Map.of("imageUri", "http://" + request.host + "/standin/msd-dialog" + request.param("type") + ".png",
                    "aspectRatio", 0.71));
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("params", Map.of("targetKey", dialog[3]));
            action.put("actionBtn", dialog[2]);
            action.put("action", "navigation"); // the page's button opens params.targetKey
            data.put("doAction", action);
            return BackendServer.ok(data);
        });
        for (String type : MSD_DIALOGS.keySet()) {
            server.on("/standin/msd-dialog" + type + ".png", request -> StartRoutes.solid(320, 180, 0x95DE64));
        }
        server.on("/help/official-accounts", request -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关注公众号</title>"
                + "</head><body><h1>关注公众号</h1><p>关注店铺服务号，在微信中接收订单与收入通知。</p></body></html>");
        // the daily entry shows while the shop gets the business daily (the message settings' switch)
        server.on("/biz/max/show-business-daily", request -> {
            Map<String, Object> pushConfig = BackendServer.routes(ImRoutes.class).pushConfig;
            synchronized (pushConfig) {
                return BackendServer.ok(Integer.valueOf(1).equals(pushConfig.get("businessDaily")));
            }
        });
        server.on("/biz/setting/shop-config", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopName", BackendServer.SHOP_NAME);
            data.put("shopBackground", "");
            data.put("shopRecent", List.of(sales("今日", 0), sales("近7天", 6)));
            data.put("shopItemController", toolGroups(request.host));
            return BackendServer.ok(data);
        });
        server.on("/standin/store-tool.png", request -> StartRoutes.solid(96, 96, 0x1989FA));

        // the shop's group helper: the settings the app sets, answered back
        server.on("/v4/maxApp/addGroupHelper/api/querySetting", request -> BackendServer.ok(groupHelper(request)));
        server.on("/v4/maxApp/addGroupHelper/api/updateSwitchOrText", request -> {
            String textType = request.param("textType");
            String state = request.param("state");
            if (state == null || !("0".equals(textType) || "1".equals(textType))) {
                return BackendServer.error(400, "textType 0 or 1 and state are required");
            }
            Map<String, Object> setting = groupHelper(request);
            String scene = "0".equals(textType) ? "homePage" : "payOrder";
            setting.put(scene + "State", Integer.parseInt(state));
            String text = request.param("text");
            if (text != null) {
                setting.put(scene + "Text", text);
            }
            return BackendServer.ok(true);
        });
        server.on("/v4/maxApp/addGroupHelper/api/submitQRCode", request -> {
            String url = request.param("qrCodeUrl");
            if (url == null || url.isEmpty()) {
                return BackendServer.error(400, "qrCodeUrl is required");
            }
            Map<String, Object> setting = groupHelper(request);
            setting.put("qrCodeUrl", url);
            setting.put("qrCodeState", 1);
            int count = (Integer) setting.getOrDefault("qrCodeCount", 0) + 1;
            setting.put("qrCodeCount", count);
            return BackendServer.ok(count);
        });

        // the gifts' pictures: one plain solid-colour square each
        for (int i = 1; i <= gifts.size(); i++) {
            server.on("/standin/gift" + i + ".png", request -> StartRoutes.solid(400, 400, 0xFFD6A5));
        }
        // lucky bag search: the gifts whose title holds the searched name, a page at a time
        server.on("/biz/search/goods", request -> {
            String name = request.param("name") == null ? "" : request.param("name").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = 0; i < gifts.size(); i++) {
                if (gifts.get(i).toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(gift(i, request.host));
                }
            }
            int size = request.param("pageSize") == null ? 20 : Integer.parseInt(request.param("pageSize"));
            int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
            int from = Math.min(found.size(), (page - 1) * size);
            return BackendServer.ok(Map.of("total", found.size(),
                    "items", found.subList(from, Math.min(found.size(), from + size))));
        });

        // the help centre's page: it asks the app's bridge for a "Contact us" button in the title
        // bar, whose tap opens the customer service page
        server.on("/goods/filter", request -> "<!DOCTYPE html><html><head><title>Help centre</title></head><body>"
                + "<h1>Goods filter help</h1><p>Filter the goods library by category, price and sales.</p>"
                + "<script>function openChat(){location.href='/online/wscApp/index';}"
                + "window.YZJsBridge.call('{\"name\":\"doAction\",\"params\":{\"action\":\"configRightBtn\","
                + "\"title\":\"Contact us\"},\"callback\":\"openChat\"}');</script></body></html>");
        // the H5 team's bridge test page (the debug menu's JsBridge row): its button asks the bridge
        // for a title bar button, whose tap calls the page back
        server.on("/live/js-bridge/test-page", request -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>JsBridge测试页面</title></head><body><h1>JsBridge测试页面</h1>"
                + "<p id=\"answer\">点击按钮调用 App 的桥接方法</p>"
                + "<script>function answered(){document.getElementById('answer').textContent='标题栏按钮已点击';}"
                + "function configure(){window.YZJsBridge.call('{\"name\":\"doAction\",\"params\":{\"action\":"
                + "\"configRightBtn\",\"title\":\"测试\"},\"callback\":\"answered\"}');}</script>"
                + "<button onclick=\"configure()\">设置标题栏按钮</button></body></html>");
        server.on("/online/wscApp/index", request -> "<!DOCTYPE html><html><head><title>Customer service</title>"
                + "</head><body><h1>Customer service</h1><p>Shop " + request.param("kdt_id") + "</p></body></html>");

        // image upload: a token, then the file sent with it, which is kept and served back
        server.on("/biz/upload/qiniu/token", request -> {
            String token = "upload-" + uploadTokens.size();
            uploadTokens.add(token);
            return BackendServer.ok(Map.of("token", token));
        });
        server.on("/", request -> {
            Map<String, byte[]> parts = multipart(request);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            if (token == null || !uploadTokens.contains(token)) {
                return BackendServer.error(401, "no valid upload token");
            }
            byte[] file = parts.get("file");
            if (file == null) {
                return BackendServer.error(400, "no file");
            }
            uploads.add(file);
            String url = "http://" + request.host + "/upload/file?id=" + (uploads.size() - 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("attachmentPath", url);
            data.put("attachment_url", url);
            data.put("attachmentSize", file.length);
            data.put("attachment_size", file.length);
            data.put("attachment_full_url", url);
            // a picture's size, as the storage reads it from the file (the chat sends it with the link)
            BufferedImage picture = null;
            try {
                picture = ImageIO.read(new ByteArrayInputStream(file));
            } catch (IOException unreadable) {
                // not a picture: no size
            }
            Double seconds = picture == null ? mp4Seconds(file) : null;
            if (picture != null) {
                data.put("width", picture.getWidth());
                data.put("height", picture.getHeight());
                data.put("meta", new Gson().toJson(
                        Map.of("width", picture.getWidth(), "height", picture.getHeight())));
            } else if (seconds != null) {
                data.put("meta", new Gson().toJson(Map.of("video",
                        Map.of("duration", String.format(Locale.ROOT, "%.6f", seconds)))));
            }
            return BackendServer.ok(data);
        });
        server.on("/upload/file", request -> uploads.get(Integer.parseInt(request.param("id"))));
    }

    /** A tool of the store dashboard. */
    private static Map<String, Object> tool(String name, String actionId, String targetKey, String host) {
        Map<String, Object> tool = new LinkedHashMap<>();
        tool.put("actionName", name);
        tool.put("actionId", actionId);
        tool.put("targetKey", targetKey);
        tool.put("actionIcon", "http://" + host + "/standin/store-tool.png");
        tool.put("permissionDesc", "");
        tool.put("newFeatIcon", "");
        return tool;
    }

    /**
     * The store dashboard's figures of the orders since midnight, days before today: the sales of
     * the paid orders (goods and postage) and the income of the completed ones, in yuan.
     */
    private static Map<String, Object> sales(String title, int days) {
        long since = LocalDate.now().minusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long sale = 0;
        long income = 0;
        for (OrderStore.Order order : OrderStore.get().orders()) {
            boolean paid = order.state != OrderStore.WAIT_PAY && order.state != OrderStore.CLOSED && !order.sampleLike();
            if (order.createdAt >= since && paid) {
                sale += order.goodsPrice() + order.postage;
                income += order.state == OrderStore.SUCCESS ? order.goodsPrice() + order.postage : 0;
            }
        }
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("title", title);
        period.put("shopSaleUnit", SALE_UNIT);
        period.put("shopIncomeUnit", INCOME_UNIT);
        period.put("totalSale", String.format(Locale.ROOT, "%d.%02d", sale / 100, sale % 100));
        period.put("commissionIncome", String.format(Locale.ROOT, "%d.%02d", income / 100, income % 100));
        period.put("saleTargetKey", "agmax://order/list");
        period.put("saleActionId", "SaleData");
        period.put("incomeTargetKey", "agmax://order/list");
        period.put("incomeActionId", "IncomeData");
        return period;
    }

    /** Gift i as a pool item of the search, its picture on this host. */
    private Map<String, Object> gift(int i, String host) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("alias", "gift" + (i + 1));
        item.put("itemId", 9001 + i);
        item.put("title", gifts.get(i));
        item.put("price", 2990 + 1000L * i);
        item.put("supplyPrice", 1990 + 1000L * i);
        item.put("coverUrl", "http://" + host + "/standin/gift" + (i + 1) + ".png");
        item.put("type", 0);
        item.put("target", "/goods/detail?alias=gift" + (i + 1) + "&itemId=" + (9001 + i));
        return item;
    }

    /** The words, the most asked for first (a stable order among equals). */
    private List<String> ranked() {
        List<String> ranked = new ArrayList<>(words);
        ranked.sort((a, b) -> Long.compare(heatOf(b), heatOf(a)));
        return ranked;
    }

    private long heatOf(String word) {
        long total = 0;
        String lower = word.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Long> entry : heat.entrySet()) {
            if (lower.contains(entry.getKey())) {
                total += entry.getValue();
            }
        }
        return total;
    }

    /** The group helper settings of the request's shop, made when first asked for. */
    private Map<String, Object> groupHelper(BackendServer.Request request) {
        return groupHelpers.computeIfAbsent(shop(request), shop -> {
            Map<String, Object> setting = new ConcurrentHashMap<>();
            setting.put("qrCodeState", 0);
            setting.put("homePageState", 0);
            setting.put("payOrderState", 0);
            setting.put("guangBusiness", Map.of("businessName", BackendServer.SHOP_NAME, "businessLogo", ""));
            return setting;
        });
    }

    /** A video's length in seconds, read from its MP4 movie header (mvhd); null for other files. */
    private static Double mp4Seconds(byte[] file) {
        ByteBuffer in = ByteBuffer.wrap(file);
        for (int at = 4; at + 8 <= file.length; at++) {
            if (file[at] == 'm' && file[at + 1] == 'v' && file[at + 2] == 'h' && file[at + 3] == 'd') {
                boolean wide = file[at + 4] == 1; // version 1: 64-bit times and duration
                int scale = at + 8 + (wide ? 16 : 8);
                if (scale + (wide ? 12 : 8) > file.length || in.getInt(scale) == 0) {
                    return null;
                }
                long duration = wide ? in.getLong(scale + 4) : in.getInt(scale + 4) & 0xffffffffL;
                return (double) duration / (in.getInt(scale) & 0xffffffffL);
            }
        }
        return null;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(BackendServer.Request request) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = request.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String shop(BackendServer.Request request) {
        String shop = request.param("kdtId");
        return shop == null ? "default" : shop;
    }
}
