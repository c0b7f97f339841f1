/*
 * OkHttp interceptor that signs GET requests whose path has an entry segment and no sign_method
 * query yet, then passes the request down the chain. It first tries
 * CarmenSignHandler.appendWithToken and uses its request when that reports success with a non-null
 * request; otherwise it falls back to RemoteSigner.sign. Requests already carrying sign_method,
 * which RemoteSigner itself adds, are not signed twice.
 */
package com.youzan.mobile.remote.interceptor;

import java.io.IOException;

import kotlin.Pair;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口签名拦截器目前仅对<code>carmen</code>请求做有条件的接口签名
 */

public class SignInterceptor implements Interceptor {

    /**
     * Carmen入口接口
     */
    private static final String CARMEN_ENTRY_API = "entry";

    private static final String METHOD_GET = "GET";

    private static final String QUERY_SIGN_METHOD = "sign_method";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // only unsigned GET requests to the carmen entry are signed
        if (request.url().pathSegments().contains(CARMEN_ENTRY_API) && request.method().equals(METHOD_GET)
                && !request.url().queryParameterNames().contains(QUERY_SIGN_METHOD)) {
            Pair<Boolean, Request> tokenPair = CarmenSignHandler.appendWithToken(request);
            if (tokenPair.getFirst() && tokenPair.getSecond() != null) {
                request = tokenPair.getSecond();
            } else {
                request = RemoteSigner.sign(request);
            }
        }
        return chain.proceed(request);
    }
}
