/*
 * Declares the server calls as methods that ApiFactory.create implements through a proxy.
 * ServiceMethod turns each method's annotation and its channel and body arguments into a Request.
 * The Observable type argument names the type the reply is decoded into. Nothing is sent until
 * subscription.
 */
package com.youzan.mobile.zanim.api

import com.youzan.mobile.zanim.frontend.transfer.Admin
import com.youzan.mobile.zanim.internal.network.RequestBody
import com.youzan.mobile.zanim.internal.network.RequestChannel
import com.youzan.mobile.zanim.internal.network.RequestType
import com.youzan.mobile.zanim.model.ConversationList
import com.youzan.mobile.zanim.model.ConversationStatus
import com.youzan.mobile.zanim.model.CustomerQueue
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.NextReceiver
import com.youzan.mobile.zanim.model.Online
import com.youzan.mobile.zanim.model.Reception
import com.youzan.mobile.zanim.model.Unread
import io.reactivex.Observable

/**
 * Must stay a plain interface with no super-interface, since ApiFactory.create rejects anything
 * else. Each method must return Observable, because the proxy returns an Observable for every call
 * and any other declared type would fail with ClassCastException.
 */
interface BridgeAPI {
    /**
     * Disposing the subscription before the reply arrives drops this request from CoreClient, and
     * the Observable never emits.
     */
    @RequestType(reqType = 23)
    fun fetchWaitingQueue(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<CustomerQueue>

    @RequestType(reqType = 20)
    fun nextReceiver(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<NextReceiver>

    /**
     * Calls returning Observable<Any> have their reply parsed against Any, so callers should
     * rely on completion, not on the value.
     */
    @RequestType(reqType = 22)
    fun receptCustomer(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    @RequestType(reqType = 47)
    fun receptionStatus(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Reception>

    @RequestType(reqType = 21)
    fun killReception(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    /**
     * getOnlineStatus, with type 18, decodes into Online, while setOnlineStatus, with type 48,
     * only signals completion.
     */
    @RequestType(reqType = 18)
    fun getOnlineStatus(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Online>

    @RequestType(reqType = 48)
    fun setOnlineStatus(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    /**
     * Uses the same channel and body pair as the other calls, but the reply decodes into a list of
     * Admin rather than a wrapper model.
     */
    @RequestType(reqType = 34)
    fun fetchReceptionList(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<List<Admin>>

    /**
     * conversationList and fetchStarConversationList decode into the same ConversationList type
     * but use different request types, 3 and 66.
     */
    @RequestType(reqType = 3)
    fun conversationList(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<ConversationList>

    // query star list
    @RequestType(reqType = 66)
    fun fetchStarConversationList(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<ConversationList>

    @RequestType(reqType = 2)
    fun historyMessage(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<List<Message>>

    /**
     * A send with no reply within 30 seconds fails with TimeoutException and is dropped.
     * Resubscribing resends it under the same reqId rather than a new one.
     */
    @RequestType(reqType = 4)
    fun sendMessage(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Message>

    /**
     * badgeNumber and badgeNumberAndLatest both decode into Unread, with request types 12 and 41.
     */
    @RequestType(reqType = 12)
    fun badgeNumber(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Unread>

    @RequestType(reqType = 41)
    fun badgeNumberAndLatest(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Unread>

    /**
     * The success and failure reports use separate request types, 104 and 72, and neither yields a
     * usable value.
     */
    @RequestType(reqType = 104)
    fun receiverCouponSuccess(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Any>

    @RequestType(reqType = 72)
    fun receiverCouponFailed(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Any>

    // mark read
    @RequestType(reqType = 14)
    fun markRead(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Map<String, Any>>

    /**
     * conversationId and conversationIdByFans send the same request type, 13, and differ only in
     * method name. Both return the reply as a raw map of field names to values.
     */
    @RequestType(reqType = 13)
    fun conversationId(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Map<String, Any>>

    // get Conversation Id
    @RequestType(reqType = 13)
    fun conversationIdByFans(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Map<String, Any>>

    // mark conversation
    @RequestType(reqType = 68)
    fun setConversationStar(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Any>

    // delete conversation
    @RequestType(reqType = 19)
    fun deleteConversation(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<String>

    @RequestType(reqType = 71)
    fun selfServiceMenu(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Any>

    @RequestType(reqType = 70)
    fun clickFAQ(@RequestChannel channel: String, @RequestBody requestBody: String): Observable<Any>

    // set auto Reception enable state
    @RequestType(reqType = 28)
    fun setAutoReception(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    // set the maximum Reception
    @RequestType(reqType = 25)
    fun setMaxReception(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    @RequestType(reqType = 75)
    fun getConversationStatus(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<ConversationStatus>


    @RequestType(reqType = 35)
    fun setWebOffline(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    /**
     * transferCustomer, batchKickCustomer and inviteAdmin each have their own request type and
     * only signal completion.
     */
    @RequestType(reqType = 49)
    fun transferCustomer(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>


    @RequestType(reqType = 59)
    fun batchKickCustomer(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>

    @RequestType(reqType = 44)
    fun inviteAdmin(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>


    /**
     * markMessageRead uses type 103 and only signals completion, unlike markRead with type 14,
     * which returns the reply as a map.
     */
    @RequestType(reqType = 103)
    fun markMessageRead(
        @RequestChannel channel: String,
        @RequestBody requestBody: String
    ): Observable<Any>
}
