/*
 * Stand-in endpoints of part 3 (home and navigation): search words and the trend rank, the store
 * tab's dashboard and popups. Part of the backend stand-in (see BackendServer); state is kept in
 * memory and answers come from it.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes implements BackendServer.Routes {

    /** The words the search suggests, hottest first (seed: nothing the app sends makes them). */
    private final List<String> words = new CopyOnWriteArrayList<>(List.of(
            "summer dress", "sun hat", "sneakers", "sandals", "silk scarf", "smart watch", "tote bag"));
    /** How often each word was asked for as a suggestion prefix or hit: the rank's heat. */
    private final Map<String, Long> heat = new ConcurrentHashMap<>();
    /** Per-shop settings the app reads on the store tab; keyed by the shop's cookie or "default". */
    private final Map<String, Object> wechatWindowState = new ConcurrentHashMap<>();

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
                item.put("hotNumberDesc", hot + " searches");
                item.put("trackParams", track);
                items.add(item);
            }
            return BackendServer.ok(Map.of("items", items));
        });

        server.on("/v4/maxApp/shopSetting/api/getWechatWindowState", request ->
                BackendServer.ok(wechatWindowState.getOrDefault(shop(request), 0)));
        server.on("/biz/wechat/msd-dialog", request -> {
            // type 1: the WeChat channel upgrade guide, 2: the official accounts guide
            String type = request.param("type");
            Map<String, Object> action = new LinkedHashMap<>();
            Map<String, Object> data = new LinkedHashMap<>();
            if ("1".equals(type)) {
                data.put("title", "Upgrade your WeChat channel");
                data.put("desc", "Open the video window to show goods in your channel");
                action.put("action", "agmax://window/settings");
                action.put("actionBtn", "Upgrade");
            } else if ("2".equals(type)) {
                data.put("title", "Follow the official account");
                data.put("desc", "Get order and income notices in WeChat");
                action.put("action", "agmax://common/webview?url=" + request.host + "/help/official-accounts");
                action.put("actionBtn", "Follow");
            } else {
                return BackendServer.error(400, "unknown dialog type " + type);
            }
            data.put("image", Map.of("imageUri", "", "aspectRatio", 0.71));
            data.put("doAction", action);
            return BackendServer.ok(data);
        });
        server.on("/biz/max/show-business-daily", request -> BackendServer.ok(true));
        server.on("/biz/setting/shop-config", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopName", "Shop " + shop(request));
            data.put("shopBackground", "");
            data.put("shopRecent", List.of());
            data.put("shopItemController", List.of());
            return BackendServer.ok(data);
        });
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

    private static String shop(BackendServer.Request request) {
        String shop = request.param("kdtId");
        return shop == null ? "default" : shop;
    }
}
