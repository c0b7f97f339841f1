/*
 * A FrameLayout section that inflates its layout into itself and feeds a two-column staggered
 * RecyclerView through GoodsDetailMoreAdapter. It exposes the adapter's load-more module so the
 * owner can drive paging: setData for the first page, appendData for the ones after. The filter
 * bar stays hidden until goodsDelete is set to 1. Its three items are built once in init, and a
 * tap asks the bar to select the item, then passes the type name and sort order to the listener
 * from setOnFilterListener. As an IConsecutiveScroller, it hands its inner list to the consecutive
 * scroller so the list scrolls as part of the page.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.donkingliang.consecutivescroller.IConsecutiveScroller
import com.zendador.max.R
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailMoreBinding
import com.zendador.max.goods.detail.adapter.GoodsDetailMoreAdapter
import com.zendador.max.goods.detail.data.bean.GoodsDetailListItem
import com.zendador.max.widget.filterbar.FilterBarBean
import com.zendador.max.widget.filterbar.FilterBarView
import com.zendador.max.widget.filterbar.FilterType

/**
 * The detail page's last section: more goods in a two-column list that loads page by page; for
 * deleted goods (similar goods) a filter bar sorts them, each choice reported as (type, order).
 */
class GoodsDetailMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IConsecutiveScroller {

    /**
     * type is the chosen item's FilterType name. value is its sort type as text, or null when the
     * item carries none.
     */
    interface OnFilterListener {
        fun onFilter(type: String?, value: String?)
    }

    /**
     * inflate with this as parent attaches the layout into this view, so its children exist before
     * init runs.
     */
    val binding = GoodsLayoutGoodsDetailMoreBinding.inflate(LayoutInflater.from(context), this)
    val moreAdapter = GoodsDetailMoreAdapter()
    /**
     * A getter, so each read returns the adapter's current load-more module.
     */
    val loadMoreModule: BaseLoadMoreModule get() = moreAdapter.loadMoreModule

    /** Where the section starts in the page's scroll. */
    val topHeight: Int get() = top

    /** 1 when the goods were deleted: the list is of similar goods, with the filter bar. */
    var goodsDelete = 0
        set(value) {
            field = value
            // Any value other than 1 hides the bar; 1 shows it even while the list is still empty.
            binding.filterBar.isVisible = value == 1
        }

    private var filterListener: OnFilterListener? = null

    init {
        binding.textView.setText(R.string.goods_detail_more_title)
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = moreAdapter
        binding.filterBar.isVisible = false
        // renderItems runs on what setItems returns, so the three items are drawn right after
        // being set; only the first starts selected.
        binding.filterBar.setItems(arrayListOf(
            FilterBarBean(context.getString(R.string.goods_detail_filter_all), type = FilterType.COMPREHENSIVE, selected = true),
            FilterBarBean(context.getString(R.string.goods_detail_filter_sales), FilterBarBean.SORT_STYLE, FilterType.SALES),
            FilterBarBean(context.getString(R.string.goods_detail_filter_price), FilterBarBean.SORT_STYLE, FilterType.PRICE),
        )).renderItems()
        binding.filterBar.filterClickListener = object : FilterBarView.OnFilterClickListener {
            override fun onFilterClick(position: Int, item: FilterBarBean) {
                // selectFilter may return null; the tapped item is then used instead, so the
                // listener still receives a type.
                val chosen = binding.filterBar.selectFilter(position) ?: item
                // With no listener set, the tap only changes the bar's selection and reports
                // nothing.
                filterListener?.onFilter(chosen.type.name, chosen.sortType?.toString())
            }
        }
    }

    fun setOnFilterListener(listener: OnFilterListener) {
        filterListener = listener
    }

    /** The first page: the section shows only with goods in it. */
    fun setData(items: List<GoodsDetailListItem>?) {
        // Example: an empty or null list with goodsDelete 1 keeps the section visible, so the
        // filter bar stays reachable, while null items with goodsDelete 0 hide it.
        isVisible = !items.isNullOrEmpty() || goodsDelete == 1
        // toMutableList copies the page, so the adapter does not share the caller's list; a null
        // page passes through as null.
        moreAdapter.setNewData(items?.toMutableList())
    }

    fun appendData(items: List<GoodsDetailListItem>?) {
        // A null page is ignored and an empty one adds nothing; visibility is left as setData set
        // it.
        items?.let { moreAdapter.addData(it) }
    }

    /**
     * Reports only the inner list, so the consecutive scroller forwards its scrolling into it.
     */
    override fun getCurrentScrollerView(): View = binding.recyclerView

    override fun getScrolledViews(): List<View> = listOf(binding.recyclerView)
}
