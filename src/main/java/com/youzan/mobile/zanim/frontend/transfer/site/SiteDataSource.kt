/*
 * Pages the site list of a shop that is not a chain store from getAdminStatusList, keyed by page
 * number. The flow matches the chain variant: page 1 first, then each later key, with
 * RemoteTransformer applied, null-data responses filtered out, and page plus one returned as the
 * next key. The first page is prefixed with a catch-all entry.
 */
package com.youzan.mobile.zanim.frontend.transfer.site

import android.content.Context
import androidx.paging.PageKeyedDataSource
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.frontend.transfer.TransferCustomerActivity

class SiteDataSource(val context: Context,
                     val siteService: SiteService) : PageKeyedDataSource<Int, SiteEntity>() {
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SiteEntity>) {
    }


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SiteEntity>) {
        // params.key is the page plus one reported by the previous load, so pages arrive in order
        // 1, 2, 3.
        siteService.getAdminStatusList(params.key, params.requestedLoadSize)
                .compose(RemoteTransformer<SiteListResponse>(context))
                .filter { it.data != null }
                .subscribe({ siteListResponse ->
                    callback.onResult(siteListResponse
                            .data!!.items.toList(), siteListResponse.data!!.pageIndicator.page + 1)
                }, { })
    }

    override fun loadInitial(params: LoadInitialParams<Int>,
                             callback: LoadInitialCallback<Int, SiteEntity>) {
        siteService.getAdminStatusList(1, params.requestedLoadSize)
                .compose(RemoteTransformer<SiteListResponse>(context))
                .filter { it.data != null }
                .subscribe({ siteListResponse ->
                    if (context is TransferCustomerActivity) {
                        // The extra one is for the leading entry built below, so the posted count
                        // matches the rows shown.
                        context.siteNumLiveData.postValue(siteListResponse.data!!.pageIndicator.totalNum + 1)
                    }
                    // The "all" entry is always shown first
                    val siteEntities = siteListResponse
                            .data!!.items.toMutableList()
                    // Unlike the server items, this entry has both biz and id set to null.
                    siteEntities.add(0, SiteEntity(null, null, "全部"))
                    // A null previous key marks this as the first page; a reported page of 1
                    // yields a next key of 2.
                    callback.onResult(siteEntities, null, siteListResponse.data!!.pageIndicator.page + 1)
                }, { })
    }

}
