/*
 * parseUrl's result is nullable, so callers must handle a url that yields no address.
 */
package unnamed

/**
 * The url rules of a web page: what a url given to loadUrl becomes before it loads. Each page
 * works on its own copy.
 */
interface SettingsProvider {
    fun parseUrl(url: String): String?

    fun copy(): SettingsProvider
}
