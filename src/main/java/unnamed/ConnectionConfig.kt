/*
 * Resolves the IM socket's host and port from system properties: the zanim settings first, then
 * the max.backend url, otherwise a null host and port 0.
 */
package unnamed

import com.youzan.mobile.zanim.config.IMConnectionConfig
import okhttp3.OkHttpClient
import java.net.URI

/**
 * Where the IM socket connects. Without a setting the SDK's default server is used; the system
 * properties "zanim.host" and "zanim.port" point it elsewhere, and so does the backend setting
 * "max.backend" (http://HOST:PORT): the IM server is then taken at HOST, port PORT + 1.
 */
class ConnectionConfig : IMConnectionConfig {
    override fun ip(): String? = System.getProperty(KEY_HOST)?.takeIf { it.isNotBlank() } ?: backend()?.host

    override fun port(): Int {
        // A missing or non-numeric zanim.port falls through to the backend.
        val port = System.getProperty(KEY_PORT)?.toIntOrNull()
        if (port != null) return port
        val backendPort = backend()?.port ?: -1
        return if (backendPort > 0) backendPort + 1 else 0
    }

    /**
     * None: the SDK builds its own cached client.
     */
    override fun okhttpClient(): OkHttpClient? = null

    private fun backend(): URI? {
        val setting = System.getProperty(KEY_BACKEND)
        if (setting.isNullOrBlank()) return null
        return try {
            URI(setting)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val KEY_HOST = "zanim.host"
        const val KEY_PORT = "zanim.port"
        const val KEY_BACKEND = "max.backend"
    }
}
