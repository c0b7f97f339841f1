/*
 * An immutable snapshot of cache, network and logging settings, filled in through a chained
 * builder and read by TbsSdk. Each property is copied from the builder when build runs, so setter
 * calls made on the builder afterwards do not reach a config that was already built.
 */
package unnamed

import android.app.Application
import java.io.File
import okhttp3.OkHttpClient

/**
 * The settings the web cache starts with: where and how much it caches, how, the http client it
 * loads with and its logger.
 */
class TbsSdkConfig private constructor(builder: Builder) {
    val application: Application = builder.application
    val debug = builder.debug
    val cacheDir = builder.cacheDir
    val cacheSize = builder.cacheSize
    val cacheMode = builder.cacheMode
    val httpClientBuilder = builder.httpClientBuilder
    val logger = builder.logger

    class Builder(val application: Application) {
        var debug = false
        /**
         * Null leaves the cache directory unset; TbsSdk then creates no directory.
         */
        var cacheDir: File? = null
        /**
         * Defaults to 0 until setCacheSize is called.
         */
        var cacheSize = 0L
        var cacheMode = CacheMode.NORMAL
        /**
         * Holds the OkHttp builder itself, so the config shares that builder object.
         */
        var httpClientBuilder: OkHttpClient.Builder? = null
        var logger: TbsLogger? = null

        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun setCacheDir(cacheDir: File) = apply { this.cacheDir = cacheDir }

        fun setCacheSize(cacheSize: Long) = apply { this.cacheSize = cacheSize }

        fun setCacheMode(cacheMode: CacheMode) = apply { this.cacheMode = cacheMode }

        fun setHttpClientBuilder(builder: OkHttpClient.Builder) = apply { this.httpClientBuilder = builder }

        /**
         * Accepts null, unlike the other setters, which turns logging off because TbsSdk calls the
         * logger only through a null check.
         */
        fun setLogger(logger: TbsLogger?) = apply { this.logger = logger }

        fun build() = TbsSdkConfig(this)
    }
}
