/*
 * Passes only responses whose body is neither null nor empty, because TextUtils.isEmpty is true
 * for both; a whitespace-only body passes.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.text.TextUtils
import com.youzan.mobile.zanim.Response

internal object PushDisposeBodyFilter : unnamed.ThrowingPredicate<Response> {

    override fun test(response: Response): Boolean {
        return !TextUtils.isEmpty(response.body)
    }
}
