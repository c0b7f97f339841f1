/*
 * Stand-in endpoints of share and media: short links, the h5 proxy that draws goods share
 * cards and posters, the shop's invite poster material and share QR code (under the shop's name,
 * BackendServer.SHOP_NAME), the promotion quota, the goods' custom share material and the supply
 * library's goods pictures, the video upload and the log service, and the academy's courses. Part of
 * the backend stand-in (see BackendServer); state is kept in memory and answers come from it. Seeded
 * (the operators set them, nothing the app sends makes them): the academy's courses, the invite
 * texts, the library's pictures.
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class ShareRoutes implements BackendServer.Routes {

    /** Where each short link handed out points (the link's id is the index). */
    private final List<String> links = new CopyOnWriteArrayList<>();
    /** Images drawn here (cards, posters, pictures), served back by id. */
    private final List<byte[]> images = new CopyOnWriteArrayList<>();
    /** Video upload records (the id is the index) and the files the video cloud keeps. */
    private final List<VideoUpload> videoUploads = new CopyOnWriteArrayList<>();
    private final List<byte[]> vodFiles = new CopyOnWriteArrayList<>();
    /** Diagnostic logs uploaded (their URL on the storage, the device or log id, the app), newest last. */
    private final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();
    /** The app info each device registered with the log service (push token, app and OS versions...), by device id. */
    private final Map<String, Map<String, String>> devices = new java.util.concurrent.ConcurrentHashMap<>();
    /** The log service's asks for a device's logs (the id is the index): device, days, and whether they came. */
    private final List<LogAsk> logAsks = new CopyOnWriteArrayList<>();
    /** The academy's courses of one series (seed: the platform publishes them, nothing the app sends makes them). */
    private final List<String> courseTitles = List.of("Open your shop", "Pick goods to sell", "Share to your friends");
    /** The promotion links a seller may make a day (seeded: the platform's quota); GoodsRoutes counts the links made. */
    static final int PROMOTIONS_A_DAY = 50;
    /** The platform's invite texts (seed: written by the operator, nothing the app sends makes them). */
    private final List<String> inviteTexts = List.of(
            "和我一起开小店吧：不用囤货，不收费用。",
            "我在这里用手机卖货，现在加入，今天就能开张。");

    @Override
    public void install(BackendServer server) {
        server.on("/v4/maxApp/activity/api/getShortLinkV2", r -> {
            JsonObject body = r.json();
            String target = "https://h5.shop.example/" + (intOf(body, "type") == 2
                    ? "grass/list?grassListId=" + str(body, "grassListId")
                    : "goods/detail?alias=" + str(body, "alias")) + "&from=" + str(body, "from");
            return BackendServer.ok(link(r, target));
        });
        server.on("/s", r -> links.get(Integer.parseInt(r.param("id"))));
        server.on("/standin/share/image", r -> images.get(Integer.parseInt(r.param("id"))));
        // the supply library's goods pictures, at the paths the goods answers give (seed: the library
        // comes with its pictures, nothing the app sends makes them): one plain solid placeholder each,
        // a shade apart
        for (GoodsRoutes.Goods goods : BackendServer.routes(GoodsRoutes.class).goods.values()) {
            String alias = goods.alias;
            for (int i = 0; i < goods.pictures.size(); i++) {
                int shade = 0xB0BEC5 - 0x101010 * i;
                server.on(goods.pictures.get(i).substring(GoodsRoutes.FILE_HOST.length()), r -> solid(400, 400, shade));
            }
            // and its promotion video, where it has one: placeholder bytes (the app only saves it)
            server.on("/video/" + alias + ".mp4", r -> ("video of " + alias).getBytes(StandardCharsets.UTF_8));
        }

        // the h5 proxy: a goods share card (needUrl 1) or poster drawn from the goods the params name
        server.on("/live/proxy-snapshot.json", r -> {
            JsonObject params = BackendServer.GSON.fromJson(r.param("params"), JsonObject.class);
            String alias = params == null ? "" : str(params, "alias");
            GoodsRoutes.Goods goods = BackendServer.routes(GoodsRoutes.class).goods.get(alias);
            if (goods == null) {
                return BackendServer.error(404, "no such goods: " + alias);
            }
            boolean card = "1".equals(r.param("needUrl"));
            int width = card ? 300 : 600;
            int height = card ? 240 : 960;
            String detail = "https://h5.shop.example/goods/detail?alias=" + alias;
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("width", width);
            vo.put("height", height);
            vo.put("imgUrl", image(r, draw(width, height, goods.title, price(goods.price))));
            vo.put("qrcode", "data:image/png;base64," + Base64.getEncoder().encodeToString(draw(160, 160, link(r, detail), "")));
            vo.put("weAppUrl", "pages/goods/detail/index?alias=" + alias);
            vo.put("shareTitle", goods.title);
            vo.put("title", goods.title);
            return BackendServer.ok(vo);
        });

        // the goods' custom share material: the item's own pictures (as GoodsRoutes keeps them), texts with the price, and its poster data
        server.on("/v4/maxApp/goodsDetail/api/getShareCustomMaterial", r -> {
            GoodsRoutes.Goods goods = BackendServer.routes(GoodsRoutes.class).goods.get(r.param("alias"));
            if (goods == null) {
                return BackendServer.error(404, "no such goods: " + r.param("alias"));
            }
            String shortLink = link(r, "https://h5.shop.example/goods/detail?alias=" + goods.alias + "&from=" + r.param("fromLink"));
            Map<String, Object> material = new LinkedHashMap<>();
            material.put("title", goods.title);
            material.put("pictures", goods.pictures);
            material.put("recommend", goods.recommend);
            material.put("shortLinkUrl", shortLink);
            material.put("imageBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(draw(160, 160, shortLink, "")));
            material.put("priceType", 2);
            material.put("salePrice", price(goods.price));
            material.put("salePriceCent", goods.price);
            material.put("linePriceCent", goods.price * 2);
            material.put("sharePriceTextList", List.of(goods.title + " for only " + price(goods.price) + " " + shortLink,
                    "Great " + goods.title + ", have a look: " + shortLink));
            material.put("isHaitao", false);
            return BackendServer.ok(material);
        });

        // the shop's invite poster: the invite link, the shop, and the invite texts
        server.on("/v4/maxApp/invite/api/getPosterMaterial", r -> {
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("inviteUrl", link(r, "https://h5.shop.example/invite?shop=" + shop(r)));
            invite.put("name", BackendServer.SHOP_NAME);
            invite.put("avatar", image(r, draw(120, 120, BackendServer.SHOP_NAME, "")));
            invite.put("items", inviteTexts);
            return BackendServer.ok(invite);
        });
        server.on("/biz/setting/shop-share-qrcode", r -> {
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("imageBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(
                    draw(160, 160, link(r, "https://h5.shop.example/shop?shop=" + shop(r)), "")));
            qr.put("businessName", BackendServer.SHOP_NAME);
            return BackendServer.ok(qr);
        });
        // today's promotion links (made at GoodsRoutes) against the daily quota
        server.on("/v4/maxApp/extUrlPrefix/api/getUserCountAndPlatformCount", r -> BackendServer.ok(BackendServer.routes(GoodsRoutes.class).quota()));

        // the academy: a course with its series and share info, and the series' courses page by page
        server.on("/v4/maxApp/college/api/getTopicItemDetail", r -> {
            Map<String, Object> series = new LinkedHashMap<>();
            series.put("id", "1");
            series.put("title", "Starting out");
            series.put("itemCount", courseTitles.size());
            List<Map<String, Object>> all = courses(0, courseTitles.size());
            series.put("targetKey", all.get(0).get("targetKey")); // the series opens on its first course
            Map<String, Object> seriesDetail = new LinkedHashMap<>();
            seriesDetail.put("seriesItemDTO", series);
            seriesDetail.put("topicItemInfoList", all);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("topicItemDTO", all.stream()
                    .filter(c -> c.get("id").equals(r.param("topicItemId"))).findFirst().orElse(null));
            detail.put("seriesItemDetailDTO", seriesDetail);
            return BackendServer.ok(detail);
        });
        server.on("/v4/maxApp/college/api/getSeriesItemList", r -> {
            int size = Integer.parseInt(r.param("pageSize"));
            int from = (Integer.parseInt(r.param("page")) - 1) * size;
            return BackendServer.ok(Map.of("items", courses(from, Math.min(from + size, courseTitles.size()))));
        });

        // video upload: the backend opens an upload record with its signature, the video cloud
        // (here) keeps the video and cover sent with that signature, the app reports completion
        server.on("/biz/upload/tencent/token", r -> {
            VideoUpload upload = new VideoUpload(videoUploads.size(), r.param("type"), r.param("bizType"), r.param("bizInfo"));
            videoUploads.add(upload);
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("uploadSign", upload.sign);
            dto.put("id", upload.id);
            dto.put("taskId", "task-" + upload.id);
            dto.put("taskType", "video");
            return BackendServer.ok(dto);
        });
        server.on("/vod/upload", r -> {
            VideoUpload upload = byId(videoUploads, r.param("id"));
            if (upload == null || !upload.sign.equals(r.param("sign"))) {
                return BackendServer.error(401, "no valid upload signature");
            }
            if (r.body.length == 0) {
                return BackendServer.error(400, "no file");
            }
            vodFiles.add(r.body);
            String url = "http://" + r.host + "/vod/file?id=" + (vodFiles.size() - 1) + "&name=" + r.param("name");
            Map<String, Object> stored = new LinkedHashMap<>();
            if ("cover".equals(r.param("kind"))) {
                upload.coverUrl = url;
            } else {
                upload.fileId = "vod-" + upload.id + "-" + (vodFiles.size() - 1);
                upload.videoUrl = url;
                stored.put("fileId", upload.fileId);
            }
            stored.put("url", url);
            return BackendServer.ok(stored);
        });
        server.on("/vod/file", r -> vodFiles.get(Integer.parseInt(r.param("id"))));
        server.on("/v4/clientApp/upload/tencent/api/completeVideoUpload", r -> {
            VideoUpload upload = byId(videoUploads, r.param("id"));
            if (upload == null || upload.fileId == null || !upload.fileId.equals(r.param("fileId"))) {
                return BackendServer.error(404, "no such uploaded video");
            }
            upload.completed = true;
            return BackendServer.ok(true);
        });
        // diagnostic logs: a storage token for a signed-in app, the archive goes to the storage ("/",
        // HomeRoutes), its URL is registered for the device (or the log the service asked for)
        server.on("/api/oauthentry/app.offlinelog.fileqiniutoken/1.0.0/get", r -> {
            if (isEmpty(r.param("access_token"))) {
                return Map.of("error_response", Map.of("code", 40010, "msg", "no access token"));
            }
            String token = "log-" + UUID.randomUUID();
            BackendServer.routes(HomeRoutes.class).uploadTokens.add(token);
            return Map.of("response", token);
        });
        server.on("/api/oauthentry/app.offlinelog.log/1.0.0/update", r -> {
            if (isEmpty(r.param("access_token")) || isEmpty(r.param("url"))) {
                return Map.of("error_response", Map.of("code", 40010, "msg", "no access token or url"));
            }
            Map<String, String> log = new LinkedHashMap<>();
            for (String key : new String[] {"url", "deviceId", "logId", "bundleId"}) {
                if (r.param(key) != null) {
                    log.put(key, r.param(key));
                }
            }
            // the logs of an ask: the device is the one asked, and the ask is answered
            LogAsk ask = byId(logAsks, r.param("logId"));
            if (ask != null) {
                log.put("deviceId", ask.deviceId);
                ask.answered = true;
            }
            logs.add(log);
            return Map.of("response", Map.of("is_success", true));
        });
        // a device's app info (its push token, app and OS versions, account), kept by device id
        server.on("/api/oauthentry/app.offlinelog.info/1.0.0/update", r -> {
            if (isEmpty(r.param("access_token")) || isEmpty(r.param("deviceId"))) {
                return Map.of("error_response", Map.of("code", 40010, "msg", "no access token or device"));
            }
            Map<String, String> info = new LinkedHashMap<>(r.params);
            info.remove("access_token");
            devices.put(r.param("deviceId"), info);
            return Map.of("response", Map.of("is_success", true));
        });
        // whether the service asks this device for its logs: its oldest unanswered ask, with the days asked
        server.on("/api/oauthentry/app.offlinelog.log/1.0.0/needupload", r -> {
            if (isEmpty(r.param("access_token"))) {
                return Map.of("error_response", Map.of("code", 40010, "msg", "no access token"));
            }
            Map<String, Object> need = new LinkedHashMap<>();
            need.put("needUpload", false);
            for (LogAsk ask : logAsks) {
                if (!ask.answered && ask.deviceId.equals(r.param("deviceId"))) {
                    need.put("needUpload", true);
                    need.put("logId", ask.id);
                    need.put("param", BackendServer.GSON.toJson(Map.of("logs", ask.days)));
                    break;
                }
            }
            need.put("bundleId", r.param("bundleId"));
            need.put("deviceId", r.param("deviceId"));
            return Map.of("response", need);
        });
        // the service's operator asks a device for its logs of these days (comma separated): the ask's id
        server.on("/standin/share/log-ask", r -> {
            String days = r.param("days");
            LogAsk ask = new LogAsk(logAsks.size(), r.param("deviceId"),
                    isEmpty(days) ? List.of() : List.of(days.split(",")));
            logAsks.add(ask);
            return BackendServer.ok(ask.id);
        });
        server.on("/app-util/api/log/uploadSuccessWebhook", r -> {
            for (Map<String, String> log : logs) {
                if (log.get("url").equals(r.param("logCdnUrl"))) {
                    log.put("uploadType", r.param("uploadType"));
                    return BackendServer.ok(true);
                }
            }
            return BackendServer.error(404, "no such log");
        });
        // the logs registered for a device, as the log service keeps them
        server.on("/standin/share/logs", r -> {
            List<Map<String, String>> ofDevice = new ArrayList<>();
            for (Map<String, String> log : logs) {
                if (log.get("url") != null && r.param("deviceId").equals(log.get("deviceId"))) {
                    ofDevice.add(log);
                }
            }
            return BackendServer.ok(ofDevice);
        });
        // the state of one upload record, as the backend keeps it
        server.on("/standin/share/video", r -> {
            VideoUpload upload = byId(videoUploads, r.param("id"));
            return upload == null ? BackendServer.error(404, "no such upload") : BackendServer.ok(upload);
        });
    }

    /** One video upload record: opened by the token call, filled by the upload, closed by completion. */
    static final class VideoUpload {
        final long id;
        final String sign;
        final String type;
        final String bizType;
        final String bizInfo;
        String fileId;
        String videoUrl;
        String coverUrl;
        boolean completed;

        VideoUpload(long id, String type, String bizType, String bizInfo) {
            this.id = id;
            this.sign = java.util.UUID.randomUUID().toString();
            this.type = type;
            this.bizType = bizType;
            this.bizInfo = bizInfo;
        }
    }

    /** The log service's ask for one device's logs of some days; answered once their URL comes. */
    static final class LogAsk {
        final long id;
        final String deviceId;
        final List<String> days;
        volatile boolean answered;

        LogAsk(long id, String deviceId, List<String> days) {
            this.id = id;
            this.deviceId = deviceId;
            this.days = days;
        }
    }

    /** The academy's courses from..to (ids from 1), each with its video and share info. */
    private List<Map<String, Object>> courses(int from, int to) {
        List<Map<String, Object>> courses = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Map<String, Object> course = new LinkedHashMap<>();
            course.put("id", String.valueOf(i + 1));
            course.put("title", courseTitles.get(i));
            course.put("itemType", 1);
            String video = "http://video.shop.example/college/" + (i + 1) + ".mp4";
            // its page's link carries the video the page plays (its url)
            course.put("targetKey", "agmax://college/detail?type=1&id=" + (i + 1) + "&url=" + URLEncoder.encode(video, StandardCharsets.UTF_8));
            course.put("mediaEntity", List.of(video));
            // the course's share card: its title and the course's page (under the key the app reads, weAppUrl)
            course.put("shareInfoDTO", Map.of("title", courseTitles.get(i), "weAppUrl", "https://h5.shop.example/college?id=" + (i + 1)));
            courses.add(course);
        }
        return courses;
    }

    /** The entry of a kept list that an id sent by the app names (its index), or null. */
    private static <T> T byId(List<T> kept, String id) {
        try {
            int i = Integer.parseInt(id);
            return i >= 0 && i < kept.size() ? kept.get(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A short link on this host to the target, kept for /s. */
    private String link(BackendServer.Request request, String target) {
        links.add(target);
        return "http://" + request.host + "/s?id=" + (links.size() - 1);
    }

    /** The URL on this host of the PNG, kept for /standin/share/image. */
    private String image(BackendServer.Request request, byte[] png) {
        images.add(png);
        return "http://" + request.host + "/standin/share/image?id=" + (images.size() - 1);
    }

    /** A plain PNG: a light card with the two lines of text on it. */
    private static byte[] draw(int width, int height, String line1, String line2) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF4E5));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, width / 20)));
        g.drawString(line1, 10, height / 2);
        g.setColor(new Color(0xE0301E));
        g.drawString(line2, 10, height / 2 + width / 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A plain PNG of one solid colour. */
    private static byte[] solid(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String price(long cents) {
        return String.format("¥%d.%02d", cents / 100, cents % 100);
    }

    private static String shop(BackendServer.Request request) {
        String shop = request.param("kdtId");
        return shop == null ? "1" : shop;
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static int intOf(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }
}
