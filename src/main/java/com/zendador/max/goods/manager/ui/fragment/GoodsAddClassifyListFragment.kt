/*
 * Lists on-sale goods of one channel, minus those already under a given category, and lets the
 * user pick several and confirm adding them. initView builds the adapter and wires selection,
 * paging and confirm clicks. initData sets the default filter, observes the view model, shows the
 * skeleton and requests the first page. Results come back through applyGoodsList, which fills the
 * adapter and picks a skeleton state. A filter event from the bus replaces the filter and reloads.
 * Confirming calls queryBatchStatus, and a true refreshing value then ends the screen.
 */
package com.zendador.max.goods.manager.ui.fragment

import unnamed.AppEventBus

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.zendador.max.goods.databinding.GoodsFragmentGoodsAddListBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateClassifyGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpClassifyGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.BatchGoodsListAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppResourceIds
import unnamed.BindEventBus
import unnamed.DensityUtils
import unnamed.GoodsArrayMapper
import unnamed.LoadResult
import unnamed.OnGoodsSelectListener
import unnamed.SkeletonFactory
import unnamed.StateViewFactory
import unnamed.ToastUtils
import unnamed.ViewIds
import unnamed.ViewModelHost

/**
 * 添加商品，商品分类列表界面
 *
 */
@BindEventBus
class GoodsAddClassifyListFragment : GoodsAddListBaseFragment<GoodsFragmentGoodsAddListBinding>() {
    /**
     * Category being filled: its id is excluded from searches and its tag is sent on confirm, so
     * confirming needs it non-null.
     */
    private var labelItem: GoodsLabelInfoItem? = null
    /**
     * Latest total from either count LiveData, shown by getEmptyDescription.
     */
    private var goodsCount = 0
    private lateinit var adapter: BatchGoodsListAdapter
    private var filterParam: GoodsListSearchParam? = null
    /**
     * Mirror of the adapter's current selection, replaced wholesale on every selection change.
     */
    private val selectedItems = arrayListOf<GoodsInfoItem>()
    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    /**
     * Built on first use and bound to refreshLayout, so the binding must exist before the first
     * setState call in initData.
     */
    private val skeletonHelper by lazy {
        val stateViewFactory = object : StateViewFactory() {
            override fun createSkeletonView(context: Context): View {
                return getSkeletonView()
            }

            override fun createDividerView(context: Context): View {
                return getEmptyView()
            }
        }
        SkeletonFactory.create(stateViewFactory).bind(getViewBinding().refreshLayout)
    }

    companion object {
        /**
         * @param goodsChannelType 渠道类型
         * @param labelItem        当前分类，用于排除已在该分类下的商品
         */
        fun newInstance(
            goodsChannelType: GoodsChannelType,
            labelItem: GoodsLabelInfoItem?
        ): GoodsAddListBaseFragment<*> {
            // Channel and category are set as plain fields on the new instance rather than read
            // from arguments.
            val fragment = GoodsAddClassifyListFragment()
            fragment.channelType = goodsChannelType
            fragment.labelItem = labelItem
            return fragment
        }
    }

    /**
     * Returns the stored filter object itself when set, so callers that apply changes to it mutate
     * filterParam; otherwise a new param with SELL status.
     */
    override fun getSearchParam(): GoodsListSearchParam {
        return filterParam ?: GoodsListSearchParam(
            status = GoodsStatus.SELL.status
        )
    }

