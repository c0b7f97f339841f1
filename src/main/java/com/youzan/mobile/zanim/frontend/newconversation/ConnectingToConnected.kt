/*
 * RxJava filter that passes only the change from connecting to connected.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.StateChange
import io.reactivex.functions.Predicate

internal object ConnectingToConnected : Predicate<StateChange> {
    override fun test(change: StateChange): Boolean = change == StateChange.CONNECTING_TO_CONNECTED
}
