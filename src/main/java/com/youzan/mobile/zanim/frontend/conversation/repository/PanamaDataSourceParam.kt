/*
 * Bundles optional paging settings, a fetcher that loads one page for a given config, and an error
 * callback.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

import com.youzan.mobile.zanim.model.Message
import io.reactivex.Single

data class PanamaDataSourceParam(
    val pageConfig: PageConfig?,
    val pagerFetcher:  ((pageConfig: PageConfig) -> Single<MutableList<Message>>)?,
    val err: ((t: Throwable) -> Unit)?
)
