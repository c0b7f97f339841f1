/*
 * A RelativeLayout that inflates its own layout and shows a list of MenuData entries as a vertical
 * or horizontal menu in the RecyclerView inside it. setupMenu must run before any items appear,
 * because it creates the layout manager, the divider for vertical menus and the adapter. setList
 * only replaces the shared menuList and refreshes an adapter that already exists. The inner
 * adapter reads menuList, mode and orientation from this view, and item taps are passed to
 * mOnItemClickListener with the item position.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorResourceIds
import unnamed.DrawableIds
import unnamed.LayoutRes
import unnamed.ResourceIds

class PopMenuView : RelativeLayout {

    private var menuList: List<MenuData>? = null

    var mOnItemClickListener: OnItemClickListener? = null

    private var adapter: PopoverAdapter? = null

    private var orientation = RecyclerView.VERTICAL

    /**
     * Read when setupMenu builds the divider and on every bind, so a change after setup affects
     * only items bound later; the divider keeps its earlier drawable.
     */
    var mode = Mode.DARK

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        LayoutInflater.from(context)
        // Inflates into this view as parent, so the layout must contain ResourceIds.recyclerView
        // for the later findViewById calls.
        View.inflate(context, LayoutRes.popMenuView, this)
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setList(list: List<MenuData>?) {
        // Before setupMenu the adapter is null, so the list is only stored; setupMenu then
        // overwrites it with its own argument.
        menuList = list
        adapter?.notifyDataSetChanged()
    }

    fun setupMenu(list: List<MenuData>, orientation: Int) {
        val layoutManager = LinearLayoutManager(context)
        menuList = list
        layoutManager.orientation = orientation
        // Only vertical menus get a divider, drawn from the mode's divider drawable; the !! throws
        // if that drawable cannot be resolved.
        if (orientation == RecyclerView.VERTICAL) {
            val decoration =
                BubbleDecoration(context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(ContextCompat.getDrawable(context, mode.dividerColor)!!)
            findViewById<RecyclerView>(ResourceIds.recyclerView).addItemDecoration(decoration)
        }

        adapter = PopoverAdapter(context)
        findViewById<RecyclerView>(ResourceIds.recyclerView).setLayoutManager(layoutManager)
        findViewById<RecyclerView>(ResourceIds.recyclerView).setAdapter(adapter)
        // onCreateViewHolder reads this field to choose between the horizontal and vertical item
        // layouts.
        this.orientation = orientation
        adapter?.notifyDataSetChanged()
    }

    /**
     * bubbleColor and titleColor hold color resource ids, while dividerColor and containerBg hold
     * drawable ids; DARK uses the light bubble color for its title text.
     */
    enum class Mode(val bubbleColor: Int, val dividerColor: Int, val titleColor: Int, val containerBg:Int) {
        LIGHT(
            ColorResourceIds.popMenuLightBubble,
            DrawableIds.popMenuLightDivider,
            ColorResourceIds.popMenuLightTitle,
            DrawableIds.popMenuLightItemBg
        ),
        DARK(
            ColorResourceIds.popMenuDarkBubble,
            DrawableIds.popMenuDarkDivider,
            ColorResourceIds.popMenuLightBubble,
            DrawableIds.popMenuDarkItemBg
        )
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class PopoverAdapter(var context: Context) : RecyclerView.Adapter<PopoverViewHolder>() {

        override fun onBindViewHolder(holder: PopoverViewHolder, position: Int) {
            holder.titleView.setTextColor(ContextCompat.getColor(this@PopMenuView.context!!, mode.titleColor))
            holder.containerView.setBackgroundResource(mode.containerBg)
            holder.titleView.text = menuList!![position].mTitle
            // An item without an icon hides the icon and centres the remaining title in its
            // container.
            if (menuList!![position].mImg != null) {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setImageResource(menuList!![position].mImg!!)
            } else {
                holder.iconView.visibility = View.GONE
                holder.containerView.gravity = Gravity.CENTER
            }
            // The listener is checked at click time, so it may be set after binding; the position
            // is the one captured at bind time.
            holder.containerView.setOnClickListener {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(position)
                }
            }
        }

        // Horizontal menus use a separate item layout from vertical ones
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopoverViewHolder {
            return if (orientation == RecyclerView.HORIZONTAL) {
                PopoverViewHolder(
                    LayoutInflater.from(context).inflate(
                        LayoutRes.popMenuItemHorizontal, parent, false
                    )
                )
            } else PopoverViewHolder(
                LayoutInflater.from(context).inflate(
                    LayoutRes.popMenuItemVertical, parent, false
                )
            )
        }

        /**
         * A null menu list shows zero items instead of failing.
         */
        override fun getItemCount(): Int = menuList?.size ?: 0
    }

    @Keep
    data class MenuData(var mTitle: String?, var mImg: Int? = null)

    inner class PopoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each item layout must contain all three ids, or the !! throws when the holder is
         * created.
         */
        var titleView: TextView = itemView.findViewById<TextView>(ResourceIds.menuTitle)!!
        var iconView: ImageView = itemView.findViewById<ImageView>(ResourceIds.menuIcon)!!
        var containerView: LinearLayout = itemView.findViewById<LinearLayout>(ResourceIds.menuContainer)!!
    }

    companion object
}
