/*
 * Every answer is null, empty or false while SessionHolder2 holds no log config.
 */
package unnamed

/**
 * The carrier one-key part of the login SDK's config (SessionHolder2's log config): the SDK
 * secret, the login button background and the login and binding pages' texts.
 */
object OneKeyConfigProvider {

    /**
     * A getter, not a stored value: each call reads SessionHolder2 again, so a log config that is
     * set later is picked up.
     */
    private val config: SecurityConfig?
        get() = SessionHolder2.INSTANCE.logConfig

    fun isEnabled(): Boolean = config != null

    fun getConfig(): String = config?.secretKey ?: ""

    fun getLogBtnBackgroundPath(): String? = config?.buttonBackground

    fun getLoginConfig(): OneKeyConfig? = config?.oneKeyOption

    fun getBindConfig(): OneKeyConfig? = config?.phoneLoginOption
}
