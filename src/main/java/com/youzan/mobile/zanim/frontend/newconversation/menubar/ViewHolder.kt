package com.youzan.mobile.zanim.frontend.newconversation.menubar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One entry of the self-service menu bar (zanim_menu_bar_item): a button-like text, the item view
 * itself or its first child.
 */
class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val btn: TextView = itemView as? TextView ?: (itemView as ViewGroup).getChildAt(0) as TextView
}
