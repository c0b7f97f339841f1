/*
 * Sends network requests through HttpConnectionManager and returns the response bytes. The public
 * entry points makeSyncRequest and makeSyncPostRequest call executeRequest. executeRequest picks
 * an HTTP mode and runs doRequest once. If that mode allows fallback and the attempt threw or
 * returned no bytes, it retries once with mode 3. doRequest validates the request before building
 * a connection manager, and turns any failure other than bh into a bh with a generic message.
 */
package com.amap.apis.utils.core.net;

import com.amap.api.services.a.bh;
import com.amap.api.services.a.cd;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import unnamed.NetRequest;
import unnamed.NetResponse;

public class NetClient {
    public static NetClient instance = null;
    public static String label = "";
    public static int state = 0;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    /**
     * In a mode without fallback, the first result is returned as is (possibly null or empty) and
     * its bh is rethrown. In a fallback mode, the first result is returned only if it holds at
     * least one byte; otherwise the result or exception of the mode 3 retry is returned.
     */
    public NetResponse executeRequest(NetRequest request, boolean z) throws bh {
        NetResponse response = null;
        int mode = HttpConnectionManager.selectHttpMode(2, request);

        try {
            response = this.doRequest(request, z, mode);
        } catch (bh fail) {
            if (!HttpConnectionManager.isFallbackMode(mode)) {
                throw fail;
            }
        }

        if (response == null || response.data == null || response.data.length <= 0) {
            if(!HttpConnectionManager.isFallbackMode(mode)) {
                return response;
            }
        } else {
            return response;
        }

        // the first attempt failed or returned no data: retry once in mode 3
        try {
            return this.doRequest(request, z, 3);
        } catch (bh fail) {
            throw fail;
        }
    }

    public NetResponse doRequest(NetRequest request, boolean z, int mode) throws bh {
        NetResponse response;

        try {
            validateRequest(request);
            HttpConnectionManager connectionManager = new HttpConnectionManager(request, z);
            // This sends to the request's post URL with its post timeout, while validateRequest
            // checks getUrl instead.
            response = connectionManager.postRequest(request.getPostUrl(), request.getHeaders(),
                    request.getParams(), request.getEntity(), request.getCharset(),
                    request.getPostTimeout(), request.getConnectTimeout(), mode);
        } catch (bh fail) {
            throw fail;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any other throwable is printed and replaced by a bh, so callers only ever handle bh.
            throw new bh("未知的错误");
        }

        return response;
    }

    /**
     * Passes true as the flag to executeRequest and returns null when the response is null,
     * otherwise the response's data array.
     */
    public byte[] makeSyncRequest(NetRequest request) throws bh {
        byte[] data = null;

        try {
            NetResponse response = this.executeRequest(request, true);
            if (response != null) {
                data = response.data;
            }
        } catch (bh fail) {
            throw fail;
        } catch (Throwable e) {
            throw new bh("未知的错误");
        }

        return data;
    }

    /**
     * Returns normally only when the request is non-null and its URL is neither null nor empty.
     */
    public void validateRequest(NetRequest request) throws bh {
        if (request == null) {
            throw new bh("requeust is null");
        } else if (request.getUrl() != null && !"".equals(request.getUrl())) {
        } else {
            throw new bh("request url is empty");
        }
    }

    public byte[] makeSyncPostRequest(NetRequest request) throws bh {
        byte[] data = null;

        try {
            NetResponse response = this.executeRequest(request, false);
            if (response != null) {
                data = response.data;
            }
        } catch (bh fail) {
            throw fail;
        } catch (Throwable e) {
            // Other throwables are passed to cd.a with fixed tags before being replaced by a bh.
            cd.a(e, "bm", "msp");
            throw new bh("未知的错误");
        }

        return data;
    }

    public interface ConnectionFactory {
        URLConnection openConnection(Proxy proxy, URL url);
    }
}
