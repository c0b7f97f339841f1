package com.youzan.mobile.zanim.frontend.msglist.list

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.ChainStoreManager
import com.youzan.mobile.zanim.frontend.msglist.list.base.BaseMessageListPresenter
import com.youzan.mobile.zanim.frontend.msglist.list.star.StarConversationService
import com.youzan.mobile.zanim.state.MessageUnreadService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class MessageListPresenter(
    app: Application,
    channel: String,
    ignoreOnlineStatus: Boolean = false,
    val repo: MessageListRepository = MessageListRepository()
) : BaseMessageListPresenter(app,channel,ignoreOnlineStatus,repo){

    // entries of the loaded pages that the merge below dropped; the server still counts them
    private var mergedAway = 0

    override fun fetchMessageList(clearMessageList: Boolean) {
        var fetched = 0
        repo.fetchMessageList(MESSAGE_LIST_PAGE_SIZE, if(clearMessageList) 0 else messageList.size + mergedAway,channel)
            .timeout(4L, TimeUnit.SECONDS, Observable.error(Throwable("fetch messagelist timeout")))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                hasMore = it.list.isNotEmpty()
                fetched = it.list.size
                it.list.map { MessageItemEntity(it).prepareForUI() }
            }
            .map { entities ->
                entities.associateBy { it.conversationId }.values
            }
            .subscribe({
                if(clearMessageList){
                    messageList.clear()
                    mergedAway = 0
                }
                mergedAway += fetched - it.size
                messageList.addAll(it)
                refreshMessageList()
                refreshReception()
                loading = false
            }, {
                onError(it)
                it.printStackTrace()
                refreshReception()
                refreshMessageList()
                loading = false
            })
    }

    companion object {
        fun create(
            app: Application,
            channel: String,
            ignoreOnlineStatus: Boolean,
            repo : MessageListRepository = MessageListRepository()
        ) = object : ViewModelProviders.DefaultFactory(app) {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (MessageListPresenter::class.java.isAssignableFrom(modelClass)) {
                    return modelClass.getConstructor(Application::class.java,String::class.java,Boolean::class.java,MessageListRepository::class.java)
                        .newInstance(app, channel,ignoreOnlineStatus,repo)
                }
                return super.create(modelClass)
            }
        }
    }

    fun onCreate() {
        StarConversationService.registerConversationStar()
            .subscribe({ conversationIds ->
                messageList.forEach {
                    it.isStar = conversationIds.contains(it.conversationId)
                }
                refreshMessageList(true)
            }, {
                // ignored
            })
    }

    fun onResume(){
        MessageUnreadService.disableUnreadSource()
        fetchSummarySettings()
        fetchGlobalShopSetting()
        //重新初始化chainstoreSetting
        ChainStoreManager.fetchChainStoreInfo(getApplication())
    }

    fun onStop() {
        MessageUnreadService.liftUnreadSrouce()
    }


    override fun refreshMessageList(clearCache: Boolean) {
        super.refreshMessageList(clearCache)
        //更新一次 total
        MessageUnreadService.setUnread(
            channel,
            messageList.sumBy { it.unread }
        )
    }

}
