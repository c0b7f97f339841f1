/*
 * Holds four LiveData channels that let fragments signal each other: three carry bare signals and
 * one carries a Conversation for transfer. The trigger methods post to them, and the matching
 * when* methods return the same LiveData for observing.
 */
package com.youzan.mobile.zanim.frontend.msglist.tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.youzan.mobile.zanim.model.Conversation

/**
 * Bridge Fragment Share Information
 *
 */
class MessageFragmentBridge : ViewModel() {

    private val refreshReceptionLive = MutableLiveData<Any>()
    private val recyclerviewLive = MutableLiveData<Any>()
    private val refreshMessageListLive = MutableLiveData<Any>()
    private val transferCustomerLive = MutableLiveData<Conversation>()

    /**
     * A fresh Any() marks each post as a signal. postValue can be called from any thread, but
     * several posts before the main thread runs deliver only the last one.
     */
    fun recyclerviewScroolToTop() {
        recyclerviewLive.postValue(Any())
    }

    fun refreshMessageList() {
        refreshMessageListLive.postValue(Any())
    }

    fun refreshReceptionStatus() {
        refreshReceptionLive.postValue(Any())
    }

    fun transferCustomer(conversation: Conversation) {
        transferCustomerLive.postValue(conversation)
    }

    fun whenShouldRecyclerviewScrollToTop(): MutableLiveData<Any> {
        return recyclerviewLive
    }

    fun whenShouldRefreshMessageList(): MutableLiveData<Any> {
        return refreshMessageListLive
    }

    fun whenShouldRefreshReceptionStatus(): MutableLiveData<Any> {
        return refreshReceptionLive
    }

    fun whenTransferCustomer(): MutableLiveData<Conversation> {
        return transferCustomerLive
    }

}
