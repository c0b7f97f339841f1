/*
 * Wraps an existing HttpsURLConnection and forwards each overridden call, with its arguments and
 * result unchanged, to that wrapped connection. Code holding this object therefore drives the real
 * connection as if it held it directly. The wrapped connection owns the socket, headers, streams
 * and TLS session. Callers follow the usual URLConnection order: set request properties, timeouts
 * and streaming mode, then connect or open a stream, then read the response.
 */
package com.youzan.mobile.networkhook.apache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Only the methods overridden below reach the wrapped connection; any inherited method not
 * overridden here, such as setFixedLengthStreamingMode(long), acts on this object's own inherited
 * fields instead.
 */
public class AopHttpsURLConnection extends HttpsURLConnection {

    /**
     * Every call is forwarded to this connection; it is set once in the constructor and never
     * replaced, so one wrapper always drives the same underlying connection.
     */
    private final HttpsURLConnection myConnection;

    public AopHttpsURLConnection(HttpsURLConnection myConnection) {
        // The base class needs a URL, so the wrapped connection's URL is passed up; a null
        // argument fails here with a NullPointerException before the field is set.
        super(myConnection.getURL());
        this.myConnection = myConnection;
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        // Adds another value for the field on the wrapped connection and keeps earlier values,
        // whereas setRequestProperty replaces them.
        myConnection.addRequestProperty(field, newValue);
    }


    @Override
    public void connect() throws IOException {
        // Under the URLConnection contract, a second call after the link is already open is
        // ignored by the wrapped connection.
        myConnection.connect();
    }

    @Override
    public void disconnect() {
        myConnection.disconnect();
    }


    @Override
    public boolean getAllowUserInteraction() {
        return myConnection.getAllowUserInteraction();
    }

    @Override
    public String getCipherSuite() {
        return myConnection.getCipherSuite();
    }

    @Override
    public int getConnectTimeout() {
        return myConnection.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        return myConnection.getContent();
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        return myConnection.getContent(types);
    }

    @Override
    public String getContentEncoding() {
        return myConnection.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return myConnection.getContentLength();
    }

    @Override
    public String getContentType() {
        return myConnection.getContentType();
    }

    @Override
    public long getDate() {
        return myConnection.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return myConnection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return myConnection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return myConnection.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        // Gives the body sent with an error response, or null when the wrapped connection has
        // none, as HttpURLConnection defines.
        return myConnection.getErrorStream();
    }

    @Override
    public long getExpiration() {
        return myConnection.getExpiration();
    }

    @Override
    public String getHeaderField(int pos) {
        // Positional header access pairs with getHeaderFieldKey(posn) at the same index; both read
        // from the wrapped response.
        return myConnection.getHeaderField(pos);
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return myConnection.getHeaderFieldDate(field, defaultValue);
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return myConnection.getHeaderFieldInt(field, defaultValue);
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        return myConnection.getHeaderFieldKey(posn);
    }

    @Override
    public String getHeaderField(String key) {
        return myConnection.getHeaderField(key);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return myConnection.getHeaderFields();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return myConnection.getHostnameVerifier();
    }

    @Override
    public long getIfModifiedSince() {
        return myConnection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Reading the body makes the wrapped connection connect and send the request if it has not
        // done so yet.
        return myConnection.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return myConnection.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        return myConnection.getLastModified();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return myConnection.getLocalCertificates();
    }

    @Override
    public Principal getLocalPrincipal() {
        return myConnection.getLocalPrincipal();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Writing needs setDoOutput(true) first, and that flag is also forwarded to the wrapped
        // connection.
        return myConnection.getOutputStream();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return myConnection.getPeerPrincipal();
    }

    @Override
    public Permission getPermission() throws IOException {
        return myConnection.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return myConnection.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return myConnection.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return myConnection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return myConnection.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        // The status code comes from the wrapped response, so this call also sends the request if
        // needed; it is -1 when the response is not valid HTTP.
        return myConnection.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return myConnection.getResponseMessage();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return myConnection.getSSLSocketFactory();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        return myConnection.getServerCertificates();
    }

    @Override
    public URL getURL() {
        // Returns the wrapped connection's URL, not the one stored by the super constructor, so
        // both report the same address.
        return myConnection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return myConnection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        myConnection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        // Streaming mode and request method are set on the wrapped connection, and
        // HttpURLConnection requires them before it connects.
        myConnection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        myConnection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        myConnection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        myConnection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        myConnection.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        myConnection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier v) {
        // TLS settings go to the wrapped connection, so they take effect only if set before it
        // performs its handshake.
        myConnection.setHostnameVerifier(v);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        myConnection.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        myConnection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        myConnection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // The wrapped connection throws ProtocolException when it does not accept the method.
        myConnection.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        myConnection.setRequestProperty(field, newValue);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        myConnection.setSSLSocketFactory(sf);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        myConnection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        if (myConnection == null) {
            return "this connection object is null";
        } else {
            return myConnection.toString();
        }
    }

    @Override
    public boolean usingProxy() {
        return myConnection.usingProxy();
    }
}
