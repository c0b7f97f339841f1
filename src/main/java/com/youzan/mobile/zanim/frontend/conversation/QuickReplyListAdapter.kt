/*
 * Shows quick replies in a RecyclerView and routes taps on each row. The adapter hands submitted
 * lists to an AsyncListDiffer, which diffs them off the main thread with diffCallback and pushes
 * the resulting changes back into the adapter; item count and binding both read the differ's
 * current list. Each ViewHolder keeps the reply it was last bound to. Tapping the row passes that
 * reply to selectQuickReply, tapping the edit icon starts QuickReplyEditActivity for a result, and
 * a long press builds a delete menu item whose intent carries the reply id.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.model.QuickReply

internal class QuickReplyListAdapter(private val selectQuickReply: (QuickReply) -> Unit) : RecyclerView.Adapter<QuickReplyListAdapter.ViewHolder>() {
    /**
     * AdapterListUpdateCallback(this) turns the differ's computed inserts, removes and changes
     * into this adapter's notifyItem calls, so setList never needs notifyDataSetChanged.
     */
    private val listAdapterHelper = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return listAdapterHelper.currentList.size
    }

    /**
     * The diff finishes asynchronously, so getItemCount changes only once it is done. Submitting
     * the same list instance again is ignored by AsyncListDiffer.
     */
    fun setList(list: MutableList<QuickReply>) {
        listAdapterHelper.submitList(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setup(listAdapterHelper.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val itemView = layoutInflater.inflate(R.layout.zanim_item_quick_reply, parent, false)
        return ViewHolder(itemView, selectQuickReply)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<QuickReply>() {
            override fun areItemsTheSame(oldItem: QuickReply, newItem: QuickReply): Boolean {
                // Replies count as the same row when they are equal or share an id. An edited
                // reply that keeps its id is therefore rebound in place rather than removed and
                // re-inserted.
                return oldItem == newItem || oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: QuickReply, newItem: QuickReply): Boolean {
                // Only content is compared, so a change to any other field does not trigger a
                // rebind.
                return oldItem.content == newItem.content
            }
        }
    }

    /**
     * Acts as the click and context-menu listener for its own row and its edit icon, using the
     * reply stored by setup.
     */
    internal class ViewHolder(itemView: View, private val selectQuickReply: (QuickReply) -> Unit) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnCreateContextMenuListener {
        private val titleTextView: TextView = itemView.findViewById(R.id.tv_title)
        private val editImageView: ImageView = itemView.findViewById(R.id.iv_edit)
        /**
         * Null until setup runs. It is replaced on every bind, so the listeners act on whatever
         * reply the row shows now.
         */
        private var quickReply: QuickReply? = null

        override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
            // No menu item is added while no reply is bound. The item uses group, id and order 0,
            // and its intent puts the reply id under the extra named id.
            quickReply?.also { reply ->
                menu.add(0, 0, 0, R.string.zanim_delete).also {
                    val intent = Intent().apply {
                        putExtra("id", reply.id)
                    }
                    it.intent = intent
                }
            }
        }

        @AutoTrackInstrumented
        override fun onClick(v: View) {
            AutoTrackHelper.trackViewOnClick(v)
            // The edit icon and the whole row share this listener, so the view's identity decides
            // the action.
            if (v === editImageView) {
                // The row's context must be an Activity, because startActivityForResult is called
                // on it.
                val context = v.context as Activity
                val intent = Intent(context, QuickReplyEditActivity::class.java)
                intent.putExtra(QuickReplyEditActivity.KEY_ACTION, QuickReplyEditActivity.ACTION_EDIT)
                intent.putExtra(QuickReplyEditActivity.KEY_ID, quickReply?.id)
                intent.putExtra(QuickReplyEditActivity.KEY_DATA, quickReply?.content)
                context.startActivityForResult(intent, QuickReplyActivity.REQUEST_EDIT_QUICK_REPLY)
            } else {
                // Setup stores the reply before it attaches this listener, so by the time a click
                // arrives the reply is already set.
                selectQuickReply(this.quickReply!!)
            }
        }

        fun setup(quickReply: QuickReply) {
            this.quickReply = quickReply
            val quickReplyContent = quickReply.content
            titleTextView.text = quickReplyContent
            // Listeners are set again on every bind, but each one is this holder, so repeating
            // them only replaces a listener with itself.
            editImageView.setOnClickListener(this)
            itemView.setOnClickListener(this)
            itemView.setOnCreateContextMenuListener(this)
        }
    }
}
