/*
 * The backend stand-in's message endpoints (part of the stand-in, see BackendServer): the app's
 * notification API (MsgApi, HomeApiService's unread count and read mark), the push switches, the
 * customer service entry, and the IM SDK's gateway calls that go over HTTP (user settings, recall,
 * the upload token of a chat's picture, quick replies, stickers, the orders of a conversation's customer, the web admin's IM config). It also starts the IM socket stand-in (standin.im.ImServer) in this process, on
 * the backend's port + 1, which is where the app's IM connection config points when max.backend is
 * set. Notifications are made by the shop's business, not by the app: /standin/notification/add
 * makes one (type, title, message, and an order's extMap as JSON), and a plain one of each type is
 * there from the start. The "part types" of the notification API are the types the messages page has
 * no entry of its own for (店铺, 选品, 风险, 资金: its 其他消息 list); the service sets them.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import standin.im.ImServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ImRoutes implements BackendServer.Routes {

    private static final String GW = "/gw/oauthentry/";
    private static final int PAGE = 20;
    /** The notification types of the 其他消息 list (MsgType SHOP, PRODUCT, WARN, MONEY_SETTLEMENT), set by the service. */
    private static final List<Integer> PART_TYPES = List.of(5, 6, 7, 8);
    /** The quick reply groups the service gives every shop: a default (默认分组) of the admin's own replies
     *  (adminId -1; id 207, the app's QuickReplyConstant.GROUP_DEFAULT) and one of the team's (adminId 0). */
    private static final long PERSONAL_DEFAULT_GROUP = 207;
    private static final long TEAM_DEFAULT_GROUP = 208;

    private final List<Map<String, Object>> notices = new ArrayList<>();
    /** The push switches the app saves (HomeRoutes reads the business daily's). */
    final Map<String, Object> pushConfig = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> quickReplies = new LinkedHashMap<>();
    private final List<Map<String, Object>> imReplies = new ArrayList<>();
    /** The quick reply groups by id: the two default ones from the start, then those the app adds. */
    private final Map<Long, Map<String, Object>> replyGroups = new LinkedHashMap<>();
    /** The app's IM user: the account of the token its gateway GETs last carried (its POSTs carry none). */
    private volatile ImServer.Account appAdmin;
    /** The stickers (emoticons) of the app's user, in their order (the gateway's POSTs carry no token). */
    private final List<Map<String, Object>> stickers = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1);
    /** The shop's message settings, as updated. */
    private final Map<String, Object> shopSettings = new LinkedHashMap<>();
    /** The consults (sessions the system ended) by id, with the summary the seller sent. */
    private final Map<Long, Map<String, Object>> consults = new LinkedHashMap<>();
    /** Set on the shop's web admin, which the app never sends to (so empty here): the conversations whose
     *  unread counts are hidden, the message channels' labels, and each admin's permission codes (acl; a
     *  test grants them as the web admin does). */
    private final List<Long> unreadHidden = new ArrayList<>();
    private final List<Map<String, Object>> channels = new ArrayList<>();
    private final Map<String, List<String>> acl = new LinkedHashMap<>();
    /** The shop's consult categories, made on its web admin (the app only reads them): two plain ones and a child. */
    private static final List<Map<String, Object>> CATEGORIES = List.of(
            Map.of("id", 1L, "pid", 0L, "name", "售前", "sequence", 1),
            Map.of("id", 2L, "pid", 0L, "name", "售后", "sequence", 2),
            Map.of("id", 3L, "pid", 2L, "name", "退货", "sequence", 1));

    /** The shop's satisfaction survey, made on its web admin: one question, invited by hand; its
     *  first invite type open with three answers, the second closed. */
    private static final Map<String, Object> SURVEY = Map.of("id", "1", "question", "满意度", "isAuto", false,
            "inviteTypeList", List.of(
                    Map.of("id", "1", "type", 1, "isClose", false, "answerList", List.of(
                            Map.of("id", "1", "answerContent", "满意", "isValid", true),
                            Map.of("id", "2", "answerContent", "一般", "isValid", true),
                            Map.of("id", "3", "answerContent", "不满意", "isValid", true))),
                    Map.of("id", "2", "type", 2, "isClose", true, "answerList", List.of())));

    private static Map<String, Object> category(long id) {
        return CATEGORIES.stream().filter(c -> (Long) c.get("id") == id).findFirst().orElse(null);
    }

    @Override
    public void install(BackendServer server) {
        Thread starter = new Thread(() -> {
            try {
                while (BackendServer.get() == null) {
                    Thread.sleep(20);
                }
                ImServer.start(BackendServer.get().port() + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "im-standin-start");
        starter.setDaemon(true);
        starter.start();

        String[] types = {"订单消息", "售后消息", "商品消息", "活动消息", "店铺消息", "选品消息", "风险提醒", "资金结算"};
        for (int type = 1; type <= types.length; type++) {
            addNotice(type, types[type - 1], types[type - 1]);
        }
        for (long[] group : new long[][] {{PERSONAL_DEFAULT_GROUP, -1}, {TEAM_DEFAULT_GROUP, 0}}) {
            replyGroups.put(group[0], new LinkedHashMap<>(Map.of("id", group[0], "name", "默认分组", "adminId", group[1], "weight", 0, "kdtId", 0L)));
        }
        for (String key : new String[] {"appPushTimeType", "goodsMessage", "violationWarning", "afterSaleMessage",
                "shopMessage", "activityMessage", "productMessage", "financialSettlement", "orderMessage", "businessDaily"}) {
            pushConfig.put(key, 1);
        }

        server.on("/standin/notification/add", r -> {
            Map<String, Object> notice = addNotice(Integer.parseInt(r.param("type")), r.param("title"), r.param("message"));
            if (r.param("extMap") != null) {
                notice.put("extMap", BackendServer.GSON.fromJson(r.param("extMap"), Map.class));
            }
            return BackendServer.ok(notice);
        });
        server.on("/biz/notification/all-type-notification-list-with-one-msg", r -> BackendServer.ok(newestOfEachType(null)));
        server.on("/biz/notification/part-type-notification-list-with-one-msg", r -> BackendServer.ok(newestOfEachType(PART_TYPES)));
        // the newest notice of the part types, with their unread count
        server.on("/biz/notification/latest-notification-by-part-type", r -> {
            List<Map<String, Object>> rows = newestOfEachType(PART_TYPES);
            Map<String, Object> latest = null;
            int unread = 0;
            for (Map<String, Object> row : rows) {
                unread += (Integer) row.get("unReadCount");
                latest = latest == null || (Long) row.get("id") > (Long) latest.get("id") ? row : latest;
            }
            if (latest != null) {
                latest.put("unReadCount", unread);
            }
            return BackendServer.ok(latest);
        });
        server.on("/biz/notification/paged-by-param", r -> {
            int type = Integer.parseInt(r.param("type"));
            int page = Math.max(1, Integer.parseInt(r.param("page")));
            List<Map<String, Object>> ofType = new ArrayList<>();
            synchronized (notices) {
                for (int i = notices.size() - 1; i >= 0; i--) {
                    if (type == 0 || notices.get(i).get("type").equals(type)) {
                        ofType.add(notices.get(i));
                    }
                }
            }
            int from = Math.min((page - 1) * PAGE, ofType.size());
            return BackendServer.ok(new ArrayList<>(ofType.subList(from, Math.min(from + PAGE, ofType.size()))));
        });
        server.on("/biz/notification/read-all-unread-notification", r -> BackendServer.ok(markRead(Integer.parseInt(r.param("type")), 0)));
        server.on("/biz/notification/read-subsidiary-account-site-notification", r -> BackendServer.ok(markRead(Integer.parseInt(r.param("msgType")), 0)));
        server.on("/biz/notification/read-message-by-message-id", r -> BackendServer.ok(markRead(0, Long.parseLong(r.param("messageId")))));
        server.on("/biz/notification/notification-unread-count", r -> BackendServer.ok(unread(0)));
        server.on("/biz/notification/query-and-filter-promoters-item", r -> BackendServer.ok(
                Map.of("targetKey", "/goods/detail?alias=" + r.param("alias"))));
        server.on("/biz/notification/customer-service", r -> BackendServer.ok(
                Map.of("businessLogo", "", "customerTargetKey", "youzan://im/conversation")));
        server.on("/biz/notification/push-config", r -> {
            synchronized (pushConfig) {
                return BackendServer.ok(new LinkedHashMap<>(pushConfig));
            }
        });
        server.on("/biz/notification/save-push-config", r -> {
            JsonObject config = r.json();
            synchronized (pushConfig) {
                for (String key : config.keySet()) {
                    if (!config.get(key).isJsonNull()) {
                        pushConfig.put(key, config.get(key).getAsInt());
                    }
                }
            }
            return BackendServer.ok(true);
        });

        // the IM SDK's gateway calls
        server.on(GW + "youzan.message.setting.user/1.0.0/get", r -> {
            ImServer.Account me = account(r);
            if (me == null) {
                return gatewayError("not signed in to the IM");
            }
            return gateway(Map.of("web_online", false, "busy", me.onlineStatus == 2,
                    "mobile_notice", !"false".equals(me.settings.get("mobileNotice")), "mobile_online", me.onlineStatus != 0));
        });
        server.on(GW + "courier.imserver.setting.usr/1.0.0/update", r -> {
            ImServer.Account me = account(r);
            if (me == null) {
                return gatewayError("not signed in to the IM");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("access_token")) {
                    me.settings.put(e.getKey(), e.getValue());
                }
            }
            return gateway(true);
        });
        server.on(GW + "youzan.message.msg/1.0.0/recall", r -> {
            ImServer im = ImServer.get();
            ImServer.Account me = im.accounts.get(r.param("adminId"));
            JsonObject recalled = me == null ? null : im.recall(r.param("conversationId"), Long.parseLong(r.param("msgId")), me);
            return recalled == null ? gatewayError("no such message of yours") : gateway(recalled);
        });
        // the seller's upload token for a chat's picture or voice: a token of the storage ("/", HomeRoutes)
        server.on(GW + "youzan.message.image.seller/1.0.0/token", r -> {
            String token = "im-" + r.param("resource_type") + "-" + java.util.UUID.randomUUID();
            BackendServer.routes(HomeRoutes.class).uploadTokens.add(token);
            return gateway(token);
        });
        // the seller's two upload tokens of a chat's video (its cover's, then its own), of the same storage
        server.on("/api/oauthentry/com.youzan.message.video.token/1.0.0/get", r -> {
            String cover = "im-cover-" + java.util.UUID.randomUUID();
            String video = "im-video-" + java.util.UUID.randomUUID();
            BackendServer.routes(HomeRoutes.class).uploadTokens.addAll(List.of(cover, video));
            return gateway(Map.of("imageToken", cover, "videoToken", video));
        });
        server.on(GW + "youzan.message.get.msg.state/1.0.0/config", r -> gateway(new ArrayList<>(unreadHidden)));
        // the app parses the config again from the string its "response" holds
        server.on(GW + "youzan.message.app.config/1.0.0/get", r -> gateway(
                new Gson().toJson(Map.of("channel", channels))));
        server.on(GW + "youzan.message.sam/1.0.0/get", r -> gateway(
                Map.of("acl", acl.getOrDefault(r.param("adminId"), List.of()))));
        // the shop's web admin grants an admin permission codes (comma separated), as its staff settings do;
        // the app's IM user config names no admin (adminId "", and no token): its grants go under ""
        server.on("/standin/im/acl", r -> {
            acl.put(r.param("adminId") == null ? "" : r.param("adminId"), List.of(r.param("codes").split(",")));
            return BackendServer.ok(true);
        });
        // the shop's satisfaction survey, set on its web admin (the app only reads it): on, invited by hand
        server.on(GW + "youzan.message.evaluate.is/1.0.0/show", r -> gateway(true));
        server.on(GW + "youzan.message.receptionist.question/1.0.0/get", r -> gateway(SURVEY));
        // the survey the seller invites a customer to, for that customer's conversation
        server.on(GW + "youzan.message.receptionist.question.config/1.0.0/get", r ->
                ImServer.get().conversations.get(r.param("conversationId")) == null
                        ? gatewayError("no such conversation") : gateway(SURVEY));
        // The IM's quick replies and their groups, personal (of the app's user) and the shop's team ones
        // (adminId 0), versioned for the conversation list's increments; a delete marks a reply deleted
        // under a new version, so the increments carry it.
        server.before(r -> {
            if (r.path.startsWith(GW) && r.param("access_token") != null) {
                ImServer.Account account = account(r);
                appAdmin = account == null ? appAdmin : account;
            }
            return null;
        });
        server.on(GW + "youzan.quickreply.message.personal/1.0.0/add", r -> gateway(putReply(null, r, false)));
        server.on(GW + "youzan.quickreply.message.team/1.0.0/add", r -> gateway(putReply(null, r, true)));
        server.on(GW + "youzan.quickreply.message.personal/1.0.0/update", r -> updateReply(r, false));
        server.on(GW + "youzan.quickreply.message.team/1.0.0/update", r -> updateReply(r, true));
        server.on(GW + "youzan.quickreply.message.personal/1.0.0/batchdelete", r -> gateway(deleteReplies(r, false)));
        server.on(GW + "youzan.quickreply.message.team/1.0.0/batchdelete", r -> gateway(deleteReplies(r, true)));
        server.on(GW + "youzan.quickreply.message/1.0.0/get", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> reply : repliesAfter(r.intParam("type", 0), 0, 0)) {
                if (reply.get("isDeleted").equals(0)) {
                    items.add(reply);
                }
            }
            return gateway(Map.of("items", items));
        });
        server.on(GW + "youzan.quickreply.message.increment/1.0.0/get", r -> gateway(repliesAfter(r.intParam("type", 0),
                Long.parseLong(r.param("teamVersion")), Long.parseLong(r.param("personalVersion")))));
        server.on(GW + "youzan.quickreply.group/1.0.0/get", r -> {
            int type = r.intParam("type", 0);
            List<Map<String, Object>> shown = new ArrayList<>();
            synchronized (replyGroups) {
                for (Map<String, Object> group : replyGroups.values()) {
                    boolean team = group.get("adminId").equals(0L);
                    boolean mine = team || group.get("adminId").equals(-1L) || String.valueOf(group.get("adminId")).equals(appAdminId());
                    if (mine && (type == 0 || team == (type == 1))) {
                        shown.add(group);
                    }
                }
            }
            return gateway(shown);
        });
        server.on(GW + "youzan.quickreply.group.personal/1.0.0/add", r -> gateway(addGroup(r.param("name"), false)));
        server.on(GW + "youzan.quickreply.group.team/1.0.0/add", r -> gateway(addGroup(r.param("name"), true)));
        server.on(GW + "youzan.quickreply.group.personal/1.0.0/update", r -> renameGroup(r));
        server.on(GW + "youzan.quickreply.group.team/1.0.0/update", r -> renameGroup(r));
        server.on(GW + "youzan.quickreply.group.personal/1.0.0/delete", r -> deleteGroup(r, false));
        server.on(GW + "youzan.quickreply.group.team/1.0.0/delete", r -> deleteGroup(r, true));
        // the app's user's rights on quick replies and settings, as the web admin grants them (/standin/im/acl)
        server.on(GW + "youzan.quickreply.permission/1.0.0/get", r -> gateway(Map.of("acl", acl.getOrDefault("", List.of()))));
        server.on(GW + "courier.quickReply/1.0.0/query", r -> {
            synchronized (quickReplies) {
                return gateway(Map.of("data", new ArrayList<>(quickReplies.values())));
            }
        });
        server.on(GW + "courier.quickReply/1.0.0/save", r -> gateway(Map.of("data", saveReply(ids.incrementAndGet(), r))));
        server.on(GW + "courier.quickReply/1.0.0/modify", r -> {
            long id = Long.parseLong(r.param("id"));
            synchronized (quickReplies) {
                if (!quickReplies.containsKey(id)) {
                    return gatewayError("no such quick reply");
                }
            }
            return gateway(Map.of("data", saveReply(id, r)));
        });
        server.on(GW + "courier.quickReply/1.0.0/delete", r -> {
            synchronized (quickReplies) {
                Map<String, Object> removed = quickReplies.remove(Long.parseLong(r.param("id")));
                return removed == null ? gatewayError("no such quick reply") : gateway(Map.of("data", removed));
            }
        });
        // a customer's order, made outside the app as the buyer would, for its card in the chat
        server.on("/standin/im/order", r -> {
            OrderStore.Order order = new OrderStore.Order();
            order.kdtId = Long.parseLong(r.param("kdtId"));
            order.state = OrderStore.WAIT_SHIPPED;
            order.buyerName = r.param("buyer");
            if (r.param("goods") != null) {
                OrderStore.Goods goods = new OrderStore.Goods();
                goods.name = r.param("goods");
                goods.price = Long.parseLong(r.param("price"));
                goods.num = 1;
                order.goods.add(goods);
            }
            return BackendServer.ok(Map.of("orderNo", OrderStore.get().add(order).orderNo));
        });
        // the orders of a conversation's customer (the buyer named by its IM id) at the shop, newest first
        server.on(GW + "youzan.message.order/1.0.0/list", r -> {
            ImServer.Conversation c = ImServer.get().conversations.get(r.param("conversation_id"));
            if (c == null) {
                return gatewayError("no such conversation");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (OrderStore.Order order : OrderStore.get().orders()) {
                if (String.valueOf(order.kdtId).equals(c.kdtId) && c.customerId.equals(order.buyerName)) {
                    items.add(orderItem(order));
                }
            }
            int page = Integer.parseInt(r.param("page"));
            int size = Integer.parseInt(r.param("page_size"));
            List<Map<String, Object>> shown = items.subList(Math.min((page - 1) * size, items.size()), Math.min(page * size, items.size()));
            return gateway(Map.of("items", new ArrayList<>(shown)));
        });
        // the user's stickers: listed in the chat's sticker panel, added, deleted and ordered on the sticker page
        server.on(GW + "youzan.message.emoticon/1.0.0/list", r -> {
            synchronized (stickers) {
                return gateway(new ArrayList<>(stickers));
            }
        });
        server.on(GW + "youzan.message.emoticon/1.0.0/add", r -> {
            synchronized (stickers) {
                for (com.google.gson.JsonElement url : com.google.gson.JsonParser.parseString(r.param("pic_urls")).getAsJsonArray()) {
                    Map<String, Object> sticker = new LinkedHashMap<>();
                    sticker.put("id", ids.incrementAndGet());
                    sticker.put("pic_url", url.getAsString());
                    sticker.put("sequence", stickers.size());
                    stickers.add(sticker);
                }
            }
            return gateway(true);
        });
        server.on(GW + "youzan.message.emoticon/1.0.0/delete", r -> {
            List<Long> gone = stickerIds(r);
            synchronized (stickers) {
                return gateway(stickers.removeIf(s -> gone.contains((Long) s.get("id"))));
            }
        });
        server.on(GW + "youzan.message.emoticon/1.0.0/sort", r -> {
            List<Long> order = stickerIds(r);
            synchronized (stickers) {
                stickers.sort(java.util.Comparator.comparingInt(s -> order.indexOf((Long) s.get("id"))));
                for (int i = 0; i < stickers.size(); i++) {
                    stickers.get(i).put("sequence", i);
                }
            }
            return gateway(true);
        });
        // the remark of a customer's order, read and changed from the chat: the seller's orders (OrderStore)
        // The shop's message settings, kept as the app (or the shop's web admin) updates them (the
        // gateway's POSTs carry no token: kept for the app's one shop); the timeout ones are read
        // nested, the summary's (consult_summarize_enabled, timeout/quit_prompt_enabled) beside them.
        server.on(GW + "youzan.message.setting.shop/1.0.0/update", r -> {
            synchronized (shopSettings) {
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    String v = e.getValue();
                    if (!e.getKey().equals("access_token")) {
                        shopSettings.put(e.getKey(), v.equals("true") || v.equals("false") ? (Object) Boolean.valueOf(v)
                                : v.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(v) : v);
                    }
                }
            }
            return gateway(true);
        });
        server.on(GW + "youzan.message.setting.shop/1.0.0/get", r -> {
            Map<String, Object> shop = new LinkedHashMap<>();
            Map<String, Object> timeout = new LinkedHashMap<>();
            synchronized (shopSettings) {
                shopSettings.forEach((k, v) -> (k.startsWith("customer_") ? timeout : shop).put(k, v));
            }
            shop.put("consultation_timeout", timeout);
            return gateway(shop);
        });
        server.on(GW + "youzan.message.consultation.summary.setting/1.0.0/get", r -> {
            synchronized (shopSettings) {
                return gateway(new LinkedHashMap<>(shopSettings));
            }
        });
        // The consults: one is made when the system ends a customer's session (a test's call, as
        // the server does on a timeout); the seller's summary of it is kept as sent.
        server.on("/standin/im/end-session", r -> {
            String conversationId = r.param("conversation_id");
            if (!ImServer.get().endSession(conversationId)) {
                return BackendServer.error(404, "no such conversation");
            }
            Map<String, Object> consult = new LinkedHashMap<>();
            consult.put("consult_id", ids.incrementAndGet());
            consult.put("conversation_id", conversationId);
            consult.put("end_mode", "system");
            synchronized (consults) {
                consults.put((Long) consult.get("consult_id"), consult);
            }
            return BackendServer.ok(consult);
        });
        server.on(GW + "youzan.message.consultation.conversationid/1.0.0/get", r -> {
            synchronized (consults) {
                Map<String, Object> last = null;
                for (Map<String, Object> c : consults.values()) {
                    last = c.get("conversation_id").equals(r.param("conversation_id")) ? c : last;
                }
                return last == null ? gatewayError("no consult of this conversation") : gateway(last);
            }
        });
        server.on(GW + "youzan.message.consultation.category/1.0.0/list", r -> gateway(CATEGORIES));
        server.on(GW + "youzan.message.consultation.summary.info/1.0.0/get", r -> {
            synchronized (consults) {
                Map<String, Object> c = consults.get(Long.parseLong(r.param("consult_id")));
                if (c == null) {
                    return gatewayError("no such consult");
                }
                // each picked category as its chain from the top one down
                List<List<Map<String, Object>>> chains = new ArrayList<>();
                for (Object id : (List<?>) c.getOrDefault("cat_ids", List.of())) {
                    List<Map<String, Object>> chain = new ArrayList<>();
                    for (Map<String, Object> cat = category((Long) id); cat != null; cat = category((Long) cat.get("pid"))) {
                        chain.add(0, cat);
                    }
                    chains.add(chain);
                }
                return gateway(Map.of("category_list", chains, "remark", c.getOrDefault("remark", "")));
            }
        });
        server.on(GW + "youzan.message.consultation.summary/1.0.0/summarize", r -> {
            synchronized (consults) {
                Map<String, Object> c = consults.get(Long.parseLong(r.param("consult_id")));
                if (c == null) {
                    return gatewayError("no such consult");
                }
                List<Long> catIds = new ArrayList<>();
                for (String id : r.param("cat_ids").replaceAll("[\\[\\] ]", "").split(",")) {
                    if (!id.isEmpty()) {
                        catIds.add(Long.parseLong(id));
                    }
                }
                c.put("cat_ids", catIds);
                c.put("remark", r.param("remark"));
                return gateway(true);
            }
        });
        server.on("/standin/im/consult", r -> {
            synchronized (consults) {
                Map<String, Object> c = consults.get(Long.parseLong(r.param("consult_id")));
                return c == null ? BackendServer.error(404, "no such consult") : BackendServer.ok(c);
            }
        });
        server.on(GW + "youzan.message.order.remark/1.0.0/get", r -> {
            OrderStore.Order order = OrderStore.get().order(r.param("orderNo"));
            return order == null ? gatewayError("no such order") : gateway(order.remark == null ? "" : order.remark);
        });
        server.on(GW + "youzan.message.remark/1.0.0/modify", r -> {
            OrderStore.Order order = OrderStore.get().order(r.param("orderNo"));
            if (order == null) {
                return gatewayError("no such order");
            }
            order.remark = r.param("change");
            return gateway(true);
        });
    }

    private Map<String, Object> addNotice(int type, String title, String message) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", ids.incrementAndGet());
        notice.put("type", type);
        notice.put("title", title);
        notice.put("message", message);
        notice.put("createdAt", System.currentTimeMillis());
        notice.put("createdAtStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((Long) notice.get("createdAt"))));
        notice.put("state", 0);
        synchronized (notices) {
            notices.add(notice);
        }
        return notice;
    }

    /** Per type (of those given; null: all), its newest notice with the type's unread count. */
    private List<Map<String, Object>> newestOfEachType(List<Integer> types) {
        Map<Object, Map<String, Object>> newest = new LinkedHashMap<>();
        synchronized (notices) {
            for (Map<String, Object> notice : notices) {
                if (types != null && !types.contains(notice.get("type"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(notice);
                row.put("unReadCount", unread((Integer) notice.get("type")));
                newest.put(notice.get("type"), row);
            }
        }
        return new ArrayList<>(newest.values());
    }

    private int unread(int type) {
        int count = 0;
        synchronized (notices) {
            for (Map<String, Object> notice : notices) {
                if ((type == 0 || notice.get("type").equals(type)) && notice.get("state").equals(0)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Marks read the notices of a type (0: all), or the one of an id; answers how many. */
    private int markRead(int type, long id) {
        int count = 0;
        synchronized (notices) {
            for (Map<String, Object> notice : notices) {
                boolean hit = id != 0 ? notice.get("id").equals(id) : type == 0 || notice.get("type").equals(type);
                if (hit && notice.get("state").equals(0)) {
                    notice.put("state", 1);
                    count++;
                }
            }
        }
        return count;
    }

    private Map<String, Object> saveReply(long id, BackendServer.Request r) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", id);
        reply.put("reply_type", r.param("reply_type"));
        reply.put("content", r.param("content"));
        reply.put("updatedAt", System.currentTimeMillis());
        synchronized (quickReplies) {
            quickReplies.put(id, reply);
        }
        return reply;
    }

    /** An order as the chat's order query shows it (status codes of its OrderStatus, prices in fen). */
    private static Map<String, Object> orderItem(OrderStore.Order order) {
        Map<Integer, Integer> status = Map.of(OrderStore.WAIT_PAY, 1, OrderStore.WAIT_SHIPPED, 2, OrderStore.SHIPPED, 3,
                OrderStore.RECEIVED, 4, OrderStore.SUCCESS, 5, OrderStore.CLOSED, 7);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (OrderStore.Goods g : order.goods) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_name", g.name);
            item.put("goods_image_url", g.image);
            item.put("item_id", String.valueOf(g.itemId));
            item.put("real_pay", g.price * g.num);
            item.put("origin_unit_price", g.price);
            item.put("unit_price", String.valueOf(g.price));
            item.put("num", g.num);
            goods.add(item);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("order_no", order.orderNo);
        item.put("status", status.getOrDefault(order.state, 2));
        item.put("status_desc", OrdersRoutes.statusText(order));
        item.put("order_price", order.goodsPrice() + order.postage);
        item.put("postage", order.postage);
        item.put("order_remark", order.remark);
        item.put("is_recently", System.currentTimeMillis() - order.createdAt < 30L * 24 * 3600 * 1000); // made in the last 30 days
        if (!order.deliveries.isEmpty()) {
            OrderStore.Delivery last = order.deliveries.get(order.deliveries.size() - 1);
            item.put("last_express_info", last.expressName + " " + last.expressNo);
        }
        item.put("goods_list", goods);
        return item;
    }

    private static List<Long> stickerIds(BackendServer.Request r) {
        List<Long> ids = new ArrayList<>();
        for (com.google.gson.JsonElement id : com.google.gson.JsonParser.parseString(r.param("emoticon_ids")).getAsJsonArray()) {
            ids.add(id.getAsLong());
        }
        return ids;
    }

    /** The IM's quick replies of a type (0 all, 1 team, 2 the app's user's) newer than the versions given, deleted ones too. */
    private List<Map<String, Object>> repliesAfter(int type, long teamVersion, long personalVersion) {
        List<Map<String, Object>> newer = new ArrayList<>();
        synchronized (imReplies) {
            for (Map<String, Object> reply : imReplies) {
                boolean team = reply.get("adminId").equals("0");
                boolean shown = team ? type != 2 : type != 1 && reply.get("adminId").equals(appAdminId());
                if (shown && (Long) reply.get("version") > (team ? teamVersion : personalVersion)) {
                    newer.add(new LinkedHashMap<>(reply));
                }
            }
        }
        return newer;
    }

    private String appAdminId() {
        ImServer.Account admin = appAdmin;
        return admin == null ? "" : admin.id;
    }

    /** Adds a quick reply (reply null), or changes one, from the form's message, keyword and group; answers it. */
    private Map<String, Object> putReply(Map<String, Object> reply, BackendServer.Request r, boolean team) {
        synchronized (imReplies) {
            if (reply == null) {
                reply = new LinkedHashMap<>();
                reply.put("id", ids.incrementAndGet());
                reply.put("adminId", team ? "0" : appAdminId());
                reply.put("kdtId", appAdmin == null ? "" : appAdmin.kdtId);
                reply.put("weight", 0);
                reply.put("isDeleted", 0);
                imReplies.add(reply);
            }
            long groupId = Long.parseLong(r.param("groupId"));
            Map<String, Object> group;
            synchronized (replyGroups) {
                group = replyGroups.get(groupId);
            }
            reply.put("message", r.param("message"));
            reply.put("keyword", r.param("keyword"));
            reply.put("groupId", groupId);
            reply.put("groupName", group == null ? "" : group.get("name"));
            reply.put("updatedAt", System.currentTimeMillis());
            reply.put("version", ids.incrementAndGet());
            return new LinkedHashMap<>(reply);
        }
    }

    private Map<String, Object> updateReply(BackendServer.Request r, boolean team) {
        Map<String, Object> reply = reply(Long.parseLong(r.param("id")), team);
        return reply == null ? gatewayError("no such quick reply") : gateway(putReply(reply, r, team));
    }

    /** The quick reply of an id in the scope (team, or the app's user's), not deleted; or null. */
    private Map<String, Object> reply(long id, boolean team) {
        synchronized (imReplies) {
            for (Map<String, Object> reply : imReplies) {
                if (reply.get("id").equals(id) && reply.get("isDeleted").equals(0)
                        && reply.get("adminId").equals(team ? "0" : appAdminId())) {
                    return reply;
                }
            }
        }
        return null;
    }

    /** Deletes the quick replies of the form's idList ("[3, 7]"); answers them as deleted. */
    private List<Map<String, Object>> deleteReplies(BackendServer.Request r, boolean team) {
        List<Map<String, Object>> deleted = new ArrayList<>();
        for (String id : r.param("idList").replaceAll("[\\[\\] ]", "").split(",")) {
            Map<String, Object> reply = id.isEmpty() ? null : reply(Long.parseLong(id), team);
            if (reply != null) {
                synchronized (imReplies) {
                    reply.put("isDeleted", 1);
                    reply.put("version", ids.incrementAndGet());
                    deleted.add(new LinkedHashMap<>(reply));
                }
            }
        }
        return deleted;
    }

    private Map<String, Object> addGroup(String name, boolean team) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", ids.incrementAndGet());
        group.put("name", name);
        group.put("adminId", team ? 0L : Long.parseLong(appAdminId().isEmpty() ? "-1" : appAdminId()));
        group.put("weight", 0);
        group.put("kdtId", appAdmin == null ? 0L : Long.parseLong(appAdmin.kdtId));
        synchronized (replyGroups) {
            replyGroups.put((Long) group.get("id"), group);
        }
        return group;
    }

    private Map<String, Object> renameGroup(BackendServer.Request r) {
        synchronized (replyGroups) {
            Map<String, Object> group = replyGroups.get(Long.parseLong(r.param("id")));
            if (group == null) {
                return gatewayError("no such group");
            }
            group.put("name", r.param("name"));
            return gateway(true);
        }
    }

    /** Deletes a group (not a default one): with its replies (deleteMessage 1), or moving them to the scope's default group. */
    private Map<String, Object> deleteGroup(BackendServer.Request r, boolean team) {
        long id = Long.parseLong(r.param("id"));
        synchronized (replyGroups) {
            if (id == PERSONAL_DEFAULT_GROUP || id == TEAM_DEFAULT_GROUP || replyGroups.remove(id) == null) {
                return gatewayError("no such group, or a default one");
            }
        }
        long fallback = team ? TEAM_DEFAULT_GROUP : PERSONAL_DEFAULT_GROUP;
        synchronized (imReplies) {
            for (Map<String, Object> reply : imReplies) {
                if (reply.get("groupId").equals(id) && reply.get("isDeleted").equals(0)) {
                    if ("1".equals(r.param("deleteMessage"))) {
                        reply.put("isDeleted", 1);
                    } else {
                        reply.put("groupId", fallback);
                        reply.put("groupName", "默认分组");
                    }
                    reply.put("version", ids.incrementAndGet());
                }
            }
        }
        return gateway(true);
    }

    /** The IM account of the request's access token (the one it signed in to the IM socket with). */
    private static ImServer.Account account(BackendServer.Request r) {
        String token = r.param("access_token");
        if (token == null) {
            String auth = r.headers.getOrDefault("authorization", "");
            token = auth.substring(auth.lastIndexOf(' ') + 1);
        }
        return ImServer.get().accountOfToken(token);
    }

    private static Map<String, Object> gateway(Object response) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("response", response);
        return rsp;
    }

    private static Map<String, Object> gatewayError(String msg) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", 40001);
        error.put("msg", msg);
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("error_response", error);
        return rsp;
    }
}
