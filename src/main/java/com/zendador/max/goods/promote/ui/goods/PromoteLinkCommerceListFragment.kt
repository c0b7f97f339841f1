/*
 * Shows a paged, pull-to-refresh list of goods for one status, and either opens an item's link
 * target on tap (pickMode 0) or adds and removes items in the shared SelectedGoodsHolder
 * selection. Refresh, load-more, title search and the two bus events all go through loadGoods to
 * viewModel.searchGoodsPage. The goodsListResult observer then rebuilds goodsList, feeds the
 * adapter, sets the state view and posts a count update. A child click stores clickedPosition, and
 * the later operation-result observers use it to drop that row. searchParam and adapter are
 * lateinit and set in initView, so loadGoods and the observers need initView to have run first.
 */
package com.zendador.max.goods.promote.ui.goods

import unnamed.AppEventBus

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner

import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.R
import com.zendador.max.goods.databinding.GoodsFragmentPromeoteLinkGoodsListBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.fragment.GoodsListBaseFragment
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.BindEventBus
import unnamed.EventMessage
import unnamed.Navigator2
import unnamed.SelectedGoodsHolder
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StateViewFactory
import unnamed.ToastUtils
import unnamed.ViewModelHost
import unnamed.getString
import unnamed.dp
import unnamed.ViewTouchKt.hideKeyboard
import unnamed.ViewTouchKt.setTextDelayed

@BindEventBus
class PromoteLinkCommerceListFragment : GoodsListBaseFragment<GoodsFragmentPromeoteLinkGoodsListBinding>() {
    companion object {
        /** pickMode 0-列表点击跳转详情,其他-选取商品 */
        fun newInstance(
            status: GoodsStatus,
            pickMode: Int = 0,
            selectMode: Boolean = false,
            maxSelectCount: Int = -1
        ): GoodsListBaseFragment<*> {
            // Builds the fragment by setting fields directly; a maxSelectCount of zero or less
            // means toggleGoods applies no selection limit.
            return PromoteLinkCommerceListFragment().apply {
                this.pickMode = pickMode
                this.status2 = status
                this.selectMode = selectMode
                this.maxSelectCount = maxSelectCount
            }
        }
    }

    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    /** pickMode 0-列表点击跳转详情,其他-选取商品 */
    private var pickMode = 0
    /**
     * Select mode hides statusText, and it is the only mode in which onResume runs the first load
     * and redraws on every resume.
     */
    private var selectMode = false
    private var maxSelectCount = -1
    /**
     * Filled from the view model, lowered by one on each removal and never below zero; used for
     * page size and the count labels.
     */
    private var totalCount = 0
    /**
     * Row of the last non-guide child click, or -1 when there is none; removeSelectedItem consumes
     * it and resets it.
     */
    private var clickedPosition = -1
    /**
     * Ensures the automatic first load in onResume happens only once.
     */
    private var firstLoad = true

