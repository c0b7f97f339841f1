/*
 * Narrows a Notice to ReplaceMessageNotice with a plain cast, so any other Notice subtype throws
 * ClassCastException; only notices of that subtype may reach it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.model.notice.Notice
import com.youzan.mobile.zanim.model.notice.ReplaceMessageNotice

internal object ReplaceMessageNoticeCast : io.reactivex.functions.Function<Notice, ReplaceMessageNotice> {

    override fun apply(notice: Notice): ReplaceMessageNotice {
        return notice as ReplaceMessageNotice
    }
}
