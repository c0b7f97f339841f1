/*
 * Manages, for each app URI, a map from normalized page URLs to ZCPConfig entries and the JS
 * bundles they point to. Instances sit in a static registry keyed by URI. init starts the SDKs,
 * restores configs from the string cache or a bundled asset on the ConfigCache executor, and sets
 * up the cache. loadConfigs waits for an access token, requests the remote config list, caches and
 * parses the reply, replaces configs and force-downloads each bundle on a shared pool. Listeners
 * get onStateChanged with a success flag and a code: 0 success, 1 retries exhausted, 2 empty or
 * unreadable reply, 3 a request already running, 4 token failure.
 */
package com.mobile.youzan.zcpconfig;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.youzan.mobile.connect.wrapper.api.ConnectCoreManager;
import com.youzan.mobile.connect.wrapper.api.eventpush.EventPushManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppInfo;
import unnamed.AppInfoProvider2;
import okhttp3.Call;
import okhttp3.Callback;
import unnamed.ConfigCache;
import unnamed.CacheSettings;
import io.reactivex.functions.Consumer;
import unnamed.ExceptionLogger;
import okio.Okio;
import unnamed.JsonValue;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import okhttp3.Response;
import unnamed.SafeParser;
import io.reactivex.schedulers.Schedulers;
import unnamed.StateListener;
import unnamed.StringCache;

/**
 * 应用管理类
 *
 */
public class WeexConfigManager {
    /**
     * Registry of managers by app URI; the constructor registers itself, so a manager built
     * directly replaces any earlier entry for the same URI.
     */
    public static Map<String, WeexConfigManager> instances = new HashMap<>();
    /**
     * Device details shared by all instances, created by the first init; fetchRemoteConfigs quits
     * without a request while this is null.
     */
    public static AppInfo deviceInfo;
    public Context context;
    /**
     * Keys are in normalizeUri form (no scheme, no query), and getBundleForUrl looks them up with
     * the same normalization; both the background restore and the network callback replace this
     * reference.
     */
    public Map<String, ZCPConfig> configs = new HashMap<>();
    public String appUri;
    public String assetDir;
    /**
     * Started once, from initSdk, with the context of the instance that first ran init.
     */
    public static PushUpdater registrar = new PushUpdater();
    /**
     * Count of network failures in a row; any response resets it to zero.
     */
    public int retryCount = 0;
    /**
     * True while a remote fetch is running; loadConfigs refuses to start another and reports code
     * 3 instead.
     */
    public boolean configRequested = false;
    public boolean started = false;
    /**
     * Version and properties of the last fetchRemoteConfigs call, which reloadConfigs sends again.
     */
    public String version;
    public Map<String, Object> properties;
    /**
     * One fixed pool of three threads shared by all instances, used for the forced bundle
     * downloads.
     */
    public static ExecutorService threadPool;

    /**
     * Copy-on-write lets callbacks on network threads iterate while listeners are added or removed
     * elsewhere.
     */
    public List<StateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Read and set under the class lock in initSdk, so SDK start-up runs once for all instances.
     */
    public static boolean initialized = false;

    public WeexConfigManager(String uri) {
        appUri = uri;
        instances.put(uri, this);

        // The first constructed instance creates the pool, and every later instance reuses it.
        if (threadPool == null) {
            threadPool = Executors.newFixedThreadPool(3);
        }
    }

    public static ExecutorService getThreadPool() {
        return threadPool;
    }

    /**
     * Returns the manager registered for uri, creating and registering one on first request.
     */
    public static WeexConfigManager getInstance(String uri) {
        WeexConfigManager instance = instances.get(uri);
        if (instance == null) {
            instance = new WeexConfigManager(uri);
            instances.put(uri, instance);
        }
        return instance;
    }

    /**
     * Returns null when the context is missing, the name is empty, or the asset cannot be opened
     * or read; read errors are dropped.
     */
    public static String readAssetText(String fileName, Context context) {
        String text = null;
        if (context != null && !TextUtils.isEmpty(fileName)) {
            try {
                text = Okio.buffer(Okio.source(context.getAssets().open(fileName))).readUtf8();
            } catch (Exception e) {
            }
        }
        return text;
    }

