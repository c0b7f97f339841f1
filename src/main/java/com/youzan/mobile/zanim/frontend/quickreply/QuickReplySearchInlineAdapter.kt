/*
 * Shows up to three quick replies inline and hides its RecyclerView whenever it has no rows. A
 * VisibleObserver is registered only while the adapter is attached, and it reacts to every change
 * notice by setting the view GONE when getItemCount is zero and VISIBLE otherwise. submitList
 * replaces the replies and the keyword and fires notifyDataSetChanged, which reaches the
 * observer's onChanged. A tap on a row or on its export button reports the reply to the listener
 * and then submits an empty list, so the inline list disappears after any choice.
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
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.AutoEllipsizeTextView2
import com.youzan.mobile.zanim.model.QuickReply

class QuickReplySearchInlineAdapter(context: Context, private val selectListener: QuickReplySelectListener) : RecyclerView.Adapter<QuickReplySearchInlineAdapter.ViewHolder>() {

    /**
     * A single instance, so that the same object can be unregistered on detach.
     */
    private val observer = VisibleObserver()

    private val searchList = arrayListOf<QuickReply>()
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Caps the rows at three even when more results are held: eight results show three rows, and
     * zero results show none, which the observer turns into GONE.
     */
    override fun getItemCount(): Int = Math.min(3, searchList.size)

    /**
     * Set only between attach and detach; while it is null, the observer's visibility changes do
     * nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var keyword: String? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Registering on attach ties the observer's lifetime to the view it shows or hides.
        registerAdapterDataObserver(observer)
    }

    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        unregisterAdapterDataObserver(observer)
        this.recyclerView = null
        super.onDetachedFromRecyclerView(view)
    }

    /**
     * Keeps every given reply even though only three are shown; a null keyword makes rows show
     * without a search term.
     */
    fun submitList(list: List<QuickReply>, keyword: String?) {
        searchList.clear()
        searchList += list
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setup(searchList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.zanim_quickreply_search_inline, parent, false))
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private lateinit var quickReply: QuickReply
        private val content: AutoEllipsizeTextView2 = itemView.findViewById(android.R.id.text1)
        private val export: View = itemView.findViewById(R.id.btn_export)

        @AutoTrackInstrumented
        override fun onClick(view: View?) {
            AutoTrackHelper.trackViewOnClick(view)
            when (view) {
                export -> {
                    selectListener.onSend(quickReply)
                }
                itemView -> selectListener.onSelect(quickReply)
            }
            // Clearing after any click, even one that matches neither view, empties the rows and,
            // through onChanged, hides the list.
            this@QuickReplySearchInlineAdapter.submitList(arrayListOf(), null)
        }

        fun setup(quickReply: QuickReply) {
            this.quickReply = quickReply

            val keyword = this@QuickReplySearchInlineAdapter.keyword
            if (!TextUtils.isEmpty(quickReply.keyword)) {

                val start = keyword?.let { quickReply.keyword.orEmpty().indexOf(it, startIndex = 0, ignoreCase = false) } ?: -1
                if (start >= 0) {
                    val ssb = SpannableStringBuilder("#${quickReply.keyword}#").apply {
                        val color = itemView.context.getResources().getColor(R.color.zanim_quick_reply_keyword_color)
                        setSpan(ForegroundColorSpan(color), start + 1, start + 1 + keyword!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } else {
                content.setText(quickReply.message)
            }
            // Applies to every reply; a null message is passed as an empty string, and the search
            // keyword may be null.
            content.setTextWithKeyword(quickReply.message.orEmpty(), quickReply.keyword, keyword)
            // Listeners are set again on each bind, so a recycled holder reports to itself, and it
            // now carries the new reply.
            itemView.setOnClickListener(this)
            export.setOnClickListener(this)
        }

    }

    /**
     * Every callback repeats one check against the adapter's capped item count, not the callback's
     * own itemCount argument, which shadows that count and must be qualified.
     */
    inner class VisibleObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // itemCount is not shadowed here, so it is the adapter's count.
            if (itemCount == 0) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            if (this@QuickReplySearchInlineAdapter.itemCount == 0) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            if (this@QuickReplySearchInlineAdapter.itemCount == 0) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            if (this@QuickReplySearchInlineAdapter.itemCount == 0) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            if (this@QuickReplySearchInlineAdapter.itemCount == 0) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            if (this@QuickReplySearchInlineAdapter.itemCount == 0) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }
    }
}
