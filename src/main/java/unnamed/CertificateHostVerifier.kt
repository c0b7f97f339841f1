/*
 * Decides whether a TLS peer's certificate covers a requested host name or IP literal, acting as a
 * HostnameVerifier. The verify method rejects non-ASCII hosts and otherwise passes the first peer
 * certificate to matchesCertificate. That method sends IP literals to iPAddress entries and
 * everything else to dNSName entries, and both read those entries through getSubjectAltNames.
 */
package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size

object CertificateHostVerifier : HostnameVerifier {

    fun getAllSubjectAltNames(certificate: X509Certificate): List<String> {
        // IP entries come first in the combined list, then DNS entries.
        return getSubjectAltNames(certificate, ALT_IPA_NAME) + getSubjectAltNames(certificate, ALT_DNS_NAME)
    }

    fun normalizeHost(input: String): String {
        return if (input.isAscii()) input.lowercase(Locale.US) else input
    }

    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        // A missing extension (null) or a parse failure both yield an empty list, so matching then
        // fails instead of throwing.
        val subjectAltNames = try {
            certificate.subjectAlternativeNames
        } catch (e: CertificateParsingException) {
            null
        } ?: return emptyList()

        val result = mutableListOf<String>()
        for (subjectAltName in subjectAltNames) {
            // Each entry is a [type, value] list, so entries shorter than two elements or with
            // another type tag are skipped.
            if (subjectAltName != null && subjectAltName!!.size >= 2 && subjectAltName!![0] == type) {
                val altName = subjectAltName!![1] ?: continue
                result.add(altName as String)
            }
        }
        return result
    }

    fun String.isAscii(): Boolean {
        // Every non-ASCII char takes at least two UTF-8 bytes, so "é" gives length 1 against size
        // 2 and returns false.
        return length == this.utf8Size().toInt()
    }

    fun matchesWildcardHost(hostname: String?, pattern: String?): Boolean {
        if (hostname.isNullOrEmpty()
            || hostname.startsWith(".")
            || hostname.endsWith("..")
            || pattern.isNullOrEmpty()
            || pattern.startsWith(".")
            || pattern.endsWith("..")
        ) return false

        // Adding a trailing dot lets absolute and relative forms compare equal.
        val hostname2 = if (hostname.endsWith(".")) hostname else "$hostname."
        val pattern2 = if (pattern.endsWith(".")) pattern else "$pattern."
        // Only the pattern is normalized here, because verifyDnsName already normalizes the host
        // before calling.
        val pattern3 = normalizeHost(pattern2)

        if (!pattern3.contains("*")) {
            return hostname2 == pattern3
        }
        // Only one wildcard is accepted, and only as the whole leftmost label.
        if (!pattern3.startsWith("*.") || pattern3.indexOf('*', 1) != -1) {
            return false
        }
        if (hostname2.length < pattern3.length) {
            return false
        }
        if ("*." == pattern3) {
            return false
        }
        val suffix = pattern3.substring(1)
        if (!hostname2.endsWith(suffix)) {
            return false
        }
        val suffixStartIndexInHostname = hostname2.length - suffix.length
        // The wildcard may stand for only one label. With "*.example.com", "a.example.com." gives
        // start 1 and finds no dot before it, so true. "a.b.example.com." gives start 3 and finds
        // a dot at 1, so false.
        return (suffixStartIndexInHostname <= 0
                || hostname2.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1)
    }

    fun matchesCertificate(host: String, certificate: X509Certificate): Boolean {
        // The subject CN is never consulted. Only alternative names count.
        return if (host.canParseAsIpAddress()) {
            verifyIpAddress(host, certificate)
        } else verifyDnsName(host, certificate)
    }

    fun verifyDnsName(host: String, certificate: X509Certificate): Boolean {
        val host2 = normalizeHost(host)
        val altNames = getSubjectAltNames(certificate, ALT_DNS_NAME)
        for (cn in altNames) {
            if (matchesWildcardHost(host2, cn)) {
                return true
            }
        }
        return false
    }

    fun verifyIpAddress(ipAddress: String, certificate: X509Certificate): Boolean {
        // Both sides go through toCanonicalHost, so different textual forms of the same address
        // compare equal.
        val ipAddress2 = ipAddress.toCanonicalHost()
        val altNames = getSubjectAltNames(certificate, ALT_IPA_NAME)
        for (altName in altNames) {
            if (ipAddress2 == altName.toCanonicalHost()) return true
        }
        return false
    }

    /**
     * These are the X.509 GeneralName tags for dNSName (2) and iPAddress (7) that
     * subjectAlternativeNames reports.
     */
    private const val ALT_DNS_NAME = 2
    private const val ALT_IPA_NAME = 7
    override fun verify(host: String, session: SSLSession): Boolean {
        return if (!host.isAscii()) {
            false
        } else try {
            matchesCertificate(
                host,
                session.peerCertificates[0] as X509Certificate
            )
        } catch (e: SSLException) {
            false
        }
    }
}
