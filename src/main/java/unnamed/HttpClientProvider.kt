/*
 * The builder is created lazily once, passed through OkHttpHooker and shared. getClient builds a
 * client from it on the first call and keeps that client in ListenerHolder.
 */
package unnamed

import com.youzan.mobile.networkhook.OkHttpHooker
import okhttp3.OkHttpClient

/**
 * Holds the app's shared HTTP client. The Http startup task configures the shared builder
 * (timeouts, interceptors, cookie jar) before anything asks for the client; the client is then
 * built once from it.
 */
class HttpClientProvider {
    companion object {
        private val sharedBuilder: OkHttpClient.Builder by lazy { OkHttpHooker.hook(OkHttpClient.Builder()) }

        fun getClientBuilder(): OkHttpClient.Builder = sharedBuilder

        /** Kept in ListenerHolder, the tree's holder of the shared client, where the image loader's set-up reads it. */
        fun getClient(): OkHttpClient {
            // Double-checked: the unlocked read returns a cached client, and the second read under
            // the lock keeps two first callers from building two clients.
            return ListenerHolder.instance.listener ?: synchronized(this) {
                ListenerHolder.instance.listener ?: sharedBuilder.build().also { ListenerHolder.instance.setListener(it) }
            }
        }
    }
}
