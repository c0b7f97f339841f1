/*
 * Shows a bubble menu for one message with up to three rows, copy, recall and report. It keeps
 * only the passed actions whose enable predicate accepts the message and returns without showing
 * anything if none remain. It then matches the kept actions to rows by type codes 10, 11 and 12,
 * hides rows and dividers that have no match, and shows the menu in an ActionBubbleDialog anchored
 * to the view. Each row click closes the dialog and runs the matched action.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.view.want.ActionBubbleDialog

object MessageActionMenu {
    @SuppressLint("InflateParams")
    fun showActionMenu(messageEntity: MessageEntity, anchor: View, vararg action: IMessageAction) {
        val message = messageEntity.message
        val context = anchor.context
        val actions = mutableListOf<IMessageAction>()
        // Filtering uses only menuAction.enable; supportMessageTypes is not consulted here.
        action.forEach {
            if (it.menuAction.enable(message)) {
                actions.add(it)
            }
        }

        // 没有可操作菜单，无需创建
        if (actions.isEmpty()) {
            return
        }

        // The anchor's context is cast to Activity here and to FragmentActivity below, so the menu
        // can only be shown from a FragmentActivity-backed view.
        val menu =
            (context as Activity).layoutInflater.inflate(R.layout.zanim_fragment_action_menu, null)
        val copy = menu.findViewById<View>(R.id.action_copy)
        val revert = menu.findViewById<View>(R.id.action_revert)
        val report = menu.findViewById<View>(R.id.action_report)
        val copyDivider = menu.findViewById<View>(R.id.action_first_divider)
        val revertDivider = menu.findViewById<View>(R.id.action_second_divider)


        // 没有复制操作时隐藏复制菜单
        val copyAction = actions.find { it.messageActionType == 10 }
            .also { it ?: copy.setVisibility(View.GONE) }

        // 没有撤回操作时隐藏撤回菜单
        val revertAction = actions.find { it.messageActionType == 11 }
            .also { it ?: revert.setVisibility(View.GONE) }

        // 没有举报操作时隐藏举报菜单及其分隔线
        val reportAction = actions.find { it.messageActionType == 12 }.apply {
            // Missing report also hides the second divider, which sits above the report row.
            this ?: run {
                report.setVisibility(View.GONE)
                revertDivider.setVisibility(View.GONE)
            }
        }

        // With a single enabled action the first divider is hidden; e.g. only recall enabled hides
        // copy, report, and both dividers.
        if (actions.size < 2) {
            copyDivider.setVisibility(View.GONE)
        }

        val dialog = ActionBubbleDialog.newInstance()
        dialog.setAnchor(anchor).addView(menu).setOrientation(LinearLayout.VERTICAL)
            .show((context as FragmentActivity).supportFragmentManager, "CommonBubbleDialogFragment")

        // The dialog is dismissed before the action runs; rows hidden above hold a null action, so
        // their listeners would do nothing.
        copy?.setOnClickListener {
            dialog.dismiss()
            copyAction?.menuAction?.executeAction()
        }
        revert?.setOnClickListener {
            dialog.dismiss()
            revertAction?.menuAction?.executeAction()
        }
        report?.setOnClickListener {
            dialog.dismiss()
            reportAction?.menuAction?.executeAction()
        }
    }
}
