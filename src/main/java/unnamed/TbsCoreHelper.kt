/*
 * Pushes the app's cookies into the web core's cookie store. It creates the sync manager, turns
 * cookie acceptance on, writes every cookie string stored under each host, and then syncs.
 */
package unnamed

import android.content.Context
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager

/**
 * Keeps the X5 core's cookie store in step with the app: the session cookies WebviewManager built
 * (its cookie map, which already holds the session id) are written into it.
 */
class TbsCoreHelper : X5Provider {
    override fun syncCookie(context: Context, sessionId: String?) {
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // A host may carry several cookie strings; each one is set separately, in map order.
        WebviewManager.cookieMap.forEach { (host, values) ->
            values.forEach { cookieManager.setCookie(host, it) }
        }
        CookieSyncManager.getInstance().sync()
    }
}
