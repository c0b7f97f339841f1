/*
 * Shows a pageable list of goods and keeps the user's pick in an alias-keyed map, in single or
 * multi pick mode. The config arrives in the arguments bundle from newInstance and is read in
 * initView. initView also seeds the selection and builds the adapter that shares that map.
 * initData or search then starts a load, and loadList picks a view model loader by channel type.
 * Both view model streams feed handleLoadResult. Item clicks, selectAll and the search-finished
 * event change the selection, and most of these paths then refresh the adapter and post a count
 * event. initView must run before any load, because searchParam is only assigned there.
 */
package com.zendador.max.pickgoods.ui.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.pickgoods.data.GoodsStatus2
import com.zendador.max.pickgoods.data.PickGoodsChannelType
import com.zendador.max.pickgoods.data.PickGoodsConfig
import com.zendador.max.pickgoods.data.PickGoodsInfo
import com.zendador.max.pickgoods.data.PickGoodsListReqParam
import com.zendador.max.pickgoods.data.event.FinishPickGoodsSearchEvent
import com.zendador.max.pickgoods.data.event.UpdatePickGoodsCountEvent
import com.zendador.max.pickgoods.databinding.PickGoodsFragmentPickGoodsBinding
import com.zendador.max.pickgoods.ui.adapter.PickGoodsAdapter
import com.zendador.max.pickgoods.viewmodel.PickGoodsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEventBus
import unnamed.BindEventBus
import unnamed.DensityUtils
import unnamed.EmptyStateHelper
import unnamed.LoadResult
import unnamed.PickGoodsContract
import unnamed.PickGoodsStrings
import unnamed.SkeletonFactory
import unnamed.StateViewFactory
import unnamed.ToastUtils

@BindEventBus
class PickGoodsFragment : GuangBaseFragment<PickGoodsFragmentPickGoodsBinding>(), PickGoodsContract {

    companion object {
        val defaultConfig = PickGoodsConfig()

        fun newInstance(config: PickGoodsConfig): PickGoodsFragment {
            val fragment = PickGoodsFragment()
            // Stored under the same "config" key that initView reads back with getSerializable.
            fragment.arguments = bundleOf(
                "config" to config,
            )
            return fragment
        }
    }

    /**
     * Assigned in initView; search or loadList before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchParam: PickGoodsListReqParam
    private var adapter: PickGoodsAdapter? = null
    private var config = PickGoodsConfig()
    private val viewModel by viewModels<PickGoodsViewModel>()

    //已选数据, key是商品alias
    private val selectedGoods = LinkedHashMap<String, PickGoodsInfo?>()

    /**
     * Lazy, so it reads config only on first use, after initView has replaced the default. Any
     * status other than the three listed gets an empty description.
     */
    private val emptyView by lazy {
        EmptyStateHelper.createEmptyView(
            requireActivity(),
            EmptyStateHelper.getDefaultPageType()
        ).apply {
            setDesc(when (config.goodsStatus) {
                GoodsStatus2.SELL -> resources.getString(PickGoodsStrings.take_down_records_is_empty)
                GoodsStatus2.OFF_SHELF, GoodsStatus2.OFF_SHELF_OWN -> resources.getString(PickGoodsStrings.add_or_select_goods_empty_tip)
                else -> ""
            })
        }
    }

    /**
     * The first access touches viewBinding, so it must happen after the binding exists.
     */
    private val stateHelper by lazy {
        SkeletonFactory.builder(
            object : StateViewFactory() {
                override fun createDividerView(context: Context?): View = emptyView
            }
        )
            .wrap(viewBinding.refreshLayout)
    }

    override fun getSelectedGoods(): LinkedHashMap<String, PickGoodsInfo?> = selectedGoods

    /**
     * Ignored unless resumed; it empties the rows before asking the adapter to reload.
     */
    override fun refresh() {
        if (isResumed) {
            adapter?.let {
                it.data.clear()
                it.refresh()
            }
        }
    }

    /**
     * The adapter holds the same selectedGoods map, so the posted size already reflects the
     * adapter's change.
     */
    override fun selectAll(select: Boolean) {
        if (isResumed) {
            adapter?.selectAll(select)
            AppEventBus.INSTANCE.post(
                UpdatePickGoodsCountEvent(getSelectedGoods().size)
            )
        }
    }

    /**
     * An empty or missing list counts as not all selected, even though countUnselected returns 0
     * then.
     */
    override fun isAllSelected(): Boolean =
        !adapter?.data.isNullOrEmpty() && countUnselected() == 0

    /**
     * Counts rows whose alias is not a selection key; for example, 5 rows with 3 of them selected
     * gives 2.
     */
    override fun countUnselected(): Int {
        val allData = adapter?.data ?: return 0
        return allData.count { !getSelectedGoods().keys.contains(it.alias) }
    }

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPickGoodsSearchEvent(event: FinishPickGoodsSearchEvent) {
        //把已选中的PickGoodsInfo回填到事件数据中
        val originDataMap = getSelectedGoods()
        // For aliases the event shares with the current pick, the fuller info held here overwrites
        // the event's value.
        event.data.keys.forEach { alias ->
            originDataMap[alias]?.apply {
                event.data[alias] = this
            }
        }
        // The selection is then replaced by the event's map, so anything not in the event is
        // dropped.
        selectedGoods.clear()
        event.data.entries.forEach { entry ->
            selectedGoods[entry.key] = entry.value
        }
        adapter?.refresh()
        AppEventBus.INSTANCE.post(UpdatePickGoodsCountEvent())
    }

