/*
 * Describes an HTTP request: subclasses supply the URL, params and headers, and optionally a body
 * as text or bytes. Params travel in the body when no byte body is set, and in the URL query when
 * one is.
 */
package unnamed;

import android.text.TextUtils;

import java.net.Proxy;
import java.util.Map;

public abstract class HttpRequestBase {
    /**
     * These defaults stay until setConnectTimeout or setReadTimeout changes them.
     */
    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    public Proxy proxy = null;

    public abstract String getUrl();

    public abstract Map<String, String> getParams();

    public abstract Map<String, String> getHeaders();

    public String getBodyString() {
        return "";
    }

    public byte[] getBodyBytes() {
        return null;
    }

    public String getBaseUrl() {
        return this.getUrl();
    }

    public String getUrlWithParams() {
        return this.appendQuery(this.getUrl());
    }

    public String getBaseUrlWithParams() {
        return this.appendQuery(this.getBaseUrl());
    }

    public boolean isBodyEncoded() {
        return false;
    }

    public boolean hasBodyString() {
        return !TextUtils.isEmpty(this.getBodyString());
    }

    /**
     * Without a byte body, the params become the body. They pass through one helper and, if that
     * gives non-empty text, through another overload that yields the bytes. Otherwise the original
     * null or empty array is returned.
     */
    public byte[] getRequestBody() {
        byte[] bytes = this.getBodyBytes();
        if (bytes == null || bytes.length == 0) {
            String query = com.amap.api.services.a.bq.a(this.getParams());
            if (!TextUtils.isEmpty(query)) {
                bytes = com.amap.api.services.a.bq.a(query);
            }
        }

        return bytes;
    }

    public boolean isGzipEnabled() {
        return false;
    }

    /**
     * Adds "?" and the encoded params only when a byte body exists and params are non-null, so
     * params never appear in both the URL and the body.
     */
    private String appendQuery(String url) {
        byte[] bytes = this.getBodyBytes();
        if (bytes != null && bytes.length != 0) {
            Map<String, String> params = this.getParams();
            if (params == null) {
                return url;
            } else {
                String query = com.amap.api.services.a.bq.a(params);
                StringBuffer sb = new StringBuffer();
                sb.append(url).append("?").append(query);
                return sb.toString();
            }
        } else {
            return url;
        }
    }

    public final void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public final void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}
