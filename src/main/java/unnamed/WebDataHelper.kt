/*
 * Wraps the web core's CookieManager singleton to set one cookie or to wipe them all.
 */
package unnamed

import com.tencent.smtt.sdk.CookieManager

/**
 * The X5 core's stored web data: its cookies.
 */
class WebDataHelper {
    fun setCookie(url: String, value: String, callback: ((Boolean) -> Unit)?) {
        // The callback gets true only when the result is true; a null result counts as false, and
        // a null callback is skipped.
        CookieManager.getInstance().setCookie(url, value) { result -> callback?.invoke(result == true) }
    }

    fun removeAll() {
        // No completion callback is passed, so callers cannot tell when removal has finished.
        CookieManager.getInstance().removeAllCookies(null)
    }
}
