/*
 * Lists the goods that carry one classify label and lets the user pick rows and remove them from
 * that label in one request. initView reads the channel type and label from the intent extras,
 * then builds the adapter and wires the checkbox, refresh, paging and button handlers. initData
 * observes the view model's search and remove results, shows state 5 and asks for the first page.
 * The adapter's selection listener copies the chosen rows into selectedItems, which onRemoveClick
 * sends. A successful result posts UpdateOpClassifyGoodsListEvent and closes the screen.
 */
package com.zendador.max.goods.manager.ui

import unnamed.AppEventBus

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsActivityGoodsClassifyRemoveBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.event.UpdateOpClassifyGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.BatchGoodsListAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.widget.state.view.EmptyView
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppResourceIds
import unnamed.EmptyStateHelper
import unnamed.DensityUtils
import unnamed.GoodsArrayMapper
import unnamed.LoadResult
import unnamed.Navigator2
import unnamed.OnGoodsSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SkeletonFactory
import unnamed.StateViewFactory
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.UrlConfig
import unnamed.ViewIds
import unnamed.ViewIds5
import unnamed.dp

class GoodsClassifyRemoveActivity : GuangBaseActivity<GoodsActivityGoodsClassifyRemoveBinding>() {

    // ========== ViewModel ==========
    private val goodsViewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    /**
     * Built on first use, which is the showState(5) call in initData. It wraps refreshLayout and
     * takes its views from ClassifyStateViewFactory, so the lazy skeleton and empty views are
     * created at that point too.
     */
    private val stateManager by lazy {
        SkeletonFactory
            .create(ClassifyStateViewFactory())
            .wrap(viewBinding.refreshLayout)
    }

    // ========== 数据 ==========
    /**
     * 标签信息
     */
    var classifyLabel: GoodsLabelInfoItem? = null

    /**
     * 选中的商品
     */
    private val selectedItems = ArrayList<GoodsInfoItem>()

    /**
     * Starts as COMMERCE and is overwritten in initView. The adapter and skeletonView both read
     * it, so both must be created after initView has parsed the extras.
     */
    private var channelType: GoodsChannelType = GoodsChannelType.COMMERCE

    private lateinit var adapter: BatchGoodsListAdapter

    // ========== 骨架屏 / 空状态 ==========
    val skeletonView: SkeletonRecyclerView by lazy {
        // The item layout is picked from channelType once, on first access. A later change to
        // channelType does not alter a skeleton that is already built.
        SkeletonRecyclerView(this)
            .setItemLayout(if (channelType == GoodsChannelType.COMMERCE) ViewIds.goods_item_commerce_skeleton else ViewIds.goods_item_skeleton)
            .setDecoration(
                AGDecoration.DecorationBuilder()
                    .setHorizontalSpace(8.dp())
                    .setVerticalSpace(8.dp())
                    .build()
            )
            .apply()
    }

    val emptyView: EmptyView by lazy {
        EmptyStateHelper
            .createEmptyView(this, EmptyStateHelper.getDefaultPageType()).apply {
                setDesc(resources.getString(AppResourceIds.goods_classify_empty_desc))
            }
    }


    /**
     * Hands the two lazy views to stateManager: the skeleton list for the loading view and
     * emptyView for the divider view.
     */
    inner class ClassifyStateViewFactory : StateViewFactory() {
        override fun createLoadingView(context: Context): View = skeletonView

        override fun createDividerView(context: Context): View = emptyView
    }

    // ========== 初始化 ==========
    override fun initViewBinding(): GoodsActivityGoodsClassifyRemoveBinding {
        return GoodsActivityGoodsClassifyRemoveBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String = "GoodsManagePage"

    override fun initView() {
        // A missing or wrongly typed extra falls back to COMMERCE and a null label. With a null
        // label the title is empty, and loading, removing and editing all do nothing.
        intent?.let {
            it.extras?.let { bundle ->
                val bundleValue1 = bundle["goods_channel_type"]

                channelType = if (bundleValue1 is GoodsChannelType) {
                    bundleValue1
                } else {
                    GoodsChannelType.COMMERCE
                }

                val bundleValue2 = bundle["goods_classify"]
                classifyLabel = if (bundleValue2 is GoodsLabelInfoItem) {
                    bundleValue2
                } else {
                    null
                }
            }
        }

        titleBarBuilder?.setTitle(classifyLabel?.tag ?: "")

        adapter = BatchGoodsListAdapter(channelType, true)

        viewBinding.recyclerView.adapter = adapter

        // Each call replaces selectedItems with the adapter's current selection, so the list
        // always matches what onRemoveClick will send. The checkbox mirrors the all-selected flag
        // and shows the count, for example the count string formatted with 3 when three rows are
        // picked.
        adapter.setListener(object : OnGoodsSelectListener {
            override fun onSelectionChanged(items: MutableList<GoodsInfoItem>, selectAll: Boolean) {
                selectedItems.clear()
                selectedItems.addAll(items)
                viewBinding.checkBox.isChecked = selectAll
                viewBinding.checkBox.text = DensityUtils.getString(AppResourceIds.goods_selected_count, items.size)
            }
        })

        adapter.addChildClickViewIds(ViewIds5.goods_promote_advice)
        adapter.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemChildClick(quickAdapter, view, position)
        }
        viewBinding.checkBox.setOnClickListener {
            adapter.selectAll(viewBinding.checkBox.isChecked)
        }

        viewBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // The layout's own load-more is off. Paging comes from the adapter's loadMoreModule, which
        // asks for the next page once the fifth row from the end comes into view.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)

        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }

