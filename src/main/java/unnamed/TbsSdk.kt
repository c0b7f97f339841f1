/*
 * A process-wide singleton that takes its configuration once: the first initSdk builds it, creates
 * the cache directory and logs where it is, and later calls are ignored.
 */
package unnamed

/**
 * The web cache: started once per process with its settings.
 */
class TbsSdk private constructor() {
    /**
     * Volatile, so isInitialized sees a config set on another thread.
     */
    @Volatile
    var config: TbsSdkConfig? = null
        private set

    fun isInitialized(): Boolean = config != null

    @Synchronized
    fun initSdk(builder: TbsSdkConfig.Builder) {
        // Synchronised and checked, so a repeated or concurrent call leaves the first settings in
        // place.
        if (config == null) {
            config = builder.build()
            config?.cacheDir?.mkdirs()
            config?.logger?.log(1, "web cache at ${config?.cacheDir}", null)
        }
    }

    companion object {
        private val instance = TbsSdk()

        @JvmStatic
        fun getInstance(): TbsSdk = instance
    }
}
