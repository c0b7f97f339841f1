package com.mobile.youzan.zcpconfig;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Callback4;
import unnamed.FormParams;
import unnamed.HttpClientBuilder;
import okhttp3.HttpUrl;
import unnamed.Interceptor2;
import unnamed.Request2;
import unnamed.Response2;

/**
 * Process-wide client. Every request goes through the token interceptor, with 60-second connect,
 * read and write timeouts.
 */
public class HttpClient {

    public static HttpClient instance = new HttpClient();
    public HttpClientBuilder httpClient;

    public HttpClient() {
        HttpClientBuilder.Builder builder = new HttpClientBuilder.Builder();
        builder.addInterceptor(new Interceptor2() {
            @Override
            public Response2 intercept(Chain chain) throws IOException {
                // This may return null while a token fetch is starting. In that case the request
                // goes out unchanged.
                String token = AccessTokenProvider.INSTANCE.getTokenOrFetch();
                Response2 response;
                if (TextUtils.isEmpty(token)) {
                    response = chain.proceed(chain.request());
                } else {
                    Request2 oldRequest = chain.request();
                    // replace any existing access_token query parameter with the current token
                    HttpUrl.Builder urlBuilder = oldRequest.url()
                            .newBuilder().OooOOoo("access_token");
                    HttpUrl newUrl = urlBuilder.build().newBuilder().OooO0Oo("access_token", token).build();
                    Request2 newRequest = oldRequest.newBuilder().url(newUrl).build();

                    response = chain.proceed(newRequest);
                }
                response.setHeader("Cache-Control",chain.request().header("Cache-Control"));
                // The null listener means no progress is reported. The wrapper only passes the
                // body through.
                return response.newBuilder().body(new ProgressResponseBody(response.body(),null)).build();

            }
        });

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    public static HttpClient getInstance() {
        return instance;
    }

    public void get(String uri, Callback4 callback) {
        Request2 request = new Request2.Builder().url(uri).get().build();
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * Every value must be non-null. Each one is sent as its toString().
     */
    public void post(String uri, Map<String, Object> params, Callback4 callback) {
        FormParams.Builder builder = new FormParams.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key).toString());
            }
        }

        FormParams body = builder.build();

        Request2 request = new Request2.Builder().url(uri).post(body).build();
        httpClient.newCall(request).enqueue(callback);
    }
}
