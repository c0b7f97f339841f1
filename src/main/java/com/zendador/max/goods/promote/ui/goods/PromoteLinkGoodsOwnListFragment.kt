/*
 * Shows a paged, refreshable list of the merchant's own goods for one goods status. A row click
 * either opens the item's link (mode 0) or adds or removes the item in the shared selection in
 * SelectedGoodsHolder. refreshList sends searchParam to GoodsViewModel.searchGoodsByFlag, and the
 * cached-result observer registered in initData rebuilds goodsList, ends the refresh or load-more
 * state and hands the list to the adapter. initView creates searchParam and adapter, so it must
 * run before refreshList or any observer callback uses them. Event-bus handlers and keyword search
 * change the filter or reload the first page, and successful operations show a toast and drop the
 * selected row.
 */
package com.zendador.max.goods.promote.ui.goods

import unnamed.AppEventBus

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.R
import com.zendador.max.goods.databinding.GoodsFragmentPromoteLinkGoodsListBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.fragment.GoodsListBaseFragment
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.EmptyStateHelper
import unnamed.Navigator2
import unnamed.SelectedGoodsHolder
import unnamed.GoodsStatusEvent
import unnamed.GoodsStockStatus
import unnamed.ToastUtils
import unnamed.dp
import unnamed.getString
import unnamed.ViewTouchKt.hideKeyboard
import unnamed.ViewTouchKt.setTextDelayed

@SuppressLint("ClickableViewAccessibility")
class PromoteLinkGoodsOwnListFragment : GoodsListBaseFragment<GoodsFragmentPromoteLinkGoodsListBinding>() {
    /**
     * Created in initView from status2, replaced by a copy when a filter event arrives, and its
     * title is changed by keyword search.
     */
    private lateinit var searchParam: GoodsListSearchParam
    private lateinit var adapter: PromoteLinkOwnGoodsListAdapter
    /**
     * Total reported by the view model, shown in the net-error empty text and lowered by one,
     * never below zero, when a row is removed.
     */
    private var itemCount = 0
    /**
     * 0 means a row click opens the item's link and rows are 12dp apart; any other value means a
     * click toggles selection and rows are 8dp apart.
     */
    private var mode = 0
    private var isPromoteMode = false
    val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    private val goodsList = arrayListOf<GoodsInfoItem>()

    // 当前选中的商品项索引
    private var selectedPosition = -1

    // 首次加载
    private var firstLoad = true

    /**
     * On a net error the count is appended, so SELL with itemCount 5 gives the SELL text followed
     * by "(5)". Both off-shelf statuses use OFF_SHELF_OWN's text, and any other status gives an
     * empty string.
     */
    override fun getEmptyDescription(isNetError: Boolean): String {
        return when (status2) {
            GoodsStatus.SELL -> {
                val desc = GoodsStatus.SELL.desc
                if (isNetError) "$desc($itemCount)" else desc
            }

            GoodsStatus.OFF_SHELF,
            GoodsStatus.OFF_SHELF_OWN,
                -> {
                val desc = GoodsStatus.OFF_SHELF_OWN.desc
                if (isNetError) "$desc($itemCount)" else desc
            }

            else -> ""
        }
    }

    override fun getSearchParam(): GoodsListSearchParam {
        return searchParam
    }

    override fun getPageSize(): Int {
        return itemCount
    }

