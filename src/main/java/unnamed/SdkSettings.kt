/*
 * Only urls whose scheme starts with http, so http and https, and whose host DomainMatcher matches
 * are rewritten. Scheme and authority are swapped while path, query and fragment are kept;
 * anything else comes back unchanged.
 */
package unnamed

import android.net.Uri
import com.youzan.mobile.networkhook.config.DomainMatcher

/**
 * The default url rules: a url loads as it is given, on the host the network hook points its host
 * at (the setting max.backend, or the remote domain rules), as the app's other requests do.
 */
class SdkSettings : SettingsProvider {
    override fun parseUrl(url: String): String? {
        val uri = Uri.parse(url)
        if (uri.scheme?.startsWith("http") != true) return url
        val (matched, domain) = DomainMatcher.match(uri.host)
        if (!matched || domain == null) return url
        val target = Uri.parse(if (domain.contains("://")) domain else "${uri.scheme}://$domain")
        return uri.buildUpon().scheme(target.scheme).encodedAuthority(target.encodedAuthority).build().toString()
    }

    override fun copy(): SettingsProvider = SdkSettings()
}
