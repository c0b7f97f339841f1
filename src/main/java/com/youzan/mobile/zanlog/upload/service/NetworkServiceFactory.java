/*
 * Builds Retrofit service proxies that turn JSON responses into objects through Gson and return
 * RxJava Observables. One overload uses Retrofit's default client. The other hooks an OkHttp
 * client and adds an interceptor that wraps every response body in ProgressResponseBody. As the
 * caller reads a wrapped body, the byte counts go to a ProgressListener, and each update is posted
 * to the main thread.
 */
package com.youzan.mobile.zanlog.upload.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youzan.mobile.zanlog.upload.ProgressListener;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okio.BufferedSource;
import okio.Buffer;
import okio.ForwardingSource;
import com.youzan.mobile.networkhook.OkHttpHooker;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okio.Okio;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okio.Source;

public class NetworkServiceFactory {
    public static <T> T create(Context context, Class<T> service, String baseUrl) {
        // No client is given here, so Retrofit builds its own OkHttpClient without the progress
        // interceptor.
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return retrofitBuilder.build().create(service);

    }


    /**
     * Each call builds a new OkHttpClient and Retrofit, so the listener is tied to the proxy that
     * this call returns.
     */
    public static <T> T create(Context context, Class<T> service, String baseUrl, final ProgressListener progressListener) {
        // Wraps every response body so download progress is reported to the listener
        final OkHttpClient httpclient = OkHttpHooker.hook(new OkHttpClient.Builder())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(final Interceptor.Chain chain) throws IOException {
                        // The request goes through unchanged; only the response that comes back is
                        // altered.
                        final Response originalResponse = chain.proceed(chain.request());
                        // The body is swapped for a counting wrapper, so progress is only reported
                        // as the converter or caller actually reads it.
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                .build();
                    }
                }).build();
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpclient);
        return retrofitBuilder.build().create(service);

    }



    /**
     * Decorates a ResponseBody: type and length come from the wrapped body, and every read through
     * source() is counted.
     */
    public static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private BufferedSource bufferedSource;
        /**
         * Bound to the main looper, so listener updates run on the main thread whichever thread
         * reads the body.
         */
        private Handler mHandler;
        /**
         * A weak reference, so the body does not keep the listener alive; once it is collected,
         * reads go on but no updates are posted.
         */
        private final WeakReference<ProgressListener> mProgressListener;

        public ProgressResponseBody(final ResponseBody responseBody,
                final ProgressListener progressListener) {
            mHandler = new Handler(Looper.getMainLooper());
            this.responseBody = responseBody;
            mProgressListener = new WeakReference<>(progressListener);
        }

        @Override public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override public long contentLength() {
            return responseBody.contentLength();
        }

        @Override public BufferedSource source() {
            // The wrapped source is created once and then reused, so the running total is never
            // reset by a second source() call.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(final Source source) {
            return new ForwardingSource(source) {
                // Running total of bytes read, shared by every update this body posts.
                public long totalBytesRead = 0L;

                @Override public long read(final Buffer sink, final long byteCount) throws IOException {
                    final long bytesRead = super.read(sink, byteCount);
                    // The -1 returned at end of stream is not added. For reads of 8192, 2000 and
                    // then -1, the total goes 8192, 10192, 10192, and only the last update passes
                    // done = true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    final ProgressListener progressListener = mProgressListener.get();
                    if (progressListener != null) {
                        // A Runnable is posted for every read, even one that returns -1.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // totalBytesRead is read when the Runnable runs, not when it is
                                // posted, so an update can show a later total. contentLength() is
                                // -1 when the length is unknown.
                                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                            }
                        });

                    }
                    return bytesRead;
                }
            };
        }
    }
}
