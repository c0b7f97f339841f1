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

        @Volatile
        private var client: OkHttpClient? = null

        fun getClientBuilder(): OkHttpClient.Builder = sharedBuilder

        fun getClient(): OkHttpClient {
            return client ?: synchronized(this) {
                client ?: sharedBuilder.build().also { client = it }
            }
        }
    }
}
