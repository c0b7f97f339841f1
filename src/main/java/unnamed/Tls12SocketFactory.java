/*
 * Wraps an SSLSocketFactory so each socket it creates has only TLS 1.2 enabled. The constructor
 * tries to build a TLSv1.2 SSLContext and falls back to the default HttpsURLConnection factory if
 * that fails. Every createSocket overload delegates and then passes the result through
 * enableTls12, while the cipher-suite queries go straight to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * Shared array handed to setEnabledProtocols on each socket, so a peer that cannot negotiate
     * TLS 1.2 fails the handshake.
     */
    public static final String[] protocols = {"TLSv1.2"};
    private final SSLSocketFactory delegate;

    public Tls12SocketFactory() {
        SSLContext sSLContext;
        SSLSocketFactory sSLSocketFactory = null;
        try {
            sSLContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and source of
            // randomness.
            sSLContext.init(null, null, null);
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            sSLContext = null;
        }
        if (sSLContext != null) {
            sSLSocketFactory = sSLContext.getSocketFactory();
        }
        // The fallback factory still has its sockets restricted by enableTls12.
        this.delegate = sSLSocketFactory == null ? HttpsURLConnection.getDefaultSSLSocketFactory() : sSLSocketFactory;
    }

    public final SSLSocket enableTls12(Socket socket) {
        // The cast throws ClassCastException if the delegate returns a socket that is not an
        // SSLSocket.
        SSLSocket sSLSocket = (SSLSocket) socket;
        sSLSocket.setEnabledProtocols(protocols);
        return sSLSocket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.SocketFactory
    public SSLSocket createSocket() throws IOException {
        // The socket is unconnected, and the protocols are set before connect, so the later
        // handshake already uses TLS 1.2 only.
        return enableTls12(this.delegate.createSocket());
    }

    @Override // javax.net.SocketFactory
    public SSLSocket createSocket(String host, int port) throws IOException {
        return enableTls12(this.delegate.createSocket(host, port));
    }

    @Override // javax.net.SocketFactory
    public SSLSocket createSocket(String host, int port, InetAddress inetAddress, int localPort) throws IOException {
        return enableTls12(this.delegate.createSocket(host, port, inetAddress, localPort));
    }

    @Override // javax.net.SocketFactory
    public SSLSocket createSocket(InetAddress inetAddress, int port) throws IOException {
        return enableTls12(this.delegate.createSocket(inetAddress, port));
    }

    @Override // javax.net.SocketFactory
    public SSLSocket createSocket(InetAddress inetAddress, int port, InetAddress inetAddress2, int localPort) throws IOException {
        return enableTls12(this.delegate.createSocket(inetAddress, port, inetAddress2, localPort));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public SSLSocket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the SSL
        // socket also closes the underlying one.
        return enableTls12(this.delegate.createSocket(socket, host, port, autoClose));
    }
}
