/*
 * Keeps two lazily built Retrofit instances, one per gateway base URL, each made through
 * ServiceFactory on its first request and reused for every later proxy.
 */
package com.youzan.mobile.remote;

import retrofit2.Retrofit;

public class CarmenServiceFactory {

    public static final String URL_CARMEN_ENTRY = "https://carmen.youzan.com/gw/entry/";
    public static final String URL_CARMEN_OAUTH_ENTRY = "https://carmen.youzan.com/gw/oauthentry/";

    private static Retrofit entryRetrofit;
    private static Retrofit oauthEntryRetrofit;

    public static <T> T createEntry(Class<T> tClass) {
        if (entryRetrofit == null) {
            entryRetrofit = ServiceFactory.createRetrofit(URL_CARMEN_ENTRY);
        }
        return entryRetrofit.create(tClass);
    }

    /**
     * Kept apart from entryRetrofit because Retrofit resolves relative paths against its own base
     * URL, so the two entry points cannot share one instance.
     */
    public static <T> T createOauthEntry(Class<T> tClass) {
        if (oauthEntryRetrofit == null) {
            oauthEntryRetrofit = ServiceFactory.createRetrofit(URL_CARMEN_OAUTH_ENTRY);
        }
        return oauthEntryRetrofit.create(tClass);
    }
}
