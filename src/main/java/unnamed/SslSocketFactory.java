/*
 * Supplies SSL sockets from an SSLContext whose trust decisions come from a CertTrustManager. One
 * instance is shared per process, created lazily with double-checked locking. Every createSocket
 * overload ends in the inner context's factory, and each SSLSocket it returns is passed through
 * SslUtils.configureSocket before being handed out. Overloads that take a local address and port
 * route to the plain host-and-port form.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SslSocketFactory extends SSLSocketFactory {

    /**
     * volatile so the double-checked null test in getInstance sees a fully built instance.
     */
    public volatile static SslSocketFactory sslsf;
    public SSLContext sslContext = null;

    public SslSocketFactory(Context context) throws IOException,
            NoSuchAlgorithmException, CertificateException,
            KeyStoreException, KeyManagementException,
            IllegalArgumentException {

        // init must run before any socket is created: the null key managers give the client no
        // certificate, and a null random source uses the default.
        sslContext = SslUtils.createSslContext();
        X509TrustManager[] tm = {new CertTrustManager(context)};
        sslContext.init(null, tm, null);

    }

    public static SslSocketFactory getInstance(Context context) throws IOException,
            NoSuchAlgorithmException, CertificateException,
            KeyStoreException, IllegalAccessException, KeyManagementException, IllegalArgumentException {
        // Only the first caller's context is used; later contexts are ignored once the instance
        // exists.
        if (sslsf == null) {
            synchronized (SslSocketFactory.class) {
                if (sslsf == null) {
                    sslsf = new SslSocketFactory(context);
                }
            }
        }
        return sslsf;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // These overrides do not change the suites of created sockets; those come from the inner
        // factory and configureSocket.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(final String host, int port) throws IOException {
        // Builds the socket with the inner context's factory rather than this one, then applies
        // the shared socket settings.
        final Socket socket = sslContext.getSocketFactory().createSocket(
                host, port);
        if (socket instanceof SSLSocket) {
            SslUtils.configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port,
                               InetAddress localHost, int localPort) throws IOException,
            UnknownHostException {
        // localHost and localPort are not used.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port)
            throws IOException {
        // The address is turned into its textual IP, so the socket targets that IP string, not a
        // hostname.
        return createSocket(host.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port,
                               boolean autoClose) throws IOException {
        // Layers SSL over an already connected socket; autoClose decides whether closing the SSL
        // socket also closes s.
        final Socket socket = sslContext.getSocketFactory().createSocket(s,
                host, port, autoClose);
        if (socket instanceof SSLSocket) {
            SslUtils.configureSocket((SSLSocket) socket);
        }
        return socket;
    }
}
