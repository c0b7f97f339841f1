/*
 * findRoute reduces a url to its scheme and keeps it only when that scheme is http or https.
 */
package unnamed

import android.net.Uri

/**
 * The urls a web page loads itself: web addresses (http, https) stay in the page, while any other
 * scheme (the app's own routes, other apps) is handed to [UrlIntentHandler] by
 * [WebViewUrlInterceptor].
 */
object WebRouteTable {
    @JvmField
    val instance: WebRouteTable = this

    private val webSchemes = setOf("http", "https")

    /** The web scheme the url loads under, or null when the page does not load it itself. */
    fun findRoute(url: String?): String? {
        val scheme = url?.let { Uri.parse(it.trim()).scheme?.lowercase() } ?: return null
        // Any other scheme, such as one of the app's own routes, gives null.
        return scheme.takeIf { it in webSchemes }
    }
}
