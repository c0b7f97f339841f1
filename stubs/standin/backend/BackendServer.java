/*
 * Stand-in for the app's HTTP backend (the node and business APIs, the config centre, uploads): not
 * the real servers, which can't be had here, but one small server on this machine, built on the
 * JDK's HttpServer. It keeps what the app sends, in memory, and answers from what it keeps, in the
 * app's own response shapes. Each part of the app adds its endpoints in a Routes class of this
 * package, installed by ROUTES below. It runs in a process of its own (main below), which the start
 * command and the tests that need it start; the app's hosts are pointed at it by the setting
 * max.backend (see the README).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Answers one request; the returned object is written as JSON (a String or byte[] as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Installs one part's endpoints. */
    public interface Routes {
        void install(BackendServer server);
    }

    /** Each part's endpoints; a part adds its Routes class here. */
    private static final Routes[] ROUTES = {
        new HomeRoutes(),
        new GoodsRoutes(),
        new OrdersRoutes(),
        new StartRoutes(),
        new LoginRoutes(),
        new BuyingRoutes(),
        new ShareRoutes(),
        new ImRoutes(),
        new PublishRoutes(),
        new GrassRoutes(),
        new PosterRoutes(),
    };

    public static final Gson GSON = new Gson();

    /** The signed-in seller's shop, by its name, which every part answers (seed: the seller named it on opening the shop, outside the app). */
    static final String SHOP_NAME = "My shop";

    private static BackendServer running;

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Checks every request passes before its endpoint (a gateway's, e.g. the session check). */
    private final List<Handler> checks = new CopyOnWriteArrayList<>();
    /** Every request received, newest last: what the app sent. */
    public final List<Request> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Starts the one server of this JVM on the port given (0: a free one), or returns it if it runs. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            BackendServer backend = new BackendServer();
            for (Routes routes : ROUTES) {
                routes.install(backend);
            }
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            backend.server.createContext("/", backend::serve);
            backend.server.setExecutor(Executors.newCachedThreadPool());
            backend.server.start();
            running = backend;
        }
        return running;
    }

    /**
     * Runs the server on the port of args[0], or of the setting max.backend
     * (http://127.0.0.1:PORT), until its standard input closes: the process that started it ended.
     */
    public static void main(String[] args) throws IOException {
        String setting = args.length > 0 ? args[0] : System.getProperty("max.backend", "");
        int port = Integer.parseInt(setting.substring(setting.lastIndexOf(':') + 1).replaceAll("\\D", ""));
        start(port);
        System.out.println("backend stand-in on " + running.address());
        while (System.in.read() >= 0) {
            // the parent's end of the pipe is open: keep serving
        }
        System.exit(0);
    }

    /** The installed Routes of that class, for a part that answers from another part's state. */
    static <T extends Routes> T routes(Class<T> type) {
        for (Routes routes : ROUTES) {
            if (type.isInstance(routes)) {
                return type.cast(routes);
            }
        }
        throw new IllegalArgumentException("no routes " + type);
    }

    public static synchronized BackendServer get() {
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the address the app's hosts are pointed at. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    /** Answers requests to this path (any host, any method) with the handler. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Runs the check before every endpoint: its answer, when not null, is the request's answer. */
    public void before(Handler check) {
        checks.add(check);
    }

    /** The node APIs' envelope: code 0 and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", 0);
        rsp.put("msg", "ok");
        rsp.put("data", data);
        return rsp;
    }

    /** One page of the list as the app's paged lists read it: items and total (page, pageSize: 1, 10 by default). */
    public static Map<String, Object> page(Request r, List<?> list) {
        int page = r.intParam("page", 1);
        int size = r.intParam("pageSize", 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
        data.put("total", list.size());
        return data;
    }

    /** A JSON object's member as a string, null when missing or null. */
    public static String str(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The node APIs' envelope for a refusal: a non-zero code and its message. */
    public static Map<String, Object> error(int code, String msg) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", code);
        rsp.put("msg", msg);
        rsp.put("data", null);
        return rsp;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        received.add(request);
        Handler handler = handlers.get(request.path);
        int status = 200;
        byte[] body;
        try {
            Object answer = null;
            for (Handler check : checks) {
                answer = answer == null ? check.handle(request) : answer;
            }
            if (answer == null) {
                answer = handler == null ? error(404, "no such endpoint: " + request.path) : handler.handle(request);
                status = handler == null ? 404 : status;
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        boolean page = body.length > 0 && body[0] == '<';
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request as the app sent it: method, host, path, query and form parameters, body. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            host = headers.getOrDefault("host", "");
            body = readAll(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery());
            if (headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
                parseForm(text());
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object (empty when it isn't one). */
        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(text());
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** A query or form parameter, else the JSON body's member of that name, else null. */
        public String param(String name) {
            String value = params.get(name);
            if (value == null) {
                JsonElement element = json().get(name);
                if (element != null && !element.isJsonNull()) {
                    value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
                }
            }
            return value;
        }

        /** A whole-number parameter, else the fallback (missing, empty or not a number). */
        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
