/*
 * Extends NetClient with its own shared instance, which may hold a cache object built by dm.a. Its
 * request paths send to the request's plain URL with its plain timeout through
 * HttpConnectionManager.sendRequest. executeRequest2 repeats the parent's retry logic around
 * performRequest: one attempt in the selected mode, then one retry in mode 3. That retry happens
 * only when the mode allows fallback and the first attempt threw or returned no bytes.
 * makeGetRequest and makeCachedRequest differ only in the flag they pass down. MessageHandler
 * delivers NetMessage results to their callbacks according to the message code.
 */
package com.amap.apis.utils.core.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.a.bh;
import com.amap.api.services.a.bm;
import com.amap.api.services.a.bx;
import com.amap.api.services.a.cg;
import com.amap.api.services.a.dm;

import unnamed.NetMessage;
import unnamed.NetRequest;
import unnamed.NetResponse;

public class NetManager extends NetClient {
    public static NetManager instance2;
    public dm mCache = null;

    /**
     * Uses a cache size of 5 whenever a cache is requested.
     */
    public static NetManager getManager(boolean cacheable) {
        return getOrCreateManager(cacheable, 5);
    }

    /**
     * Synchronized so that concurrent first calls share one instance. An existing instance gains a
     * cache only if it has none. A later call with cacheable false never removes a cache, and a
     * new cacheSize is ignored once a cache exists.
     */
    public static synchronized NetManager getOrCreateManager(boolean cacheable, int cacheSize) {
        try {
            if (instance2 == null) {
                instance2 = new NetManager(cacheable, cacheSize);
            } else if (cacheable && instance2.mCache == null) {
                instance2.mCache = dm.a(cacheSize);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This runs in a separate try, so a failure in the bm setup is dropped and the instance is
        // still returned. bm.a(bx.a()) is called only while bm.b() returns null.
        try {
            if (bm.b() == null) {
                bm.a(bx.a());
            }
        } catch (Throwable e) {
        }
        return instance2;
    }

    public NetResponse executeRequest2(NetRequest request, boolean z) throws bh {
        boolean z2;
        NetResponse response = null;
        int mode = HttpConnectionManager.selectHttpMode(2, request);

        try {
            response = performRequest(request, z, mode);
            z2 = false;
        } catch (bh Error) {
            if (!HttpConnectionManager.isFallbackMode(mode)) {
                throw Error;
            }
            z2 = true;
        }
        // A missing or empty body counts as a failure even when no exception was thrown.
        if (response == null || response.data == null || response.data.length <= 0) {
            z2 = true;
        }
        if (!z2) {
            return response;
        }
        // the first attempt failed or returned no data: retry once in mode 3
        if (HttpConnectionManager.isFallbackMode(mode)) {
            try {
                return performRequest(request, z, 3);
            } catch (bh Error2) {
                throw Error2;
            }
        }
        // Reached only for a mode without fallback whose body is missing or empty; that response
        // is returned as is.
        return response;
    }

    /**
     * Routes through the inherited executeRequest with flag false, and reports unexpected
     * throwables through cg before wrapping them in a bh.
     */
    @Override
    public byte[] makeSyncPostRequest(NetRequest request) throws bh {
        NetResponse executeRequest;
        try {
            executeRequest = executeRequest(request, false);
        } catch (bh Error) {
            throw Error;
        } catch (Throwable th) {
            th.printStackTrace();
            cg.d().b(th, "NetManager", "makeSyncPostRequest");
            throw new bh("未知的错误");
        }
        return executeRequest != null ? executeRequest.data : null;
    }

    /**
     * Validates first, so a null request or an empty URL fails before any connection manager is
     * built. Unlike doRequest, it sends to getUrl with getTimeout.
     */
    public NetResponse performRequest(NetRequest request, boolean https, int mode) throws bh {
        try {
            validateRequest(request);
            return new HttpConnectionManager(request, https).sendRequest(request.getUrl(),
                    request.getHeaders(), request.getParams(), request.getEntity(), request.getCharset(),
                    request.getTimeout(), request.getConnectTimeout(), mode);
        } catch (bh Error) {
            throw Error;
        } catch (Throwable th) {
            th.printStackTrace();
            throw new bh("未知的错误");
        }
    }


    /**
     * Passes flag false, while makeCachedRequest passes true; this flag is the only difference
     * between the two methods.
     */
    public byte[] makeGetRequest(NetRequest request) throws bh {
        NetResponse executeRequest2;
        try {
            executeRequest2 = executeRequest2(request, false);
        } catch (bh Error) {
            throw Error;
        } catch (Throwable th) {
            throw new bh("未知的错误");
        }
        return (executeRequest2 == null || executeRequest2 == null) ? null : executeRequest2.data;
    }


    public byte[] makeCachedRequest(NetRequest request) throws bh {
        NetResponse executeRequest2;
        try {
            executeRequest2 = executeRequest2(request, true);
        } catch (bh Error) {
            throw Error;
        } catch (Throwable th) {
            throw new bh("未知的错误");
        }
        return (executeRequest2 == null || executeRequest2 == null) ? null : executeRequest2.data;
    }


    /**
     * When z is true, the cache is built by dm.a(i). Any failure in the body is reported through
     * cg and printed, so the constructor does not throw.
     */
    public NetManager(boolean z, int i) {
        try {
            if (z) {
                this.mCache = dm.a(i);
            }
            // A Handler tied to the current thread needs that thread to have a looper, so the main
            // looper is used when it has none.
            if (Looper.myLooper() == null) {
                new MessageHandler(Looper.getMainLooper(), null);
            } else {
                new MessageHandler();
            }
        } catch (Throwable th) {
            cg.c(th, "NetManger", "NetManger1");
            th.printStackTrace();
        }
    }


    /**
     * Dispatches on message.what: 0 calls onFailure, 1 calls onSuccess with the payload, and other
     * codes are ignored. For codes 0 and 1, message.obj must be a NetMessage. Exceptions from
     * callbacks are printed, not propagated.
     */
    public static class MessageHandler extends Handler {
        /**
         * The second argument is ignored; only the looper is passed on.
         */
        public MessageHandler(Looper looper, NetManagerDefault cVar) {
            this(looper);
        }

        public MessageHandler(Looper looper) {
            super(looper);
        }

        /**
         * Binds to the calling thread's looper, so it must be called on a thread that has one.
         */
        public MessageHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 0:
                        ((NetMessage) message.obj).callback.onFailure();
                        return;
                    case 1:
                        NetMessage holder = (NetMessage) message.obj;
                        holder.callback.onSuccess(holder.payload);
                        return;
                    default:
                        return;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
