/*
 * Passes only responses whose reqType is exactly 11; every other request type is rejected.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.Response

internal object PushDisposeReqTypeFilter : unnamed.ThrowingPredicate<Response> {

    override fun test(response: Response): Boolean {
        return response.reqType == 11
    }
}
