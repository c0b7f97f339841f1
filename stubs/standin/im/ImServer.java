/*
 * Stand-in for the IM socket server (im-app.example:7079 in the IM SDK): not the real server, which
 * can't be had here, but a small one on this machine that speaks the SDK's frame protocol as
 * com/youzan/mobile/zanim defines it: one JSON object a line each way, the client's frames
 * {version, reqType, reqId, channel, body} (Request.kt) and the server's {reqType, reqId, status,
 * body} (Response.kt), body being JSON text; reqType 11 pushes a message.
 * It keeps the accounts that sign in (7), the conversations and messages sent (13, 4) and the
 * settings set, and answers the list, history, unread and reception calls from them. Each admin
 * who signs in with a new token opens a shop of its own (kdt_id); a client whose channel names
 * "wsc" is a customer (side C), who opens a conversation with a shop by its kdt_id: it goes to an
 * admin of that shop who is online with room, else into the shop's waiting queue. It runs inside
 * the backend stand-in's process (standin.backend.ImRoutes starts it on the backend's port + 1).
 */
package standin.im;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static standin.backend.BackendServer.str;

/**
 * Serves the frame protocol from one server object per process: start makes the object once and
 * opens a loopback socket, a daemon thread accepts connections, and each connection reads its
 * lines on a daemon thread of its own. Every frame goes through answer, which holds the server's
 * lock, so the accounts, conversations and id counter change one request at a time. That same lock
 * guards the push, recall and endSession entry points. Writes lock the connection they go to, so
 * two frames never interleave on one socket. A line that fails to parse, or a frame without
 * reqType, ends that connection and drops it from the client list.
 */
public final class ImServer {

    static final Gson GSON = new Gson();

    /** One signed-in user: an admin of a shop (each new admin opens a shop of its own), or a customer. */
    public static final class Account {
        public final String id;
        public final String token;
        public final boolean customer;
        public final String kdtId;
        public int onlineStatus = 1;
        public int maxReception = 10;
        public final Map<String, String> settings = new LinkedHashMap<>();

        Account(String id, String token, boolean customer) {
            this.id = id;
            this.token = token;
            this.customer = customer;
            this.kdtId = customer ? null : id;
        }
    }

    /** One conversation between a customer and a shop. */
    public static final class Conversation {
        public final String id;
        public final String customerId;
        public final String kdtId;
        public String adminId;
        /** In reception, or waiting for it: from the customer's first message on, until it ends. */
        public boolean active;
        public boolean star;
        public boolean deleted;
        public int unread;
        public final List<JsonObject> messages = new CopyOnWriteArrayList<>();

        Conversation(String id, String customerId, String kdtId) {
            this.id = id;
            this.customerId = customerId;
            this.kdtId = kdtId;
        }
    }

    private final class Client implements Runnable {
        final Socket socket;
        Account account;

