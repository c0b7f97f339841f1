/*
 * Binds quick-reply group wrappers to rows that show the group name, with a check icon only on the
 * selected entry. A row tap passes the group's id to selectCallback. The adapter never changes the
 * selection itself and leaves that, and the data reload, to its owner.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R

class QuickReplyGroupAdapter(context: Context,
                             private val groups: List<GroupEntityWrapper>,
                             private val selectCallback: (Long) -> Unit)
    : RecyclerView.Adapter<QuickReplyGroupAdapter.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val groupWrapper = groups[position]
        val group = groupWrapper.item
        val name = group.name
        val checked = groupWrapper.selected
        holder.title.text = name
        holder.checkBtn.visibility = if (checked) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled row reports the group now at its
        // position.
        holder.itemView.setOnClickListener {
            selectCallback.invoke(groupWrapper.item.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(
                R.layout.zanim_item_quick_reply_group_select, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both lookups throw when the holder is built if the row layout lacks these ids.
         */
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val checkBtn: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.checkbtn)!!
    }
}
