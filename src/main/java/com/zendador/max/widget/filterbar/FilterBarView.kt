/*
 * Shows a list of FilterBarBean entries as item views in a flexbox row and tracks which one is
 * selected. Callers store the list with setItems, then call renderItems to rebuild the children.
 * Taps only report through filterClickListener. The selection changes when the caller passes an
 * index to selectFilter, which rebinds item views by style and then notifies selectItemListener.
 * selectedIndex is shared by both paths.
 */
package com.zendador.max.widget.filterbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import com.google.android.flexbox.FlexboxLayout
import com.zendador.max.widget.filterbar.FilterBarBean.Companion.FILTER_STYLE
import com.zendador.max.widget.filterbar.FilterBarBean.Companion.NORMAL_STYLE
import com.zendador.max.widget.filterbar.FilterBarBean.Companion.SORT_STYLE
import unnamed.LayoutIds
import unnamed.ViewIds


class FilterBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var filterBar: FlexboxLayout
    var selectItemListener: OnSelectItemListener? = null

    private var items: ArrayList<FilterBarBean>? = null
    var filterClickListener: OnFilterClickListener? = null

    /**
     * renderItems sets this to the last bean marked selected; if none is marked, it keeps its
     * previous value.
     */
    var selectedIndex = 0

    init {
        inflateLayout()
    }

    fun renderItems() {
        filterBar.removeAllViews()
        items?.forEachIndexed { index, filterBarBean ->
            if (filterBarBean.selected) {
                selectedIndex = index
            }
            val view = FilterBarItemView(context, null)
            view.setBindData(filterBarBean)
            // The bean passed is the one from the list, so it does not show later selection or
            // sort changes, which live in copies bound to the item view.
            view.setOnClickListener {
                filterClickListener?.onFilterClick(index, filterBarBean)
            }
            filterBar.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private fun inflateLayout() {
        filterBar = LayoutInflater.from(context).inflate(LayoutIds.filterBarView, this)
            .findViewById(ViewIds.filterBar)
        filterBar.removeAllViews()
    }
    

    fun selectFilter(pos: Int): FilterBarBean? {
        return applySelection(pos)
    }

    /**
     * 选择头部切换1: 普通模式 点击选中
     * 2: 排序(desc,asc) 首次选中为 desc, 再次点击 desc / asc 互换
     * 3: 筛选(filter) 点击选中
     * @param position 选择的位置
     * @return [FilterBarBean]
     */
    private fun applySelection(position: Int): FilterBarBean? {
        val filterItemView = (filterBar[position] as? FilterBarItemView)
        // androidx ViewGroup.get throws IndexOutOfBoundsException for a missing child, so both
        // position and selectedIndex must be valid child indexes.
        val lastFilterItemView = (filterBar[selectedIndex] as? FilterBarItemView)
        // A style matching no constant, including null, changes no view but still moves
        // selectedIndex and notifies the listener.
        when (filterItemView?.bindData?.style) {
            FILTER_STYLE -> {
                lastFilterItemView?.setBindData(lastFilterItemView.bindData?.copy(
                        selected = false))
                filterItemView?.setBindData(filterItemView.bindData?.copy(selected = true))
            }
            // When position equals selectedIndex, the item is cleared and then set again, so it
            // ends up selected.
            NORMAL_STYLE -> {
                // 文字
                lastFilterItemView?.setBindData(lastFilterItemView.bindData?.copy(
                        selected = false))
                filterItemView?.setBindData(filterItemView.bindData?.copy(selected = true))
            }
            SORT_STYLE -> {
                //选中切换排序
                if (selectedIndex == position) {
                    filterItemView?.let {
                        it.setBindData(it.bindData?.copy(selected = true,
                                sortType = if (it.bindData?.sortType == SortBean.DESC)
                                    SortBean.ASC else SortBean.DESC))
                    }
                } else {
                    //切换新item后 切换成选中状态，成降序
                    lastFilterItemView?.setBindData(lastFilterItemView.bindData?.copy(
                            selected = false))
                    filterItemView?.setBindData(filterItemView.bindData?.copy(selected = true,
                            sortType = SortBean.DESC))
                }
            }
        }
        // This has to come after the branches above, because they use the old value to find the
        // previous item.
        selectedIndex = position
        selectItemListener?.onSelectItem(position)
        // Returns the updated copy now bound to the view, not the entry in items.
        return (filterBar[selectedIndex] as? FilterBarItemView)?.bindData
    }

    fun setItems(items: ArrayList<FilterBarBean>?): FilterBarView {
        this.items = items
        return this
    }

    interface OnFilterClickListener {
        fun onFilterClick(position: Int, item: FilterBarBean)
    }

    interface OnSelectItemListener {
        fun onSelectItem(position: Int)
    }

}
