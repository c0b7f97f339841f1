/*
 * Lists recent search terms as plain text rows, at most three, and hands a tapped term back
 * through the fill callback. submitList keeps the full list in sublist and copies its first three
 * entries into list, which alone drives the item count and binding.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R

class QuickReplySearchHistoryAdapter(context: Context, val fill: (String) -> Unit) : RecyclerView.Adapter<QuickReplySearchHistoryAdapter.ViewHolder>() {

    private val sublist = mutableListOf<String>()
    private val list = mutableListOf<String>()
    private val layoutInflater = LayoutInflater.from(context)
    override fun getItemCount(): Int = list.size

    fun submitList(list: List<String>) {
        this.sublist.clear()
        this.sublist.addAll(list)
        this.list.clear()
        // Example: five terms give rows for the first three, two terms are shown as they are, and
        // an empty list shows no rows.
        this.list.addAll(if (this.sublist.size > 3) {
            this.sublist.subList(0, 3)
        } else this.sublist)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setup(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.zanim_item_search_result, parent, false))
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private lateinit var content: String

        @AutoTrackInstrumented
        override fun onClick(view: View) {
            AutoTrackHelper.trackViewOnClick(view)
            // Passes the text from this row's last binding.
            fill.invoke(content)
        }

        fun setup(content: String) {
            // The root view of the inflated row must be a TextView, or this cast throws.
            this.content = content
            (itemView as TextView).text = content

            itemView.setOnClickListener(this)
        }
    }
}
