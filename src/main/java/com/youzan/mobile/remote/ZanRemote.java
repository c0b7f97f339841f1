/*
 * Holds process-wide network state: the application context, the gateway base URL, the shared
 * OkHttp client and the error handler list that service factories pass to their call adapters. The
 * init overloads narrow down to the four-argument one, which stores these and installs the
 * security component, while the client is built lazily on first request.
 */
package com.youzan.mobile.remote;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.youzan.mobile.ZanRemoteAppLifecycle;
import com.youzan.mobile.networkhook.OkHttpHooker;
import com.youzan.mobile.remote.bifrost.BifrostErrorHandler;
import com.youzan.mobile.remote.bifrost.DefaultBifrostErrorHandler;
import com.youzan.mobile.remote.interceptor.SignInterceptor;
import com.youzan.mobile.security.ZanSecurity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class ZanRemote {

    // 默认的有赞云网关地址
    private static final String BIFROST_BASE_URL_YOUZAN_GATEWAY = "https://gateway.youzan.com/api/";

    private static String bifrostBaseUrl;
  
    private static Context applicationContext;

    private static OkHttpClient httpClient;

    /**
     * Replaced outright by the list given to the four-argument init, so handlers added before init
     * are lost; add them afterwards.
     */
    private static List<BifrostErrorHandler> bifrostErrorHandlers =
            new CopyOnWriteArrayList<>();

    public static ZanSecurity.ComponentInstaller init(Context context,
            @DrawableRes int defaultFailImageId) {
        return init(context, defaultFailImageId, BIFROST_BASE_URL_YOUZAN_GATEWAY);
    }

    public static void addBifrostHandler(BifrostErrorHandler handler) {
        bifrostErrorHandlers.add(handler);
    }

    public static ZanSecurity.ComponentInstaller init(Context context,
            @DrawableRes int defaultFailImageId, String bifrostUrl) {
        // With a fresh list, the only handler registered is the default one that the four-argument
        // init appends.
        List<BifrostErrorHandler> bifrostHandlers = new ArrayList<>();
        return init(context, defaultFailImageId, bifrostUrl, bifrostHandlers);
    }

    public static void registerZanRemoteActivityLifeCycle(Application
            application, ZanRemoteAppLifecycle lifecycle) {
        application.registerActivityLifecycleCallbacks(lifecycle);
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    // 如果想要设置特定的请求拦截器，例如特定的加签名，就需要调用此方法进行设置。
    // 请注意：设置的时候，会覆盖默认的拦截器；所以你自己设置的拦截器，需要加入自己所需要的拦截器。
    public static synchronized void setHttpClientBuilder(OkHttpClient.Builder httpClientBuilder) {
        // Retrofit instances already created keep the client they were given, so call this before
        // any service factory builds one; to keep the hook and signing, extend the builder
        // returned by getHttpClientBuilder.
        httpClient = httpClientBuilder.build();
    }

    public static synchronized String getBifrostBaseUrl() {
        // A null or empty stored URL, for example before init runs, falls back to the default
        // gateway address.
        if (TextUtils.isEmpty(bifrostBaseUrl)) {
            return BIFROST_BASE_URL_YOUZAN_GATEWAY;
        } else {
            return bifrostBaseUrl;
        }
    }

  public static synchronized OkHttpClient getHttpClient() {
    if (httpClient == null) {
      httpClient = getHttpClientBuilder().build();
    }
    return httpClient;
  }

  /**
   * With no client yet, the builder starts with the network hook and the signing interceptor.
   * Otherwise it copies the current client's setup, so callers can extend it.
   */
  public static synchronized OkHttpClient.Builder getHttpClientBuilder() {
    if (httpClient == null) {
      return OkHttpHooker.hook(new OkHttpClient.Builder())
          .addInterceptor(new SignInterceptor());
    } else {
      return httpClient.newBuilder();
    }
  }

  public static synchronized List<BifrostErrorHandler> getBifrostErrorHandlers() {
    // Returns the stored list itself rather than a copy, so changes made through it change the
    // registered handlers.
    return bifrostErrorHandlers;
  }

  public static ZanSecurity.ComponentInstaller init(Context applicationContext,
        @DrawableRes int defaultFailImageId, String bifrostUrl,
        List<BifrostErrorHandler> bifrostHandlers) {
    // Only the application context is stored, so no activity context ends up in the static field.
    ZanRemote.applicationContext = applicationContext.getApplicationContext();
    bifrostBaseUrl = bifrostUrl;
    // The caller's list is stored by reference and the default handler is appended to it last,
    // after the caller's own handlers.
    bifrostErrorHandlers = bifrostHandlers;
    bifrostHandlers.add(new DefaultBifrostErrorHandler(applicationContext.getApplicationContext()));
    return ZanSecurity.installApp(applicationContext.getApplicationContext(), defaultFailImageId);
  }
}
