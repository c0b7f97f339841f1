/*
 * Pages a chain store's sub-shop list into a Paging list keyed by page number, and puts a
 * root-shop entry at the top of the first page. loadInitial asks for page 1, and loadAfter asks
 * for the key it is handed. Both run the call through RemoteTransformer and drop responses whose
 * data is null. Each then hands the Paging library the returned page plus one as the next key. On
 * the first load, when the context is TransferCustomerActivity, the total row count is also posted
 * to its siteNumLiveData.
 */
package com.youzan.mobile.zanim.frontend.transfer.site

import android.annotation.SuppressLint
import android.content.Context
import androidx.paging.PageKeyedDataSource
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.ChainStoreManager
import com.youzan.mobile.zanim.frontend.conversation.remote.ChainStoreAPI
import com.youzan.mobile.zanim.frontend.transfer.TransferCustomerActivity

class ChainSiteDataSource(val context: Context, val api: ChainStoreAPI) : PageKeyedDataSource<Int, SiteEntity>() {
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SiteEntity>) {
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SiteEntity>) {
        // params.key is the page plus one from the previous callback, so after page 1 this asks
        // for page 2; the first argument is always an empty string.
        api.getSubShopList("", params.key, params.requestedLoadSize)
                .compose(RemoteTransformer<SiteListResponse>(context))
                .filter { it.data != null }
                .subscribe({ siteListResponse ->
                    callback.onResult(siteListResponse
                            .data!!.items.toList(), siteListResponse.data!!.pageIndicator.page + 1)
                }, { })
    }

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<Int>,
                             callback: LoadInitialCallback<Int, SiteEntity>) {
        api.getSubShopList("", 1, params.requestedLoadSize)
                .compose(RemoteTransformer<SiteListResponse>(context))
                .filter { it.data != null }
                .subscribe({ siteListResponse ->
                    if (context is TransferCustomerActivity) {
                        // Adding one counts the root entry inserted below, so 12 sub-shops post
                        // 13.
                        context.siteNumLiveData.postValue(siteListResponse.data!!.pageIndicator.totalNum + 1)
                    }
                    // The head office entry is always shown first
                    val siteEntities = siteListResponse
                            .data!!.items.toMutableList()
                    // The entry takes rootKdtId as its id and has no biz value; index 0 keeps it
                    // ahead of the server items.
                    siteEntities.add(0, SiteEntity(null, ChainStoreManager.rootKdtId.toString(), "总部"))
                    // A null previous key tells the Paging library nothing comes before this page,
                    // so only forward loads follow.
                    callback.onResult(siteEntities, null, siteListResponse.data!!.pageIndicator.page + 1)
                }, { })
    }


}