    /**
     * Asks every registered manager to reload; one that has no stored version returns at once
     * inside reloadConfigs.
     */
    public static void refreshAll() {
        for (String uri : instances.keySet()) {
            WeexConfigManager instance = instances.get(uri);
            instance.reloadConfigs();
        }
    }

    /**
     * Only the first call across all instances starts the push channel, the connect core, the
     * string cache and the push updater; later calls do nothing.
     */
    public final void initSdk(Application app) {
        synchronized (WeexConfigManager.class) {
            if (!initialized) {
                EventPushManager.INSTANCE.registerEventPushChannel();
                ConnectCoreManager.INSTANCE.startUp(app, null);

                StringCache.init(app);
                registrar.start(context);
                initialized = true;
            }
        }
    }

    /**
     * Fails at once with an error observable when no app URI is set. A missing config also
     * triggers reloadConfigs, so a later lookup can succeed. The load runs on the io scheduler and
     * delivers on the main thread.
     */
    @SuppressLint("CheckResult")
    public final Observable<ConfigCache.ConfigResult> downloadBundle(
            final ZCPConfig zcpConfig,
            final boolean forceDownload) {
        if (TextUtils.isEmpty(appUri)) {
            ExceptionLogger.logInfo("App uri empty!! please check");
            return Observable.error(new Throwable("App uri empty!! please check"));
        }
        if (zcpConfig == null) {
            reloadConfigs();
            return Observable.error(new Throwable(appUri + "weexConfig null!!"));
        }

        // With assetDir "weex", pageId "home" and md5 "ab12", the local name is
        // "weex/home_ab12.js".
        final String jsFileName = assetDir + "/" + zcpConfig.pageId + "_" + zcpConfig.md5 + ".js";
        // clearMd5IfDebug is evaluated here, after jsFileName was built, so the file name keeps
        // the earlier md5 while the config object may be left with an empty one.
        return ConfigCache.ofName(appUri).loadConfig(
                context,
                zcpConfig,
                zcpConfig.js,
                jsFileName,
                clearMd5IfDebug(zcpConfig),
                forceDownload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final String normalizeUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return uri;
        }

        try {
            String nUri = uri.replace("http://", "").replace("https://", "");
            // index > 0 rather than >= 0 means a string made only of a query, such as "?a=1", is
            // returned whole instead of empty.
            int index = nUri.indexOf('?');
            return index > 0 ? nUri.substring(0, index) : nUri;
        } catch (Exception e) {
            return uri;
        }
    }

    public Observable<ConfigCache.ConfigResult> getBundleForUrl(String url) {
        url = normalizeUri(url);
        // An unknown url gives a null config, which downloadBundle turns into an error plus a
        // reload.
        return downloadBundle(configs.get(url), false);
    }

