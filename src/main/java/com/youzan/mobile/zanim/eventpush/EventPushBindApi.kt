/*
 * Declares the request interface for binding event pushes, sent on the eventPush channel with
 * request type 101 and a JSON string body.
 */
package com.youzan.mobile.zanim.eventpush

import com.youzan.mobile.zanim.internal.network.RequestBody
import com.youzan.mobile.zanim.internal.network.RequestChannel
import com.youzan.mobile.zanim.internal.network.RequestType
import io.reactivex.Observable

const val EVENT_PUSH_CHANNEL = "eventPush"

interface EventPushBindApi {

    @RequestType(reqType = 101)
    fun bindPush(@RequestChannel channel:String, @RequestBody request: String):@JvmSuppressWildcards Observable<Any>
}