        viewBinding.textView.setOnClickListener(::onRemoveClick)
        viewBinding.secondTextView.setOnClickListener(::onEditClick)
    }

    override fun initData() {
        goodsViewModel.searchResult.observe(this) { loadResult: LoadResult<GoodsInfoItem> ->
            handleGoodsListResult(loadResult)
        }

        goodsViewModel.videoWindowEnabled.observe(this) {
            handleRemoveResult(it)
        }

        stateManager.showState(5)

        loadData(true)
    }

    private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter row is a GoodsInfoItem. Only the promote-advice id is
        // registered, and a missing promotion text opens the dialog with an empty string.
        val item = quickAdapter.data[position] as GoodsInfoItem
        when (view.id) {
            ViewIds5.goods_promote_advice -> {//点击推广补贴
                GoodsPromoteAdviceDialog.companion.show(supportFragmentManager, item.itemInfo?.promotionDesc ?: "")
            }

            else -> {}
        }
    }

    /**
     * Runs for either outcome. State 1 is restored first, so a failed request leaves the list
     * usable. Only on success does it toast, post the update event so subscribers reload, and
     * close the screen.
     */
    private fun handleRemoveResult(isSuccess: Boolean) {
        stateManager.showState(1)
        if (isSuccess) {
            ToastUtils.show(DensityUtils.getString(AppResourceIds.goods_remove_success))

            AppEventBus.INSTANCE.post(UpdateOpClassifyGoodsListEvent(Any()))
            finish()
        }
    }

    /**
     * A refresh replaces the rows and a page appends them, with null data treated as an empty
     * list. A refresh that is also the last page ends load-more at once. Afterwards state 4 is
     * shown when the adapter is empty and state 1 otherwise.
     */
    private fun handleGoodsListResult(loadResult: LoadResult<GoodsInfoItem>) {
        val list = loadResult.data
        if (loadResult.isRefresh) {
            adapter.setList(list ?: emptyList())
            viewBinding.refreshLayout.finishRefresh()
            if (loadResult.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.addData(list ?: emptyList())
            if (loadResult.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

        if (adapter.itemCount > 0) {
            stateManager.showState(1)
        } else {
            stateManager.showState(4)
        }
    }

    private fun onRemoveClick(view: View) {
        // Needs both a selection and a label, otherwise the tap is ignored without a message.
        // State 3 stays up until handleRemoveResult switches back to state 1.
        if (selectedItems.isNotEmpty() && classifyLabel != null) {
            stateManager.showState(3)
            goodsViewModel.loadAliasChannels(
                GoodsArrayMapper.toAliasChannelParams(selectedItems),
                classifyLabel?.tag ?: ""
            )
        }
    }

    private fun onLoadMore() {
        loadData(false)
    }

    private fun onRefresh(s: RefreshLayout) {
        loadData(true)
    }

    /**
     * A reset clears the adapter's selection before the first page is requested again. Without a
     * label no request is made, so the screen keeps whatever state it last showed.
     */
    private fun loadData(isReset: Boolean) {
        if (isReset) {
            adapter.selectAll(false)
        }

        if (classifyLabel != null) {
            goodsViewModel.loadGoodsList(classifyLabel?.tag ?: "", isReset)
        }
    }

    private fun onEditClick(view: View) {
        // The label goes out serialized under goods_classify, the same key initView reads.
        val destLabel = classifyLabel ?: return
        val bundle = Bundle()
        bundle.putSerializable("goods_classify", destLabel)

        Navigator2.navigate(
            this,
            UrlConfig.classifyGoodsUrl,
            bundle
        )
    }

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(this)
            .setTitleRes(AppResourceIds.goods_classify_remove_title)
    }

    /**
     * Reloads from the first page on the main thread whenever this event arrives, including the
     * one handleRemoveResult posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpClassifyGoodsListEvent(event: UpdateOpClassifyGoodsListEvent) {
        loadData(true)
    }
}
