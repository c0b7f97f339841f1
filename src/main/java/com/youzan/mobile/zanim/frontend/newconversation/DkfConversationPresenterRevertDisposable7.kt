/*
 * Filters revert-message notices in an Rx stream, passing only those whose message text is neither
 * null nor empty.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.text.TextUtils
import com.youzan.mobile.zanim.model.notice.RevertMessageNotice
import io.reactivex.functions.Predicate

private object DkfConversationPresenterRevertDisposable7 : Predicate<RevertMessageNotice> {
    override fun test(notice: RevertMessageNotice) = !TextUtils.isEmpty(notice.message)
}