    /**
     * Created on first use and wraps the refresh layout; the factory returns the shared emptyView
     * for its divider view.
     */
    private val statusView: SkeletonHelper by lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createDividerView(context: Context): View {
                return emptyView
            }
        }).wrap(viewBinding.refreshLayout)
    }

    private lateinit var searchParam: GoodsListSearchParam
    private lateinit var adapter: PromoteLinkCommerceGoodsListAdapter
    /**
     * Collects every page loaded so far; a refresh clears it and a load-more appends to it.
     */
    private val goodsList = arrayListOf<GoodsInfoItem>()

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        viewBinding.statusText.isVisible = !selectMode
        // The status text closes the host activity.
        viewBinding.statusText.setOnClickListener { requireActivity().finish() }
        // In select mode with pickMode 1 or 4 the field is not typed into: a touch down opens the
        // search page, and returning true consumes every touch so the EditText never handles it
        // itself.
        if (selectMode && (pickMode == 1 || pickMode == 4)) {
            viewBinding.listLayout.setOnClickListener {
                Navigator2.navigate(
                    requireActivity(), "/share/promoteGoodsSearch?goodsChannel=0"
                )
            }
            viewBinding.searchEdit.setOnTouchListener { view, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    Navigator2.navigate(
                        requireActivity(), "/share/promoteGoodsSearch?goodsChannel=0"
                    )
                }
                true
            }
        } else {
            // Otherwise the IME search action runs a title search with the trimmed text; returning
            // false still lets the default editor handling run.
            viewBinding.searchEdit.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByTitle(v?.text?.trim().toString())
                    hideKeyboard(viewBinding.searchEdit)
                }
                return@setOnEditorActionListener false
            }
        }
        // status2 must be set (newInstance does it); the !! throws if it is null.
        searchParam = GoodsListSearchParam(status = status2!!.status)
        adapter = PromoteLinkCommerceGoodsListAdapter(pickMode)
        viewBinding.recyclerView.adapter = adapter
        // Detail mode (pickMode 0) spaces items 12dp apart; picking modes use 8dp.
        val margin = if (pickMode == 0) 12.dp else 8.dp
        viewBinding.recyclerView.addItemDecoration(
            AGDecoration.DecorationBuilder().setHorizontalSpace(margin).setVerticalSpace(margin).build()
        )
        // Select mode picks an empty text by status, and statuses other than the ones listed get
        // an empty string; the non-select text is replaced again in the result observer when a
        // load comes back empty.
        emptyView.setDesc(if (selectMode) {
            when (status2) {
                GoodsStatus.SELL -> resources.getString(R.string.goods_empty_title_2)
                GoodsStatus.OFF_SHELF, GoodsStatus.OFF_SHELF_OWN -> resources.getString(R.string.goods_empty_title_4)
                else -> ""
            }
        } else {
            getString(R.string.goods_empty_title_goods_all)
        })

        // Without this registration, taps on the guide icon would not reach the child-click
        // listener.
        adapter.addChildClickViewIds(R.id.iv_guide)
        adapter.setOnItemClickListener { adapter, view, pos ->
            toggleGoods(adapter.data[pos] as? GoodsInfoItem)
        }
        // The guide icon opens the promotion advice dialog; any other registered child only
        // records its row so a later batch-operation result can remove it.
        adapter.setOnItemChildClickListener { adapter, view, pos ->
            val item = adapter.data[pos] as? GoodsInfoItem
            if (view.id == R.id.iv_guide) {
                GoodsPromoteAdviceDialog.companion.show(childFragmentManager, item?.itemInfo?.promotionDesc.orEmpty())
            } else {
                clickedPosition = pos
            }
        }
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(s: RefreshLayout) {
                loadGoods(true)
            }

            override fun onLoadMore(s: RefreshLayout) {
                loadGoods(false)
            }
        })
    }

    override fun initData() {
        viewModel.totalCount.observe(this) {
            totalCount = it
        }
        // On refresh the list is cleared and the refresh spinner stopped, and load-more is also
        // finished when more pages remain. On load-more, the last page switches the footer to
        // no-more-data.
        viewModel.goodsListResult.observe(this) {
            if (it.isRefresh) {
                goodsList.clear()
                viewBinding.refreshLayout.finishRefresh()
                if (!it.isLastPage) {
                    viewBinding.refreshLayout.finishLoadMore()
                }
            } else if (!it.isLastPage) {
                viewBinding.refreshLayout.finishLoadMore()
            } else {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // A null page adds nothing, so an empty first page leaves goodsList empty.
            goodsList.addAll(it.data.orEmpty())
            if (goodsList.isEmpty()) {
                emptyView.isVisible = true
                if (!selectMode) {
                    emptyView.setDesc(getString(R.string.goods_empty_title_2))
                }
            }
            adapter.setList(goodsList)
            // The state view gets 4 when the adapter holds no data and 1 otherwise.
            if (adapter.data.isNullOrEmpty()) {
                statusView.setState(4)
            } else {
                statusView.setState(1)
            }
            // Announces that the commerce goods count may have changed after every load.
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.COMMERCE))
        }
        // Each of the three operation results shows its own toast and then removes the row saved
        // in clickedPosition.
        viewModel.genericResult.observe(this) {
            ToastUtils.show("下架成功")
            removeSelectedItem()
        }

        // Only an explicit true counts as a successful delete; false or null does nothing.
        viewModel.goodsBatchSuccess.observe(this) {
            if (it == true) {
                ToastUtils.show("删除成功")
                removeSelectedItem()
            }
        }
        viewModel.batchResult.observe(this) {
            ToastUtils.show("上架成功")
            removeSelectedItem()
        }
    }

    /**
     * Changes the shared searchParam, so the title stays applied to later refreshes and
     * load-mores.
     */
    fun searchByTitle(title: String) {
        searchParam.title = title
        loadGoods(true)
    }

    override fun getPageSize(): Int {
        // Returns the total item count rather than a fixed page length.
        return totalCount
    }

    /**
     * With data the label carries the count, e.g. SELL with totalCount 7 gives SELL.desc + "(7)".
     * OFF_SHELF_OWN reuses the OFF_SHELF label, and any other status gives "".
     */
    override fun getEmptyDescription(hasData: Boolean): String {
        return when (status2) {
            GoodsStatus.SELL -> {
                if (hasData) {
                    GoodsStatus.SELL.desc + "($totalCount)"
                } else {
                    GoodsStatus.SELL.desc
                }
            }
            GoodsStatus.OFF_SHELF, GoodsStatus.OFF_SHELF_OWN -> {
                if (hasData) {
                    GoodsStatus.OFF_SHELF.desc + "($totalCount)"
                } else {
                    GoodsStatus.OFF_SHELF.desc
                }
            }
            else -> ""
        }
    }

    override fun getSearchParam(): GoodsListSearchParam {
        return searchParam
    }

    fun loadGoods(refresh: Boolean) {
        if (refresh) {
            viewBinding.recyclerView.scrollToPosition(0)
        }
        // The status is set again on every load because a filter event replaces searchParam with a
        // copy that may carry a different status.
        searchParam.status = status2!!.status
        viewModel.searchGoodsPage(searchParam, refresh, false)
    }

    // 移除刚操作过的商品
    fun removeSelectedItem() {
        // Guards against -1 (no click recorded) and against positions left stale by a reload that
        // shrank the list.
        if (clickedPosition < 0 || clickedPosition >= adapter.data.size) {
            return
        }
        totalCount = maxOf(0, totalCount - 1)
        goodsList.removeAt(clickedPosition)
        adapter.removeAt(clickedPosition)
        // Reset so a second result event cannot remove another row.
        clickedPosition = -1
        // When the last visible row goes, a refresh fetches the next items or shows the empty
        // state.
        if (adapter.data.isNullOrEmpty()) {
            loadGoods(true)
        }
        AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.COMMERCE))
    }

    private fun toggleGoods(item: GoodsInfoItem?) {
        // In detail mode the tap opens the item's link target, or "" when the item or key is null.
        if (pickMode == 0) {
            Navigator2.navigate(requireActivity(), item?.linkTargetKey.orEmpty())
        } else {
            if (item == null) {
                return
            }
            // Selection is matched by alias, so an item without one cannot be selected.
            val alias = item.itemInfo?.alias ?: return
            val pos = SelectedGoodsHolder.getSelectedGoods().indexOfFirst {
                it.itemInfo?.alias == alias
            }
            // Already selected: only the first entry with the same alias is removed, even if
            // duplicates exist.
            if (pos >= 0) {
                // 只移除第一个相同 alias 的商品
                val iterator = SelectedGoodsHolder.getSelectedGoods().iterator()
                while (iterator.hasNext()) {
                    if (alias == iterator.next().itemInfo?.alias) {
                        iterator.remove()
                        break
                    }
                }
            } else {
                // Example: with maxSelectCount 3 and 3 already selected, 3 > 2 blocks the add and
                // shows the limit toast.
                if (maxSelectCount > 0 && SelectedGoodsHolder.getSelectedGoods().size > (maxSelectCount - 1)
                ) {
                    ToastUtils.show(getString(R.string.goods_max_select_count))
                    return
                }
                SelectedGoodsHolder.getSelectedGoods().add(item)
            }
            // Redraws every row so selection marks follow the holder, then posts the new selection
            // size.
            adapter.notifyDataSetChanged()
            AppEventBus.INSTANCE.post(EventMessage(0, SelectedGoodsHolder.getSelectedGoods().size))
        }
    }

    override fun onResume() {
        super.onResume()
        // Only select mode loads here on its first resume, showing state 3 before the request; in
        // non-select mode, loads come from refresh, search and the bus events.
        if (firstLoad && selectMode) {
            firstLoad = false
            statusView.setState(3)
            loadGoods(true)
        }
        // The holder is shared, so the selection can change while this fragment is not showing;
        // redrawing on each resume keeps the marks current.
        if (selectMode) {
            adapter.notifyDataSetChanged()
        } else {
            setTextDelayed(viewBinding.searchEdit, 200L)
        }
    }

    override fun initViewBinding(): GoodsFragmentPromeoteLinkGoodsListBinding {
        return GoodsFragmentPromeoteLinkGoodsListBinding.inflate(layoutInflater)
    }

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // Events for other goods channels are ignored.
        if (event.channelType != GoodsChannelType.COMMERCE) {
            return
        }
        loadGoods(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        if (event.goodsChannelType != GoodsChannelType.COMMERCE) {
            return
        }
        // A copy is kept so later title searches do not change the event's object; loadGoods then
        // puts back this fragment's own status.
        searchParam = event.searchParam.copy()
        loadGoods(true)
    }
}
