/*
 * Rewrites a URLConnection's host when DomainMatcher matches it, opens a fresh connection to the
 * resulting URL, and wraps HTTP or HTTPS connections in delegating Aop classes. In process(),
 * getDynamicURL picks the URL, openConnection creates the connection, and getAopConnection wraps
 * it.
 */
package com.youzan.mobile.networkhook;

import com.youzan.mobile.networkhook.apache.AopHttpURLConnection;
import com.youzan.mobile.networkhook.apache.AopHttpsURLConnection;
import com.youzan.mobile.networkhook.config.DomainMatcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;

public class UrlConnectionHooker {

    /**
     * HttpsURLConnection is tested first because it extends HttpURLConnection; other connection
     * types come back unwrapped.
     */
    private static URLConnection getAopConnection(URLConnection urlConnection) {
        if (urlConnection == null) {
            return null;
        }

        if (urlConnection instanceof HttpsURLConnection) {
            return new AopHttpsURLConnection((HttpsURLConnection) urlConnection);
        } else if (urlConnection instanceof HttpURLConnection) {
            return new AopHttpURLConnection((HttpURLConnection) urlConnection);
        } else {
            return urlConnection;
        }
    }

    private static URL getDynamicURL(URL originURL) throws MalformedURLException {
        if (originURL == null) {
            return null;
        }
        // The first value decides whether to rewrite, and the second becomes the new host.
        Pair<Boolean, String> result = DomainMatcher.match(originURL.getHost());
        if (result.getFirst()) {
            Environment.INSTANCE.log("AopURLConnection hooked sourceURL: " + originURL);
            // Only the host changes. Protocol, port (-1 when unset) and file, meaning path plus
            // query, are kept, and a null handler selects the protocol's default.
            URL newURL = new URL(
                    originURL.getProtocol(),
                    result.getSecond(),
                    originURL.getPort(),
                    originURL.getFile(),
                    null
            );
            Environment.INSTANCE.log("AopURLConnection hooked newURL: " + newURL);
            return newURL;
        }
        return originURL;
    }

    public static URLConnection process(URLConnection conn) throws IOException {
        if (conn == null) {
            Environment.INSTANCE.log("UrlConnectionHooker process connection is null");
            return null;
        }
        Environment.INSTANCE.log("UrlConnectionHooker process" + conn.getURL());
        // The incoming connection is not used further. A new one is opened from the possibly
        // rewritten URL, so settings already applied to conn do not carry over.
        return getAopConnection(getDynamicURL(conn.getURL()).openConnection());
    }
}
