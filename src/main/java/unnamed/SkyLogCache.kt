/*
 * Buffers sky logs in memory and posts them in batches through a Retrofit LogApi. add appends
 * under the instance lock and calls flush once pending reaches maxCacheCount. flush empties the
 * buffer while still locked and sends a copy on AppScopes.io. The token comes from LogReporter's
 * config, or is an empty string when none is set.
 */
package unnamed

import com.google.gson.Gson
import com.zendador.log.LogReporter
import com.zendador.log.sky.YzSkyLog
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Online log buffer: sky logs are held until maxCacheCount of them have gathered, then sent
 * together to the log service at host. The one built last takes the logs (see current).
 */
class SkyLogCache(
    private val maxCacheCount: Int,
    httpClient: OkHttpClient,
    retrofit: Retrofit?,
    host: String
) {
    companion object {
        @Volatile
        var current: SkyLogCache? = null
            private set
    }

    private val pending = ArrayList<YzSkyLog>()
    private val gson = Gson()
    /**
     * A given Retrofit is cloned by newBuilder so its converters carry over, with host and client
     * replaced. Without one, a new builder with a Gson converter is used.
     */
    private val api: LogApi = (retrofit?.newBuilder() ?: Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()))
        .baseUrl(host)
        .client(httpClient)
        .build()
        .create(LogApi::class.java)

    init {
        current = this
    }

    @Synchronized
    fun add(log: YzSkyLog) {
        pending.add(log)
        // A maxCacheCount of 1 or less makes every add flush at once.
        if (pending.size >= maxCacheCount) {
            flush()
        }
    }

    /**
     * Sends what is held; a failed send drops the batch.
     */
    @Synchronized
    fun flush() {
        if (pending.isEmpty()) return
        val batch = ArrayList(pending)
        pending.clear()
        AppScopes.io.launch {
            try {
                val token = LogReporter.config?.accessToken?.invoke() ?: ""
                api.createLog(gson.toJson(batch), token).execute()
            } catch (e: Exception) {
            }
        }
    }
}
