/*
 * Shows one picker column: a vertical list of PickerItem rows, each with a non-clickable check
 * box. Selection is tracked by item name, not identity, through selectedData and selectedIndex. A
 * row shows as checked whenever its name equals the selected name. Tapping an unchecked row moves
 * the selection to it and reports it through OnItemClickListener, while setSelectedData lets the
 * owner set the selection from outside.
 */
package com.youzan.wantui.widget.datapicker

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.wantui.widget.CheckBoxView
import unnamed.LayoutRes
import unnamed.PickerItem
import unnamed.ResourceIds

class PickerRecyclerView : RecyclerView {
    private var dataList: List<PickerItem> = listOf()
    private var itemClickListener: OnItemClickListener? = null
    private var selectedData: PickerItem? = null
    /**
     * Row of the selected item, or -1 when none is known; scrollToSelected does nothing at -1.
     */
    private var selectedIndex = -1

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    fun scrollToSelected() {
        if (selectedIndex >= 0) {
            scrollToPosition(selectedIndex)
        }
    }

    /**
     * Unchecks the row whose name matches the current selection and resets both fields. It runs
     * before a new selection is set so that the old row is redrawn unchecked.
     */
    private fun clearSelectionState() {
        dataList.forEachIndexed { index, item ->
            if (TextUtils.equals(selectedData?.name, item.name)) {
                selectedData = null
                selectedIndex = -1
                adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context)
        adapter = DataAdapter()
        isNestedScrollingEnabled = false
    }

    fun getDataList(): List<PickerItem> {
        return dataList
    }

    /**
     * Replaces the options without touching the selection, so a new row with the selected name
     * shows as checked.
     */
    fun setData(dataList: List<PickerItem>) {
        this.dataList = dataList
        adapter?.notifyDataSetChanged()
    }

    /**
     * When several rows share the name, selectedIndex ends at the last of them.
     */
    fun setSelectedData(selectedData: PickerItem?) {
        clearSelectionState()
        this.selectedData = selectedData
        dataList.forEachIndexed { index, item ->
            if (TextUtils.equals(selectedData?.name, item.name)) {
                selectedIndex = index
                adapter?.notifyItemChanged(index)
            }
        }
    }

    fun setOnAreaItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: PickerRecyclerView, itemView: View, position: Int, item: PickerItem)
    }

    inner class DataAdapter : RecyclerView.Adapter<DataHolder>() {
        override fun onBindViewHolder(holder: DataHolder, position: Int) {
            val item = dataList[position]
            holder.titleView.text = item.name
            // Compared by name, so two rows with equal names both show as checked.
            holder.checkBox.isChecked = TextUtils.equals(selectedData?.name, item.name)
            holder.titleView.isSelected = holder.checkBox.isChecked
            holder.itemView.setOnClickListener {
                // Tapping the already checked row does nothing, so no repeat click is reported.
                if (!TextUtils.equals(selectedData?.name, item.name)) {
                    clearSelectionState()
                    selectedData = item
                    selectedIndex = position

                    notifyItemChanged(position)
                    itemClickListener?.onItemClick(this@PickerRecyclerView, holder.itemView, position, item)
                }
            }
            // A non-clickable check box leaves the tap to the row's click listener.
            holder.checkBox.isClickable = false
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataHolder {
            return DataHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.wantui_area_picker_view_item, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

    }

    inner class DataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.tv_area_view_item)
        val checkBox: CheckBoxView = itemView.findViewById(ResourceIds.checkbox_area_view_item)
    }

}
