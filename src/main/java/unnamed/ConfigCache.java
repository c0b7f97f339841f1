/*
 * Serves config text for a ZCPConfig through an Rx Observable, trying an in-memory LruCache, then
 * a DiskLruCache, then a bundled asset, and finally an HTTP GET. init must run first: it builds
 * both caches and queues a background preload of disk entries into memory, and while the disk
 * cache is missing loadConfig returns an error Observable. Every path ends in
 * ConfigMd5Transformer, which wraps the text in a ConfigResult tagged with its source. Only
 * network text outside debug mode is checked against the config's md5 and then written back to
 * both caches. Instances are kept per storage name in a static map and share one preload executor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

import com.mobile.youzan.zcpconfig.ZCPConfig;
import com.youzan.mobile.remote.ZanRemote;
import com.youzan.mobile.zanim.internal.network.IOKt;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.cache.DiskLruCache;
import io.reactivex.functions.Function;
import io.reactivex.ObservableTransformer;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.Okio;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigCache {

    /**
     * Result handed to subscribers; from records the source that loadConfig used: 1 memory, 2
     * disk, 3 network, 4 asset.
     */
    public static final class ConfigResult {

        public final String content;
        public final ZCPConfig config;
        public final int from;

        public ConfigResult(String content, ZCPConfig config, int from) {
            this.content = content;
            this.config = config;
            this.from = from;
        }

        public final String getContent() {
            return content;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConfigResult)) {
                return false;
            }
            ConfigResult result = (ConfigResult) o;
            return Intrinsics.areEqual(content, result.content) && Intrinsics.areEqual(config, result.config)
                && from == result.from;
        }

        @Override
        public int hashCode() {
            String str = content;
            // Combines the fields with multiplier 31, treating nulls as 0, so equal results hash
            // alike; e.g. null content, null config and from 3 give (0*31+0)*31+3 = 3.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            ZCPConfig config2 = config;
            return ((hashCode + (config2 != null ? config2.hashCode() : 0)) * 31) + from;
        }

        @Override
        public String toString() {
            return "Result(content=" + content + ", config=" + config + ", from=" + from + ")";
        }

    }

    /**
     * Shared by every instance. With core size 0 and an unbounded queue the pool never grows past
     * one thread, so submitted preloads run one after another on a daemon thread that exits after
     * 60 idle seconds.
     */
    public static final ThreadPoolExecutor preloadExecutor = new ThreadPoolExecutor(0, 5, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
        Util.threadFactory("ZConfig Preload DiskLruCache", true));

    public LruCache<String, String> memoryCache;
    public DiskLruCache diskCache;

    public boolean initialized = false;

    /**
     * Passed to DiskLruCache as its version; a journal written under a different appVersion is not
     * reused, so changing this value discards the existing disk entries.
     */
    public final int appVersion = 201105;
    public final int valueCount = 1;

    // index of the value read from and written to each disk cache entry
    public int valueIndex;
    /**
     * Default of 500 MiB (524,288,000 bytes); init overwrites it and the next two fields from
     * CacheSettings before building the caches.
     */
    public int maxDiskSize = 500 * 1024 * 1024;
    public String cacheDirName = "zconfig";
    /**
     * Counts entries, since LruCache's default sizeOf is 1 per entry; below Android N, init
     * ignores it and caps the memory cache at 3.
     */
    public int memoryCacheSize = 5;

    public final OkHttpClient httpClient;

    /**
     * Last step of every load path: turns the raw text into a ConfigResult carrying the config and
     * source code, or fails the stream.
     */
    public static final class ConfigMd5Transformer implements ObservableTransformer<String, ConfigResult> {

        public final ZCPConfig config;
        public final boolean checkMd5;
        public final int from;

        public ConfigMd5Transformer(ZCPConfig config, boolean checkMd5, int from) {
            this.config = config;
            this.checkMd5 = checkMd5;
            this.from = from;
        }

        @Override
        public ObservableSource<ConfigResult> apply(Observable<String> upstream) {
            return upstream.map(new Function<String, ConfigResult>() {
                @Override
                public ConfigResult apply(String content) throws Exception {
                    final String md5 = config.md5;
                    // Empty text fails here, including the empty string FetchCallback emits for a
                    // bodyless response, so nothing empty is returned or cached.
                    if (TextUtils.isEmpty(content)){
                        throw new NullPointerException("[Config] config content null or empty");
                    }
                    // Only when checkMd5 is set, which loadConfig does just for network loads
                    // outside debug mode; cached and asset text is returned without this check.
                    if (checkMd5 && !Intrinsics.areEqual(md5, Md5Utils2.md5(content))) {
                        throw new Exception("[Config] Md5 check fail, this config: " + content + ", realMd5: " + md5);
                    }
                    return new ConfigResult(content, config, from);
                }
            });
        }

    }

    public ConfigCache() {
        httpClient = ZanRemote.getHttpClient();
    }

    /**
     * Key for both caches: the MD5 of config.md5, id and pageId joined as strings, so a config
     * whose md5 changes maps to a new entry instead of overwriting the old one.
     */
    public final String cacheKey(ZCPConfig config) {
        return Md5Utils2.md5(config.md5 + config.id + config.pageId);
    }

    /**
     * Resolves the config text in the order memory, disk, asset, network, returning at the first
     * hit; debugMode skips straight to the network. forceMemCache only stops a disk hit from being
     * copied into memory.
     */
    public final Observable<ConfigResult> loadConfig(final Context context, final ZCPConfig config, final String url,
        final String defaultConfig, final boolean debugMode, boolean forceMemCache) {
        final DiskLruCache diskCache = this.diskCache;
        // A null disk cache means init was not called or failed; the whole lookup is skipped in
        // favour of the error at the end.
        if (diskCache != null) {
            final String key = cacheKey(config);
            String content;

            if (!debugMode) {
                // read from memory cache
                if (memoryCache != null) {
                    content = memoryCache.get(key);
                    if (content != null) {
                        ExceptionLogger.logInfo("[Cache] read cache from memory: " + url);
                        return Observable.just(content).compose(new ConfigMd5Transformer(config, false, 1));
                    }
                }

                // read from disk cache
                DiskLruCache.Snapshot snapshot = null;
                try {
                    // A failed lookup or read counts as a miss, and the finally block releases the
                    // snapshot either way.
                    snapshot = diskCache.get(key);
                } catch (Exception ignored) {
                }
                try {
                    content = snapshot != null ? Okio.buffer(snapshot.getSource(valueIndex)).readUtf8() : null;
                } catch (Exception ignored) {
                    content = null;
                } finally {
                    if (snapshot != null) {
                        snapshot.close();
                    }
                }
                if (content != null) {
                    if (forceMemCache) {
                        ExceptionLogger.logInfo("[Cache] read cache from disk: " + url);
                    } else {
                        ExceptionLogger.logInfo("[Cache] read cache from disk & put into memory: " + url);
                        if (memoryCache != null) {
                            memoryCache.put(key, content);
                        }
                    }
                    return Observable.just(content).compose(new ConfigMd5Transformer(config, false, 2));
                }

                // read from default config if exist
                if (!TextUtils.isEmpty(defaultConfig)) {
                    content = readAssetConfig(defaultConfig, context);
                    if (!TextUtils.isEmpty(content)) {
                        ExceptionLogger.logInfo("[Cache] read cache from asset & put into memory: " + url);
                        if (memoryCache != null) {
                            memoryCache.put(key, content);
                        }
                        if (content == null) {
                            Intrinsics.throwNpe();
                        }
                        return Observable.just(content).compose(new ConfigMd5Transformer(config, false, 4));
                    }
                }
            } else {
                ExceptionLogger.logInfo("[Cache] debug mode, fetch content directly");
            }

            final Request request = new Request.Builder().get().url(url).build();
            final ConfigCallbackImpl fetchCallback = new ConfigCallbackImpl();
            Observable<ConfigResult> source = Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public final void subscribe(final ObservableEmitter<String> it) {
                        // Observable.create defers the request until subscription, so each
                        // subscriber triggers its own HTTP call, and results arrive on OkHttp's
                        // callback thread.
                        httpClient.newCall(request).enqueue(new FetchCallback(it));
                    }
                }).compose(new ConfigMd5Transformer(config, !debugMode, 3));
            // In debug mode the bare source is returned: no md5 check, no cache writes and no
            // callback notifications.
            if (!debugMode) {
                source = source.doOnNext(new Consumer<ConfigResult>() {
                    @Override
                    public final void accept(ConfigResult it) throws IOException {
                        String content = it.getContent();

                        // write into memory cache
                        if (memoryCache != null) {
                            memoryCache.put(key, content);
                        }
                        ExceptionLogger.logInfo("[Cache] write cache to memory cache: " + url);

                        // write into disk cache
                        DiskLruCache.Editor editor = null;
                        try {
                            // DiskLruCache.edit yields null while another edit of the same key is
                            // open; the disk write is then skipped, but the memory copy made above
                            // stays.
                            editor = diskCache.edit(key);
                        } catch (Exception ignored) {
                            editor = null;
                        }
                        if (editor != null) {
                            BufferedSink buffer = Okio.buffer(editor.newSink(valueIndex));
                            buffer.writeUtf8(content);
                            // The sink is closed before commit so the bytes are flushed into the
                            // entry's file.
                            IOKt.closeQuietly(buffer);
                            ExceptionLogger.logInfo("[Cache] write cache to disk cache: " + url);
                            // An IOException from commit escapes accept and becomes onError,
                            // reaching ConfigErrorAction even though the fetch itself succeeded.
                            editor.commit();
                        }
                    }
                });
                // These hooks sit after the cache write, so ConfigNextAction fires only once the
                // result is cached; all three share one fetchCallback per loadConfig call.
                final Observable<ConfigResult> doOnSubscribe = source
                    .doOnSubscribe(new ConfigSubscribeAction(fetchCallback, config, context));
                final Observable<ConfigResult> doOnNext = doOnSubscribe
                    .doOnNext(new ConfigNextAction(fetchCallback, config, context));
                return doOnNext.doOnError(new ConfigErrorAction(fetchCallback, config, context));
            }
            return source;
        }

        return Observable.error(new Throwable("disk cache init fail"));
    }

    public final ThreadPoolExecutor getExecutor() {
        return preloadExecutor;
    }

    public final void init(Context context, CacheSettings cacheSettings) {
        // Later calls return at once, so settings passed after the first call are ignored.
        if (initialized) {
            return;
        }
        if (cacheSettings == null) {
            cacheSettings = CacheSettings.DEFAULT;
        }
        maxDiskSize = cacheSettings.getMaxDiskSize();
        memoryCacheSize = cacheSettings.getMemoryCacheSize();
        cacheDirName = cacheSettings.getCacheDirName();

        // create disk cache
        final File directory = context.getExternalCacheDir();
        // Prefers external cache storage and falls back to internal cache storage when it is
        // unavailable, using a subdirectory named cacheDirName.
        File dirName = new File((directory == null ? context.getCacheDir() : directory).getAbsolutePath() + File.separator + cacheDirName);
        ExceptionLogger.logInfo("weexdir: " + dirName.getAbsolutePath());
        try {
            // On failure diskCache stays null, and every loadConfig call then errors with disk
            // cache init fail.
            diskCache = new DiskLruCache(FileSystem.SYSTEM, dirName, appVersion, valueCount, maxDiskSize, TaskRunner.INSTANCE);
        } catch (Exception ignored) {
            diskCache = null;
        }

        // create memory cache
        final LruCache<String, String> memoryCache2 = new LruCache<String, String>(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? 3 : memoryCacheSize);
        memoryCache = memoryCache2;
        // Number of leading disk entries that preloadDiskCache skips: 5 below Android N, otherwise
        // 10.
        final int preloadCount = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? 5 : 10;
        final Runnable command = new Runnable() {
            @Override
            public final void run() {
                // preload disk cache
                final DiskLruCache cache = diskCache;
                if (cache != null) {
                    preloadDiskCache(preloadCount, cache);
                }
            }
        };
        // The preload runs in the background, and initialized is set right after submitting, so
        // loads may start before memory is filled.
        getExecutor().submit(command);
        initialized = true;
    }

    public final String readAssetConfig(String defaultConfig, Context context) {
        String content;
        try {
            // Returns null for a null name or for any failure to open or read the asset, which
            // loadConfig treats as a miss.
            content = defaultConfig != null ? Okio.buffer(Okio.source(context.getAssets().open(defaultConfig))).readUtf8() : null;
        } catch (Exception e) {
            content = null;
        }
        return content;
    }

    /**
     * Copies disk entries into the memory cache under their disk keys, which match cacheKey. It
     * drops the first preloadCount snapshots and loads the rest: with preloadCount 10 and 15
     * entries, entries 11 to 15 are loaded, and the memory cache's entry limit may evict the
     * earlier of those.
     */
    public final void preloadDiskCache(int preloadCount, DiskLruCache diskCache) {
        java.util.Iterator<DiskLruCache.Snapshot> snapshots;
        try {
            snapshots = diskCache.snapshots();
        } catch (IOException e) {
            return;
        }
        for (DiskLruCache.Snapshot snapshot : SequencesKt.asIterable(SequencesKt.drop(SequencesKt.asSequence(snapshots), preloadCount))) {
            String content;
            try {
                content = snapshot != null ? Okio.buffer(snapshot.getSource(valueIndex)).readUtf8() : null;
            } catch (Exception e) {
                content = null;
            }
            // An unreadable or empty entry ends the whole preload, not just this iteration.
            if (TextUtils.isEmpty(content) || snapshot == null) {
                return;
            }
            ExceptionLogger.logInfo("[Cache] preload disk cache: " + snapshot.key());
            if (memoryCache != null) {
                memoryCache.put(snapshot.key(), content);
            }

            snapshot.close();
        }
    }

    public static final Map<String, ConfigCache> instances = new ConcurrentHashMap();

    public static final Companion Companion = new Companion();

    public static final ConfigCache ofName(String storage) {
        return Companion.getInstance(storage);
    }

    public static final class Companion {

        public Companion() {
        }

        public final ConfigCache getInstance(String storage) {
            Map map = instances;
            ConfigCache instance = (ConfigCache)map.get(storage);
            if (instance == null) {
                Map until = instances;
                ConfigCache newCache = new ConfigCache();
                until.put(storage, newCache);
                return newCache;
            } else {
                return instance;
            }
        }

    }

}
