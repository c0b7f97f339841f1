/*
 * Lists quick replies from a PagedList in a RecyclerView, rebuilding a plain copy of the loaded
 * items on each change instead of diffing. submitList registers a weak callback on the paged list.
 * Every insert, change or remove it reports calls submitList again, which recopies the items,
 * drops nulls and refreshes all rows. Binding a row asks the paged list to load around that
 * position. Rows send taps to onSelect, and the send button sends them to onSend.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.model.QuickReply


class QuickReplyListAdapter(context: Context, private val selectListener: QuickReplySelectListener) : RecyclerView.Adapter<QuickReplyListAdapter.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * A plain list of the non-null items last copied from pagedList. getItemCount and
     * onBindViewHolder read only this list, so null placeholders never become rows.
     */
    private val pagedListDiffer: MutableList<QuickReply> = mutableListOf()
    private var pagedList: PagedList<QuickReply>? = null
    /**
     * Kept in a field because the paged list holds it only weakly; without this reference the
     * callback could be collected and updates would stop.
     */
    private val pagedListCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) {
            pagedList?.let { submitList(it) }
        }

        override fun onInserted(position: Int, count: Int) {
            pagedList?.let { submitList(it) }
        }

        override fun onRemoved(position: Int, count: Int) {
            pagedList?.let { submitList(it) }
        }
    }

    override fun getItemCount() = pagedListDiffer.size

    /**
     * The paged list is copied into a plain list first, then its non-null entries replace the
     * old contents before the full refresh.
     */
    fun submitList(list: PagedList<QuickReply>) {
        // Only a different list object moves the callback, so resubmitting the same list from the
        // callback does not register it twice.
        if (list !== pagedList) {
            pagedList?.removeWeakCallback(pagedListCallback)
            pagedList = list
            // With a null snapshot, no changes made before registration are replayed; the full
            // copy below already covers them.
            list.addWeakCallback(null, pagedListCallback)
        }
        val replyList = ArrayList<QuickReply>()
        replyList.addAll(list)
        pagedListDiffer.clear()
        pagedListDiffer.addAll(replyList.filterNotNull())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        pagedList?.let {
            // loadAround on an empty list would be out of range, so it is skipped. Otherwise the
            // index is clamped: position 7 with size 5 loads around 4.
            if (it.size > 0) {
                it.loadAround(minOf(position, it.size - 1))
            }
        }
        val item = pagedListDiffer[position]
        item?.let {
            holder.setup(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.zanim_item_quickreply, parent, false))
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item), View.OnClickListener {
        private val content = itemView.findViewById<TextView>(android.R.id.text1)
        private val send = itemView.findViewById<Button>(R.id.send)
        private lateinit var quickReply: QuickReply

        @AutoTrackInstrumented
        override fun onClick(v: View?) {
            AutoTrackHelper.trackViewOnClick(v)
            when (v) {
                itemView -> {
                    selectListener.onSelect(quickReply)
                }
                send -> {
                    selectListener.onSend(quickReply)
                }
            }
        }

        /**
         * Holders are recycled, so the bound reply and both listeners are set again on every bind.
         */
        fun setup(quickReply: QuickReply) {
            this@ViewHolder.quickReply = quickReply
            itemView.setOnClickListener(this)
            send.setOnClickListener(this)
            if (!TextUtils.isEmpty(quickReply.keyword)) {
                // Shows the keyword as #keyword# in the accent colour, then a space and the
                // message. For keyword "hi" the span covers "#hi#", indices 0 to 4, which is the
                // keyword length plus 2.
                val spanText = SpannableStringBuilder("#" + quickReply.keyword + "#")
                spanText.setSpan(
                    ForegroundColorSpan(
                        itemView
                            .context
                            .resources
                            .getColor(R.color.zanim_color_FF4C00)
                    )
                    , 0
                    , quickReply.keyword.orEmpty().length + 2
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.append(" " + quickReply.message)
                content.text = spanText
            } else {
                content.text = quickReply.message
            }
        }
    }
}
