/*
 * Searches goods by keyword and lets the user pick results to add to the video window in one
 * batch. Submitting the search field calls performSearch, which asks GoodsViewModel for a first
 * page; the observed result goes to handleSearchResult, which fills or extends the adapter and
 * switches the state layout. Scrolling near the end calls loadNextPage for appended pages. The
 * adapter's selection listener mirrors the checked ids into selectedIds, which the action button
 * sends through updateVideoWindow; the observed up/down result then shows a toast or posts an
 * event, opens the video window page and finishes.
 */
package com.zendador.max.goods.video.ui

import unnamed.AppEventBus

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.databinding.GoodsActivityVideoWindowSearchBinding
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.video.data.UpdateBatchSyncWindowEvent
import com.zendador.max.goods.video.data.VideoWindowBatchType
import com.zendador.max.goods.video.ui.adapter.VideoWindowBatchManageAdapter
import com.zendador.max.widget.state.view.EmptyView
import unnamed.AppResourceIds
import unnamed.ColorRes3
import unnamed.DensityUtils
import unnamed.EmptyStateHelper
import unnamed.LoadResult
import unnamed.Navigator2
import unnamed.SelectionListener
import unnamed.SkeletonFactory
import unnamed.StateViewFactory
import unnamed.ToastUtils
import unnamed.UrlConfig
import unnamed.ViewIds5
import unnamed.ViewModelHost
import unnamed.ViewTouchKt

class VideoWindowSearchActivity : GuangBaseActivity<GoodsActivityVideoWindowSearchBinding>() {

    /**
     * Built lazily and attached to the recycler view, so the first switchState call creates it;
     * its skeleton is a plain view filled with the background color.
     */
    val stateLayout by lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createSkeletonView(context: Context): View {
                return View(this@VideoWindowSearchActivity).apply {
                    setBackgroundColor(DensityUtils.getColor(ColorRes3.backgroundColor))
                }
            }