    override fun initViewBinding(): GoodsFragmentPromoteLinkGoodsListBinding {
        return GoodsFragmentPromoteLinkGoodsListBinding.inflate(layoutInflater)
    }

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun initData() {
        viewModel.getGoodsTotal().observe(this) {
            itemCount = it
        }
        viewModel.getCachedGoodsResult().observe(this, Observer {
            // A refresh page replaces the list, so goodsList is cleared before this page is
            // appended.
            if (it.isRefresh) {
                goodsList.clear()
                //清除列表数据
                getViewBinding().refreshLayout.finishRefresh()
                if (it.isLastPage) {
                    getViewBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A load-more page is appended, and the footer is closed for good when the server
                // marks it as the last page.
                if (it.isLastPage) {
                    getViewBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    getViewBinding().refreshLayout.finishLoadMore()
                }
            }
            // Null data appends nothing, so an empty first page leaves the list empty.
            goodsList.addAll(it.data ?: emptyList())
            //列表为空时
            if (goodsList.isEmpty() && !isPromoteMode) {
                // Outside promote mode, an empty result replaces the description set in initView.
                getEmptyView().setDesc(getString(R.string.goods_empty_yixiajia_promote))
            }
            adapter.setList(goodsList)
            // Posted after every page so the count shown for the OWN channel can be updated.
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.OWN))
        })
        // Each operation result below shows its toast and then drops the row at selectedPosition.
        viewModel.getGenericResult().observe(this, Observer {
            ToastUtils.show("下架成功")
            removeSelectedGoods()
        })
        viewModel.getGoodsBatchSuccess().observe(this, Observer {
            if (it) {
                ToastUtils.show("删除成功")
                removeSelectedGoods()
            }
        })
        viewModel.getBatchResult().observe(this) {
            ToastUtils.show("上架成功")
            removeSelectedGoods()
        }
    }

    companion object {
        fun newInstance(
            status: GoodsStatus,
            mode: Int = 0,
            isPromoteMode: Boolean = false
        ): GoodsListBaseFragment<*> {
            // Fields are set on the new instance before it is attached, and initView reads them
            // later.
            val fragment = PromoteLinkGoodsOwnListFragment()
            fragment.mode = mode
            fragment.status2 = status
            fragment.isPromoteMode = isPromoteMode
            return fragment
        }
    }

    override fun initView() {
        getViewBinding().countText.visibility = if (isPromoteMode) View.GONE else View.VISIBLE
        getViewBinding().countText.setOnClickListener {
            requireActivity().finish()
        }
        // With promote mode and mode 1, the search bar only opens a separate search page and no
        // local search runs.
        if (isPromoteMode && mode == 1) {
            getViewBinding().searchLayout.setOnClickListener {
                Navigator2.navigate(
                    requireActivity(),
                    "/share/promoteGoodsSearch?goodsChannel=1"
                )
            }
            getViewBinding().searchInput.setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    Navigator2.navigate(
                        requireActivity(),
                        "/share/promoteGoodsSearch?goodsChannel=1"
                    )
                }
                // Returning true consumes every touch on the field, and only ACTION_DOWN
                // navigates.
                true
            }
        } else {
            getViewBinding().searchInput.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyText = v.text?.trim().toString()
                    applySearchTitle(keyText)
                    hideKeyboard(getViewBinding().searchInput)
                }
                // Returning false lets the default editor-action handling continue.
                false
            }
        }
        // Starts with only the status filter, and the title stays unset until a search.
        searchParam = GoodsListSearchParam(status = status2.status)
        adapter = PromoteLinkOwnGoodsListAdapter(mode)
        getViewBinding().recyclerView.adapter = adapter
        val spacing = if (mode == 0) 12.dp else 8.dp
        getViewBinding().recyclerView.addItemDecoration(
            AGDecoration.Builder()
                .dp(spacing)
                .dpVertical(spacing)
                .build()
        )
        val emptyView =
            EmptyStateHelper.createEmptyView(requireActivity(), EmptyStateHelper.getDefaultPageType())
        // In promote mode, SELL and the two off-shelf statuses each get their own text, and other
        // statuses get an empty text.
        val desc = if (isPromoteMode) {
            when (status2) {
                GoodsStatus.SELL -> emptyView.resources.getString(R.string.goods_empty_yixiajia_promote)
                GoodsStatus.OFF_SHELF,
                GoodsStatus.OFF_SHELF_OWN,
                    -> emptyView.resources.getString(R.string.goods_empty_yixiajia_promote1)

                else -> ""
            }
        } else {
            getString(R.string.store_empty_tip)
        }
        emptyView.setDesc(desc)
        adapter.setEmptyView(emptyView)
        // A row that is not a GoodsInfoItem is passed as null.
        adapter.setOnItemClickListener { adapter, view, position ->
            toggleSelectedGoods(adapter.data[position] as? GoodsInfoItem)
        }
        // Pull-to-refresh reloads page one, and load-more asks for the next page.
        getViewBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshList(false)
            }
        })
    }

    // 操作成功后，更新UI（删除列表商品项）
    fun removeSelectedGoods() {
        // Returns without a change unless selectedPosition is a valid adapter index.
        if (selectedPosition < 0 || selectedPosition >= adapter.data.size) {
            return
        }
        itemCount = Math.max(0, itemCount - 1)
        // goodsList and adapter data are updated together so the next page appends to the right
        // list.
        goodsList.removeAt(selectedPosition)
        adapter.removeAt(selectedPosition)
        // When the last row is removed, the first page is reloaded.
        if (adapter.data.isEmpty()) {
            refreshList(true)
        }
        AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.OWN))
    }

    fun toggleSelectedGoods(info: GoodsInfoItem?) {
        if (mode == 0) {
            // A missing item or link navigates with an empty target.
            Navigator2.navigate(requireActivity(), info?.linkTargetKey ?: "")
            return
        }
        // Items without an alias are ignored, because the alias is the key that matches entries in
        // the selection.
        val alias = info?.itemInfo?.alias ?: return
        var index = -1
        // The labeled return only moves on to the next element, so index ends at the last match.
        SelectedGoodsHolder.getSelectedGoods().forEachIndexed { i, info ->
            if (info.itemInfo?.alias == alias) {
                index = i
                return@forEachIndexed
            }
        }
        // If the item is already selected, only its first matching entry is removed, which makes
        // the click act as a toggle.
        if (index >= 0) {
            val iterator = SelectedGoodsHolder.getSelectedGoods().iterator()
            while (iterator.hasNext()) {
                val oldItem = iterator.next()
                if (alias == oldItem.itemInfo?.alias) {
                    iterator.remove()
                    break
                }
            }
        } else {
            SelectedGoodsHolder.getSelectedGoods().add(info)
        }
        // A full rebind is used because selection state lives in SelectedGoodsHolder, outside the
        // adapter's own data.
        adapter.notifyDataSetChanged()
    }

    /**
     * 商品数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuangShopRefreshEvent(event: GoodsStatusEvent) {
        // Reloads only when the event's stock type matches this tab: SELL for the on-sale tab and
        // STOCK for the own off-shelf tab.
        if (event.type == GoodsStockStatus.SELL && status2 == GoodsStatus.SELL
            || event.type == GoodsStockStatus.STOCK && status2 == GoodsStatus.OFF_SHELF_OWN
        ) {
            refreshList(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        if (event.goodsChannelType != GoodsChannelType.OWN) return
        // The copy keeps this fragment's searchParam separate from the event's object.
        this.searchParam = event.searchParam.copy()
        refreshList(true)
    }

    override fun onResume() {
        super.onResume()
        // 第一次进入自动加载数据
        if (firstLoad && isPromoteMode) {
            // Cleared before loading so the automatic first load happens once, and only in promote
            // mode.
            firstLoad = false
            refreshList(true)
        }
        if (isPromoteMode) {
            // Rebinds rows so that selection changes made elsewhere in SelectedGoodsHolder are
            // shown.
            adapter.notifyDataSetChanged()
        } else {
            setTextDelayed(getViewBinding().searchInput, 200L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // Handles only COMMERCE-channel events, and each one reloads the first page.
        if (event.channelType != GoodsChannelType.COMMERCE) return
        refreshList(true)
    }

    /**
     * 关键字搜索
     */
    fun applySearchTitle(title: String) {
        // Changes the shared searchParam, so later load-more pages keep this title.
        searchParam.title = title
        refreshList(true)
    }

    /**
     * 刷新列表数据
     */
    fun refreshList(isRefresh: Boolean) {
        if (isRefresh) {
            // Jumps to the top only for a refresh, and load-more keeps the scroll position.
            getViewBinding().recyclerView.scrollToPosition(0)
        }
        // The status is written from status2 on every call, so it overrides any status carried by
        // a copied filter.
        viewModel.searchGoodsByFlag(searchParam.apply { status = status2.status }, isRefresh, false)
    }
}
