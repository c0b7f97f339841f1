/*
 * Shows quick-reply search results in a RecyclerView, and each row draws a reply's message through
 * AutoEllipsizeTextView2 together with the current search keyword. submitList replaces the whole
 * list and the keyword together, and every bind reads that shared keyword, so a new keyword only
 * appears once submitList redraws the rows. A tap on the row goes to the listener's onSelect, and
 * a tap on the send button goes to onSend, each with the reply that holder bound last.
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
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.AutoEllipsizeTextView2
import com.youzan.mobile.zanim.model.QuickReply

class QuickReplySearchAdapter(context: Context, private val selectListener: QuickReplySelectListener) : RecyclerView.Adapter<QuickReplySearchAdapter.ViewHolder>() {

    private val list = mutableListOf<QuickReply>()
    private val layoutInflater = LayoutInflater.from(context)
    override fun getItemCount(): Int = list.size

    /**
     * Search term from the latest submitList, where null means no term; every holder reads it
     * while binding.
     */
    private var keyword: String? = null

    /**
     * Copies the given items instead of keeping the caller's list, so later changes to that list
     * do not reach the adapter until it is submitted again.
     */
    fun submitList(list: List<QuickReply>, keyword: String?) {
        this.keyword = keyword
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setup(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.zanim_item_quickreply, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set in setup before the click listeners are attached, so onClick always reports the
         * reply of the current binding.
         */
        private lateinit var quickReply: QuickReply
        private val content: AutoEllipsizeTextView2 = itemView.findViewById(android.R.id.text1)
        private val send: Button = itemView.findViewById(R.id.send)

        @AutoTrackInstrumented
        override fun onClick(view: View) {
            AutoTrackHelper.trackViewOnClick(view)
            when (view) {
                itemView -> selectListener.onSelect(quickReply)
                send -> selectListener.onSend(quickReply)
            }
        }

        fun setup(quickReply: QuickReply) {
            // Read once into a local so the whole binding uses one value of the shared field.
            val keyword = keyword
            this.quickReply = quickReply
            itemView.setOnClickListener(this)
            send.setOnClickListener(this)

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
            // Runs for every reply, and a null message is passed as an empty string.
            content.setTextWithKeyword(quickReply.message.orEmpty(), quickReply.keyword, keyword)
        }
    }
}
