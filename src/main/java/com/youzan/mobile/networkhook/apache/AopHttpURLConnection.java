/*
 * Wraps an existing HttpURLConnection and forwards each overridden call, from request setup
 * through headers, streams and response codes, to it. A caller holding this object, such as the
 * result of UrlConnectionHooker.process, therefore sees the wrapped connection's behaviour.
 * Extending HttpURLConnection lets it be used wherever that type is expected. Request state lives
 * only in the wrapped connection, and the fields inherited from the superclass are not kept in
 * step apart from the URL set at construction.
 */
package com.youzan.mobile.networkhook.apache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class AopHttpURLConnection extends HttpURLConnection {
    /**
     * The connection that does all the real work; this wrapper keeps no other state of its own.
     */
    private final HttpURLConnection myConnection;

    /**
     * HttpURLConnection has no no-argument constructor, so the wrapped connection's URL is passed
     * up. The inherited url field then holds the URL as it was when the connection was wrapped.
     */
    public AopHttpURLConnection(HttpURLConnection connection) {
        super(connection.getURL());
        this.myConnection = connection;
    }

    /**
     * Appends a value to the named header, whereas setRequestProperty replaces any existing
     * values. Both land on the wrapped connection, so getRequestProperties shows the result of
     * both.
     */
    @Override
    public void addRequestProperty(String key, String value) {
        myConnection.addRequestProperty(key, value);
    }

    /**
     * The inherited connected flag on this wrapper is not set; whether later setters are still
     * allowed depends on the wrapped connection's own state.
     */
    @Override
    public void connect() throws IOException {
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
        return myConnection.getErrorStream();
    }

    @Override
    public long getExpiration() {
        return myConnection.getExpiration();
    }

    /**
     * Index-based lookups pair with getHeaderFieldKey at the same index because both read the
     * wrapped connection's headers.
     */
    @Override
    public String getHeaderField(int posn) {
        return myConnection.getHeaderField(posn);
    }

    @Override
    public String getHeaderField(String key) {
        return myConnection.getHeaderField(key);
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
    public Map<String, List<String>> getHeaderFields() {
        return myConnection.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return myConnection.getIfModifiedSince();
    }

    /**
     * Streams come from the wrapped connection, so closing them, or calling disconnect, acts on
     * that connection's resources.
     */
    @Override
    public InputStream getInputStream() throws IOException {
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
    public OutputStream getOutputStream() throws IOException {
        return myConnection.getOutputStream();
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
        return myConnection.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return myConnection.getResponseMessage();
    }

    /**
     * Reports the wrapped connection's current URL, which can differ from the inherited url field
     * if that connection changes its URL after wrapping.
     */
    @Override
    public URL getURL() {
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

    /**
     * Streaming modes apply to the request body and, like other request settings, must be chosen
     * before the wrapped connection connects.
     */
    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        myConnection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        myConnection.setConnectTimeout(timeoutMillis);
    }

    /**
     * In java.net the default-use-caches value is shared by all URLConnection instances, so this
     * changes it for every later connection, not just this one.
     */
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
    public void setFixedLengthStreamingMode(long contentLength) {
        myConnection.setFixedLengthStreamingMode(contentLength);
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

    /**
     * The method is stored only on the wrapped connection, so the inherited method field here
     * stays at its default. Any ProtocolException comes from the wrapped connection.
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        myConnection.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        myConnection.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        myConnection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        if (myConnection == null) {
            return "this connection object is null";
        }
        return myConnection.toString();
    }

    /**
     * Only the wrapped connection knows whether a proxy was used, since it made the actual
     * connection.
     */
    @Override
    public boolean usingProxy() {
        return myConnection.usingProxy();
    }
}
