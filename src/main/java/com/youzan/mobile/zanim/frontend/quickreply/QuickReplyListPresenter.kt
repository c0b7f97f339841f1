/*
 * Holds the paged quick-reply lists for the list screens and reacts when a reply is picked. The
 * frequency and group lists are built once, when the presenter is created, so all observers share
 * the same LiveData, while the admin list is rebuilt on each call. Both selection callbacks bump
 * the reply's usage count in the background and broadcast its message locally.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.youzan.mobile.zanim.model.QuickReply
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class QuickReplyListPresenter(
        application: Application,
        private val repository: QuickReplyRepository
) : AndroidViewModel(application),
        QuickReplySelectListener {


    private val localBroadcastManager = LocalBroadcastManager.getInstance(application)

    //最经常
    private val frequentlyQuickReplyDataSource: DataSource.Factory<Int, QuickReply> = repository.getAllQuickReplyByFrequency()
    /**
     * No placeholders, so the list size counts only loaded items; with page size 100 and prefetch
     * distance 2, the next page loads once the user reaches within 2 items of the loaded end, e.g.
     * at index 98 of the first 100.
     */
    private val frequentlyQuickReplyData: LiveData<PagedList<QuickReply>> = LivePagedListBuilder(frequentlyQuickReplyDataSource, PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(2)
            .setPageSize(100)
            .build()
    )
            .build()

    //分组
    private val groupQuickReplyDataSource: DataSource.Factory<Int, QuickReply> = repository.getAllQuickReplyByAdminId()
    /**
     * Calls the repository with its default admin id, and uses smaller pages of 30.
     */
    private val groupQuickReplyData: LiveData<PagedList<QuickReply>> = LivePagedListBuilder(groupQuickReplyDataSource, PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(2)
            .setPageSize(30)
            .build()
    )
            .build()

    /**
     * The empty error callback keeps a failed update from going to RxJava's global error handler;
     * the broadcasts in onSelect and onSend do not wait for this update.
     */
    private fun increaseCount(id: Long) {
        repository.increaseCount(id)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                })
    }

    fun getAdminQuickReplyData(adminId: String?) = run {
        val data = repository.getAllQuickReplyByAdminId(adminId)
        LivePagedListBuilder(data, PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPrefetchDistance(2)
                .setPageSize(100)
                .build()
        )
                .build()
    }

    fun getFrequentlyQuickReply() = frequentlyQuickReplyData

    fun getGroupQuickReplyData() = groupQuickReplyData

    override fun onSelect(reply: QuickReply) {
        val content = reply.message
        increaseCount(reply.id)
        localBroadcastManager.sendBroadcast(Intent(ACTION_SELECT_QUICKREPLY).apply {
            putExtra(KEY_CONTENT, content)
        })
    }

    override fun onSend(reply: QuickReply) {
        val content = reply.message
        increaseCount(reply.id)
        localBroadcastManager.sendBroadcast(Intent(ACTION_SEND_QUICKREPLY).apply {
            putExtra(KEY_CONTENT, content)
        })
    }

    companion object {
        const val ACTION_SELECT_QUICKREPLY = "SELECT_QUICKREPLY"
        const val ACTION_SEND_QUICKREPLY = "SEND_QUICKREPLY"
        const val KEY_CONTENT = "content"

    }
}
