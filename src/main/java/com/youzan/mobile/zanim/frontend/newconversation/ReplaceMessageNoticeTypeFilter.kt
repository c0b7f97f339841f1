/*
 * Passes only notices whose noticeType equals RemoteProtocol.NOTICE_TYPE_REPLACE_MESSAGE; notices
 * of any other type are rejected.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.model.notice.Notice

internal object ReplaceMessageNoticeTypeFilter : unnamed.ThrowingPredicate<Notice> {

    override fun test(notice: Notice): Boolean {
        return notice.noticeType == RemoteProtocol.NOTICE_TYPE_REPLACE_MESSAGE
    }
}