    override fun initViewBinding(): GoodsFragmentGoodsAddListBinding {
        val binding = GoodsFragmentGoodsAddListBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * 加载列表数据
     *
     * @param isRefresh 是否刷新
     */
    private fun loadGoods(isRefresh: Boolean) {
        // A refresh clears the selection first, so picks from the old list don't carry into the
        // reloaded one.
        if (isRefresh) {
            adapter.selectAll(false)
        }
        when (channelType) {
            GoodsChannelType.COMMERCE -> {
                viewModel.searchGoods(
                    getSearchParam().apply {
                        excludeTagOrCategoryId = labelItem?.id.toString()
                    },
                    isRefresh,
                    false
                )
            }

            // OWN goods exclude by group id and go through searchGoodsByFlag, while COMMERCE
            // excludes by tag or category id.
            GoodsChannelType.OWN -> {
                viewModel.searchGoodsByFlag(
                    getSearchParam().apply {
                        excludeGroupId = labelItem?.id.toString()
                    },
                    isRefresh,
                    false
                )
            }
        }
    }

    override fun initData() {
        filterParam =
            GoodsListSearchParam(status = GoodsStatus.SELL.status)
        // Both count sources write the same field and post the channel, so listeners can re-read
        // the description with the new count.
        viewModel.totalCount.observe(this) {
            goodsCount = it
            AppEventBus.INSTANCE.post(UpdateClassifyGoodsNumEvent(channelType))
        }
        viewModel.goodsTotal.observe(this) {
            goodsCount = it
            AppEventBus.INSTANCE.post(UpdateClassifyGoodsNumEvent(channelType))
        }
        // Fresh and cached results share one handler, so each can either replace or append.
        viewModel.goodsListResult.observe(this) {
            applyGoodsList(it)
        }
        viewModel.cachedGoodsResult.observe(this) {
            applyGoodsList(it)
        }
        // A true value is taken as the batch add finishing: toast, notify other lists of this
        // channel, close the host activity.
        viewModel.refreshing.observe(this) {
            if (it) {
                ToastUtils.show(
                    DensityUtils.getString(
                        AppResourceIds.addSuccess
                    )
                )
                AppEventBus.INSTANCE.post(UpdateOpClassifyGoodsListEvent(channelType))
                requireActivity().finish()
            }
        }
        skeletonHelper.setState(5)
        loadGoods(true)
    }

    /**
     * 处理商品列表数据加载结果
     */
    private fun applyGoodsList(result: LoadResult<GoodsInfoItem>) {
        // A refresh replaces the list and stops the pull-refresh spinner; loadMoreComplete is not
        // called on this branch.
        if (result.isRefresh) {
            val list = result.data
            adapter.setList(list ?: emptyList())
            getViewBinding().refreshLayout.finishRefresh()
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // A page after the first is appended; the load-more footer ends on the last page,
            // otherwise it is reset for the next request.
            adapter.addData(result.data ?: emptyList())
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Skeleton state is chosen from the adapter's total after the update, not from the size of
        // this page.
        if (adapter.itemCount > 0) {
            skeletonHelper.setState(1)
        } else {
            skeletonHelper.setState(4)
        }
    }

    override fun initView() {
        adapter = BatchGoodsListAdapter(channelType, true)
        getViewBinding().recyclerView.adapter = adapter
        adapter.setListener(object : OnGoodsSelectListener {
            override fun onSelectionChanged(
                selectedItem: MutableList<GoodsInfoItem>,
                isAllSelected: Boolean
            ) {
                // Copies the items instead of keeping the adapter's list reference.
                selectedItems.clear()
                selectedItems.addAll(selectedItem)
                getViewBinding().checkBox.isChecked = isAllSelected
                // Label shows the selection size, e.g. three ticked goods format the count 3.
                getViewBinding().checkBox.text = DensityUtils.getFormatString(
                    AppResourceIds.selectedCount,
                    selectedItem.size
                )
            }
        })

        adapter.addChildClickViewIds(ViewIds.promoteAdvice)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item: GoodsInfoItem = adapter.data[position] as GoodsInfoItem
            when (view.id) {
                ViewIds.promoteAdvice -> {
                    // Goods without item info or promotion text open the dialog with an empty
                    // string.
                    val advices: String = item.itemInfo?.promotionDesc ?: ""
                    GoodsPromoteAdviceDialog.companion.show(childFragmentManager, advices)
                }
            }
        }

        getViewBinding().refreshLayout.setOnRefreshListener {
            loadGoods(true)
        }
        // Both refresh and load-more on the layout are off; paging runs through the adapter's
        // load-more module, which asks for the next page when five items remain.
        getViewBinding().refreshLayout.setEnableRefresh(false)
        getViewBinding().refreshLayout.setEnableLoadMore(false)
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadGoods(false)
        }
        getViewBinding().checkBox.setOnClickListener {
            // The click has already toggled the checkbox, so its new state selects or clears
            // everything.
            adapter.selectAll(getViewBinding().checkBox.isChecked)
        }
        getViewBinding().textView.text =
            DensityUtils.getString(AppResourceIds.confirmText)
        getViewBinding().textView.setOnClickListener {
            // Does nothing with no selection; otherwise sends the selected goods' aliases, the
            // category tag and the channel's type code.
            if (selectedItems.isNotEmpty()) {
                viewModel.queryBatchStatus(
                    GoodsArrayMapper.toAliasArray(selectedItems),
                    labelItem!!.tag,
                    channelType.type
                )
            }
        }
    }

    override fun getEmptyDescription(isHavePreLoadCount: Boolean): String {
        // With a preloaded count, e.g. 12 COMMERCE goods, the label becomes "在售带货商品(12)".
        return when (channelType) {
            GoodsChannelType.COMMERCE -> {
                if (isHavePreLoadCount) {
                    "在售带货商品($goodsCount)"
                } else {
                    "在售带货商品"
                }
            }

            GoodsChannelType.OWN -> {
                if (isHavePreLoadCount) {
                    "在售自营商品($goodsCount)"
                } else {
                    "在售自营商品"
                }
            }
        }
    }

    /**
     * Scopes the view model to this fragment, so each channel's fragment keeps its own data.
     */
    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        // Reacts only to filters tagged for this add screen and this channel; the copy keeps later
        // exclude-id writes off the sender's param.
        if (event.flag == "GoodsClassifyGoodsAddActivity"
            && event.goodsChannelType == channelType
        ) {
            filterParam = event.searchParam.copy()
            loadGoods(true)
        }
    }
}
