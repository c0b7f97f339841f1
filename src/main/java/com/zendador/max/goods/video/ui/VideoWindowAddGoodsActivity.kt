/*
 * Lets the user pick goods from a paged list and add them to the video window in one request.
 * loadGoods asks the view model for a page, and the observed itemGoodsResult comes back through
 * onGoodsListLoaded, which fills the adapter and switches the state layout. The adapter's
 * selection listener copies the chosen IDs into selectedGoodsIds, and the action button submits
 * that list through updateVideoWindow. When upDownResult answers, the screen shows a toast or
 * posts a batch event, depending on the selection size, and then finishes. Every refresh clears
 * the selection before reloading.
 */
package com.zendador.max.goods.video.ui

import unnamed.AppEventBus

import android.content.Context
import android.view.View

import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsActivityVideoWindowAddGoodsBinding
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.video.data.UpdateBatchSyncWindowEvent
import com.zendador.max.goods.video.data.VideoWindowBatchType
import com.zendador.max.goods.video.ui.adapter.VideoWindowBatchManageAdapter
import com.zendador.max.widget.state.view.EmptyView
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView

import unnamed.DrawableIds
import unnamed.EmptyStateHelper
import unnamed.LayoutIds
import unnamed.LoadResult
import unnamed.Navigator2
import unnamed.ResUtils
import unnamed.SelectionListener
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StateViewFactory
import unnamed.StringIds
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.UrlConfig
import unnamed.ViewIds
import unnamed.ViewModelHost

class VideoWindowAddGoodsActivity : GuangBaseActivity<GoodsActivityVideoWindowAddGoodsBinding>() {

    val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    lateinit var adapter: VideoWindowBatchManageAdapter
    /**
     * Replaced in full on each selection callback; the action button and the upDownResult observer
     * both read it.
     */
    val selectedGoodsIds = ArrayList<String>()

    val emptyView: EmptyView by lazy { EmptyStateHelper.createEmptyViewWithDesc(this, EmptyStateHelper.getDefaultPageType()).apply { setDesc(resources.getString(StringIds.add_goods_empty_desc)) } }
    val skeletonView: SkeletonRecyclerView by lazy { SkeletonRecyclerView(this).setItemLayout(LayoutIds.skeleton_goods_item).setDecoration(AGDecoration.Builder().setHorizontalSpace(ResUtils.dp(8)).setVerticalSpace(ResUtils.dp(8)).build()).setItemCount(5).apply() }
    /**
     * Created on first use in initData, which also attaches it to refreshLayout; createDividerView
     * supplies emptyView.
     */
    val stateLayout: SkeletonHelper by lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createDividerView(context: Context): View = emptyView
            override fun createSkeletonView(context: Context): View = skeletonView
        }).attach(viewBinding.refreshLayout)
    }

    override fun initView() {

        // The refresh layout's own load-more is turned off because paging goes through the
        // adapter's load-more module below.
        viewBinding.refreshLayout.setOnRefreshListener { loadGoods(true) }
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)

        adapter = VideoWindowBatchManageAdapter()
        viewBinding.recyclerView.adapter = adapter
        // The next page is requested once scrolling comes within five items of the end.
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener { loadGoods(false) }

        adapter.setSelectionListener(object : SelectionListener {
            override fun onSelectionChanged(selectedIds: List<String>, isAllSelected: Boolean) {
                // Clearing before addAll keeps the list equal to the latest selection, with no IDs
                // carried over from earlier callbacks.
                this@VideoWindowAddGoodsActivity.selectedGoodsIds.clear()
                this@VideoWindowAddGoodsActivity.selectedGoodsIds.addAll(selectedIds)
                viewBinding.checkBox.isChecked = isAllSelected
                // For example, three selected items give selected_count formatted with 3.
                viewBinding.checkBox.text = ResUtils.formatString(StringIds.selected_count, selectedIds.size)
            }
        })

        adapter.addChildClickViewIds(ViewIds.promote_advice)
        // position indexes the adapter's data, so each item there must be a GoodsInfoItem for this
        // cast to succeed.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            val item = quickAdapter.data[position] as GoodsInfoItem
            if (view.id == ViewIds.promote_advice) {
                // A missing itemInfo or promotionDesc opens the dialog with an empty string.
                GoodsPromoteAdviceDialog.companion.show(supportFragmentManager, item.itemInfo?.promotionDesc ?: "")
            }
        }

        viewBinding.checkBox.setOnClickListener {
            // On click, isChecked already holds the toggled value, so it decides between selecting
            // all and clearing all.
            adapter.selectAll(viewBinding.checkBox.isChecked)
        }

        viewBinding.actionButton.setOnClickListener {
            // With nothing selected, no request is sent and only a toast appears.
            if (selectedGoodsIds.isNotEmpty()) {
                viewModel.updateVideoWindow(true, selectedGoodsIds, false)
            } else {
                ToastUtils.show(ResUtils.getString(StringIds.select_goods_first))
            }
        }
    }

    override fun initViewBinding() = GoodsActivityVideoWindowAddGoodsBinding.inflate(layoutInflater)

    override fun onTitleBarCreate(): TitleBarBuilder = TitleBarBuilder.create(this)
        .setTitle(StringIds.add_goods_title)
        .setRightIcon(DrawableIds.ic_help)
        .setRightIconClick { Navigator2.navigate(this@VideoWindowAddGoodsActivity, UrlConfig.helpUrl) }

    override fun initData() {
        // Both observers are registered before the first loadGoods call below.
        viewModel.itemGoodsResult.observe(this) { result -> onGoodsListLoaded(result) }

        viewModel.upDownResult.observe(this) { result ->
            // 根据当前选中的数量判断
            if (selectedGoodsIds.size == 1) {
                ToastUtils.show(ResUtils.getString(StringIds.add_goods_success))

            } else {
                AppEventBus.INSTANCE.post(UpdateBatchSyncWindowEvent(VideoWindowBatchType.ADD))
            }
            // The screen closes after either outcome.
            finish()
        }

        // The state layout is switched before the first request is made.
        stateLayout.showState(5)
        loadGoods(true)
    }

    fun onGoodsListLoaded(result: LoadResult<GoodsInfoItem>) {
        // A first page or refresh replaces the whole list; a later page is appended.
        if (result.isRefresh) {
            adapter.setList(result.data ?: emptyList())
            viewBinding.refreshLayout.finishRefresh()
            // A last page ends load-more at once.
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()

            }
        } else {
            // A null page adds nothing.
            adapter.addData(result.data ?: emptyList())
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // After either path, the shown state follows the adapter's total item count, not just the
        // newest page.
        if (adapter.itemCount > 0) {
            stateLayout.showState(1)
        } else {
            stateLayout.showState(4)
        }
    }

    fun loadGoods(refresh: Boolean) {
        // Clearing the selection first stops IDs of rows that the refresh replaces from staying
        // selected.
        if (refresh) adapter.selectAll(false)
        viewModel.loadPagedGoodsList(refresh, "", 0)
    }
}