        Client(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.trim().isEmpty()) {
                        answer(this, JsonParser.parseString(line).getAsJsonObject());
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the client went away
            } finally {
                clients.remove(this);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        synchronized void send(int reqType, String reqId, int status, Object body) {
            JsonObject frame = new JsonObject();
            frame.addProperty("reqType", reqType);
            if (reqId != null) {
                frame.addProperty("reqId", reqId);
            }
            frame.addProperty("status", status);
            frame.addProperty("body", body instanceof String ? (String) body : GSON.toJson(body));
            try {
                OutputStream out = socket.getOutputStream();
                out.write((GSON.toJson(frame) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                clients.remove(this);
            }
        }
    }

    private static ImServer running;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private ServerSocket serverSocket;

    /** Starts the one IM stand-in of this process on the port given, or returns it if it runs. */
    public static synchronized ImServer start(int port) throws IOException {
        if (running == null) {
            ImServer server = new ImServer();
            server.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(server::accept, "im-standin");
            acceptor.setDaemon(true);
            acceptor.start();
            running = server;
        }
        return running;
    }

    public static synchronized ImServer get() {
        return running;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Client client = new Client(serverSocket.accept());
                clients.add(client);
                Thread thread = new Thread(client, "im-standin-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The account of an access token, if it signed in. */
    public synchronized Account accountOfToken(String token) {
        for (Account account : accounts.values()) {
            if (account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject body(JsonObject frame) {
        JsonElement body = frame.get("body");
        if (body == null || body.isJsonNull() || body.getAsString().trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement parsed = JsonParser.parseString(body.getAsString());
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static int num(JsonObject body, String name, int fallback) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> refusal(String msg) {
        return map("msg", msg);
    }

    private synchronized void answer(Client client, JsonObject frame) {
        int type = frame.get("reqType").getAsInt();
        String reqId = str(frame, "reqId");
        JsonObject body = body(frame);
        if (type == 1) {
            client.send(1, reqId, 0, "");
            return;
        }
        if (type == 7) {
            String token = str(body, "token");
            if (token == null || token.isEmpty()) {
                client.send(7, reqId, 4, refusal("no token"));
                return;
            }
            Account account = accountOfToken(token);
            if (account == null) {
                String channel = str(frame, "channel");
                account = new Account(String.valueOf(ids.incrementAndGet()), token, channel != null && channel.contains("wsc"));
                accounts.put(account.id, account);
            }
            client.account = account;
            client.send(7, reqId, 0, map("admin_id", account.id, "kdt_id", account.customer ? "" : account.kdtId));
            return;
        }
        Account me = client.account;
        if (me == null) {
            client.send(type, reqId, 4, refusal("not signed in"));
            return;
        }
        Object reply = reply(me, type, body);
        if (reply instanceof Refusal) {
            client.send(type, reqId, 1, refusal(((Refusal) reply).msg));
        } else {
            client.send(type, reqId, 0, reply);
        }
    }

    private static final class Refusal {
        final String msg;

        Refusal(String msg) {
            this.msg = msg;
        }
    }

    private Object reply(Account me, int type, JsonObject body) {
        String conversationId = str(body, "conversation_id");
        Conversation conversation = conversationId == null ? null : conversations.get(conversationId);
        switch (type) {
            case 3: // conversation list
            case 66: // starred conversations
                List<Map<String, Object>> list = new ArrayList<>();
                for (Conversation c : conversations.values()) {
                    if (!c.deleted && me.id.equals(c.adminId) && (type == 3 || c.star)) {
                        list.add(0, conversationJson(c));
                    }
                }
                return page(list, num(body, "offset", 0), num(body, "limit", 20));
            case 23: { // waiting queue
                List<Map<String, Object>> queue = new ArrayList<>();
                for (Conversation c : conversations.values()) {
                    if (c.adminId == null && c.active && c.kdtId.equals(me.kdtId)) {
                        queue.add(conversationJson(c));
                    }
                }
                return page(queue, num(body, "offset", 0), num(body, "limit", 20));
            }
            case 13: { // the conversation with a customer (admin: fans_id) or with a shop (customer: kdt_id)
                String customerId = me.customer ? me.id : str(body, "fans_id");
                String kdtId = me.customer ? str(body, "kdt_id") : me.kdtId;
                if (customerId == null || kdtId == null) {
                    return new Refusal("no customer or shop");
                }
                Conversation c = conversationOf(customerId, kdtId);
                if (!me.customer && c.adminId == null) {
                    c.adminId = me.id;
                    c.active = true;
                }
                return map("conversation_id", c.id);
            }
            case 4: { // send a message
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                JsonObject message = new JsonObject();
                message.addProperty("msg_id", ids.incrementAndGet());
                message.addProperty("msg_type", str(body, "msg_type"));
                message.addProperty("content", str(body, "content"));
                message.addProperty("create_time", System.currentTimeMillis());
                message.addProperty("operate_time", System.currentTimeMillis());
                message.addProperty("conversation_id", conversation.id);
                message.addProperty("sender_id", me.id);
                message.addProperty("msg_req_id", str(body, "msg_req_id"));
                message.addProperty("user_type", str(body, "user_type"));
                message.addProperty("kdt_id", conversation.kdtId);
                message.addProperty("fans_uid", conversation.customerId);
                message.addProperty("can_recall", !me.customer);
                message.addProperty("is_read", false);
                conversation.messages.add(message);
                if (me.customer) {
                    conversation.active = true;
                    if (conversation.adminId == null) {
                        conversation.adminId = receptionist(conversation.kdtId);
                        if (conversation.adminId != null) {
                            notice(conversation, "enterReception");
                        }
                    }
                    conversation.unread++;
                }
                conversation.deleted = false;
                push(conversation, message, me);
                JsonObject mine = message.deepCopy();
                mine.addProperty("is_self", true);
                return mine;
            }
            case 2: { // history, newest first, older than msg_id
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                long before = body.has("msg_id") && body.get("msg_id").getAsLong() > 0 ? body.get("msg_id").getAsLong() : Long.MAX_VALUE;
                int limit = num(body, "limit", 20);
                List<JsonObject> history = new ArrayList<>();
                for (int i = conversation.messages.size() - 1; i >= 0 && history.size() < limit; i--) {
                    JsonObject m = conversation.messages.get(i);
                    if (m.get("msg_id").getAsLong() < before) {
                        history.add(seenBy(m, me));
                    }
                }
                return history;
            }
            case 12: { // unread messages in all my conversations
                int unread = 0;
                for (Conversation c : conversations.values()) {
                    if (me.id.equals(c.adminId) && !c.deleted) {
                        unread += c.unread;
                    }
                }
                return map("unread", unread, "msg_id", 0);
            }
            case 41: // unread of one conversation and its last message
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                return map("unread", conversation.unread, "msg_id", conversation.messages.isEmpty() ? 0
                        : conversation.messages.get(conversation.messages.size() - 1).get("msg_id").getAsLong());
            case 14: // unread to zero
            case 103: // these messages read
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                conversation.unread = 0;
                for (JsonObject m : conversation.messages) {
                    if (!me.id.equals(m.get("sender_id").getAsString())) {
                        m.addProperty("is_read", true);
                    }
                }
                return map("conversation_id", conversation.id);
            case 68: // star
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                conversation.star = body.has("is_star") && body.get("is_star").getAsBoolean();
                return map();
            case 19: // delete from my list
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                conversation.deleted = true;
                return "\"" + conversation.id + "\"";
            case 21: // end the reception: the customer leaves my list; a new message of theirs is received anew
                if (conversation == null) {
                    return new Refusal("no such conversation");
                }
                conversation.active = false;
                conversation.adminId = null;
                return map();
            case 22: // take a waiting customer
                if (conversation == null || conversation.adminId != null) {
                    return new Refusal("not waiting");
                }
                conversation.adminId = me.id;
                return map();
            case 20: { // the next waiting customer
                Conversation next = null;
                for (Conversation c : conversations.values()) {
                    if (c.adminId == null && c.active && c.kdtId.equals(me.kdtId)) {
                        next = c;
                        break;
                    }
                }
                if (next != null) {
                    next.adminId = me.id;
                }
                if (next != null) {
                    notice(next, "enterReception");
                }
                return map("call", next != null, "receptionist", next == null ? null : "customer " + next.customerId);
            }
            case 49: { // transfer to another admin
                String to = str(body, "admin_id");
                Account target = to == null ? null : accounts.get(to);
                if (conversation == null || target == null || target.customer || !target.kdtId.equals(conversation.kdtId)) {
                    return new Refusal("no such admin");
                }
                conversation.adminId = target.id;
                notice(conversation, "transfer");
                return map();
            }
            case 59: { // end several receptions
                JsonArray ids = body.has("conversations") ? body.getAsJsonArray("conversations") : new JsonArray();
                for (JsonElement id : ids) {
                    Conversation c = conversations.get(id.getAsString());
                    if (c != null && me.id.equals(c.adminId)) {
                        c.active = false;
                        c.adminId = null;
                    }
                }
                return map();
            }
            case 34: { // the admins of the shop (to transfer to, to invite)
                List<Map<String, Object>> admins = new ArrayList<>();
                for (Account a : accounts.values()) {
                    if (!a.customer && !a.id.equals(me.id) && a.kdtId.equals(me.kdtId)) {
                        admins.add(map("kdtId", Long.parseLong(a.kdtId), "admin_id", a.id, "nick_name", "admin " + a.id,
                                "mobile_online", a.onlineStatus != 0, "busy", a.onlineStatus == 2, "status", a.onlineStatus));
                    }
                }
                return admins;
            }
            case 18: // online status
                return map("isMobileOnline", me.onlineStatus != 0, "isWebOnline", false,
                        "receiveNumberMax", me.maxReception, "status", me.onlineStatus);
            case 48:
                me.onlineStatus = num(body, "status", me.onlineStatus);
                return map();
            case 25:
                me.maxReception = num(body, "max", me.maxReception);
                return map();
            case 47: { // reception figures
                int reception = 0;
                int inactive = 0;
                int waiting = 0;
                for (Conversation c : conversations.values()) {
                    if (me.id.equals(c.adminId)) {
                        if (c.active) {
                            reception++;
                        } else {
                            inactive++;
                        }
                    } else if (c.adminId == null && c.active && c.kdtId.equals(me.kdtId)) {
                        waiting++;
                    }
                }
                return map("reception_num", reception, "receive_number_max", me.maxReception,
                        "inactive_num", inactive, "waiting_total", waiting);
            }
            case 75:
                return map("status", conversation != null && conversation.active ? 0 : 1);
            case 28: case 35: case 44: case 70: case 71: case 72: case 101: case 104:
                return map();
            default:
                return new Refusal("unknown reqType " + type);
        }
    }

    /** The admin of the shop who takes a new customer: the first online one with room, else none (it waits). */
    private String receptionist(String kdtId) {
        for (Account a : accounts.values()) {
            if (!a.customer && a.onlineStatus == 1 && a.kdtId.equals(kdtId)) {
                int taken = 0;
                for (Conversation c : conversations.values()) {
                    if (a.id.equals(c.adminId) && c.active) {
                        taken++;
                    }
                }
                if (taken < a.maxReception) {
                    return a.id;
                }
            }
        }
        return null;
    }

    private Conversation conversationOf(String customerId, String kdtId) {
        for (Conversation c : conversations.values()) {
            if (c.customerId.equals(customerId) && c.kdtId.equals(kdtId)) {
                return c;
            }
        }
        Conversation c = new Conversation(String.valueOf(ids.incrementAndGet()), customerId, kdtId);
        conversations.put(c.id, c);
        return c;
    }

    /** A message as one side sees it: is_self set; a recalled one's sender gets it back to edit. */
    private static JsonObject seenBy(JsonObject message, Account me) {
        JsonObject m = message.deepCopy();
        boolean self = me.id.equals(message.get("sender_id").getAsString());
        m.addProperty("is_self", self);
        if (m.has("recalled_source")) {
            JsonObject source = JsonParser.parseString(m.remove("recalled_source").getAsString()).getAsJsonObject();
            if (self) {
                source.addProperty("is_self", true);
                m.addProperty("content", GSON.toJson(map("biz", "recall_msg", "texts", List.of(
                        map("normal_text", "你撤回了一条消息 ", "hight_text", "重新编辑", "attachments", map("sourceMsg", source))))));
            }
        }
        return m;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int offset, int limit) {
        List<Map<String, Object>> page = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        return map("data", new ArrayList<>(page), "total", all.size());
    }

    private Map<String, Object> conversationJson(Conversation c) {
        JsonObject last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        Account customer = accounts.get(c.customerId);
        return map("conversation_id", c.id, "nickname", "customer " + c.customerId,
                "msg_type", last == null ? null : str(last, "msg_type"),
                "content", last == null ? null : str(last, "content"),
                "update_time", last == null ? 0 : last.get("create_time").getAsLong(),
                "timestamp", last == null ? 0 : last.get("create_time").getAsLong(),
                "unread", c.unread, "kdt_id", c.kdtId, "fans_uid", c.customerId,
                "user_id", customer == null ? c.customerId : customer.id, "user_type", "wsc",
                "is_active", c.active, "is_expired", false, "is_star", c.star);
    }

    /** Pushes a message of the conversation (reqType 11) to its other side's connections. */
    public synchronized void push(Conversation conversation, JsonObject message, Account from) {
        for (Client client : clients) {
            Account to = client.account;
            if (to == null || to == from) {
                continue;
            }
            boolean party = to.customer ? to.id.equals(conversation.customerId) : to.id.equals(conversation.adminId);
            if (party) {
                client.send(11, null, 0, seenBy(message, to));
            }
        }
    }

    /**
     * The system ends a customer's session (as the server does when it times out): the shop's side
     * is told with a persistent notice, and the reception ends. Answers false for no such conversation.
     */
    public synchronized boolean endSession(String conversationId) {
        Conversation c = conversations.get(conversationId);
        if (c == null) {
            return false;
        }
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", ids.incrementAndGet());
        message.addProperty("msg_type", "persistnotice");
        message.addProperty("content", "系统结束会话");
        message.addProperty("create_time", System.currentTimeMillis());
        message.addProperty("conversation_id", c.id);
        message.addProperty("sender_id", "system");
        message.addProperty("kdt_id", c.kdtId);
        message.addProperty("fans_uid", c.customerId);
        c.messages.add(message);
        push(c, message, null);
        c.active = false;
        c.adminId = null;
        return true;
    }

    /** Tells the conversation's admin of a change in their list (a notice message, reqType 11). */
    private void notice(Conversation conversation, String noticeType) {
        JsonObject notice = new JsonObject();
        notice.addProperty("notice_type", noticeType);
        notice.addProperty("conversation_id", conversation.id);
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("msg_id", ids.incrementAndGet());
        wrapper.addProperty("msg_type", "notice");
        wrapper.addProperty("content", GSON.toJson(notice));
        wrapper.addProperty("conversation_id", conversation.id);
        for (Client client : clients) {
            if (client.account != null && client.account.id.equals(conversation.adminId)) {
                client.send(11, null, 0, wrapper);
            }
        }
    }

    /**
     * Recalls a message (the HTTP recall call): it becomes the notice the app draws for a recalled
     * one (a hight_persistnotice: 对方撤回了一条消息; its sender sees 你撤回了一条消息 with 重新编辑, which
     * hands the source message back to the input), and both sides are told with a recallMsg notice
     * carrying it as each side sees it. Answers it as its sender sees it.
     */
    public synchronized JsonObject recall(String conversationId, long msgId, Account by) {
        Conversation c = conversations.get(conversationId);
        if (c == null) {
            return null;
        }
        for (JsonObject m : c.messages) {
            if (m.get("msg_id").getAsLong() == msgId && by.id.equals(m.get("sender_id").getAsString())
                    && !m.has("recalled_source")) {
                m.addProperty("recalled_source", GSON.toJson(m));
                m.addProperty("msg_type", "hight_persistnotice");
                m.addProperty("content", GSON.toJson(map("biz", "", "texts", List.of(
                        map("normal_text", "对方撤回了一条消息", "hight_text", "")))));
                m.addProperty("can_recall", false);
                for (Client client : clients) {
                    Account to = client.account;
                    boolean party = to != null && (to.customer ? to.id.equals(c.customerId) : to.id.equals(c.adminId) || to == by);
                    if (party) {
                        JsonObject notice = new JsonObject();
                        notice.addProperty("notice_type", "recallMsg");
                        notice.addProperty("content", GSON.toJson(seenBy(m, to)));
                        JsonObject wrapper = new JsonObject();
                        wrapper.addProperty("msg_id", ids.incrementAndGet());
                        wrapper.addProperty("msg_type", "notice");
                        wrapper.addProperty("content", GSON.toJson(notice));
                        wrapper.addProperty("conversation_id", c.id);
                        wrapper.addProperty("sender_id", by.id);
                        client.send(11, null, 0, wrapper);
                    }
                }
                return seenBy(m, by);
            }
        }
        return null;
    }
}
