/*
 * Both methods have defaults: an interceptor overriding neither never stops navigation, and one
 * overriding only handle sees just the card's context and url.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.zendador.max.navigation.PostCard

/**
 * A hook Navigator2 asks, in the order added, before it starts a navigation; true stops it.
 * An interceptor may answer from the whole card and intent, or only from the context and url.
 */
interface Interceptor {
    fun intercept(card: PostCard, intent: Intent): Boolean = handle(card.context, card.url)

    fun handle(context: Context, url: String): Boolean = false
}
