/*
 * Serves fonts to web views by intercepting their resource requests. Stylesheets whose URL
 * contains "vendors" are downloaded through a shared cached OkHttp client, and extra @font-face
 * rules are appended that point several font family names at bundled agfont files. Requests under
 * flutter_assets/assets/fonts are answered from the app's packaged assets. Interception tries the
 * stylesheet rewrite first and falls back to the asset lookup. Each step has one version for the
 * platform WebView and one for the SDK WebView, because their request and response types differ.
 */
@file:JvmName("FontInterceptor")

package unnamed

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Built lazily on first use. It prefers the SDK's configured cache directory; otherwise it uses
 * ".webCache" under the external cache, or under the internal cache when external storage is
 * unavailable.
 */
val httpClient: OkHttpClient by lazy {
    var cacheDir: File? = TbsSdk.getInstance().config?.cacheDir
    if (cacheDir == null) {
        val externalCacheDir = FontManager.app.externalCacheDir ?: FontManager.app.cacheDir
        cacheDir = File(externalCacheDir, ".webCache")
    }
    // Makes sure the parent folder exists before the disk cache is opened on the directory.
    cacheDir.parentFile?.let { if (!it.exists()) it.mkdirs() }
    // 1024 * 1024 * 1024 bytes caps the cache at 1 GiB.
    val cache = Cache(cacheDir, 1024L * 1024 * 1024)
    OkHttpClient.Builder()
        .cache(cache)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()
}

/**
 * Default family names that buildFontCss redirects to the bundled font.
 */
private val defaultFonts = listOf("agfont", "PingFang SC", "system-ui", "-apple-system")

/**
 * Makes a blocking synchronous call, so it must run off the main thread. It reads the whole body
 * as a string and logs whether OkHttp answered from its cache, which it knows when cacheResponse
 * is non-null.
 */
@Throws(IOException::class)
fun fetchText(url: String?): String? {
    if (url == null) return null
    val request = Request.Builder().get().url(url).build()
    val response = httpClient.newCall(request).execute()
    if (response.cacheResponse != null) {
        AppLogger.log("from cache: $url")
    } else {
        AppLogger.log("from server: $url")
    }
    return response.body?.string()
}

/**
 * Emits three rules per family for weights 400, 500 and 700, each mapped to agfont_<weight>.otf by
 * a root-relative URL. The four default names give twelve rules. "font-display: optional" lets the
 * page keep its fallback font if the file is not ready almost at once.
 */
fun buildFontCss(fonts: List<String> = defaultFonts): String {
    return fonts.joinToString("") { font ->
        "" +
            "@font-face{font-family:$font;src:url('/flutter_assets/assets/fonts/agfont_400.otf') format('truetype'); font-display: optional;font-weight:400;font-style:normal}" +
            "@font-face{font-family:$font;src:url('/flutter_assets/assets/fonts/agfont_500.otf') format('truetype'); font-display: optional;font-weight:500;font-style:normal}" +
            "@font-face{font-family:$font;src:url('/flutter_assets/assets/fonts/agfont_700.otf') format('truetype'); font-display: optional;font-weight:700;font-style:normal}"
    }
}

/**
 * Appends a style element that defines agfont from the 400 file and forces it on every element
 * with !important, then sets the body font too. Returns null when webView is null.
 */
fun injectFontStyle(webView: WebView?): Unit? {
    return webView?.evaluateJavascript("javascript:!function(){s=document.createElement('style');s.innerHTML=\"@font-face{font-family:agfont;src:url('${baseUrlPrefix(webView)}/flutter_assets/assets/fonts/agfont_400.otf') format('truetype');}*{font-family:agfont !important;}\";document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = \"agfont\";}()") { ignoreJsResult(it) }
}

/**
 * Same injection for the SDK WebView, with its own URL prefix and result callback.
 */
fun injectFontStyleTbs(webView: com.tencent.smtt.sdk.WebView?): Unit? {
    return webView?.evaluateJavascript("javascript:!function(){s=document.createElement('style');s.innerHTML=\"@font-face{font-family:agfont;src:url('${baseUrlPrefixTbs(webView)}/\$flutter_assets/assets/fonts/agfont_400.otf') format('truetype');}*{font-family:agfont !important;}\";document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = \"agfont\";}()") { ignoreJsResultTbs(it) }
}

// A candidate is a stylesheet whose URL contains "vendors"; a null path also counts.
fun isFontCandidate(path: String?): Boolean {
    return path == null || (path.endsWith(".css") && path.contains("vendors"))
}

