/*
 * Narrows a Notice to MarkReadCursorNotice with a plain cast, so any other Notice subtype throws
 * ClassCastException; only notices of that subtype may reach it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.model.notice.MarkReadCursorNotice
import com.youzan.mobile.zanim.model.notice.Notice

internal object ReadCursorNoticeCast : io.reactivex.functions.Function<Notice, MarkReadCursorNotice> {

    override fun apply(notice: Notice): MarkReadCursorNotice {
        return notice as MarkReadCursorNotice
    }
}
