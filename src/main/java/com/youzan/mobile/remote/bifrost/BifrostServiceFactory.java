/*
 * Builds one gateway Retrofit lazily on the first create call and hands out service proxies from
 * it; base URL and client are read from ZanRemote at that moment, so init and any client
 * replacement must come first. Call adapters come either from BifrostCustomFactory, replacing all
 * defaults, or from a fixed chain per RxJava version. It also holds the optional body handler that
 * BifrostGsonRequestBodyConverter applies to request JSON.
 */
package com.youzan.mobile.remote.bifrost;

import com.youzan.mobile.remote.ZanRemote;
import com.youzan.mobile.remote.adapter.BifrostCustomFactory;
import com.youzan.mobile.remote.adapter.BifrostGsonConverterFactory;
import com.youzan.mobile.remote.rx.BifrostRx1ErrorWrapperCallAdapterFactory;
import com.youzan.mobile.remote.rx.Rxjava1ObserveOnMainThreadCallAdapterFactory;
import com.youzan.mobile.remote.rx2.BifrostRx2ErrorWrapperCallAdapterFactory;
import com.youzan.mobile.remote.rx2.Rxjava2ObserveOnMainThreadCallAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;


public class BifrostServiceFactory {

  private static Retrofit bifrostRetrofit;
  private static BifrostRequestBodyHandler bifrostRequestBodyHandler;

  public static <T> T create(Class<T> tClass) {
    if (bifrostRetrofit == null) {
      bifrostRetrofit = createServiceFactory();
    }
    return bifrostRetrofit.create(tClass);
  }

  private static Retrofit createServiceFactory() {
    // A non-null custom list, even an empty one, replaces the whole default chain; its factories
    // are added in iteration order.
    if (BifrostCustomFactory.getCallAdapterFactories() != null) {
      Retrofit.Builder builder = new Retrofit.Builder()
          .client(ZanRemote.getHttpClient())
          .baseUrl(ZanRemote.getBifrostBaseUrl())
          .addConverterFactory(BifrostGsonConverterFactory.create());
      for (CallAdapter.Factory factory : BifrostCustomFactory.getCallAdapterFactories()) {
        builder.addCallAdapterFactory(factory);
      }
      return builder.build();
    }
    // For each RxJava version the order is error wrapper, main-thread observer, then the plain
    // adapter on the io scheduler; Retrofit uses the first factory that accepts a return type, so
    // earlier entries take precedence.
    return new Retrofit.Builder()
        .client(ZanRemote.getHttpClient())
        .baseUrl(ZanRemote.getBifrostBaseUrl())
        .addConverterFactory(BifrostGsonConverterFactory.create())
        .addCallAdapterFactory(new BifrostRx1ErrorWrapperCallAdapterFactory(ZanRemote.getBifrostErrorHandlers()))
        .addCallAdapterFactory(new Rxjava1ObserveOnMainThreadCallAdapterFactory())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
        .addCallAdapterFactory(new BifrostRx2ErrorWrapperCallAdapterFactory(ZanRemote.getBifrostErrorHandlers()))
        .addCallAdapterFactory(new Rxjava2ObserveOnMainThreadCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .build();
  }

  public static BifrostRequestBodyHandler getBifrostRequestBodyHandler() {
    return bifrostRequestBodyHandler;
  }

  /**
   * Null clears the handler and leaves request JSON untouched; a new value applies from the next
   * conversion.
   */
  public static void setBifrostRequestBodyHandler(
      BifrostRequestBodyHandler bifrostRequestBodyHandler) {
    BifrostServiceFactory.bifrostRequestBodyHandler = bifrostRequestBodyHandler;
  }
}
