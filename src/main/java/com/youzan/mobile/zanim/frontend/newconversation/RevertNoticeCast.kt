/*
 * Narrows a Notice to RevertMessageNotice with a plain cast, so any other Notice subtype throws
 * ClassCastException; only notices of that subtype may reach it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.model.notice.Notice
import com.youzan.mobile.zanim.model.notice.RevertMessageNotice

internal object RevertNoticeCast : io.reactivex.functions.Function<Notice, RevertMessageNotice> {

    override fun apply(notice: Notice): RevertMessageNotice {
        return notice as RevertMessageNotice
    }
}