    override fun search(title: String) {
        if (isVisible) {
            // The title is written into the shared request param, so later load-more pages keep
            // the same filter.
            stateHelper.setState(3)
            searchParam.title = title
            loadList(reset = true)
        }
    }

    override fun autoInject() {
        super.autoInject()
        // Both loaders report through one handler, so display handling is the same for either
        // channel.
        viewModel.listData.observe(lLifecycleOwner) {
            handleLoadResult(it)
        }
        viewModel.otherListData.observe(lLifecycleOwner) {
            handleLoadResult(it)
        }
    }

    override fun initViewBinding(): PickGoodsFragmentPickGoodsBinding =
        PickGoodsFragmentPickGoodsBinding.inflate(layoutInflater)

    override fun initData() {
        // A search page shows nothing until search is called.
        if (!config.isSearchPage) {
            //拉取数据
            stateHelper.setState(3)
            loadList(reset = true)
        }
    }

    override fun initView() {
        arguments?.apply {
            // Throws if the argument is missing or not a PickGoodsConfig.
            config = getSerializable("config") as PickGoodsConfig
            // Only multi pick preselects aliases, with null info; single pick instead excludes
            // them from the query in loadList.
            if (!config.singlePick) {
                //多选, 用alias作为key
                config.aliasList?.forEach {
                    selectedGoods[it] = null
                }
            }
        }
        searchParam = PickGoodsListReqParam(
            status = config.goodsStatus.status
        )

        viewBinding.recyclerView.addItemDecoration(
            AGDecoration.DecorationBuilder()
                .horizontalSpace(DensityUtils.dp(8))
                .verticalSpace(DensityUtils.dp(8))
                .build()
        )
        // The adapter gets the same map instance, so selection changes made here appear after
        // adapter.refresh().
        adapter = PickGoodsAdapter(config.goodsChannelType, config.singlePick, selectedGoods).apply {
            loadMoreModule.setOnLoadMoreListener {
                loadList(reset = false)
            }
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.data[position] as? PickGoodsInfo
                toggleSelection(model, config.singlePick)
            }
        }

        viewBinding.recyclerView.adapter = adapter
        // Pull refresh and layout load-more are off; paging comes only from the adapter's
        // load-more module.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableOverScrollDrag(true)
        viewBinding.refreshLayout.setOnRefreshListener {
            loadList(reset = true)
        }
    }

    private fun toggleSelection(model: PickGoodsInfo?, singlePick: Boolean) {
        model ?: return
        // A row without item info or alias cannot be selected.
        val itemInfo = model.itemInfo ?: return
        val alias = itemInfo.alias ?: return
        if (singlePick) {
            // In single pick the map holds at most one entry, the latest click.
            if (selectedGoods.isNotEmpty()) {
                //单选的时候, 每次都清空一遍
                selectedGoods.clear()
            }
            selectedGoods[alias] = model
        } else {
            // Clicking an already selected row deselects it.
            if (selectedGoods.keys.contains(alias)) {
                //已经选择了,这里点击就会取消选择
                selectedGoods.remove(alias)
                selectedGoods.remove(model.alias)
            } else {
                // A limit of zero or less means no limit. With pickMaxCount 3 and 3 picked, a
                // fourth click only shows the toast and returns before the refresh and the event.
                if (config.pickMaxCount <= 0 || selectedGoods.size < config.pickMaxCount) {
                    //没有超过限制的数量, 可以添加商品
                    selectedGoods[model.alias] = model
                } else {
                    //已经达到限制的数量
                    ToastUtils.show(DensityUtils.getString(PickGoodsStrings.pick_goods_max_count, config.pickMaxCount))
                    return
                }
            }
        }
        adapter?.refresh()
        AppEventBus.INSTANCE.post(UpdatePickGoodsCountEvent())
    }

    /**
     * 处理列表加载结果
     */
    private fun handleLoadResult(result: LoadResult<PickGoodsInfo>) {
        // A load-more page is appended; a refresh replaces the whole list.
        if (!result.isRefresh) {
            adapter?.addData(result.data ?: emptyList())
            viewBinding.refreshLayout.finishLoadMore()
            if (result.isLastPage) {
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        } else {
            adapter?.setList(result.data ?: emptyList())
            if (result.isLastPage) {
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
        AppEventBus.INSTANCE.post(UpdatePickGoodsCountEvent())
        // The state is chosen after either branch, from whether the adapter now has any rows.
        stateHelper.setState(if (adapter?.data.isNullOrEmpty()) 4 else 1)
    }

    private fun loadList(reset: Boolean) {
        if (reset) {
            // A reset jumps back to the top so the new first page is in view.
            viewBinding.recyclerView.scrollToPosition(0)
        }
        if (config.singlePick) {
            searchParam.excludeAliasList = config.aliasList
        }
        // Channel types other than these two start no load.
        when (config.goodsChannelType) {
            PickGoodsChannelType.COMMERCE -> {
                viewModel.loadGoods(searchParam, reset, false)
            }
            PickGoodsChannelType.OWN -> {
                viewModel.loadOtherGoods(searchParam, reset, false)
            }
            else -> {}
        }
    }
}
