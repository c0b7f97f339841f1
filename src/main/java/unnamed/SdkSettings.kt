package unnamed

/**
 * The default url rules: a url loads as it is given.
 */
class SdkSettings : SettingsProvider {
    override fun parseUrl(url: String): String? = url

    override fun copy(): SettingsProvider = SdkSettings()
}
