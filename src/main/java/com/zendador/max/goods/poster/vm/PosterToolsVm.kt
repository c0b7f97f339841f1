/*
 * Backs the poster screens. It deletes a user's poster and loads pages of the user's posters and
 * of poster templates, ten items per page. Each request goes through the inherited execute, with a
 * callback-style service method wrapped as a suspending call. A successful page is handed to
 * addAllNotify with a flag that is true on a first load or refresh, and the template list gets a
 * blank template re-added at its end.
 */
package com.zendador.max.goods.poster.vm

import androidx.lifecycle.MutableLiveData
import com.zendador.max.common.ui.v2.BaseVm
import com.zendador.max.goods.poster.data.PosterToolsModel.PosterTemplate
import com.zendador.max.common.ui.v2.NodeListResponse
import com.zendador.max.goods.poster.data.PosterToolsModel.UserPoster
import unnamed.DefaultEmpty
import unnamed.ObservableArrayList
import unnamed.PlaceholderEmpty
import unnamed.PosterService
import unnamed.ServiceCreator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PosterToolsVm : BaseVm() {

    private val apiLazy = ServiceCreator(PosterService::class.java, "https://gw.example")
    /**
     * Reads apiLazy.value on every access.
     */
    val api: PosterService get() = apiLazy.value

    val userPosters = ObservableArrayList<Any>()
    val posterTemplates = ObservableArrayList<Any>()
    /**
     * Last template page loaded. User posters track their own page in the inherited page field
     * instead.
     */
    private var templatePage = 1
    /**
     * Set only when the delete request succeeds, so a failed request leaves the previous value in
     * place.
     */
    val deleteResult = MutableLiveData<Boolean>()

    fun deleteUserPoster(id: Int) {
        execute<Boolean>(
            request = { suspendCoroutineUninterceptedOrReturn { api.deleteUserPoster(id, it) } },
            onResult = { result ->
                result.onSuccess { success ->
                    deleteResult.value = success
                }
            }
        )
    }

    fun addPlaceholderTemplate() {
        // Adds one default PosterTemplate as the placeholder item, passing false as the flag.
        posterTemplates.addAllNotify(arrayListOf(PosterTemplate()), false)
    }

    fun loadUserPosters(isFirst: Boolean, isRefresh: Boolean, useEmptyView: Boolean = true) {
        // A non-first load asks for the next page, so after page 3 it requests page 4. The counter
        // only moves in onSuccess, so after a failed load the next call asks for the same page
        // again.
        val page = if (isFirst || isRefresh) 1 else this.page + 1
        execute<NodeListResponse<UserPoster>>(
            isFirst = isFirst,
            isRefresh = isRefresh,
            emptyView = if (useEmptyView) PlaceholderEmpty else DefaultEmpty.INSTANCE,
            request = { suspendCoroutineUninterceptedOrReturn { api.getUserPosterList(page, 10, it) } },
            onResult = { result ->
                result.onSuccess {
                    userPosters.addAllNotify(it.items, isFirst || isRefresh)
                    if (isFirst || isRefresh) {
                        this.page = 1
                    } else {
                        this.page++
                    }
                }
            }
        )
    }

    fun loadPosterTemplates(isFirst: Boolean, isRefresh: Boolean) {
        // Works the same way as the user poster paging, but uses templatePage.
        val page = if (isFirst || isRefresh) 1 else templatePage + 1
        execute<NodeListResponse<PosterTemplate>>(
            isFirst = isFirst,
            isRefresh = isRefresh,
            request = { suspendCoroutineUninterceptedOrReturn { api.getPosterTemplateList(page, 10, it) } },
            onResult = { result ->
                result.onSuccess {
                    // Drop the trailing placeholder before loading, it is re-added afterwards
                    if (posterTemplates.isNotEmpty()) posterTemplates.removeAt(posterTemplates.size - 1)
                    posterTemplates.addAllNotify(it.items, isFirst || isRefresh)
                    // Putting the placeholder back keeps it as the last item, which the removeAt
                    // above relies on for the next load.
                    addPlaceholderTemplate()
                    if (isFirst || isRefresh) {
                        templatePage = 1
                    } else {
                        templatePage++
                    }
                }
            }
        )
    }
}
