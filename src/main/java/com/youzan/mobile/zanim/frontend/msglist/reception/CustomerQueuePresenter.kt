/*
 * Keeps the queue of customers waiting on one channel for the reception screen and handles
 * accepting one of them. Pages come from the repository with the current row count as the offset.
 * Each Conversation is turned into a WaitingCustomer with a formatted wait time, and the rows and
 * the raw conversations are appended to two parallel lists. Every change posts a fresh copy of the
 * rows to customerListLive. initRefresh and loadMore start a fetch only while no fetch is marked
 * as running, and the fetch callbacks clear that mark.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.getResourceId
import com.youzan.mobile.zanim.ext.removeFirstWhen
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.frontend.msglist.list.prepareForUI
import com.youzan.mobile.zanim.model.Conversation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("CheckResult")
class CustomerQueuePresenter(app: Application, val channel: String) : AndroidViewModel(app) {
    /**
     * Set by initRefresh or loadMore before they fetch and cleared in both subscribe callbacks;
     * fetchMessageList does not check it.
     */
    @Volatile
    private var isLoading: Boolean = false
    private val PAGE_SIZE: Int = 50
    /**
     * Its size is the offset of the next page: after one page of 50, the next request asks from
     * offset 50.
     */
    internal val customerList = CopyOnWriteArrayList<WaitingCustomer>()
    internal val customerListLive = MutableLiveData<List<WaitingCustomer>>()
    /**
     * Holds the Conversation objects behind the rows so that receptCustomer can hand the matching
     * one to its caller.
     */
    internal val rawWattingList = CopyOnWriteArrayList<Conversation>()
    private var hasMore = true
    private val repo = CustomerQueueRepository()
    companion object {
        fun create(app: Application, channel: String): ViewModelProviders.DefaultFactory {
            return object : ViewModelProviders.DefaultFactory(app) {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (CustomerQueuePresenter::class.java.isAssignableFrom(modelClass)) {
                        // Uses the (Application, String) constructor so that the channel reaches
                        // the new presenter.
                        return modelClass.getConstructor(Application::class.java, String::class.java).newInstance(app, channel)
                    }
                    return super.create(modelClass)
                }
            }
        }
    }

    /**
     * Splits the seconds since updateTime into days, hours, minutes and seconds and leaves out
     * each unit that is zero. For 3725 s it gives 1 hour 2 minutes. Seconds appear only when the
     * wait is under one minute, for example 45 s.
     */
    private fun mapTime(activity: Activity, updateTime: Long): Spanned {
        val timeDiff = (System.currentTimeMillis() - updateTime) / 1000
        val seconds = timeDiff % 60
        val minutes = timeDiff % 3600 / 60
        val hours = timeDiff % (3600 * 24) / 3600
        val days = timeDiff / (3600 * 24)

        val color = ContextCompat.getColor(activity, activity.getResourceId(R.attr.zanim_primaryColor))

        val dayWaiting = if (days == 0L) {
            ""
        } else {
            "<font color=${color}>${days}</font>天"
        }

        val hourWaiting = if (hours == 0L) {
            ""
        } else {
            "<font color=${color}>${hours}</font>小时"
        }

        val minuteWaiting = if (minutes == 0L) {
            ""
        } else {
            "<font color=${color}>${minutes}</font>分钟"
        }

        val secondsWaiting = if (days == 0L && hours == 0L && minutes == 0L) {
            "<font color=${color}>${seconds}</font>秒"
        } else {
            dayWaiting + hourWaiting + minuteWaiting
        }
        val source = "<span>已等待${secondsWaiting}</span>"
        return Html.fromHtml(source)
    }

    fun customerListLive(): MutableLiveData<List<WaitingCustomer>> {
        return customerListLive
    }

    fun fetchMessageList(activity: Activity) {
        repo.fetchWatingQueue(channel, PAGE_SIZE, customerList.size)
            .observeOn(Schedulers.io())
            .map {
                // Becomes false only when a page comes back empty, so a short page still allows
                // one more request.
                hasMore = it.data.isNotEmpty()
                it
            }
            .map {
                rawWattingList.addAll(it.data)
                it.data.map { singleEntity ->
                    WaitingCustomer(
                        conversationId = singleEntity.conversationId,
                        avatar = singleEntity.avatar ?: "",
                        userName = singleEntity.nickname ?: "",
                        content = MessageItemEntity(singleEntity).prepareForUI().content ?: "",
                        userType = singleEntity.userType,
                        waitingTime = mapTime(activity, singleEntity.updateTime)
                    )
                }.toMutableList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    customerList.addAll(it)
                    // A copy is posted so that observers never hold the list that later pages keep
                    // appending to.
                    customerListLive.postValue(customerList.toMutableList())
                    isLoading = false
                },
                {
                    it.printStackTrace()
                    isLoading = false
                })
    }

    fun initRefresh(activity: Activity) {
        if (isLoading) return
        isLoading = true
        hasMore = true
        // Emptying both lists resets the offset to zero before the first page is fetched.
        customerList.clear()
        rawWattingList.clear()
        fetchMessageList(activity)
    }

    @Synchronized
    fun isLoading() = isLoading

    fun loadMore(activity: Activity) {
        if (isLoading) return
        // After an empty page has cleared hasMore, further calls return without sending a request.
        if (!isLoading && hasMore) {
            isLoading = true
        } else if (!isLoading && !hasMore) {
            isLoading = false
            return
        }
        fetchMessageList(activity)
    }

    /**
     * Does nothing if the id is not among the fetched conversations. On success it broadcasts a
     * message-list refresh, calls removeFirstWhen on both lists with this conversationId, posts
     * the rows and passes the Conversation to success. On failure it shows a toast and leaves the
     * lists unchanged.
     */
    fun receptCustomer(conversationId: String, success: (Conversation) -> Unit) {
        this.rawWattingList
            .firstOrNull {
                it.conversationId == conversationId
            }
            ?.let { conversation ->
                repo.receptCustomer(conversationId, channel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            LocalBroadcastManager.getInstance(getApplication())
                                .sendBroadcast(Intent("com.youzan.mobile.zanim.refreshMessageList"))
                            customerList.removeFirstWhen {
                                it.conversationId == conversationId
                            }
                            rawWattingList.removeFirstWhen {
                                it.conversationId == conversationId
                            }
                            customerListLive.postValue(customerList.toMutableList())
                            success(conversation)
                        },
                        {
                            Toast.makeText(getApplication(), "接入失败", Toast.LENGTH_LONG).show()
                            it.printStackTrace()
                        }
                    )
            }
    }
}
