/*
 * Shows a paged list of goods with sell status, lets the user pick some or all of them, and
 * removes the picked goods from the video window in one request. The view model is observed in
 * initData, which shows the skeleton and loads the first page, while initView wires refresh,
 * load-more, selection, select-all and the confirm button. The adapter is lateinit and created in
 * initView, so initView must run before loadGoods or updateGoodsList touch it. The selectedIds
 * field mirrors the adapter's selection and is read both when confirming and when the removal
 * result arrives.
 */
package com.zendador.max.goods.video.ui

import android.content.Context
import android.view.View
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsActivityVideoWindowBatchManageBinding
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.video.data.UpdateBatchSyncWindowEvent
import com.zendador.max.goods.video.data.VideoWindowBatchType
import com.zendador.max.goods.video.data.VideoWindowGoodsStatus
import com.zendador.max.goods.video.ui.adapter.VideoWindowBatchManageAdapter
import com.zendador.max.widget.state.view.EmptyView
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import unnamed.AppResourceIds
import unnamed.ClickViewIds
import unnamed.DensityUtils
import unnamed.EmptyStateHelper
import unnamed.AppEventBus
import unnamed.LoadResult
import unnamed.SelectionListener
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StateViewFactory
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.ViewIds
import unnamed.ViewModelHost

/**
 * 批量管理商品挂窗页面
 */
class VideoWindowBatchManageActivity :
    GuangBaseActivity<GoodsActivityVideoWindowBatchManageBinding>() {

    val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    /**
     * Replaced on every adapter selection callback, so it always holds only the latest selection
     * reported by the adapter.
     */
    val selectedIds = ArrayList<String>()
    lateinit var adapter: VideoWindowBatchManageAdapter
    /**
     * Lazy, so the empty view is only built when the state manager first asks for it.
     */
    private val emptyViewDelegate = lazy {
        EmptyStateHelper.createEmptyViewWithDesc(
            this,
            EmptyStateHelper.getDefaultPageType()
        ).apply {
            setDesc(resources.getString(AppResourceIds.emptyDesc))
        }
    }

    /**
     * Skeleton placeholder of 5 goods items spaced 8dp apart, shown while the first page loads.
     */
    private val skeletonViewDelegate = lazy {
        SkeletonRecyclerView(this).setItemLayout(ViewIds.skeletonGoodsItem)
            .setDecoration(
                AGDecoration.Builder().setHorizontalSpace(DensityUtils.dp2px(8)).setVerticalSpace(
                    DensityUtils.dp2px(8)
                ).build()
            ).setItemCount(5).apply()
    }

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.with(this)
            .setTitle(AppResourceIds.batchManageTitle)
    }

    val emptyView: EmptyView by emptyViewDelegate

    val skeletonView: SkeletonRecyclerView by skeletonViewDelegate

    /**
     * The factory hands the state manager the skeleton view and, through createDividerView, the
     * empty view; the manager is attached over refreshLayout.
     */
    private val stateManagerDelegate = lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createSkeletonView(context: Context): View {
                return this@VideoWindowBatchManageActivity.skeletonView
            }

            override fun createDividerView(context: Context): View {
                return this@VideoWindowBatchManageActivity.emptyView
            }
        }).attach(viewBinding.refreshLayout)
    }


    val stateManager: SkeletonHelper by stateManagerDelegate

    override fun initData() {
        viewModel.itemGoodsResult.observe(this) { result ->
            updateGoodsList(result)
        }
        // After the removal request returns, a single selected item gets a toast, while two or
        // more (say 3) post a REMOVE batch event; the page closes in both cases.
        viewModel.upDownResult.observe(this) {
            if (selectedIds.size == 1) {
                ToastUtils.show(DensityUtils.getString(AppResourceIds.singleRemoveTip))
            } else {
                AppEventBus.INSTANCE.post(
                    UpdateBatchSyncWindowEvent(VideoWindowBatchType.REMOVE)
                )
            }
            finish()
        }
        // State 5 is shown before the first request; updateGoodsList later switches to content or
        // empty.
        stateManager.showState(5)
        loadGoods(true)
    }

    /**
     * A refresh replaces the list and stops the pull-to-refresh spinner, while a later page is
     * appended. Null data counts as an empty page, so an empty refresh leaves itemCount at 0 and
     * shows the empty state.
     */
    fun updateGoodsList(result: LoadResult<GoodsInfoItem>) {
        if (result.isRefresh) {
            // refresh
            adapter.setList(result.data ?: emptyList())
            viewBinding.refreshLayout.finishRefresh()
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.addData(result.data ?: emptyList())
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        if (adapter.itemCount > 0) {
            // 有数据就设置为Content
            stateManager.showState(1)
        } else {
            // 没有数据设置为空数据
            stateManager.showState(4)
        }
    }

    override fun initView() {
        viewBinding.refreshLayout.setOnRefreshListener {
            loadGoods(true)
        }
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // module instead.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        adapter = VideoWindowBatchManageAdapter()
        viewBinding.recyclerView.adapter = adapter
        // Load-more fires once the list is scrolled within 5 items of its end.
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            // 加载更多
            loadGoods(false)
        }
        adapter.setSelectionListener(object : SelectionListener {
            // Besides syncing selectedIds, this checks the select-all box only when the adapter
            // reports everything is selected and shows the selected count on its label.
            override fun onSelectionChanged(selectedIds: List<String>, isSelectAll: Boolean) {
                this@VideoWindowBatchManageActivity.selectedIds.clear()
                this@VideoWindowBatchManageActivity.selectedIds.addAll(selectedIds)
                viewBinding.checkBox.isChecked = isSelectAll
                viewBinding.checkBox.text = DensityUtils.formatString(
                    AppResourceIds.selectedCountFormat,
                    selectedIds.size
                )
            }
        })
        adapter.addChildClickViewIds(ClickViewIds.promoteAdvice)
        // Assumes every adapter item is a GoodsInfoItem; a missing promotion description falls
        // back to an empty string.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val goodsInfoItem = baseAdapter.data[position] as GoodsInfoItem
            if (view.id == ClickViewIds.promoteAdvice) {
                GoodsPromoteAdviceDialog.companion.show(
                    supportFragmentManager,
                    goodsInfoItem.itemInfo?.promotionDesc ?: ""
                )
            }
        }
        // The box has already toggled when the click arrives, so its new checked state decides
        // whether to select or clear all.
        viewBinding.checkBox.setOnClickListener {
            adapter.selectAll(viewBinding.checkBox.isChecked)
        }
        viewBinding.actionButton.setOnClickListener {
            // 确认
            if (selectedIds.isNotEmpty()) {
                viewModel.updateVideoWindow(
                    false, // 移除挂窗
                    selectedIds,
                    false
                )
            } else {
                ToastUtils.show(DensityUtils.getString(AppResourceIds.noGoodsSelectedTip))
            }
        }
    }

    override fun initViewBinding(): GoodsActivityVideoWindowBatchManageBinding {
        return GoodsActivityVideoWindowBatchManageBinding.inflate(layoutInflater)
    }

    fun loadGoods(isRefresh: Boolean) {
        // Clearing the selection before a refresh keeps ids from the old list out of selectedIds.
        if (isRefresh) {
            // 刷新取消全选
            adapter.selectAll(false)
        }
        viewModel.loadGoodsPageByFlag(
            isRefresh,
            VideoWindowGoodsStatus.SELL.status
        )
    }
}
