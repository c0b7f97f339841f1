package com.youzan.mobile.zanim.frontend.msglist.list

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.ZanIM
import com.youzan.mobile.zanim.api.IMSocketApi
import com.youzan.mobile.zanim.frontend.response.ShopSettingResponse
import com.youzan.mobile.zanim.frontend.transfer.remote.ShopSettingService
import com.youzan.mobile.zanim.model.ConversationList
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.NextReceiver
import com.youzan.mobile.zanim.model.notice.Notice
import io.reactivex.Observable
import retrofit2.Response

open class MessageListRepository {
    @VisibleForTesting
    internal var gson: Gson = Factory.get().gson
    @VisibleForTesting
    internal var api: ZanIM = Factory.get().api
    @VisibleForTesting
    internal val socketApi: IMSocketApi = Factory.get().socketApi
    private val shopSettingService by lazy {
        CarmenServiceFactory.createOauthEntry(ShopSettingService::class.java)
    }

    open fun fetchMessageList(limit: Int, offset: Int,channel: String): Observable<ConversationList> {
        return socketApi.conversationList(limit, offset,channel)
    }

    open fun registerMessagePush(): Observable<Message> {
        return api.pushObservable()
            .filter { !TextUtils.isEmpty(it.body) }
            // 11: 收到消息的推送
            .filter { it.reqType == 11 }
            .map { gson.fromJson<Message>(it.body, object : TypeToken<Message>() {}.type) }
            //过滤掉通知消息
            .filter {
                it.messageType != "notice" &&
                        it.messageType != "notification" &&
                        it.messageType != "socketPush"
            }
    }

    //接通
    open fun nextReceiver(conversationId: String,channel: String): Observable<NextReceiver> {
        return socketApi.nextReceiver(conversationId,channel)
    }

    open fun registerNoticePush(): Observable<Notice> {
        return api.pushObservable()
            .filter { !TextUtils.isEmpty(it.body) }
            // 11: 收到消息的推送
            .filter { it.reqType == 11 }
            .map { gson.fromJson<Message>(it.body, object : TypeToken<Message>() {}.type) }
            //只保留通知消息
            .filter {
                it.messageType == "notice"
            }
            .map {
                gson.fromJson<Notice>(it.content, object : TypeToken<Notice>() {}.type)
            }
    }

    open fun getShopSetting(): Observable<Response<ShopSettingResponse>> {
        return shopSettingService.getShopSetting()
    }

    open fun deleteConversation(conversationId: String,channel: String): Observable<Any> {
        return socketApi.killReception(conversationId,channel)
    }

    open fun setConversationStar(conversationId: String,channel: String,isStar: Boolean): Observable<Any> {
        return socketApi.setConversationStar(channel,conversationId, isStar)
    }

    open fun fetchStarMessageList(limit: Int, offset: Int,channel: String): Observable<ConversationList> {
        return socketApi.fetchStarConversationList(limit, offset,channel)
    }

}
