/*
 * Passes the waiting-queue fetch and the accept request straight to the socket API, which it takes
 * from Factory when constructed, and returns that API's Observables unchanged.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.api.IMSocketApi
import com.youzan.mobile.zanim.model.CustomerQueue
import io.reactivex.Observable

class CustomerQueueRepository {
    val socketApi: IMSocketApi = Factory.get().getSocketApi()
    fun fetchWatingQueue(channel: String, limit: Int, offset: Int): Observable<CustomerQueue> {
        return socketApi.fetchWaitingQueue(channel, limit, offset)
    }

    fun receptCustomer(conversationId: String, channel: String): Observable<Any> {
        return socketApi.receptCustomer(conversationId, channel)
    }
}
