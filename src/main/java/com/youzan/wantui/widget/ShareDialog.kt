/*
 * Shows share targets as a three-column grid in a dialog pinned to the bottom of the screen, with
 * a cancel view below. Each grid cell is bound from items by position. Taps on a cell or on cancel
 * are reported to listener together with this dialog. While items is null the grid has no rows,
 * and while listener is null taps are only tracked.
 */
package com.youzan.wantui.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.wantui.YzDialogFragment

import unnamed.Ids
import unnamed.Layouts
import unnamed.Styles

class ShareDialog : YzDialogFragment() {
    private lateinit var mContainer: View
    private var items: List<ShareItem>? = null
    private var listener: ShareListener? = null

    private lateinit var mAdapter: ShareAdapter

    /**
     * The adapter is made once per fragment instance, so a view recreated after onDestroyView
     * reuses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = ShareAdapter()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        mContainer = inflater.inflate(Layouts.wantui_share_bottom_dialog_fragment,
            container, false)
        val recyclerView = mContainer.findViewById<RecyclerView>(Ids.recyclerView)
        // Three columns with vertical scrolling, so five items fill one row and two cells of the
        // next.
        val layoutManager = GridLayoutManager(context,
            3, GridLayoutManager.VERTICAL, false)
        val cancel = mContainer.findViewById<TextView>(Ids.cancelView)
        cancel.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            listener?.onCancelClick(this)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        // Runs in onCreateView because a DialogFragment has built its dialog by then; the non-null
        // assertions in configureWindow throw if there is no dialog.
        configureWindow()
        return mContainer
    }

    private fun configureWindow() {
        val layoutParams = dialog!!.window!!.attributes
        // A transparent background and zero padding let the layout reach the screen edges, and
        // gravity BOTTOM with MATCH_PARENT width pins it to the bottom at full width.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window!!.setWindowAnimations(Styles.WantUi_Animation_Share_Bottom_Dialog)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks up the three views once per holder, so binding only sets values.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(Ids.titleView)
        val iconView = itemView.findViewById<ImageView>(Ids.iconView)
        val itemLayout = itemView.findViewById<ZanAlphaLinearLayout>(Ids.itemLayout)
    }

    inner class ShareAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getItemCount returns 0 while items is null, so binding only happens once items is
            // set.
            holder.iconView.setImageResource(items!![position].imageRes)
            holder.titleView.text = items!![position].title
            // position is captured at bind time and reported to the listener as the item index.
            holder.itemLayout.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                listener?.onItemClick(this@ShareDialog, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(Layouts.wantui_share_bottom_dialog_item,
                parent, false)
            return ItemViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    interface ShareListener {
        fun onItemClick(shareDialog: ShareDialog, position: Int)
        fun onCancelClick(shareDialog: ShareDialog)
    }

    /**
     * Equality and hashCode both use title and imageRes, so two items with the same pair count as
     * equal. For a null title and imageRes 5, the hash is 5.
     */
    class ShareItem {
        var title: String? = null
        var imageRes = 0
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (other !is ShareItem) false
            else title == other.title && imageRes == other.imageRes
        }

        override fun hashCode(): Int {
            var result = if (title != null) title.hashCode() else 0
            result = 31 * result + imageRes
            return result
        }

        override fun toString(): String {
            return "ShareItem(title=$title, img=$imageRes)"
        }


    }

    companion object {
    }
}
