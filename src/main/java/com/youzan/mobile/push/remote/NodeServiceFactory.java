/*
 * Builds one shared Retrofit instance for the node base URL the first time it is needed, then
 * creates API proxies from it for callers such as the node push service.
 */
package com.youzan.mobile.push.remote;

import com.youzan.mobile.remote.ServiceFactory;

import retrofit2.Retrofit;

public final class NodeServiceFactory {
    private static Retrofit nodeRetrofit;

    public static final String NODE_BASE_URL = "https://www.shop.example/";

    public static final Companion Companion = new Companion();


    public final static class Companion {
        private Companion() {}

        /**
         * Synchronized so that two concurrent first calls cannot each build a Retrofit. Later
         * calls reuse the cached instance and only create a new proxy of the given interface.
         */
        public final synchronized <T> T createPushService(Class<T> clazz) {
            if (nodeRetrofit == null) {
                nodeRetrofit = ServiceFactory.createRetrofit(
                        NODE_BASE_URL
                );
            }
            return nodeRetrofit.create(clazz);
        }

    }
}
