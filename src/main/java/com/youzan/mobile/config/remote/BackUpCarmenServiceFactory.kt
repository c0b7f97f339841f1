/*
 * Hands out Retrofit service proxies for two gateway base URLs, plain entry and OAuth entry. Each
 * URL has one Retrofit, built lazily and cached in the companion object.
 */
package com.youzan.mobile.config.remote

import com.youzan.mobile.remote.ServiceFactory
import retrofit2.Retrofit

class BackUpCarmenServiceFactory {
    companion object {
        private var entryRetrofit: Retrofit? = null
        private var oauthEntryRetrofit: Retrofit? = null

        var URL_CARMEN_ENTRY = "https://gateway.example/gw/entry/"

        var URL_CARMEN_OAUTH_ENTRY = "https://gateway.example/gw/oauthentry/"

        /**
         * The cached Retrofit keeps the URL it was built with, so reassigning URL_CARMEN_ENTRY
         * only takes effect before the first call.
         */
        fun <T> createEntry(clazz: Class<T>): T {
            if (entryRetrofit == null) {
                entryRetrofit = ServiceFactory.createRetrofit(URL_CARMEN_ENTRY)
            }
            return entryRetrofit!!.create(clazz)
        }

        fun <T> createOauthEntry(clazz: Class<T>): T {
            if (oauthEntryRetrofit == null) {
                oauthEntryRetrofit = ServiceFactory.createRetrofit(URL_CARMEN_OAUTH_ENTRY)
            }
            return oauthEntryRetrofit!!.create(clazz)
        }

    }
}
