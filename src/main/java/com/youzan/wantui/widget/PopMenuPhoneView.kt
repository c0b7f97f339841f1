/*
 * Shows a list of menu entries, each a title with an optional icon, inside a bubble-shaped
 * container inflated from pop_menu_layout. Direction and horizontal offset calls are passed on to
 * the BubbleLayout child, and setList replaces the data and asks the adapter to refresh.
 * PopoverAdapter reads the entries from the enclosing view, picks an item layout by viewStyle, and
 * reports taps by position through mOnItemClickListener.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import unnamed.R

class PopMenuPhoneView : RelativeLayout {
    // 弹窗数据
    private var list: List<MenuData>? = null

    @Keep
    data class MenuData(var mTitle: String?, var mImg: Int)


    var mOnItemClickListener: OnItemClickListener? = null
    private var adapter: PopoverAdapter? = null
    lateinit var mLayoutInflater: LayoutInflater
    lateinit var mContext: Context
    // 条目布局样式
    private var viewStyle = 1

    private var viewCache: HashMap<Int, View?>? = null

    companion object {}

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * attrs is not read; only the context and an inflater are kept, and the layout is inflated
     * into this view.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        mLayoutInflater = LayoutInflater.from(context)
        View.inflate(context, R.layout.pop_menu_layout, this)
    }

    fun setList(list: List<MenuData>?) {
        this.list = list
        // The refresh happens only when an adapter is assigned; otherwise only the stored list
        // changes.
        adapter?.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * 气泡方向
     */
    fun setDirection(direction: Int) {
        (findViewCached(R.id.bubble) as BubbleLayout).setDirection(direction)
    }

    /**
     * 气泡水平偏移
     */
    fun setOffsetX(offsetX: Float) {
        (findViewCached(R.id.bubble) as BubbleLayout).setOffsetX(offsetX)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class PopoverAdapter : RecyclerView.Adapter<PopoverViewHolder>() {
        lateinit var menuView: PopMenuPhoneView
        lateinit var context: Context
        override fun onBindViewHolder(holder: PopoverViewHolder, posi: Int) {
            holder.titleView.text = menuView.list!![posi].mTitle
            val img = menuView.list!![posi].mImg
            // An id of 0 leaves the holder's icon as it was.
            if (img != 0) {
                holder.iconView.setImageResource(img)
            }
            // Reports the position bound here; the listener is read when the tap happens, so it
            // may be set after binding.
            holder.itemLayout.setOnClickListener {
                menuView.mOnItemClickListener?.onItemClick(posi)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopoverViewHolder {
            // viewStyle 0 uses popover_item_layout; any other value, including the default 1, uses
            // popover_item_alt_layout.
            return if (menuView.viewStyle == 0) {
                menuView.PopoverViewHolder(LayoutInflater.from(context).inflate(R.layout.popover_item_layout, parent, false))
            } else {
                menuView.PopoverViewHolder(LayoutInflater.from(context).inflate(R.layout.popover_item_alt_layout, parent, false))
            }
        }

        override fun getItemCount(): Int {
            // A null list shows no rows.
            return menuView.list?.size ?: 0
        }
    }

    inner class PopoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val iconView: ImageView
        val itemLayout: LinearLayout

        /**
         * Each item layout must contain title, icon and item views of matching types, or creating
         * the holder fails.
         */
        init {
            titleView = itemView.findViewById(R.id.title)
            iconView = itemView.findViewById(R.id.icon)
            itemLayout = itemView.findViewById(R.id.item)
        }
    }

     /**
      * Caches each id's view once it is found; ids with no view found are searched for again on
      * later calls.
      */
     fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }


}
