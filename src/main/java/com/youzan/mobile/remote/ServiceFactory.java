/*
 * Assembles a Retrofit on demand from the HTTP client and error handler list held by ZanRemote,
 * with Gson conversion and call adapters for both RxJava 1 and RxJava 2.
 */
package com.youzan.mobile.remote;

import com.youzan.mobile.remote.rx.BifrostRx1ErrorWrapperCallAdapterFactory;
import com.youzan.mobile.remote.rx2.BifrostRx2ErrorWrapperCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * 使用共享的 HttpClient、Gson 转换器以及 Rx1/Rx2 的 CallAdapter 创建 Retrofit.
 */
public class ServiceFactory {

    /**
     * Each call builds a new instance and reads the client now, so a client replaced later through
     * ZanRemote.setHttpClientBuilder is not seen by Retrofits already built.
     */
    public static synchronized Retrofit createRetrofit(String url) {

        return new Retrofit.Builder()
                .client(ZanRemote.getHttpClient())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new BifrostRx1ErrorWrapperCallAdapterFactory(ZanRemote.getBifrostErrorHandlers()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .addCallAdapterFactory(new BifrostRx2ErrorWrapperCallAdapterFactory(ZanRemote.getBifrostErrorHandlers()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .build();
    }
}
