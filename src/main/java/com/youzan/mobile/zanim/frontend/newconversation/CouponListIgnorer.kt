/*
 * Consumer that accepts any value and does nothing with it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object CouponListIgnorer : Consumer<Any> {
    override fun accept(t: Any) {
        // The result is ignored
    }
}
