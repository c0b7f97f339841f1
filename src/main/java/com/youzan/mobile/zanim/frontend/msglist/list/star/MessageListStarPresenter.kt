package com.youzan.mobile.zanim.frontend.msglist.list.star

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListRepository
import com.youzan.mobile.zanim.frontend.msglist.list.base.BaseMessageListPresenter
import com.youzan.mobile.zanim.frontend.msglist.list.prepareForUI
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class MessageListStarPresenter(
  app: Application,
  channel: String,
  ignoreOnlineStatus: Boolean = false,
  private val repo: MessageListRepository = MessageListRepository()
) : BaseMessageListPresenter(app, channel, ignoreOnlineStatus, repo) {
  companion object {
    fun create(
      app: Application,
      channel: String,
      ignoreOnlineStatus: Boolean
    ): ViewModelProviders.DefaultFactory {
      return object : ViewModelProviders.DefaultFactory(app) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          if (MessageListStarPresenter::class.java.isAssignableFrom(modelClass)) {
            return modelClass.getConstructor(
              Application::class.java,
              String::class.java,
              Boolean::class.java,
              MessageListRepository::class.java
            ).newInstance(app, channel, ignoreOnlineStatus, MessageListRepository())
          }
          return super.create(modelClass)
        }
      }
    }
  }

  // entries of the loaded pages that the merge below dropped; the server still counts them
  private var mergedAway = 0

  override fun fetchMessageList(clearMessageList: Boolean) {
    var fetched = 0
    repo.fetchStarMessageList(
      MESSAGE_LIST_PAGE_SIZE,
      if (clearMessageList) 0 else messageList.size + mergedAway,
      channel
    )
      .timeout(4, TimeUnit.SECONDS, Observable.error(Throwable("fetchStarMessageList timeout")))
      .observeOn(Schedulers.single())
      .map {
        hasMore = !it.list.isEmpty()
        fetched = it.list.size
        it.list.map {
          MessageItemEntity(it)
            .prepareForUI()
        }
      }
      .map {
        // keep one entry per conversation, in the order received
        val map = mutableMapOf<String, MessageItemEntity>()
        it.forEach {
          map.put(it.conversationId, it)
        }
        map.values
      }
      .subscribe({
        if (clearMessageList) {
          messageList.clear()
          mergedAway = 0
        }
        mergedAway += fetched - it.size
        messageList.addAll(it)
        refreshMessageList()
        loading = false
      }, {
        onError(it)
        it.printStackTrace()
        refreshMessageList()
        loading = false
      })
  }
}
