package com.youzan.mobile.connect.wrapper.api.eventpush

import io.reactivex.Observable

/**
 * Stand-in for the long-connection SDK's EventPushManager (com.youzan.mobile.connect), which no
 * registry serves. There is no push channel, so registered event streams never emit.
 */
object EventPushManager {

    fun registerEventPushChannel() {
    }

    fun registerByType(biz: String, type: String): Observable<String> = Observable.never()
}
