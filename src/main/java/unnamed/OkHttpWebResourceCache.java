/*
 * Serves static web resources for a WebView through an HTTP client backed by a disk cache. The
 * Builder collects directory, size, cache mode, client builder and logger, and build fills missing
 * defaults before calling the constructor. The constructor copies those values and then runs init
 * to create the DiskLruCache and the client. interceptRequest filters each URL, fetches it with
 * the client, and wraps the body in a WebResourceResponse, adding a wildcard CORS header on
 * Lollipop and later; a null return means the request is not handled here.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.Response;
import okhttp3.Request;

public class OkHttpWebResourceCache implements WebResourceCache {

    public final File cacheDir;

    public final FileTypeChecker filter;

    public final long maxSize;

    public HttpClient client = null;

    public DiskLruCache cache;

    public final CacheMode cacheMode;

    public static class Builder {

        public final Context context;

        public File cacheDir;

        /**
         * Default limit is 100 MiB, that is 104,857,600 bytes.
         */
        public long maxSize = 100 * 1024 * 1024;

        /**
         * Used whenever a request passes a null mode.
         */
        public CacheMode cacheMode = CacheMode.FORCE;

        public FileTypeChecker cacheFilter;

        public TbsLogger logger;

        public HttpClient.Builder clientBuilder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCacheDir(File cacheDir) {
            // A null argument is ignored; if no directory is set, build uses OkhttpWebViewCache
            // under the context cache directory.
            if (cacheDir != null) this.cacheDir = cacheDir;
            return this;
        }

        /**
         * Values of 1024 or less are dropped silently, e.g. setMaxSize(512) leaves the 100 MiB
         * default.
         */
        public Builder setMaxSize(long maxSize) {
            // must be larger than 1024
            if (maxSize > 1024) {
                this.maxSize = maxSize;
            }
            return this;
        }

        public Builder setCacheMode(CacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public Builder setLogger(TbsLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            return this;
        }

        public Builder setClientBuilder(HttpClient.Builder httpClient) {
            this.clientBuilder = httpClient;
            return this;
        }

        public WebResourceCache build() {
            if (cacheDir == null) {
                cacheDir = new File(context.getCacheDir(), "OkhttpWebViewCache");
            }
            if (cacheFilter == null) {
                cacheFilter = new FileTypeChecker();
            }
            if (logger != null) {
                // The logger goes to the static AnalyticsLog.setDelegate rather than onto this
                // instance.
                AnalyticsLog.setDelegate(logger);
            }
            return new OkHttpWebResourceCache(this);
        }

        public static FileTypeChecker getCacheFilter(Builder builder) {
            return builder.cacheFilter;
        }

        public static File getCacheDir(Builder builder) {
            return builder.cacheDir;
        }

        public static long getMaxSize(Builder builder) {
            return builder.maxSize;
        }

        public static CacheMode getCacheMode(Builder builder) {
            return builder.cacheMode;
        }

        public static HttpClient.Builder getClientBuilder(Builder builder) {
            return builder.clientBuilder;
        }
    }

    public OkHttpWebResourceCache(Builder builder) {
        filter = Builder.getCacheFilter(builder);
        cacheDir = Builder.getCacheDir(builder);
        maxSize = Builder.getMaxSize(builder);
        cacheMode = Builder.getCacheMode(builder);

        // Must follow the field assignments, since init reads cacheDir and maxSize.
        init(builder);
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(String url, CacheMode cacheMode) {
        // Passes no extra headers; a null mode falls back to the instance default.
        return interceptRequest(url, null, cacheMode);
    }

    public final void init(Builder builder) {
        // make sure the parent dir exists
        File parentDir = cacheDir.getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }

        cache = new DiskLruCache(cacheDir, maxSize);

        HttpClient.Builder httpBuilder;
        // A caller-supplied client builder is used directly, so the cache, cacheEnabled and
        // interceptor calls go onto that same object.
        if (Builder.getClientBuilder(builder) != null) {
            httpBuilder = Builder.getClientBuilder(builder);
        } else {
            httpBuilder = new HttpClient.Builder();
        }

        httpBuilder.cache(cache)
                .cacheEnabled(true)
                .addNetworkInterceptor(new CacheControlInterceptor());

        client = httpBuilder.build();
    }

    public final WebResourceResponse interceptRequest(String url, Map<String, String> headers, CacheMode cacheMode) {
        if (cacheMode == null) cacheMode = this.cacheMode;
        if (cacheMode == CacheMode.NOCACHE) return null;

        if (TextUtils.isEmpty(url)) return null;
        // The prefix check accepts both http and https URLs; schemes such as data or file are
        // skipped.
        if (!url.startsWith("http")) return null;

        String ext = MimeUtils.getExtensionFromUrl(url);
        if (TextUtils.isEmpty(ext)) return null;

        // Web pages and media files are rejected before the static-resource check, so only static
        // assets reach the network.
        if (filter.isWebPage(url)) return null;

        if (filter.isMediaFile(url)) return null;

        if (!filter.isStaticResource(url)) {
            return null;
        }

        Response response = null;
        try {
            Request.Builder builder =
                    new Request.Builder()
                            .get()
                            .url(url);

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            // 增加头
            builder.addHeader("Guang-Client-Cache", cacheMode.getTypeString());

            // At this point those headers can only come from the caller's map, so forced mode
            // drops the caller's conditional validators.
            if (cacheMode == CacheMode.FORCE) {
                // 去掉条件请求头
                builder.removeHeader("If-None-Match")
                        .removeHeader("If-Modified-Since")
                        .removeHeader("If-Unmodified-Since");
            }

            Request request = builder.build();
            response = client.newCall(request).execute();

            // A non-null cacheResponse means the disk cache took part in the answer; only the log
            // line differs.
            if (response.cacheResponse() != null) {
                AnalyticsLog.info(String.format("from cache: %s", url));
            } else {
                AnalyticsLog.info(String.format("from server: %s", url));
            }

            String mimeType = MimeUtils.getMimeType(url);
            // The body stream is handed to the WebView and not closed here; the encoding is passed
            // as an empty string.
            WebResourceResponse webResource = new WebResourceResponse(mimeType, "", response.body().byteStream());

            // NOTICE: webResource is only available on version LOLLIPOP
            // add support for CORS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                int code = response.code();

                // Status 200 gets the reason OK; other codes keep the server's message.
                if (code == 200) {
                    webResource.setStatusCodeAndReasonPhrase(response.code(), "OK");
                } else {
                    webResource.setStatusCodeAndReasonPhrase(response.code(), response.message());
                }

                Map<String, List<String>> responseHeaders = response.headers().toMultimap();
                List<String> allowOrigins = new ArrayList<>();
                allowOrigins.add("*");
                // put replaces any server value, so a response that named a single origin now
                // carries * instead.
                responseHeaders.put("Access-Control-Allow-Origin", allowOrigins);

                webResource.setResponseHeaders(HeaderUtils.convert(responseHeaders));
            }

            return webResource;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from the network call or from header building, closes the response if
            // one exists and returns null.
            if (response != null) {
                response.close();
            }
        }

        return null;
    }
}
