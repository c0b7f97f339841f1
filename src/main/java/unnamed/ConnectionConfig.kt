package unnamed

import com.youzan.mobile.zanim.config.IMConnectionConfig
import okhttp3.OkHttpClient

/**
 * Where the IM socket connects. Without a setting the SDK's default server is used; the system
 * properties "zanim.host" and "zanim.port" point it elsewhere (for example at a local stand-in).
 */
class ConnectionConfig : IMConnectionConfig {
    override fun ip(): String? = System.getProperty(KEY_HOST)?.takeIf { it.isNotBlank() }

    override fun port(): Int = System.getProperty(KEY_PORT)?.toIntOrNull() ?: 0

    /**
     * None: the SDK builds its own cached client.
     */
    override fun okhttpClient(): OkHttpClient? = null

    companion object {
        const val KEY_HOST = "zanim.host"
        const val KEY_PORT = "zanim.port"
    }
}
