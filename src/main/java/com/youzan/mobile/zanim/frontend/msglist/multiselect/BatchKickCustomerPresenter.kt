/*
 * A view model that pages one channel's conversations from MessageListRepository, lets the user
 * toggle a selected flag on them, and sends the selected conversation IDs to a batch kick call.
 * loadMore and initRefresh set isLoading and call fetchMessageList, which requests PAGE_SIZE items
 * at an offset equal to the current list size and appends the mapped page to messageList. Appends
 * and selection changes lock on the presenter, change messageList, then post a copy to
 * messageListLive. Each selection change then recounts selected items into selectNumLive.
 */
package com.youzan.mobile.zanim.frontend.msglist.multiselect

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.ext.replaceFirstItem
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListRepository
import com.youzan.mobile.zanim.frontend.msglist.list.prepareForUI
import com.youzan.mobile.zanim.util.DateUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class BatchKickCustomerPresenter(app: Application, val channel: String) : AndroidViewModel(app) {

  companion object {
    // Factory that passes the channel to the presenter's constructor
    @Suppress("UNCHECKED_CAST")
    fun create(app: Application, channel: String): ViewModelProviders.DefaultFactory {
      // ViewModelProviders needs this factory to build the presenter with its two-argument
      // constructor; any other class goes to the default factory.
      return object : ViewModelProviders.DefaultFactory(app) {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
          return if (BatchKickCustomerPresenter::class.java.isAssignableFrom(modelClass)) {
            // Reflection looks up exactly (Application, String), so changing the constructor's
            // parameter types fails only at runtime.
            modelClass.getConstructor(Application::class.java, String::class.java).newInstance(app, channel)
          } else {
            super.create(modelClass)
          }
        }
      }
    }
  }

  /**
   * Volatile because the Rx callbacks reset this flag on a worker thread, outside the lock.
   */
  @Volatile
  private var isLoading: Boolean = false;
  private val PAGE_SIZE = 50
  @VisibleForTesting
  internal var repo: MessageListRepository = MessageListRepository()
  @Volatile
  private var hasMore: Boolean = true;

  private val messageList = mutableListOf<MessageItemEntity>()
  private val messageListLive = MutableLiveData<List<MessageItemEntity>>()
  private val fetchErrLive = MutableLiveData<Throwable>()
  private val noCustomerLive = MutableLiveData<Boolean>()

  private val selectNumLive = MutableLiveData<Int>()

  init {
    selectNumLive.postValue(0)
  }

  fun whenMessageListChanged(): LiveData<List<MessageItemEntity>> = messageListLive
  fun whenFetchListError(): LiveData<Throwable> = fetchErrLive
  fun whenNoCustomer(): LiveData<Boolean> = noCustomerLive
  fun selectNumLive(): LiveData<Int> = selectNumLive
  fun isLoading(): Boolean = isLoading

  @Synchronized
  fun loadMore() {
    // Skipping while a fetch runs stops two requests from using the same offset and appending the
    // same page twice.
    if (isLoading) return
    if (!hasMore) return

    isLoading = true
    fetchMessageList(false)
  }

  @Synchronized
  fun initRefresh() {
    if (isLoading) return
    isLoading = true
    hasMore = true
    // Clearing first makes the next offset zero: after 120 items, a refresh asks for items from
    // offset 0, not 120.
    messageList.clear()
    fetchMessageList(true)
  }

  private fun fetchMessageList(isRefresh: Boolean) {
    // The offset is the number of items already held, so with 50 loaded the next page is requested
    // from offset 50.
    repo.fetchMessageList(PAGE_SIZE, messageList.size, channel)
        .observeOn(Schedulers.computation())
        .map {
          when {
            // Only an empty page ends paging; a short, non-empty page keeps hasMore true, so one
            // more request is made and comes back empty.
            it.list.isEmpty() -> hasMore = false
            it.list.isNotEmpty() -> hasMore = true
          }
          it.list.map { conv ->
            var entity = MessageItemEntity(conv).apply {
              lastMessageTimeString = DateUtil.getTime(this.lastMessageTimeLong)
            }
            entity.prepareForUI()
          }
        }
        .subscribe({
          if (it != null && it.isNotEmpty()) {
            synchronized(this) {
              messageList.addAll(it)
              messageListLive.postValue(messageList.toList())
            }
            isLoading = false
          } else {
            // Only an empty first page reports that there are no customers; an empty later page
            // just ends paging.
            if (isRefresh) {
              noCustomerLive.postValue(true)
            }
            isLoading = false
          }
        }, {
          fetchErrLive.postValue(it)
          it.printStackTrace()
          // Resetting the flag on error lets the next loadMore or initRefresh try again.
          isLoading = false
        })
  }

  fun selectAll() {
    Observable.fromCallable { synchronized(this) {
      // Items are replaced with copies that carry the new flag rather than changed in place.
      val newList = messageList.map { item ->
        item.copy(selected = true)
      }
      messageList.clear()
      messageList.addAll(newList)

      messageListLive.postValue(messageList.toList())

      // The count runs as a separate task, but it takes the same lock, so it sees the list after
      // this change.
      calcSelected()
    } }
        .subscribeOn(Schedulers.computation())
        .subscribe({ }, { })
  }

  fun selectItem(item: MessageItemEntity) {
    Observable.fromCallable { synchronized(this) {
      // a missing item ends the stream in the (ignored) error callback
      val find = messageList.find { old-> old.conversationId == item.conversationId } ?: throw Throwable()

      // Flips the flag of the item whose conversationId matches, so a stale item instance from the
      // UI still finds its current entry.
      messageList.replaceFirstItem(find, find.copy(selected = !find.selected))

      messageListLive.postValue(messageList.toList())

      calcSelected()
    } }.subscribeOn(Schedulers.computation())
        .subscribe({ }, { })
  }

  fun unselectAll() {
    Observable.fromCallable { synchronized(this) {
      val newList = messageList.map { item ->
        item.copy(selected = false)
      }
      messageList.clear()
      messageList.addAll(newList)

      messageListLive.postValue(messageList.toList())

      calcSelected()
    } }.subscribeOn(Schedulers.computation())
        .subscribe({ }, { })
  }

  private fun calcSelected() {
    Observable.fromCallable { synchronized(this) {
      var num = 0
      messageList.forEach {
        if (it.selected) num++
      }
      selectNumLive.postValue(num)
    } }.subscribeOn(Schedulers.computation())
        .subscribe({ }, { })
  }

  fun kickSelected(callBack: (Boolean) -> Unit) {
    // The selected IDs are taken under the lock; the network call and the main-thread callback run
    // outside it, and messageList is not changed here.
    synchronized(this) { messageList.filter { it.selected } }
        .map {it.conversationId}
        .apply {
          Factory.get().socketApi.batchKickCustomer(channel, this.toTypedArray())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({
                callBack(true)
              }, {
                callBack(false)
              })
        }

  }
}
