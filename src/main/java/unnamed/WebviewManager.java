/*
 * Manages the app's web engine. initialize configures the engine once under a lock, registering a
 * pooled webview factory, a cache directory and a trimmed HTTP client, then tracks how long that
 * took. Session cookies are rebuilt from the Login component and the cache into host-keyed sets
 * and kept in the static cookieMap. When they change or a refresh is forced, they are written on
 * the worker thread to both the system CookieManager and the engine's data provider. Before init,
 * a refresh instead posts initialize to the main thread, and its final forced refresh does the
 * writing. It also builds and opens the /common/webview route.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zendador.log.Luke;
import com.zendador.max.common.webview.TopbarOptions;
import com.zendador.max.component.AppSpecify;
import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.webview.impl.AgWebview;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import kotlin.Unit;

public final class WebviewManager {
    public static final WebviewManager instance = new WebviewManager();
    /**
     * Written only inside the lock in initialize. It is read without the lock for the fast path,
     * and by refreshCookies to choose between saving now and initializing first.
     */
    public static boolean initialized;
    /**
     * Null until set through setWebviewCallback, and returned as-is by getWebviewCallback.
     */
    public static Function2<? super String, ? super Context, Unit> webviewCallback;
    /**
     * Started in the static block; every cookie write from saveCookies runs on its looper, in post
     * order.
     */
    public static final HandlerThread workerThread;
    public static final Handler workerHandler;
    /**
     * Last cookie set built by refreshCookies. It is empty at start and after clearCookies, and it
     * is replaced whole, never mutated, under the instance lock.
     */
    public static Map<String, ? extends Set<String>> cookieMap;

    static {
        HandlerThread handlerThread = new HandlerThread("AcmeWeb");
        workerThread = handlerThread;
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        cookieMap = MapsKt.emptyMap();
    }

    /**
     * Double-checked: the unlocked test skips the lock once setup is done, and the locked test
     * stops two threads from both configuring. The log line and the forced cookie refresh below
     * run on every call.
     */
    public final void initialize(Application application) {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    AgWeb.InitConfig initConfig = new AgWeb.InitConfig();
                    initConfig.setApplication(application);
                    initConfig.setDebug(ContextUtils.isDebuggable(application));

                    WebViewFactoryProvider.WebViewFactory webViewFactory = new WebViewFactoryProvider.WebViewFactory();
                    webViewFactory.setType(1);
                    webViewFactory.setName("通用webview");
                    webViewFactory.setPreloadCount(1);
                    webViewFactory.setFactory(IdleWebviewFactory.INSTANCE);
                    WebViewPool.INSTANCE.registerFactory(webViewFactory);

                    initConfig.setLogger((level, message, error) -> logError(level, message, error));

                    File externalCacheDir = application.getExternalCacheDir();
                    // Falls back to the internal cache directory when getExternalCacheDir returns
                    // null; the engine cache lives in a .webCache subfolder of either.
                    initConfig.setCacheDir(new File(externalCacheDir == null ? application.getCacheDir() : externalCacheDir, "/.webCache"));
                    initConfig.setCacheSize(3221225472L);

                    // Derived from the shared client so its base setup carries over, with
                    // 20-second connect and read timeouts and a listener factory that reports
                    // nothing.
                    OkHttpClient.Builder client = ApiFactory2.INSTANCE.getClient().newBuilder()
                            .connectTimeout(20L, TimeUnit.SECONDS)
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .eventListenerFactory(new NoopFactory());
                    // Both interceptor lists are emptied, so the shared client's interceptors do
                    // not run on engine traffic.
                    client.interceptors().clear();
                    client.networkInterceptors().clear();
                    initConfig.setSettings(client);

                    // The flag is set only after the engine init call returns; CoreInitListener
                    // may later force another cookie refresh when the core finishes.
                    AgWeb.INSTANCE.initizlize(initConfig, new CoreInitListener());
                    initialized = true;
                    Map<String, Object> map = new HashMap<>();
                    map.put("component", "webview");
                    map.put("webview_init_time", SystemClock.uptimeMillis() - uptimeMillis);
                    TrackingClient.INSTANCE.trackCustom("webview_init", map, "");
                    Unit unitValue = Unit.INSTANCE;
                }
            }
        }

        Luke.INSTANCE.debug("Webview", "AcmeWeb initialize");
        // By this point initialized is true, so this refresh saves the current cookies right away.
        refreshCookies(true);
    }

    public final String getUserAgent() {
        String userAgent;
        AppSpecify appSpecify = Router.INSTANCE.getComponent(AppSpecify.class);
        // A non-null userAgent from AppSpecify wins; otherwise the fallback carries the app
        // version name.
        if (appSpecify != null && (userAgent = appSpecify.userAgent()) != null) {
            return userAgent;
        }
        return "acme_promote_app/" + AppContextHolder.INSTANCE.getVersionName();
    }

    public final Registrable getWebviewConfig() {
        return AgWeb.INSTANCE.getLogProvider();
    }

    public final SettingsProvider getWebviewEnvironment() {
        return AgWeb.INSTANCE.getSettingsProvider();
    }

    public final AgWebview createWebview(int i, Context context) {
        // Initializes first so the pool factory is registered before a webview of type i is
        // requested.
        initialize(AppContextHolder.getContext());
        return WebViewPool.INSTANCE.createWebView(i, context);
    }

    public final void setupWebview(AgWebview agWebview, Function1<? super CompositeBridgeHandler, kotlin.Unit> setupHandlers) {
        // Resumes the view, lets the caller add handlers to a fresh bridge, and logs their names
        // in debuggable builds. Then it registers that bridge and a WebviewJsHandler before
        // attaching the JS bridge.
        agWebview.resumeTimers();
        agWebview.onResume();

        CompositeBridgeHandler handler = BridgeFactory.INSTANCE.create();
        setupHandlers.invoke(handler);

        if (ContextUtils.isDebuggable(AppContextHolder.getContext())) {
            Set<String> handlerNames = handler.getHandlerNames();
            Luke.INSTANCE.warn("Webview", "支持的所有的doAction方法：" + JsonTool.INSTANCE.toJson(handlerNames));
        }

        agWebview.registerJsHandler(handler);
        agWebview.registerJsHandler(new WebviewJsHandler(agWebview));
        agWebview.attachJsBridge();
    }

    // Rebuilds the session cookies from the login state and pushes them when they changed or when forced.
    public final void refreshCookies(boolean refreshEvenSame) {
        boolean shouldRefresh;
        Map<String, Set<String>> newMap;
        // Building and swapping the map happen under one lock, so concurrent refreshes do not
        // interleave; saving runs after the lock is released.
        synchronized (this) {
            Map<String, Set<String>> cookieMap1 = new LinkedHashMap<>();
            Login component = Router.INSTANCE.getComponent(Login.class);
            // Without a Login component, all three ids are null and only the g-uuid cookie can be
            // added.
            String clientSessionId = component != null ? component.yzClientSessionId() : null;
            String guangSid = component != null ? component.guangSessionId() : null;
            String carmenToken = component != null ? component.carmenToken() : null;
            String userToken = CacheManager.instance.getCache().getString("cookie_g_uuid");

            // Each id is set under the same cookie names on both domains; a session id alone
            // yields three cookies per domain.
            if (clientSessionId != null) {
                instance.addCookie(cookieMap1, ".acme.example", "sid=" + clientSessionId);
                instance.addCookie(cookieMap1, ".acme.example", "KDTSESSIONID=" + clientSessionId);
                instance.addCookie(cookieMap1, ".acme.example", "sessionId=" + clientSessionId);
                instance.addCookie(cookieMap1, ".partner.example", "sid=" + clientSessionId);
                instance.addCookie(cookieMap1, ".partner.example", "KDTSESSIONID=" + clientSessionId);
                instance.addCookie(cookieMap1, ".partner.example", "sessionId=" + clientSessionId);
            }

            if (guangSid != null) {
                instance.addCookie(cookieMap1, ".acme.example", "guangSid=" + guangSid);
                instance.addCookie(cookieMap1, ".partner.example", "guangSid=" + guangSid);
            }

            if (carmenToken != null) {
                instance.addCookie(cookieMap1, ".acme.example", "carmenToken=" + carmenToken);
                instance.addCookie(cookieMap1, ".partner.example", "carmenToken=" + carmenToken);
            }

            // An empty cached g-uuid is treated like a missing one.
            boolean uuidEmpty = userToken == null || userToken.length() == 0;
            if (!uuidEmpty) {
                instance.addCookie(cookieMap1, ".acme.example", "g-uuid=" + userToken);
                instance.addCookie(cookieMap1, ".partner.example", "g-uuid=" + userToken);
            }

            // Map equality compares hosts and cookie sets by content. For example, an unchanged
            // login with refreshEvenSame false skips saving, yet cookieMap is still replaced by
            // the equal new map.
            shouldRefresh = Intrinsics.areEqual(cookieMap, cookieMap1);
            if (refreshEvenSame || !shouldRefresh) {
                shouldRefresh = true;
            } else {
                shouldRefresh = false;
            }
            newMap = cookieMap1;
            cookieMap = newMap;
            Unit unitValue = Unit.INSTANCE;
        }

        // Before init nothing is saved here; initialize runs on the main thread and ends with a
        // forced refresh that saves the map it rebuilds.
        if (shouldRefresh) {
            if (initialized) {
                saveCookies(newMap);
            } else {
                AppContextHolder.runOnMainThread(() -> initFromAppContext());
            }
        }
    }

    public static void refreshCookies$default(WebviewManager manager, boolean refreshEvenSame, int mask, Object marker) {
        // Bit 1 of the mask replaces refreshEvenSame with false; marker is ignored.
        manager.refreshCookies((mask & 1) != 0 ? false : refreshEvenSame);
    }

    public final String buildWebviewUrl(String targetUrl, boolean needLogin, TopbarOptions topbar) {
        // A null or empty target gives an empty string rather than a route.
        if (targetUrl == null || targetUrl.length() == 0) {
            return "";
        }

        JsonTool jsonTool = JsonTool.INSTANCE;
        try {
            String jsonStr = jsonTool.toJson(topbar);
            StringBuilder sb = new StringBuilder("/common/webview");
            sb.append("?url=");
            // Example: target a/b?x=1 with needLogin true gives
            // /common/webview?url=a%2Fb%3Fx%3D1&_aiguangneedlogin=1&topbar= followed by the
            // URL-encoded topbar JSON.
            sb.append(URLEncoder.encode(targetUrl));
            sb.append("&_aiguangneedlogin=");
            Object isNeed;
            if (needLogin) {
                isNeed = 1;
            } else {
                isNeed = 0;
            }
            sb.append(isNeed);
            sb.append("&topbar=");
            sb.append(URLEncoder.encode(jsonStr, "UTF-8"));
            return sb.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Function2<String, Context, Unit> getWebviewCallback() {
        return (Function2<String, Context, Unit>) webviewCallback;
    }

    public final void setWebviewCallback(Function2<? super String, ? super Context, Unit> setWebViewCallback) {
        webviewCallback = setWebViewCallback;
    }

    public final void openWebview(Context context, String url, boolean needLogin, TopbarOptions topbar) {
        // The built route goes to the navigator; it is empty when url is null or empty.
        Navigator2.navigate(Navigator2.instance, context, buildWebviewUrl(url, needLogin, topbar), null, 0, 0, 0, 0, 124, null);
    }

    public static void openWebview$default(WebviewManager manager, Context context, String url, boolean needLogin, TopbarOptions topbar, int mask, Object marker) {
        // Bit 4 sets needLogin to false, and bit 8 replaces topbar with a TopbarOptions built from
        // its own defaults.
        manager.openWebview(context, url, (mask & 4) != 0 ? false : needLogin,
                (mask & 8) != 0 ? new TopbarOptions(false, false, false, null, false, false, 0, 0.0F, 0.0F, 511, null)
                : topbar);
    }

    public final void addCookie(Map<String, Set<String>> map, String key, String value) {
        // Each host gets an insertion-ordered set on first use; adding the same cookie string
        // twice keeps one copy.
        Set<String> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        set.add(value);
    }

    public final void saveCookies(Map<String, ? extends Set<String>> cookieMap) {
        // Hosts are logged on the calling thread, and the cookie writes are queued to the worker
        // thread so storage runs off the caller.
        for (Map.Entry<String, ? extends Set<String>> entry : cookieMap.entrySet()) {
            Luke.INSTANCE.debug("Webview", "save cookie, host: " + entry.getKey());
        }
        workerHandler.post(() -> {
            syncAllCookies(cookieMap);
        });
    }

    public static final void syncAllCookies(Map<String, ? extends Set<String>> cookieMap) {
        // Writes to the system store first, then writes each cookie again to the engine's data
        // provider, logging each result from its callback.
        instance.setCookies(cookieMap);
        WebDataHelper dataProvider = AgWeb.INSTANCE.getDataProvider();

        for (Map.Entry<String, ? extends Set<String>> entry : cookieMap.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                dataProvider.setCookie(key, value, result -> {
                    Luke.INSTANCE.debug("Webview", "X5 save cookie, host: " + key + ", result: " + result);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }

    public final void syncSessionCookieOnMain(String clientSessionId) {
        // Runs syncSessionCookie on the main thread, and that method initializes the engine before
        // handing the session id to the provider.
        AppContextHolder.runOnMainThread(() -> {
            syncSessionCookie(clientSessionId);
        });
    }

    public static final void syncSessionCookie(String clientSessionId) {
        instance.initialize(AppContextHolder.getContext());
        AgWeb.INSTANCE.getX5Provider().syncCookie(AppContextHolder.getContext(), clientSessionId);
    }

    public final void setCookies(Map<String, ? extends Set<String>> cookieMap) {
        // Below Lollipop, the legacy sync manager must exist before CookieManager is used, and its
        // sync() persists the cookies; newer releases persist with flush() below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(AppInfoProvider.getApplication());
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for (Map.Entry<String, ? extends Set<String>> entry : cookieMap.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                cookieManager.setCookie(key, value, result -> logCookieSaved(key, result));
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    public static final void logCookieSaved(String key, Boolean result) {
        String msg = "android save cookie, host: " + key + ", result: " + result;
        Luke.INSTANCE.debug("Webview", msg);
    }

    public static final void logError(int level, Object message, Throwable th) {
        Luke.INSTANCE.log(level, "Webview", message, th);
    }

    public static final void initFromAppContext() {
        instance.initialize(AppContextHolder.getContext());
    }

    public final void clearCookies() {
        // Initializes first so the data provider is ready. Resetting cookieMap to empty means the
        // next refresh with any cookie sees a change and saves.
        initialize(AppContextHolder.getContext());
        synchronized (this) {
            cookieMap = MapsKt.emptyMap();
            Unit unitValue = Unit.INSTANCE;
        }

        // Runs outside the lock, after cookieMap is already empty.
        AgWeb.INSTANCE.getDataProvider().removeAll();
    }
}
