/*
 * Builds service proxies for one fixed base URL, creating the shared Retrofit through
 * ServiceFactory on the first call and reusing it for every later call.
 */
package com.youzan.mobile.remote;

import retrofit2.Retrofit;

public class ApiServiceFactory {

    public static final String URL = "https://carmen.youzan.com/api/oauthentry/";
    private static Retrofit entryRetrofit;

    public static <T> T createEntry(Class<T> tClass) {
        if (entryRetrofit == null) {
            entryRetrofit = ServiceFactory.createRetrofit(URL);
        }
        return entryRetrofit.create(tClass);
    }
}
