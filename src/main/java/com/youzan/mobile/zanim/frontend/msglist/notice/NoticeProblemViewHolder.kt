/*
 * Binds one notice problem item into a list row: its title, its optional content, and an action
 * button whose enabled state and label come from the item. Clicking the button opens the matching
 * system settings page for the battery or new-message types. It then asks the hosting activity to
 * refresh its title.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.push.util.NotificationUtil
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.blueFillButtonStyle
import com.youzan.mobile.zanim.frontend.NoticeCheckService
import com.youzan.wantui.widget.LoadingButton

open class NoticeProblemViewHolder(
        itemView: View,
        val adapter: NoticeProblemAdapter) : RecyclerView.ViewHolder(itemView) {

    var title: AppCompatTextView = itemView.findViewById(R.id.notice_problem_title)
    var content: AppCompatTextView = itemView.findViewById(R.id.notice_problem_content)
    var actionBtn: LoadingButton = itemView.findViewById(R.id.btn_action)

    init {
        actionBtn.setCustomStyle(blueFillButtonStyle)
        actionBtn.setTextSizeStyle(1)
    }

    open fun setup(item: NoticeProblemItem, pos: Int) {

        title.text = item.title
        content.text = item.content

        // Blank content, including whitespace-only text, hides the content line so the row shows
        // only its title.
        content.visibility = when (item.content.isBlank()) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        // A disabled button still shows text, with the disable title in place of the enable title.
        actionBtn.isEnabled = item.enable
        actionBtn.text = when (item.enable) {
            true -> item.actionEnableTitle
            false -> item.actionDisableTitle
        }

        actionBtn.setOnClickListener({
            // Any other type opens nothing, but the title refresh after this block still runs.
            when (item.type) {
                NoticeProblemType.battery_Permission -> {
                    NoticeCheckService.disableBatteryOptimization(itemView.context)
                }
                NoticeProblemType.newMessage_Permission -> {
                    NotificationUtil.jumpToSettingPage(itemView.context)
                }
            }
            (itemView.context as NoticeProblemActivity).updateTitle()
        })
    }
}
