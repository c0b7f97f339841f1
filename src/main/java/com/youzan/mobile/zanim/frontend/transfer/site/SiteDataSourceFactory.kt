/*
 * Builds a new site data source each time Paging calls create. It picks the chain-store sub-shop
 * source or the plain site source from ChainStoreManager.isChainStore().
 */
package com.youzan.mobile.zanim.frontend.transfer.site

import android.content.Context
import androidx.paging.DataSource
import com.youzan.mobile.remote.ApiServiceFactory
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.zanim.ChainStoreManager
import com.youzan.mobile.zanim.frontend.conversation.remote.ChainStoreAPI

class SiteDataSourceFactory(val context: Context) : DataSource.Factory<Int, SiteEntity>() {
    override fun create(): DataSource<Int, SiteEntity> {
        // The check runs on every create call, so each new source follows the store mode current
        // at that moment.
        return if (ChainStoreManager.isChainStore()) {
            ChainSiteDataSource(context, CarmenServiceFactory.createOauthEntry(ChainStoreAPI::class.java))
        } else {
            SiteDataSource(context, ApiServiceFactory.createEntry(SiteService::class.java))
        }
    }
}
