/*
 * A bottom-anchored dialog fragment that shows an optional title and a vertical list of action
 * items, and reports taps and cancel to a listener. The caller sets title, items and listener
 * before the view is built. onCreate makes the adapter, and onCreateView inflates the layout,
 * attaches the adapter, shows or hides the title and then reshapes the window. The adapter reads
 * the fragment's current items and listener each time it counts or binds, so it keeps no copy of
 * the list.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.wantui.YzDialogFragment
import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.WindowStyleRes

/**
 * action sheet
 * actual dialog
 */
class ActionSheet : YzDialogFragment() {
    var title: String? = null
    var listener: ActionSheetListener? = null
    var items: List<ActionItem>? = null
    lateinit var mAdapter: ActionAdapter

    /**
     * warning marks an item that is drawn in the accent colour.
     */
    data class ActionItem(val title: String?, val warning: Boolean)

    interface ActionSheetListener {
        /**
         * position is the adapter position, which is also the index into items.
         */
        fun onItemClick(dialog: ActionSheet, position: Int)
        fun onCancel(dialog: ActionSheet)
    }

    /**
     * Makes the window transparent and padding-free, gives it its own animation, and pins it to
     * the bottom at full width. The attributes are written back at the end so the gravity and
     * width changes take effect. It throws if the fragment has no dialog.
     */
    fun updateWindowLayout() {
        val layoutParams = dialog!!.window!!.attributes
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window!!.setWindowAnimations(WindowStyleRes.windowAnimStyle) // 改成从底部弹出的效果
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is built before super.onCreate. onCreateView relies on this lateinit field.
        // context!! requires the fragment to be attached.
        mAdapter = ActionAdapter(context!!)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // debug text only, it is not logged
        StringBuilder().append("onCreateView: ").append(container)
        val rootView = inflater.inflate(LayoutRes4.action_sheet, container, false)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView = rootView.findViewById<RecyclerView>(ResourceIds4.recyclerView)
        val tTitle = rootView.findViewById<TextView>(ResourceIds4.titleText)
        val cancelLayout = rootView.findViewById<YzAlphaTextView>(ResourceIds4.confirmButton)
        val divider = rootView.findViewById<View>(ResourceIds4.divider)
        // Only the listener is told. The sheet does not dismiss itself here.
        cancelLayout.setOnClickListener {
            listener?.onCancel(this@ActionSheet)
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter

        // isEmpty treats null and "" alike, so both hide the title and its divider together.
        if (TextUtils.isEmpty(title)) {
            tTitle.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            tTitle.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            tTitle.text = title
        }
        // Called after the content is built so the window changes apply to this dialog's window.
        updateWindowLayout()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

    inner class ActionAdapter(private val mContext: Context) : RecyclerView.Adapter<ActionViewHolder>() {
        override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
            holder.titleView.text = items!![position].title
            // Only warning items get a colour set here. Other items keep the colour of the
            // inflated layout.
            if (items!![position].warning) {
                holder.titleView.setTextColor(ContextCompat.getColor(mContext, ColorResourceIds2.colorAccent))
            }

            // The click captures the position it was bound at and passes it to the listener, which
            // decides whether to dismiss.
            holder.container.setOnClickListener {
                listener?.onItemClick(this@ActionSheet, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
            val view = LayoutInflater.from(mContext).inflate(LayoutRes4.action_item, parent, false)
            return ActionViewHolder(view)
        }

        override fun getItemCount(): Int {
            // Null items gives a count of 0, so onBindViewHolder never runs and its items!! is not
            // reached.
            return items?.size ?: 0
        }
    }

    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(ResourceIds4.itemTitle)
        /**
         * The !! fails at holder creation if the item layout lacks this view.
         */
        val container = itemView.findViewById<ZanAlphaLinearLayout>(ResourceIds4.itemContainer)!!
    }
}
