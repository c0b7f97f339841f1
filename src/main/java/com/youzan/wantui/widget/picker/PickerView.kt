/*
 * Shows a scrolling list of pickable rows. One adapter binds each row's title, subtitle and check
 * box from `data`, and tracks picked rows in a map keyed by list position. `setData` swaps the
 * list and rebuilds that map from each item's checked flag. Row clicks then add or remove
 * positions in the map. Each bind writes the item's checked flag back from the map, so the map,
 * not the flag, decides what is shown. `mode` and `supportCancel` are read when a row is bound or
 * clicked.
 */
package com.youzan.wantui.widget.picker

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.wantui.widget.CheckBoxView
import unnamed.LayoutIds
import unnamed.PickerItem
import unnamed.ViewIds

class PickerView : RecyclerView {

    private var mode = PickerMode.SINGLE
    private var onItemClickListener: View.OnClickListener? = null
    private var supportCancel: Boolean = false

    /**
     * Keys are positions in `data`, so entries only fit the list they were built from, which is
     * why `setData` clears the map first.
     */
    private val selectedItems = HashMap<Int, PickerItem>()
    private var data: List<PickerItem> = listOf()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * Both constructors call this to install a vertical linear layout and an adapter that reads
     * `data` and `selectedItems` from this view.
     */
    private fun initView() {
        layoutManager = LinearLayoutManager(context)
        adapter = DataAdapter()
        isNestedScrollingEnabled = true
    }

    /**
     * Builds a new list on every read, in the map's iteration order, which is not promised to
     * follow list position.
     */
    val selectedData: List<PickerItem>
        get() = selectedItems.values.toList()

    /**
     * Clears earlier entries and adds entries for checked items, so the selection always matches
     * the new list.
     */
    fun setData(list: List<PickerItem>) {
        data = list
        selectedItems.clear()
        for (i in data.indices) {
            if (data[i].checked) {
                selectedItems[i] = data[i]
            }
        }
        // The adapter set in `initView` is still in place unless a caller replaces it with null.
        adapter!!.notifyDataSetChanged()
    }

    fun setIsSupportCancel(isSupportCancel: Boolean) {
        supportCancel = isSupportCancel
    }

    fun setMode(mode: PickerMode) {
        this.mode = mode
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        onItemClickListener = listener
    }

    inner class DataAdapter : RecyclerView.Adapter<DataHolder>() {
        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): DataHolder {
            val view =
                LayoutInflater.from(group.context).inflate(LayoutIds.picker_item_layout, group, false)
            return DataHolder(view)
        }

        override fun onBindViewHolder(holder: DataHolder, position: Int) {
            val item = data[position]
            holder.title.text = item.title
            holder.subtitleView.text = item.subtitle
            holder.subtitleView.visibility =
                if (TextUtils.isEmpty(item.subtitle)) View.GONE else View.VISIBLE
            // The flag is overwritten from the map on every bind, so setting `checked` on an item
            // after `setData` does not show.
            item.checked = selectedItems.containsKey(position)

            if (mode == PickerMode.SINGLE) {
                holder.checkBox.checkBoxMode = CheckBoxView.CheckBoxMode.RadioCheck
                holder.title.isSelected = item.checked
            } else {
                holder.checkBox.checkBoxMode = CheckBoxView.CheckBoxMode.CheckBox
            }

            holder.checkBox.isChecked = item.checked

            // The listener captures this bind's item and position; a rebind replaces it, so it
            // tracks the row's current position.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                @AutoTrackInstrumented
                override fun onClick(view: View) {
                    AutoTrackHelper.trackViewOnClick(view)
                    // In single mode with `supportCancel`, tapping the picked row unpicks it and
                    // redraws only that row. Otherwise the map is reduced to this row and every
                    // row is redrawn, so the old pick loses its mark. Without `supportCancel`,
                    // tapping the picked row just picks it again.
                    if (mode == PickerMode.SINGLE) {
                        // 单选模式
                        if (item.checked && supportCancel) {
                            selectedItems.remove(position)
                            notifyItemChanged(position)
                        } else {
                            selectedItems.clear()
                            selectedItems[position] = item
                            notifyDataSetChanged()
                        }
                    } else {
                        // 多选模式
                        if (item.checked && supportCancel) {
                            selectedItems.remove(position)
                        } else {
                            // Without `supportCancel` a picked row can't be unpicked by a tap, and
                            // putting the same key again changes nothing.
                            selectedItems[position] = item
                        }
                        notifyItemChanged(position)
                    }

                    // Runs after the map is updated, so the caller's listener sees the new state
                    // through `selectedData`.
                    onItemClickListener?.onClick(view)
                }
            })
            // A non-clickable check box does not take the touch, so a tap on it reaches the row's
            // listener.
            holder.checkBox.isClickable = false
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Finds the three child views once per inflated row, and they are reused for every bind of
     * that row.
     */
    inner class DataHolder(itemView: View) : ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.titleId)
        val subtitleView: TextView = itemView.findViewById(ViewIds.subtitleId)
        val checkBox: CheckBoxView = itemView.findViewById(ViewIds.checkBoxId)
    }
}
