/*
 * Passes only replace notices whose message field is neither null nor empty, because
 * TextUtils.isEmpty is true for both; whitespace-only text passes.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.text.TextUtils
import com.youzan.mobile.zanim.model.notice.ReplaceMessageNotice

internal object ReplaceMessageTextFilter : unnamed.ThrowingPredicate<ReplaceMessageNotice> {

    override fun test(notice: ReplaceMessageNotice): Boolean {
        return !TextUtils.isEmpty(notice.message)
    }
}
