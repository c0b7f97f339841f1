/*
 * Shows a list of navigation entries inside a bubble dialog and reports which entry was tapped.
 * getAddView builds a RecyclerView for the bubble content. The inner NavigationAdapter reads the
 * dialog's dataList, listener and compact fields directly, so dataList should be filled before the
 * view is built. Tapping a row tracks the click, passes the row position to listener and then
 * closes the dialog.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import unnamed.R

/**
 * 气泡型展示导航TIP dialog
 */
class BubbleNavigationDialog : CommonBubbleDialog() {

    companion object {
        /**
         * Passed to BubbleDecoration along with the horizontal divider drawable set in getAddView.
         */
        private const val DEFAULT_LINE_WIDTH = 1

    }

    lateinit var mView: View

    private var adapter: NavigationAdapter? = null

    /**
     * The adapter reads this list live. A null list shows as empty because getItemCount then
     * returns 0.
     */
    var dataList: MutableList<NavigationData>? = null

    private var compact: Boolean = false

    var listener: OnItemClickListener? = null


    override fun getAddView(context: Context): View {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_navigation, null)
        val recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)
        // A list of fewer than 8 entries shrinks to its content. A list of 8 or more entries, or a
        // null list, keeps the height from layout_navigation. For example, 5 entries give a
        // wrap-content list and 8 entries do not.
        if (dataList != null && dataList!!.size < 8) {
            val layoutParams = recyclerView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = layoutParams
        }
        adapter = NavigationAdapter(context)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val dividerItemDecoration = BubbleDecoration(context, DEFAULT_LINE_WIDTH)
        val drawable = ContextCompat.getDrawable(context, R.drawable.list_divider_horizontal)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return mView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! requires the dialog to be attached when onCreate runs.
        setBubbleColor(ContextCompat.getColor(context!!, R.color.bubbleNavigationColor))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class NavigationAdapter(
        private val context: Context
    ) : RecyclerView.Adapter<NavigationViewHolder>() {

        override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
            // The !! relies on getItemCount returning 0 for a null list, so rows are bound only
            // when dataList is set.
            val data = dataList!![position]
            holder.nameView.text = data.name
            data.img?.let {
                holder.iconView.setImageResource(data.img!!)
            }
            holder.itemContainer.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                // position is the value captured when the row was bound. The listener runs before
                // the dialog is dismissed.
                listener?.onItemClick(position)
                dismiss()
            }

            when {
                data.isNew -> {
                    holder.pointView.visibility = View.VISIBLE
                    holder.pointView.setImageResource(R.drawable.icon_egg_gift_badge_av)
                }
                data.canShowPoint -> {
                    holder.pointView.visibility = View.VISIBLE
                    holder.pointView.setImageResource(R.drawable.kds_settings_point_bg)
                }
                else -> {
                    holder.pointView.visibility = View.GONE
                }
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NavigationViewHolder {
            // compact selects the smaller row layout. Both layouts must provide the four ids that
            // NavigationViewHolder looks up.
            val rootView = when {
                compact -> LayoutInflater.from(context).inflate(
                    R.layout.layout_navigation_item_compact,
                    parent,
                    false
                )
                else -> LayoutInflater.from(context).inflate(
                    R.layout.layout_navigation_item,
                    parent,
                    false
                )
            }
            return NavigationViewHolder(rootView)
        }

        override fun getItemCount(): Int = dataList?.size ?: 0
    }

    inner class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = itemView.findViewById(R.id.titleText)

        val iconView: ImageView = itemView.findViewById(R.id.iconViewId)

        val pointView: ImageView = itemView.findViewById(R.id.pointViewId)

        val itemContainer: LinearLayout = itemView.findViewById(R.id.itemContainerId)

    }

    interface OnItemClickListener {

        fun onItemClick(position: Int)

    }


    @Keep
    data class NavigationData(
        var name: String?,
        var img: Int? = null,
        var isNew: Boolean = false,
        var canShowPoint: Boolean = false
    )


}
