/*
 * The start's endpoints of the backend stand-in: the config centre (its access token and the
 * configs of each config key), the launcher guide pages and launch ad with their pictures, the
 * policy pages the consent dialog links to, the home tab config, the WeChat window state and authorisation, and the
 * device fingerprints (one per device description sent); the update service: the versions published
 * (by a test, at /standin/upgrade/publish), the newest of them for the app that asks when newer than
 * its own, and the update steps the app reports. (The unread notifications are ImRoutes'.)
 *
 * Seeded operations content (set on the service's operator console, nothing the app sends makes it):
 * the guide's pages and the launch ad, each a plain solid-colour PNG served here (GUIDE_COLOURS,
 * AD_COLOUR, AD_LINK); the bottom tabs' icons, the backend's and the built-in tabs' (TAB_ICON_COLOURS); the two policy pages
 * (POLICY_PAGES); the shop's WeChat Channels window state
 * (WECHAT_WINDOW_STATE: the window is opened on WeChat's side, not in the app) and its
 * authorisation (WECHAT_ALL_AUTHED: granted on WeChat's side too).
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import java.util.concurrent.ConcurrentHashMap;

public final class StartRoutes implements BackendServer.Routes {

    /** The launcher guide's pages, one colour each, and the launch ad's colour and link. */
    private static final int[] GUIDE_COLOURS = {0x4FC3F7, 0x81C784, 0xFFB74D};
    private static final int AD_COLOUR = 0xE57373;
    private static final String AD_LINK = "agmax://main/home";
    /** The policy pages, by path: the title and the line each shows. */
    private static final Map<String, String[]> POLICY_PAGES = Map.of(
            "/h5/main/argument/privacy-policy", new String[] {"隐私政策", "我们只收集提供服务所需的信息，未经你的同意不会向第三方提供。"},
            "/h5/main/argument/user-service-protocol", new String[] {"用户协议", "使用本应用即表示你同意遵守平台的服务规则。"});
    /** The bottom tabs' icons (selected, not selected): one plain square each. */
    private static final int[] TAB_ICON_COLOURS = {0xEE0A24, 0xC8C9CC};
    /** The shop's WeChat Channels window: 1 open, 0 closed (WindowState). */
    private static final int WECHAT_WINDOW_STATE = 1;
    /** Whether the shop granted the window all WeChat's authorisations: 0 all granted (AuthInfo.allAuthed). */
    private static final int WECHAT_ALL_AUTHED = 0;

    /** Access tokens handed out, with the client id that asked for each. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The configs of each config key, and their version. */
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final Map<String, Integer> versions = new ConcurrentHashMap<>();
    /** The fingerprint given to each device description the app sent. */
    private final Map<String, String> fingerprints = new ConcurrentHashMap<>();
    /** The newest version published for each app (bundle id). */
    private final Map<String, JsonObject> published = new ConcurrentHashMap<>();
    /** The update steps reported, in order. */
    private final List<Map<String, String>> reports = new java.util.concurrent.CopyOnWriteArrayList<>();

    public StartRoutes() {
        configs.put("aiguang_max", new JsonObject());
        versions.put("aiguang_max", 1);
    }

    @Override
    public void install(BackendServer server) {
        server.on("/sso/open/initToken", request -> {
            String token = UUID.randomUUID().toString();
            tokens.put(token, String.valueOf(request.param("client_id")));
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("access_token", token);
            model.put("expires_in", 3600);
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("data", model);
            return rsp;
        });
        server.on("/gw/oauthentry/wsc.appconfigs/1.0.2/get", request -> {
            if (!tokens.containsKey(String.valueOf(request.param("access_token")))) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("error_response", BackendServer.error(40010, "invalid access_token"));
                return error;
            }
            String key = request.param("configKey");
            int local = parseInt(request.param("localVersionId"));
            Integer version = versions.get(key);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasNewVersion", version != null && version > local);
            data.put("versionId", version == null ? local : version);
            data.put("configs", version != null && version > local ? configs.get(key) : null);
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("response", data);
            return rsp;
        });
        server.on("/dfp", request -> {
            JsonObject sent = request.json();
            String device = sent.has("device") ? sent.get("device").getAsString() : "";
            String dfp = fingerprints.computeIfAbsent(device, d -> sent.has("dfp") ? sent.get("dfp").getAsString() : UUID.randomUUID().toString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dfp", dfp);
            data.put("rdfp", dfp);
            return BackendServer.ok(data);
        });
        server.on("/v4/maxApp/homepage/api/getLauncherGuide", request -> {
            List<Map<String, Object>> pages = new ArrayList<>();
            for (int i = 1; i <= GUIDE_COLOURS.length; i++) {
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("imageUri", "http://" + request.host + "/standin/guide" + i + ".png");
                pages.add(page);
            }
            return BackendServer.ok(pages);
        });
        for (int i = 1; i <= GUIDE_COLOURS.length; i++) {
            int colour = GUIDE_COLOURS[i - 1];
            server.on("/standin/guide" + i + ".png", request -> solid(360, 640, colour));
        }
        server.on("/v4/maxApp/homepage/api/getLauncherAd", request -> {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("imageUri", "http://" + request.host + "/standin/launch-ad.png");
            ad.put("linkUri", AD_LINK);
            return BackendServer.ok(ad);
        });
        server.on("/standin/launch-ad.png", request -> solid(360, 640, AD_COLOUR));
        POLICY_PAGES.forEach((path, page) -> server.on(path, request -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + page[0] + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>"));
        server.on("/biz/home/app-config", request -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            String icons = "http://" + request.host + "/standin/tab-icon";
            tabs.add(tab("首页", 7, icons));
            tabs.add(tab("学院", 6, icons));
            tabs.add(tab("店铺", 3, icons)); // the places MainActivity's TAB_INDEX_* name
            tabs.add(tab("消息", 4, icons));
            tabs.add(tab("我的", 5, icons));
            Map<String, Object> bottomTabConfig = new LinkedHashMap<>();
            bottomTabConfig.put("tabs", tabs);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("bottomTabConfig", bottomTabConfig);
            return BackendServer.ok(config);
        });
        server.on("/standin/tab-icon-on.png", request -> solid(48, 48, TAB_ICON_COLOURS[0]));
        server.on("/standin/tab-icon-off.png", request -> solid(48, 48, TAB_ICON_COLOURS[1]));
        // the built-in tabs' icons, at the addresses the app names for them (HomeDataSource): the same squares
        for (int i = 1; i <= 4; i++) {
            server.on("/max/home_bottom_" + i + ".webp", request -> solid(48, 48, TAB_ICON_COLOURS[0]));
            server.on("/max/home_bottom_un_" + i + ".webp", request -> solid(48, 48, TAB_ICON_COLOURS[1]));
        }
        server.on("/shopapp/max/20220906/icon_college.png", request -> solid(48, 48, TAB_ICON_COLOURS[0]));
        server.on("/shopapp/max/20220906/icon_college_unselect.png", request -> solid(48, 48, TAB_ICON_COLOURS[1]));
        server.on("/standin/upgrade/publish", request -> {
            JsonObject version = request.json();
            published.put(version.get("bundleId").getAsString(), version);
            return BackendServer.ok(version.get("packageId"));
        });
        server.on("/v4/clientApp/upgrade/api/getUpgradeInfo", request -> {
            JsonObject version = published.get(String.valueOf(request.param("bundleId")));
            Map<String, Object> biz = new LinkedHashMap<>();
            biz.put("code", 0);
            if (version != null && compareVersions(version.get("version").getAsString(), request.param("appVersion")) > 0) {
                biz.put("data", version);
            }
            Map<String, Object> carmen = new LinkedHashMap<>();
            carmen.put("response", biz);
            return BackendServer.ok(carmen);
        });
        server.on("/api/entry/upgrade/1.0.0/report", request -> {
            reports.add(new LinkedHashMap<>(request.params));
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("response", reports.size());
            return rsp;
        });
        server.on("/v4/maxApp/shopSetting/api/getWechatWindowState", request -> BackendServer.ok(WECHAT_WINDOW_STATE));
        server.on("/biz/wechat/market-center-auth", request -> BackendServer.ok(Map.of("allAuthed", WECHAT_ALL_AUTHED)));
    }

    /** A plain PNG of one solid colour (HomeRoutes' pictures too). */
    static byte[] solid(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, Object> tab(String title, int index, String icons) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("title", title);
        tab.put("selectIconUrl", icons + "-on.png");
        tab.put("unSelectIconUrl", icons + "-off.png");
        tab.put("index", index);
        tab.put("style", 0);
        tab.put("titleColor", "#999999");
        tab.put("selectedTitleColor", "#222222");
        return tab;
    }

    /** Dotted versions compared part by part as numbers (1.10 is newer than 1.9); null is oldest. */
    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
