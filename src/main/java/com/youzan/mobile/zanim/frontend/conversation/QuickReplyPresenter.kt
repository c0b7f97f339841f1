/*
 * Holds quick-reply screen state in LiveData and runs the remote quick-reply calls behind it. Each
 * network call passes through ErrorCheckerTransformer, subscribes on the io scheduler, and sets
 * processingLive around the call. It then posts its result or error with postValue, so observers
 * receive it on the main thread. fetchReplyList fills both the shown list and allReplyList, the
 * unfiltered cache that searchReply filters locally and deleteReply prunes. saveReply and
 * editReply publish the single returned reply on replyLive and leave both lists alone.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.zanim.frontend.conversation.model.QuickReply
import com.youzan.mobile.zanim.frontend.conversation.remote.QuickReplyAPI
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class QuickReplyPresenter @JvmOverloads constructor(
        application: Application,
        private val quickReplyAPI: QuickReplyAPI = CarmenServiceFactory.createOauthEntry(QuickReplyAPI::class.java)) : AndroidViewModel(application) {
    private val replyListLive: MutableLiveData<List<QuickReply>> = MutableLiveData()
    private val replyLive: MutableLiveData<QuickReply> = MutableLiveData()
    private val processingLive: MutableLiveData<Boolean> = MutableLiveData()
    private val errorLoadLive: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Unfiltered list from the last fetch or setReplyList call. It is null until one of these
     * runs.
     */
    private var allReplyList: List<QuickReply>? = null

    val errorLive: LiveData<Throwable>
        get() = errorLoadLive

    fun getProcessingLive(): LiveData<Boolean> {
        return processingLive
    }

    fun getReplyListLive(): LiveData<List<QuickReply>> {
        return replyListLive
    }

    fun getReplyLive(): LiveData<QuickReply> {
        return replyLive
    }

    /**
     * Nothing changes locally unless the id is in the currently shown list. A reply hidden by a
     * search filter is deleted on the server but stays in allReplyList.
     */
    fun deleteReply(id: Long) {
        quickReplyAPI.deleteQuickReply(id)
                .compose(ErrorCheckerTransformer(getApplication()))
                .doOnSubscribe { processingLive.postValue(true) }
                .doOnTerminate { processingLive.postValue(false) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Deletes from the displayed list and from allReplyList, so a later search
                    // still sees the replies that the current filter hides.
                    val cur = replyListLive.value?.run {
                        // Copies the shown list so that a new list is posted and the value
                        // observers already hold is not mutated.
                        toMutableList()
                    }
                    cur?.also {
                        it.find { quickReply ->
                            quickReply.id == id
                        }?.also { target ->
                            it.remove(target)
                            allReplyList = allReplyList?.filter { reply -> reply.id != id }
                            replyListLive.postValue(it.toList())
                        }
                    }
                }) {
                    errorLoadLive.postValue(it)
                }
    }

    fun editReply(content: String, id: Long) {
        quickReplyAPI.modifyQuickReply(id, "text", content)
                .compose(ErrorCheckerTransformer(getApplication()))
                .doOnSubscribe { processingLive.postValue(true) }
                .doOnTerminate { processingLive.postValue(false) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // If the response has no reply, null is posted to replyLive.
                    replyLive.postValue(it.response?.quickReply)
                }) {
                    errorLoadLive.postValue(it)
                }
    }

    fun fetchReplyList() {
        quickReplyAPI.queryQuickReply()
                .compose(ErrorCheckerTransformer(getApplication()))
                .doOnSubscribe { processingLive.postValue(true) }
                .doOnTerminate { processingLive.postValue(false) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The response is read without a null check here, unlike in saveReply and
                    // editReply.
                    val list = it.response.quickReplyList
                    allReplyList = list
                    replyListLive.postValue(list)
                }) {
                    errorLoadLive.postValue(it)
                }
    }

    fun saveReply(content: String) {
        // Because subscribeOn comes before doOnSubscribe here, the processing flag is posted from
        // the caller's thread; postValue accepts either thread.
        quickReplyAPI.saveQuickReply("text", content)
                .compose(ErrorCheckerTransformer(getApplication()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { processingLive.postValue(true) }
                .doOnTerminate { processingLive.postValue(false) }
                .subscribe({
                    replyLive.postValue(it.response?.quickReply)
                }) {
                    errorLoadLive.postValue(it)
                }
    }

    fun searchReply(keyword: String) {
        if (keyword.isEmpty()) {
            // An empty keyword reloads from the server instead of restoring allReplyList.
            fetchReplyList()
        } else {
            // Requires allReplyList to be set and every content to be non-null, because both are
            // unwrapped with !!. The match is case-sensitive: the keyword "ok" keeps "ok thanks"
            // but drops "OK".
            Observable.just(allReplyList)
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe { processingLive.postValue(true) }
                    .doOnTerminate { processingLive.postValue(false) }
                    .map { list ->
                        // keep only the replies whose content contains the keyword
                        val newQuickReplyList: MutableList<QuickReply> = mutableListOf()
                        list!!.forEach {
                            if (it.content!!.contains(keyword)) {
                                newQuickReplyList.add(it)
                            }
                        }
                        newQuickReplyList
                    }
                    .subscribe {
                        replyListLive.postValue(it.toList())
                    }
        }
    }

    /**
     * Only seeds the search cache. Nothing is posted to replyListLive.
     */
    fun setReplyList(allReplyList: List<QuickReply>) {
        this.allReplyList = allReplyList
    }
}
