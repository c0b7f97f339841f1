/*
 * Creates the satisfaction-survey row. It passes a function that submits results and one that
 * loads past records for dialogue ids, each returning an Observable, to
 * MessageInviteCommentViewHolder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageInviteCommentViewHolder
import com.youzan.mobile.zanim.frontend.conversation.model.EvaluationResult
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationRecordListResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationSaveResponse
import io.reactivex.Observable

/**
 * 满意度
 */
class MessageInviteCommentItemView(private val submitResult: (result: List<EvaluationResult>) -> Observable<EvaluationSaveResponse>, private val getRecordList: (dialogueIds: List<Long>) -> Observable<EvaluationRecordListResponse>) : BaseItemView<MessageInviteCommentViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageInviteCommentViewHolder {
        val view = inflater.inflate(R.layout.zanim_message_item_invite_comment, parent, false)
        // This binder only forwards the two functions and never subscribes to their Observables
        // itself.
        return MessageInviteCommentViewHolder(view, submitResult, getRecordList)
    }

}
