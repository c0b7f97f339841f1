/*
 * Opens HTTP(S) connections with a common setup. It uses the system proxy when the proxy helper
 * reports one enabled for the SDK context, and it sets fixed timeouts and request options. For
 * HTTPS it installs the SDK's socket factory with strict hostname checking. One lazily created
 * instance is shared through getInstance.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpConnector {
    public static volatile HttpConnector instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HttpConnector getInstance() {
        if (instance == null) {
            instance = new HttpConnector();
        }

        return instance;
    }

    public HttpURLConnection openConnection(String urlString) throws IOException, CertificateException,
            NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IllegalAccessException {
        URL url = new URL(urlString);
        Proxy proxy = getProxy();
        HttpURLConnection connection = proxy == null ? (HttpURLConnection) url.openConnection()
                : (HttpURLConnection) url.openConnection(proxy);

        // Values are in milliseconds: 7 seconds to connect and 10 seconds of waiting on a read
        // before a timeout exception.
        connection.setConnectTimeout(7000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Asks the server for an uncompressed body.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.setInstanceFollowRedirects(true);

        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection sslConnection = (HttpsURLConnection) connection;
            sslConnection.setSSLSocketFactory(SslSocketFactory.getInstance(SdkConfig.getInstance().getContext()));
            sslConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }

        return connection;
    }

    public final Proxy getProxy() {
        if (ProxyHelper.isProxyEnabled(SdkConfig.getInstance().getContext())) {
            return ProxyHelper.getSystemProxy();
        } else {
            // Returning null makes openConnection call url.openConnection() without a proxy.
            return null;
        }
    }
}
