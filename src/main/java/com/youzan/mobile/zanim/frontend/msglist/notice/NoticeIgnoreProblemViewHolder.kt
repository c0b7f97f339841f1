/*
 * Binds one problem row that has an ignore button and an action button. Ignore stores a flag in
 * NoticeCheckSettings chosen by the item type, removes the item from the adapter's list, and asks
 * the hosting NoticeProblemActivity to recount its title. Action opens the conversation timeout
 * settings for auto_Reply items and the push helper page for every other type.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.goPushHelperPage
import com.youzan.mobile.zanim.frontend.conversation.ConversationTimeoutSettingsActivity

class NoticeIgnoreProblemViewHolder(itemView: View, adapter: NoticeProblemAdapter) :
        NoticeProblemViewHolder(itemView, adapter) {
    var ignoreBtn: AppCompatTextView = itemView.findViewById(R.id.notice_problem_ignore)
    var contactCsBtn: AppCompatTextView = itemView.findViewById(R.id.notice_contact_cs)


    override fun setup(item: NoticeProblemItem, position: Int) {
        super.setup(item, position)
        // The contact button is hidden for every row this holder binds.
        contactCsBtn.visibility = View.GONE
        if (item.type == NoticeProblemType.run_Background_Permission ||
                item.type == NoticeProblemType.voice_Permission) {
            // These two types get a label saying the setting is already done; all others say no
            // setting is needed.
            ignoreBtn.text = "已经设置了,忽略"
        } else {
            ignoreBtn.text = "无需设置,忽略"
        }
        ignoreBtn.setOnClickListener {
            when {
                item.type == NoticeProblemType.run_Background_Permission -> {
                    NoticeCheckSettings.setRunBackgroundIgnoreEnable(itemView.context, true)
                }
                item.type == NoticeProblemType.voice_Permission -> {
                    NoticeCheckSettings.setVoiceIgnoreEnable(itemView.context, true)
                }
                else -> {
                    // Every type other than background running and voice, including battery and
                    // new-message, sets the auto-end flag.
                    NoticeCheckSettings.setAutoEndIgnoreEnable(itemView.context, true)
                }
            }
            // The row's current index is looked up at click time, since the bound position may
            // be stale after earlier removals.
            val index = adapter.list.indexOf(item)
            adapter.list.remove(item)
            // Notifies with the index found before removal, so the RecyclerView removes the row at
            // the place it occupied.
            adapter.notifyItemRemoved(index)
            (itemView.context as NoticeProblemActivity).updateTitle()
        }

        // The inherited actionBtn sends the user to the matching settings screen; the list is
        // rechecked when NoticeProblemActivity resumes.
        actionBtn.setOnClickListener {
            if (item.type == NoticeProblemType.auto_Reply) {
                itemView.context.startActivity(Intent(itemView.context, ConversationTimeoutSettingsActivity::class.java))
            } else {
                itemView.context.goPushHelperPage()
            }
        }
    }
}
