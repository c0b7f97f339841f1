/*
 * A thin layer over Navigator2: open is navigate without flags, so -1 is passed on, and
 * addInterceptor wraps a RouteInterceptor in a Navigator2 Interceptor that gets the card's context
 * and url and returns its answer unchanged.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zendador.max.navigation.PostCard

/**
 * How the login pages open each other: by route (RouteTable) through the app's Navigator2.
 */
object NavigationRouter {

    fun navigate(from: Context, path: String, bundle: Bundle? = null, flags: Int = -1) {
        Navigator2.navigate(from, path, bundle, flags = flags)
    }

    fun open(from: Context, path: String, bundle: Bundle? = null) {
        navigate(from, path, bundle)
    }

    fun addInterceptor(interceptor: RouteInterceptor) {
        Navigator2.addInterceptor(object : Interceptor {
            override fun intercept(card: PostCard, intent: Intent): Boolean =
                interceptor.shouldIntercept(card.context, card.url, intent)
        })
    }
}
