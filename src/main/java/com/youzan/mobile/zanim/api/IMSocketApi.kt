/*
 * Builds JSON request bodies for instant-messaging operations and hands each one, with a channel
 * string, to a BridgeAPI proxy that ApiFactory creates over the ZanIM core client. Every method
 * packs its arguments into a map keyed by RemoteProtocol parameter names or literal keys,
 * serializes it with the shared Gson, and returns the Observable from the matching BridgeAPI call.
 * The two paged conversation-list fetches first ask ZanIM to connect if it is not connected.
 * killReception also sends a local broadcast on the main thread for each result it emits.
 */
package com.youzan.mobile.zanim.api

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.ZanIM
import com.youzan.mobile.zanim.frontend.transfer.Admin
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_CONTENT
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_CONVERSATION_ID
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_KDT_ID
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_MSG_ID
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_MSG_REQ_ID
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_MSG_TYPE
import com.youzan.mobile.zanim.internal.RemoteProtocol.Param.IM_USER_TYPE
import com.youzan.mobile.zanim.model.ConversationList
import com.youzan.mobile.zanim.model.ConversationStatus
import com.youzan.mobile.zanim.model.CustomerQueue
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.NextReceiver
import com.youzan.mobile.zanim.model.Online
import com.youzan.mobile.zanim.model.Reception
import com.youzan.mobile.zanim.model.Unread
import com.youzan.mobile.zanim.model.message.MessageFAQ

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class IMSocketApi(val zanIm: ZanIM, val gson: Gson) {

    /**
     * One factory serves both the BridgeAPI proxy below and createUniqueId, so both are built over
     * the same core client and Gson.
     */
    private val apiFactory = ApiFactory(zanIm.coreClient, gson)
    /**
     * Delegated by lazy, so create runs once, on the first method call that touches bridgeAPI.
     */
    private val bridgeAPI by lazy {
        apiFactory.create(BridgeAPI::class.java)
    }

    /**
     * A call with limit 20 and offset 40 sends {"limit":20,"offset":40}; the HashMap gives no key
     * order.
     */
    fun conversationList(limit: Int, offset: Int, channel: String): Observable<ConversationList> {
        return HashMap<String, Any>().apply {
            put("limit", limit)
            put("offset", offset)
        }.run {
            // This runs when conversationList itself is called, not when the returned Observable
            // is subscribed, so the connect attempt happens even if nobody subscribes.
            zanIm.connectIfNotConnected()
            bridgeAPI.conversationList(channel, gson.toJson(this))
        }
    }

    fun createUniqueId(): String {
        return apiFactory.createUniqueId()
    }

    fun fetchReceptionList(channel: String, conversationId: String): Observable<List<Admin>> = bridgeAPI
            .fetchReceptionList(channel, gson.toJson(mapOf(IM_CONVERSATION_ID to conversationId)))


    fun markRead(conversationId: String, channel: String): Observable<Map<String, Any>> = bridgeAPI
            .markRead(channel, gson.toJson(mapOf(IM_CONVERSATION_ID to conversationId)))

    /**
     * Builds the body from conversation id, user type and limit, adds the message id only when one
     * is given, and reverses the fetched list before emitting it.
     */
    fun historyMessage(conversationId: String, userType: String, msgId: Long, limit: Int, channel: String): Observable<List<Message>> {
        return mapOf(
                IM_CONVERSATION_ID to conversationId,
                IM_USER_TYPE to userType,
                "limit" to limit
        ).let {
            // -1 (or any negative id) leaves the message id out, so the body carries only
            // conversation, user type and limit; 0 and above are sent as IM_MSG_ID.
            if (msgId > -1L) {
                it + mapOf(IM_MSG_ID to msgId)
            } else {
                it
            }
        }.run {
            bridgeAPI
                    .historyMessage(channel, gson.toJson(this))
                    .map {
                        // toMutableList makes a new list, so the reversal does not change the list
                        // the bridge emitted.
                        list -> list.toMutableList().apply { reverse() }
                    }
            // the returned message list is handed on in reversed order
        }
    }

    /**
     * Only these five Message fields go into the body; any other fields of the message are not
     * sent.
     */
    fun sendMessage(message: Message, channel: String): Observable<Message> = mapOf(
            IM_USER_TYPE to message.userType,
            IM_MSG_TYPE to message.messageType,
            IM_CONTENT to message.content,
            IM_CONVERSATION_ID to message.conversationId,
            IM_MSG_REQ_ID to message.requestId
    ).let { bridgeAPI.sendMessage(channel, gson.toJson(it)) }

    /**
     * The channel is fixed to "wsc" and kdt_id to the string "0" whatever the caller's context;
     * only the FAQ id, its title and the conversation id vary.
     */
    fun clickFAQ(entity: MessageFAQ.FAQEntity, conversationId: String): Observable<Any> {
        return mapOf(IM_CONVERSATION_ID to conversationId, "kdt_id" to "0",
                "faq_id" to entity.id, "title" to entity.title).run {
            bridgeAPI.clickFAQ("wsc", gson.toJson(this))
        }
    }

    fun receptCustomer(conversationId: String, channel: String) = mapOf("conversation_id" to conversationId)
            .run {
                bridgeAPI.receptCustomer(channel, gson.toJson(this))
            }

    /**
     * Gson serializes the attachments JsonObject as a nested object inside the body, and
     * event_type is always "get_coupon".
     */
    fun receiverCouponSuccess(channel: String, conversationId: String, kdtId: String, attachments: JsonObject) = mapOf(IM_CONVERSATION_ID to conversationId,
            IM_KDT_ID to kdtId,
            "event_type" to "get_coupon",
            "attachments" to attachments)
            .run {
                bridgeAPI.receiverCouponSuccess(channel, gson.toJson(this))
            }

    /**
     * The sender type is fixed to "customer"; the caller supplies only the conversation and the
     * content text.
     */
    fun receiverCouponFailed(channel: String, conversationId: String, content: String) = mapOf(
            IM_CONVERSATION_ID to conversationId,
            "type" to "customer",
            "content" to content)
            .run {
                bridgeAPI.receiverCouponFailed(channel, gson.toJson(this))
            }

    /**
     * After the bridge call, results are moved to the Android main thread, and each emitted item
     * triggers a local broadcast announcing that the conversation's reception ended.
     */
    fun killReception(conversationId: String, channel: String) = gson.toJson(mapOf(IM_CONVERSATION_ID to conversationId))
            .run {
                bridgeAPI.killReception(channel, this)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Uses the application context from Factory, so the broadcast does not depend on
                // any Activity being alive.
                LocalBroadcastManager.getInstance(Factory.get().applicationContext).apply {
                    val intent = Intent("exit_reception")
                    // Receivers of the "exit_reception" action read the conversation under the
                    // "conversationId" extra.
                    intent.putExtra("conversationId", conversationId)
                    this.sendBroadcast(intent)
                }
            }

    fun inviteAdmin(channel: String, conversationId: String, admins: List<Long>) =
            mapOf("conversation_id" to conversationId, "admins" to admins).run {
                bridgeAPI.inviteAdmin(channel, gson.toJson(this))
            }

    fun receptionStatus(channel: String): Observable<Reception> {
        // The body here is an empty string, while badgeNumber(channel) sends "{}"; each call
        // passes exactly what its endpoint is given.
        return bridgeAPI.receptionStatus(channel, "")
    }

    fun getOnlineStatus(channel: String): Observable<Online> {
        return bridgeAPI.getOnlineStatus(channel, "")
    }

    fun conversationId(kdtId: String, channel: String): Observable<Map<String, Any>> {
        return mapOf(IM_KDT_ID to kdtId).run {
            bridgeAPI.conversationId(channel, gson.toJson(this))
        }
    }

    /**
     * Looks up a conversation by fans id and user type; the overload below adds need_detail and
     * calls the same bridge method.
     */
    fun conversationIdByFans(fansId: String, registerType: String, channel: String) = mapOf(
            "fans_id" to fansId,
            "user_type" to registerType
    )
            .let { bridgeAPI.conversationIdByFans(channel, gson.toJson(it)) }

    fun conversationIdByFans(fansId: String, registerType: String, channel: String, needDetail: Boolean) = mapOf(
            "fans_id" to fansId,
            "user_type" to registerType,
            "need_detail" to needDetail
    )
            .let { bridgeAPI.conversationIdByFans(channel, gson.toJson(it)) }

    /**
     * content is added to the body only when it is neither null nor empty, so a menu request
     * without text carries just the conversation id and menu type.
     */
    fun selfServiceMenu(channel: String, menuType: String, conversationId: String, content: String? = null): Observable<Any> {
        return mapOf(IM_CONVERSATION_ID to conversationId,
                "menu_type" to menuType)
                .let {
                    if (content.isNullOrEmpty()) it else it + mapOf("content" to content)
                }
                .run {
                    bridgeAPI.selfServiceMenu(channel, gson.toJson(this))
                }
    }

    /**
     * Goes to the same bridge method as conversationId(kdtId, channel), but with a wider body that
     * adds alias, source, endpoint, site and detail fields.
     */
    fun conversationIdWithSource(kdtId: String, channel: String, alias: String, source: String, endPoint: String, siteId: Long?, siteName : String, detail : String): Observable<Map<String, Any>> = mapOf("kdt_id" to kdtId,
            "alias" to alias,
            "source" to source,
            "endpoint" to endPoint,
            "site_id" to siteId,
            "detail" to detail,
            "site_name" to siteName)
            .run {
                bridgeAPI.conversationId(channel, gson.toJson(this))
            }

    fun getConversationStatus(channel: String, conversationId: String): Observable<ConversationStatus> = gson.toJson(mapOf(IM_CONVERSATION_ID to conversationId))
            .run {
                bridgeAPI.getConversationStatus(channel, this)
            }

    fun deleteConversation(conversationId: String, channel: String): Observable<String> = gson.toJson(mapOf(IM_CONVERSATION_ID to conversationId))
            .run {
                bridgeAPI.deleteConversation(channel, this)
            }

    fun badgeNumber(channel: String): Observable<Unread> = bridgeAPI.badgeNumber(channel, "{}")

    /**
     * Unlike the one-argument overload, this calls badgeNumberAndLatest and scopes the request to
     * one conversation and message id.
     */
    fun badgeNumber(conversationId: String, msgId: Long, channel: String): Observable<Unread> = mapOf(
            IM_CONVERSATION_ID to conversationId,
            IM_MSG_ID to msgId
    ).run {
        bridgeAPI.badgeNumberAndLatest(channel, gson.toJson(this))
    }

    fun setWebOffline(channel: String) = "".run {
        bridgeAPI.setWebOffline(channel, this)
    }

    /**
     * Gson writes msgIds as a JSON array, e.g. [101,102], under "msg_ids".
     */
    fun markMessageRead(channel: String, conversationId: String, msgIds: List<Long>): Observable<Any> = mapOf(
            IM_CONVERSATION_ID to conversationId,
            "msg_ids" to msgIds
    ).run {
        bridgeAPI.markMessageRead(channel, gson.toJson(this))
    }

    fun setConversationStar(channel: String, conversationId: String, isStar: Boolean) = mapOf(
            IM_CONVERSATION_ID to conversationId,
            "is_star" to isStar
    ).run {
        bridgeAPI.setConversationStar(channel, gson.toJson(this))
    }

    /**
     * adminId may be null; it is placed in the map as is and passed to Gson with the rest of the
     * body.
     */
    fun transferCustomer(channel: String, adminId: String?, conversationId: String, kdtId: String) = mapOf(
            "conversation_id" to conversationId,
            "admin_id" to adminId,
            "kdt_id" to kdtId
    ).run {
        bridgeAPI.transferCustomer(channel, gson.toJson(this))
    }

    /**
     * The Array<String> is serialized as a JSON array of conversation ids under "conversations".
     */
    fun batchKickCustomer(channel: String, conversations: Array<String>) = mapOf("conversations" to conversations)
            .run {
                bridgeAPI.batchKickCustomer(channel, gson.toJson(this))
            }

    fun nextReceiver(conversationId: String, channel: String): Observable<NextReceiver> = gson.toJson(mapOf(IM_CONVERSATION_ID to conversationId))
            .run {
                bridgeAPI.nextReceiver(channel, this)
            }

    fun setOnlineStatus(channel: String, status: Int) = mapOf("status" to status)
            .run {
                bridgeAPI.setOnlineStatus(channel, gson.toJson(this))
            }

    fun setAutoReception(channel: String) = "".run {
        bridgeAPI.setAutoReception(channel, this)
    }

    /**
     * Pages the waiting queue with the same limit/offset body shape as the conversation lists, but
     * it makes no connect check first.
     */
    fun fetchWaitingQueue(channel: String, limit: Int, offset: Int): Observable<CustomerQueue> = mapOf(
            "limit" to limit,
            "offset" to offset
    ).run {
        gson.toJson(this).let {
            bridgeAPI.fetchWaitingQueue(channel, it)
        }
    }

    fun setMaxReception(channel: String, max: Int) = mapOf("max" to max)
            .run {
                bridgeAPI.setMaxReception(channel, gson.toJson(this))
            }

    /**
     * Same paging body and connect-before-request step as conversationList, sent to the
     * starred-conversation endpoint.
     */
    fun fetchStarConversationList(limit: Int, offset: Int, channel: String): Observable<ConversationList> =
            HashMap<String, Any>().apply {
                put("limit", limit)
                put("offset", offset)
            }
                    .run {
                        zanIm.connectIfNotConnected()
                        bridgeAPI.fetchStarConversationList(channel, gson.toJson(this))
                    }
}
