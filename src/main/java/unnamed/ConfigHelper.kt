/*
 * Keeps a page's url hooks sorted by level under a lock and asks them in turn whether to take over
 * a url.
 */
package unnamed

import com.tencent.smtt.sdk.WebView

/**
 * The url hooks of a web page, asked in order of their level (lowest first, then the order they
 * were added); the first that handles a url stops the others. Each page works on its own copy.
 */
class ConfigHelper : Registrable {
    private val nodes = mutableListOf<Pair<RouteNode, Int>>()

    override fun register(node: RouteNode, requestCode: Int) {
        synchronized(nodes) {
            nodes.add(node to requestCode)
            // sortBy is stable, so hooks of equal level keep the order they were registered in.
            nodes.sortBy { it.second }
        }
    }

    override fun copy(): Registrable = ConfigHelper().also { copy ->
        synchronized(nodes) { copy.nodes.addAll(nodes) }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        // The hooks run on a snapshot taken under the lock, so the lock is not held while they run
        // and the list they see cannot change partway.
        val current = synchronized(nodes) { nodes.map { it.first } }
        return current.any { it.shouldOverrideUrlLoading(webView, url) }
    }
}