    /**
     * context must be set before initSdk, because the push updater is started with it;
     * restoreConfigsInBackground posts again to the same executor, so the real restore is queued
     * from inside this task.
     */
    public void init(Application app, String assetDir, CacheSettings settings) {
        context = app;
        this.assetDir = assetDir;
        initSdk(app);
        ConfigCache.ofName(appUri).getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                restoreConfigsInBackground();
            }
        });

        if (deviceInfo == null) {
            deviceInfo = new AppInfoProvider2(app);
        }
        ConfigCache.ofName(appUri).init(app, settings);

        // Only initDefault checks started; calling init directly again runs the whole set-up
        // again, apart from initSdk's guarded part.
        started = true;
    }

    public void initDefault(Application app, String assetDir) {
        if (started) {
            return;
        }
        init(app, assetDir, CacheSettings.DEFAULT);
    }

    public final void restoreConfigsInBackground() {
        ConfigCache.ofName(appUri).getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // First choice is the reply JSON stored under this appUri by an earlier successful
                // fetch; it is used only while configs is still empty, so a newer network result
                // is not overwritten.
                String cacheData = StringCache.getString("youzan-weex", appUri, "");
                if (!TextUtils.isEmpty(cacheData)
                        && (configs == null || configs.size() == 0)
                        ) {
                    configs = parseConfigJson(cacheData);
                }

                // Falls back to the bundled asset when the cache was empty or gave nothing;
                // parseConfigJson can return null, so the last check keeps configs non-null.
                if (configs == null || configs.size() == 0) {
                    String configStr = readAsset("zan_weex_config_file");
                    if (!TextUtils.isEmpty(configStr)) {
                        ExceptionLogger.logDebug("[Config] read config file from asset");
                        configs = parseConfigJson(configStr);
                    }
                }
                if (configs == null) {
                    configs = new HashMap<>();
                }
            }
        });
    }

    /**
     * In a debuggable build, a config whose js is an http or https URL (any letter case) has its
     * md5 cleared on the shared object, and true is returned; in every other case the result is
     * false and nothing changes. ConfigCache.loadConfig receives the result.
     */
    public final boolean clearMd5IfDebug(ZCPConfig config) {
        if (context == null) {
            return false;
        }
        if (context.getApplicationInfo() == null) {
            return false;
        }
        if (config == null) {
            return false;
        }
        boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug && config.js != null && config.js.matches("(?i)^https?://.*")) {
            config.md5 = "";
            return true;
        }
        return false;
    }

    /**
     * Expects a JSON object that maps page URIs to config objects. Each value's text is parsed
     * again as a ZCPConfig, entries that fail are dropped, and keys are normalized. Returns null
     * when the top level parses to null, and an empty map on any exception.
     */
    public final Map<String, ZCPConfig> parseConfigJson(String jsonString) {
        try {
            @SuppressWarnings("unchecked") Map<String, Object> rawConfigStruts =
                    SafeParser.parseAs(jsonString, Map.class);
            Map<String, ZCPConfig> newConfig = new HashMap<>();
            if (rawConfigStruts == null) {
                return null;
            }
            for (Map.Entry<String, Object> entry : rawConfigStruts.entrySet()) {
                String uri = entry.getKey();
                // A null value throws here, and the whole parse then ends in the empty-map result.
                String json = entry.getValue().toString();
                ZCPConfig zcpConfig = SafeParser.parseAs(json, ZCPConfig.class);
                if (zcpConfig != null) {
                    newConfig.put(normalizeUri(uri), zcpConfig);
                }
            }
            return newConfig;
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logInfo("error occurs when deserialization");
        }
        return new HashMap<>();
    }

    /**
     * Gives an empty string when no asset directory is set, while readAssetText gives null on read
     * failure, so callers must treat both as absent.
     */
    public final String readAsset(String fileName) {
        if (TextUtils.isEmpty(assetDir)) {
            return "";
        }
        try {
            return readAssetText(assetDir + "/" + fileName, context);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return "";
    }

    /**
     * Does nothing until fetchRemoteConfigs has recorded a version, then repeats the last request
     * with the stored properties.
     */
    public void reloadConfigs() {
        if (TextUtils.isEmpty(appUri)) {
            return;
        }
        if (TextUtils.isEmpty(version)) {
            return;
        }
        loadConfigs(version, properties);
    }

    @SuppressLint("CheckResult")
    public void loadConfigs(final String version, final Map<String, Object> props) {
        if (context == null) {
            return;
        }
        if (configRequested) {
            for (StateListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(false, 3);
                }
            }
            return;
        }
        AccessTokenProvider.INSTANCE.getTokenObservable().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                fetchRemoteConfigs(version, props);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                for (StateListener listener : listeners) {
                    if (listener != null) {
                        listener.onStateChanged(false, 4);
                    }
                }
            }
        });
    }

    public void loadConfigsWithoutProps(final String version) {
        loadConfigs(version, null);
    }

    public final void fetchRemoteConfigs(final String version,
                                    final Map<String, Object> props) {
        // version and props are recorded before validation, and the early returns below clear the
        // busy flag without notifying any listener.
        configRequested = true;
        this.version = version;
        this.properties = props;
        if (TextUtils.isEmpty(appUri) || TextUtils.isEmpty(version)) {
            configRequested = false;
            return;
        }
        // A non-null props map is the caller's own map, so SystemVersion is added to it, and the
        // stored properties carry that entry into later reloads.
        Map<String, Object> properties = props;
        if (properties == null) {
            properties = new HashMap<>();
        }
        if (deviceInfo == null) {
            configRequested = false;
            return;
        }
        properties.put("SystemVersion", deviceInfo.getOsVersion());
        JsonValue propertiesObj = new JsonValue(properties);
        String requestUrl = null;
        try {
            // Only the properties JSON is URL-encoded; uri, version, user agent and app version
            // are appended as they are.
            requestUrl = new StringBuilder("https://api.example/api/oauthentry/youzan.weex.config/")
                    .append("2.0.0")
                    .append("/list?")
                    .append("uri=")
                    .append(appUri)
                    .append("&version=")
                    .append(version)
                    .append("&app_type=Android&device_token=")
                    .append(deviceInfo.getUserAgent())
                    .append("&sdk_version=")
                    .append(deviceInfo.getAppVersion())
                    .append("&properties=")
                    .append(URLEncoder.encode(propertiesObj.toJson(), "utf-8"))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            new StringBuilder().append("generateUrl failed: ").append(e.getMessage());
            ExceptionLogger.logException(e);
        }

        new StringBuilder().append("requestUrl: ").append(requestUrl);

        HttpClient.getInstance().get(requestUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ExceptionLogger.logException(e);
                new StringBuilder().append("request failed with Response: ").append(e.getMessage());
                // The busy flag is cleared first, or the retry through loadConfigs would be
                // refused with code 3.
                configRequested = false;
                // Starting from 0, failures one to three each start a retry and the fourth reports
                // code 1, giving four attempts in all. Retries go through loadConfigsWithoutProps,
                // so they send only SystemVersion and reset the stored properties to null.
                if (retryCount < 3) {
                    retryCount = retryCount + 1;
                    loadConfigsWithoutProps(version);
                } else {
                    for (StateListener listener : listeners) {
                        if (listener != null) {
                            listener.onStateChanged(false, 1);
                        }
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, ZCPConfig> zcpConfigs = null;
                // Any HTTP response resets the retry count, including error statuses, since the
                // status code is not checked.
                retryCount = 0;
                String responseString = response.body().string();
                new StringBuilder().append("request success with Response: ").append(responseString);
                JsonValue responseData = SafeParser.parse(responseString);
                if (responseData == null) {
                    for (StateListener listener : listeners) {
                        if (listener != null) {
                            listener.onStateChanged(false, 2);
                        }
                    }
                    configRequested = false;
                    return;
                }
                // The raw "response" field is stored before it is parsed, so an empty or
                // unreadable payload also replaces the copy that restoreConfigsInBackground reads.
                String responseJson = responseData.getString("response");
                StringCache.putString("youzan-weex", appUri, responseJson);
                zcpConfigs = parseConfigJson(responseJson);
                configRequested = false;
                // With no usable entries, listeners get code 2 and configs keeps its earlier
                // value; if the reply carries an error_response field, a new token fetch is
                // started as well.
                if (zcpConfigs == null || zcpConfigs.size() == 0) {
                    for (StateListener listener : listeners) {
                        if (listener != null) {
                            listener.onStateChanged(false, 2);
                        }
                    }
                    if (responseData.get("error_response") != null) {
                        AccessTokenProvider.INSTANCE.fetchToken();
                    }
                    return;
                } else {
                    // A successful fetch replaces the whole map and reports code 0 before any
                    // bundle download starts.
                    configs = zcpConfigs;
                    for (StateListener listener : listeners) {
                        if (listener != null) {
                            listener.onStateChanged(true, 0);
                        }
                    }
                }
                // Each config is force-downloaded through the shared pool, and results and errors
                // are ignored; nothing is queued once the pool is shut down, and each task only
                // subscribes, because downloadBundle runs on the io scheduler.
                for (Map.Entry<String, ZCPConfig> zcpConfigEntry : configs.entrySet()) {
                    final ZCPConfig value = zcpConfigEntry.getValue();
                    if (!getThreadPool().isShutdown()) {
                        getThreadPool().execute(new Runnable() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void run() {
                                downloadBundle(value, true).subscribe(new Consumer<ConfigCache.ConfigResult>() {
                                    @Override
                                    public void accept(ConfigCache.ConfigResult configResult) throws Exception {

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                            }
                        });
                    }

                }
            }

        });
    }
}
