/*
 * Keeps only responses with a non-null, non-empty body, because TextUtils.isEmpty is true for
 * both; a whitespace-only body still passes.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.text.TextUtils
import com.youzan.mobile.zanim.Response

internal object ReadCursorBodyFilter : unnamed.ThrowingPredicate<Response> {

    override fun test(response: Response): Boolean {
        return !TextUtils.isEmpty(response.body)
    }
}
