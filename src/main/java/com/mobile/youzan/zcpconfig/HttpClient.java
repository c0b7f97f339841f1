/*
 * Holds one shared OkHttp client for the package, built through OkHttpHooker with an interceptor
 * that attaches the current access token and wraps each response body. get and post only build a
 * request and enqueue it, so callbacks run on OkHttp's dispatcher threads, not on the caller's
 * thread.
 */
package com.mobile.youzan.zcpconfig;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import com.youzan.mobile.networkhook.OkHttpHooker;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    public static HttpClient instance = new HttpClient();
    public OkHttpClient httpClient;

    public HttpClient() {
        OkHttpClient.Builder builder = OkHttpHooker.hook(new OkHttpClient.Builder());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // getTokenOrFetch may return null while it starts a token fetch in the background;
                // in that case the request is sent unchanged.
                String token = AccessTokenProvider.INSTANCE.getTokenOrFetch();
                Response response;
                if (TextUtils.isEmpty(token)) {
                    response = chain.proceed(chain.request());
                } else {
                    Request oldRequest = chain.request();
                    // replace any existing access_token query parameter with the current token
                    HttpUrl.Builder urlBuilder = oldRequest.url()
                            .newBuilder().removeAllQueryParameters("access_token");
                    // Removing first leaves exactly one access_token parameter:
                    // "path?access_token=old" becomes "path?access_token=NEW" instead of carrying
                    // both values.
                    HttpUrl newUrl = urlBuilder.build().newBuilder().addQueryParameter("access_token", token).build();
                    Request newRequest = oldRequest.newBuilder().url(newUrl).build();

                    response = chain.proceed(newRequest);
                }
                // The request's own Cache-Control header, when present, replaces whatever value
                // the server sent on the response.
                String cacheControl = chain.request().header("Cache-Control");
                if (cacheControl != null) {
                    response = response.newBuilder().header("Cache-Control", cacheControl).build();
                }
                // The body is wrapped with no listener, so bytes are counted but reported to no
                // one.
                return response.newBuilder().body(new ProgressResponseBody(response.body(),null)).build();

            }
        });

        // Connect, read and write each get their own 60-second limit.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    public static HttpClient getInstance() {
        return instance;
    }

    public void get(String uri, Callback callback) {
        Request request = new Request.Builder().url(uri).get().build();
        httpClient.newCall(request).enqueue(callback);
    }

    public void post(String uri, Map<String, Object> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                // Each value goes through toString(), so a null value in the map throws a
                // NullPointerException before the request is built.
                builder.add(key, params.get(key).toString());
            }
        }

        FormBody body = builder.build();

        Request request = new Request.Builder().url(uri).post(body).build();
        httpClient.newCall(request).enqueue(callback);
    }
}