/**
 * Derives the type from the URL's extension, for example "a/b.css" gives "text/css". Unknown
 * extensions give null.
 */
fun mimeTypeOf(url: String?): String? {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
}

/**
 * Returns null for non-candidates and after any exception, including network errors, so
 * interceptUrl falls through to the asset lookup.
 */
fun buildFontResponse(path: String?): WebResourceResponse? {
    val mimeType = mimeTypeOf(path)
    try {
        if (isFontCandidate(path)) {
            val response = fetchText(path) + buildFontCss()
            AppLogger.log("当前的body === $response")
            val stream = ByteArrayInputStream(response.toByteArray(CharsetHolder.UTF_8))
            val wr = WebResourceResponse(mimeType,"",  stream)
            wr.setStatusCodeAndReasonPhrase(200, "ok")
            // The wildcard CORS header lets pages from any origin use the rewritten stylesheet.
            wr.responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
            return wr
        }
    } catch (e: Exception) {
        AppLogger.logError("字体资源替换异常：$path", null)
    }
    return null
}
/**
 * Platform-WebView counterpart of buildFontResponse, taking the path from the request URL.
 */
fun buildWebViewFontResponse(request: WebResourceRequest?): android.webkit.WebResourceResponse? {
    val path = request?.url?.toString()
    val mimeType = mimeTypeOf(path)
    try {
        if (isFontCandidate(path)) {
            val response = fetchText(path) + buildFontCss()
            AppLogger.log("${path}：当前的body === $response")
            val stream = ByteArrayInputStream(response.toByteArray(CharsetHolder.UTF_8))
            val wr = android.webkit.WebResourceResponse(mimeType,"",  stream)
            wr.setStatusCodeAndReasonPhrase(200, "ok")
            wr.responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
            return wr
        }
    } catch (e: Exception) {
        AppLogger.logError("字体资源替换异常：$path", null)
    }
    return null
}

/**
 * The stylesheet rewrite wins; the asset lookup runs only when it yields null.
 */
fun interceptRequest(request: WebResourceRequest?): android.webkit.WebResourceResponse? {
    return buildWebViewFontResponse(request) ?: loadFontFromAssets(request)
}

fun interceptUrl(path: String?): WebResourceResponse? {
    return buildFontResponse(path) ?: loadFontFromAssets(path)
}

fun loadFontFromAssets(path: String?): WebResourceResponse? {
    if (path == null || path.contains("flutter_assets/assets/fonts")) {
        try {
            val subAssetsPath = path?.substring(path.indexOf("flutter_assets/assets/fonts"))
            val stream = FontManager.app.assets.open(subAssetsPath ?: "")
            val wr = WebResourceResponse(mimeTypeOf(path), "UTF-8", stream)
            wr.setStatusCodeAndReasonPhrase(200, "ok")
            wr.responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
            return wr
        } catch (e: Exception) {
            AppLogger.logError("字体替换异常：$path", null)
        }
    }
    return null
}

fun loadFontFromAssets(request: WebResourceRequest?): android.webkit.WebResourceResponse? {
    val path = request?.url?.toString()
    if (path == null || path.contains("flutter_assets/assets/fonts")) {
        try {
            val subAssetsPath = path?.substring(path.indexOf("flutter_assets/assets/fonts"))
            val stream = FontManager.app.assets.open(subAssetsPath ?: "")
            // Unlike the SDK version, this one sends a generic binary type instead of one derived
            // from the extension.
            val wr = android.webkit.WebResourceResponse("application/octet-stream", "UTF-8", stream)
            wr.setStatusCodeAndReasonPhrase(200, "ok")
            wr.responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
            return wr
        } catch (e: Exception) {
            AppLogger.logError("字体替换异常：$path", null)
        }
    }
    return null
}

fun baseUrlPrefix(webView: WebView?): String {
    return if ("about:blank" == webView?.url) {
        "file:///"
    } else {
        ""
    }
}
fun baseUrlPrefixTbs(webView: com.tencent.smtt.sdk.WebView?): String {
    return if ("about:blank" == webView?.url) {
        "file:///"
    } else {
        ""
    }
}

// The result of the injected script is not used.
fun ignoreJsResult(result: String?) {}

/**
 * Callback for the SDK WebView's script result; does nothing.
 */
fun ignoreJsResultTbs(result: String?) {}
