/*
 * Implementations receive the route url and the intent about to be started, and decide from them
 * alone.
 */
package unnamed

import android.content.Context
import android.content.Intent

/**
 * Looks at a login route before NavigationRouter opens it; true stops the navigation.
 */
interface RouteInterceptor {
    fun shouldIntercept(context: Context, url: String, intent: Intent): Boolean
}
