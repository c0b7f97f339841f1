/*
 * Caches one Retrofit per base URL, each on the shared client with Gson conversion and RxJava2
 * call adapters. create builds a new service proxy from the cached Retrofit on every call.
 */
package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates the app's API services on the shared HTTP client, with one Retrofit per base URL.
 * Relative paths resolve against the default gateway; most APIs name absolute URLs.
 */
object ApiFactory2 {
    private const val DEFAULT_BASE_URL = "https://gw.shopapp.example"
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    val instance: ApiFactory2
        get() = this

    val client: OkHttpClient
        get() = HttpClientProvider.getClient()

    @JvmOverloads
    fun <T> create(clazz: Class<T>, baseUrl: String? = null): T {
        // Null and empty base URLs share the default gateway's Retrofit.
        val url = if (baseUrl.isNullOrEmpty()) DEFAULT_BASE_URL else baseUrl
        // Under a race, getOrPut on a concurrent map may build a Retrofit twice, but only one is
        // stored. The client is read only when a Retrofit is built, so each cached entry keeps the
        // client it was built with.
        val retrofit = retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return retrofit.create(clazz)
    }
}