            override fun createDividerView(context: Context): View {
                // Returns the lazily created emptyView, so that view is only built once the state
                // layout asks for it.
                return emptyView
            }

        }).attach(viewBinding.recyclerView)
    }

    val goodsViewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    lateinit var adapter: VideoWindowBatchManageAdapter

    /**
     * A copy of the adapter's current selection, replaced as a whole on each change; read by the
     * action button and by the up/down observer.
     */
    val selectedIds: ArrayList<String> = arrayListOf()

    /**
     * Set only when the search action fires, so loadNextPage keeps paging the same query even if
     * the field text is edited afterwards.
     */
    var keyword: String? = null

    val emptyView by lazy {
        EmptyStateHelper.createEmptyViewWithDesc(this, EmptyStateHelper.getDefaultPageType()).apply {
            setDesc(
                resources.getString(
                    AppResourceIds.searchEmptyDesc
                )
            )
        }
    }

    override fun initViewBinding(): GoodsActivityVideoWindowSearchBinding =
        GoodsActivityVideoWindowSearchBinding.inflate(layoutInflater)

    override fun initData() {

        goodsViewModel.getItemGoodsResult().observe(this) {
            handleSearchResult(it)
        }

        goodsViewModel.getUpDownResult().observe(this) {
            // Exactly one selected item gets a toast; any other count posts an
            // UpdateBatchSyncWindowEvent instead. Both paths then navigate to the video window
            // page and finish.
            if (selectedIds.size == 1) {
                ToastUtils.show(
                    DensityUtils.getString(
                        AppResourceIds.singleItemAddedTip
                    )
                )
            } else {
                AppEventBus.INSTANCE.post(
                    UpdateBatchSyncWindowEvent(VideoWindowBatchType.ADD)
                )
            }
            Navigator2.navigate(this, UrlConfig.videoWindowUrl())
            finish()
        }
    }

    override fun initView() {
        viewBinding.iconText.setOnClickListener {
            finish()
        }
        viewBinding.searchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = viewBinding.searchText.text?.toString()
                // Null or empty input sends no request and leaves the keyboard up, yet the
                // listener still returns true, so the action is consumed either way.
                if (!keyword.isNullOrEmpty()) {
                    ViewTouchKt.hideKeyboard(v)
                    performSearch()
                }
            }
            true
        }
        ViewTouchKt.addKeyboardListener(this) { isShow, height ->
            when (isShow) {
                true -> {
                    // Showing the keyboard resets the page: items and selection are cleared and
                    // the content layout stays hidden until handleSearchResult makes it visible
                    // again.
                    adapter.data.clear()
                    adapter.selectAll(false)
                    stateLayout.switchState(5)
                    viewBinding.contentLayout.visibility = View.GONE
                }

                false -> {

                }
            }
            false
        }
        ViewTouchKt.setTextDelayed(viewBinding.searchText, 200L)

        adapter = VideoWindowBatchManageAdapter().apply {
            viewBinding.recyclerView.adapter = this
            // Load-more fires once the list scrolls within five items of its end, which calls
            // loadNextPage.
            loadMoreModule.preLoadNumber = 5
            loadMoreModule.setOnLoadMoreListener {
                loadNextPage()
            }
            setSelectionListener(object : SelectionListener {
                override fun onSelectionChanged(selectedIds: List<String>, isSelectedAll: Boolean) {
                    // Clearing before adding keeps this list equal to the adapter's selection,
                    // including when it shrinks to empty.
                    this@VideoWindowSearchActivity.selectedIds.clear()
                    this@VideoWindowSearchActivity.selectedIds.addAll(selectedIds)
                    viewBinding.checkBox.isChecked = isSelectedAll
                    viewBinding.checkBox.text = DensityUtils.getString(
                        AppResourceIds.selectedCountFormat,
                        selectedIds.size
                    )
                }

            })
            addChildClickViewIds(ViewIds5.promoteAdvice)
            setOnItemChildClickListener { adapter1, view1, position ->
                val item = adapter1.data[position] as GoodsInfoItem
                when (view1.id) {
                    ViewIds5.promoteAdvice -> {
                        GoodsPromoteAdviceDialog.companion.show(
                            supportFragmentManager,
                            item.itemInfo?.promotionDesc ?: ""
                        )
                    }
                }
            }
        }
        viewBinding.checkBox.setOnClickListener {
            adapter.selectAll(viewBinding.checkBox.isChecked)
        }

        viewBinding.actionButton.setOnClickListener {
            // Sends the whole current selection; with nothing selected no request is made and a
            // tip is shown instead.
            if (selectedIds.isNotEmpty()) {
                goodsViewModel.updateVideoWindow(true, selectedIds, false)
            } else {
                ToastUtils.show(
                    DensityUtils.getString(
                        AppResourceIds.noItemSelectedTip
                    )
                )
            }
        }
    }

    fun handleSearchResult(loadResult: LoadResult<GoodsInfoItem>) {
        if (loadResult.isRefresh) {
            // A refresh replaces the list, and null data becomes an empty list, so an empty first
            // page ends in the item count 0 branch below.
            adapter.setList(loadResult.data ?: emptyList())
            // Both branches call loadMoreEnd on the last page. Only an appended page that is not
            // the last calls loadMoreComplete.
            if (loadResult.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.addData(loadResult.data ?: emptyList())

            if (loadResult.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewBinding.contentLayout.visibility = View.VISIBLE

        // Decided from the adapter's total after merging: with 10 items shown and an appended page
        // of 0, itemCount is 10 and the list state stays.
        if (adapter.itemCount > 0) {
            stateLayout.switchState(1)
        } else {
            stateLayout.switchState(4)
        }
    }

    /**
     * Requests a non-refresh load with the stored keyword; the result comes back through the same
     * observer and is appended in handleSearchResult.
     */
    fun loadNextPage() {
        goodsViewModel.loadPagedGoodsList(
            false,
            keyword,
            0
        )
    }

    fun performSearch() {
        // Focus is cleared and the list scrolled to the top before the refresh request, so the
        // replacing first page is shown from its start.
        viewBinding.searchText.clearFocus()
        viewBinding.recyclerView.scrollToPosition(0)
        stateLayout.switchState(3)
        goodsViewModel.loadPagedGoodsList(
            true,
            keyword,
            0
        )
    }
}
