/*
 * Shows a paged, multi-select list of goods for one channel type so they can be added to a label
 * item, leaving out goods already tied to that label. initData subscribes to the view model's
 * LiveData streams and starts the first load. Every page result, whether a refresh or an appended
 * page, goes through handleGoodsPage into the adapter and state helper. The adapter reports its
 * selection into selectedGoods, which the confirm button sends to queryGoodsByIds; a true
 * loadingFlag then posts an event and finishes the activity. A filter event on the bus replaces
 * searchParam and reloads from the first page.
 */
package com.zendador.max.goods.manager.ui.fragment

import unnamed.AppEventBus

import androidx.lifecycle.ViewModelStoreOwner
import com.zendador.max.goods.databinding.GoodsFragmentGoodsAddListBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateAllGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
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
import unnamed.SkeletonHelper
import unnamed.ToastUtils
import unnamed.ViewIds5

@BindEventBus
class GoodsAddListFragment : GoodsAddListBaseFragment<GoodsFragmentGoodsAddListBinding>() {
    /**
     * The label the goods are added to; its id is the exclusion id when searching and the tag sent
     * on confirm. It is set only through newInstance.
     */
    private var labelItem: GoodsLabelInfoItem? = null
    companion object {
        /**
         * Sets the channel and the optional label directly on the new instance, before it is
         * attached.
         */
        fun newInstance(
            goodsType: GoodsChannelType, labelItem: GoodsLabelInfoItem?
        ): GoodsAddListBaseFragment<*> {
            return GoodsAddListFragment().apply {
                this.channelType = goodsType
                this.labelItem = labelItem
            }
        }
    }

    /**
     * Holds the count last reported by either totalCount or goodsTotal; getEmptyDescription shows
     * it when withCount is true.
     */
    private var goodsCount = 0

    private lateinit var adapter: BatchGoodsListAdapter
    private var searchParam: GoodsListSearchParam? = null

    /**
     * A fresh param is built only while searchParam is null. Once set, the stored object is
     * returned, so fields that loadGoods writes through apply stay on it.
     */
    override fun getSearchParam(): GoodsListSearchParam {

        return searchParam ?: GoodsListSearchParam(status = 3)
    }

    // 已选中的商品
    private val selectedGoods = ArrayList<GoodsInfoItem>()

    /**
     * For example, COMMERCE with goodsCount 12 and withCount true gives "带货商品(12)".
     */
    override fun getEmptyDescription(withCount: Boolean): String {
        return when (channelType) {
            GoodsChannelType.COMMERCE -> {
                if (withCount) "带货商品(${goodsCount})" else "带货商品"
            }

            GoodsChannelType.OWN -> {
                if (withCount) "自营商品(${goodsCount})" else "自营商品"
            }
        }
    }


    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    /**
     * Lazy, so viewBinding is first read after the view exists; the refresh layout is wrapped with
     * views supplied through StateViewFactory.
     */
    private val stateHelper: SkeletonHelper by lazy {
        SkeletonFactory.create(StateViewFactory(this))
            .wrap(viewBinding.refreshLayout)
    }

    override fun initViewBinding(): GoodsFragmentGoodsAddListBinding {
        return GoodsFragmentGoodsAddListBinding.inflate(layoutInflater)
    }

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * 数据
     */
    override fun initData() {
        // Sets the base filter before any load, so getSearchParam returns this one object until a
        // filter event replaces it.
        searchParam = GoodsListSearchParam(status = 3)
        viewModel.totalCount.observe(this) {
            onTotalNumChanged(it)
        }

        viewModel.goodsTotal.observe(this) {
            onSelectedNumChanged(it)
        }

        // Both list streams feed handleGoodsPage, whose isRefresh check decides between replacing
        // and appending.
        viewModel.goodsListResult.observe(this) { goodsList ->
            onGoodsListLoaded(goodsList)
        }

        viewModel.cachedGoodsResult.observe(this) { goodsList ->
            onGoodsListRefreshed(goodsList)
        }


        viewModel.loadingFlag
            .observe(this) { loading ->
                onSaveResult(loading)
            }
        stateHelper.setState(5)
        // adapter is lateinit and loadGoods uses it, so initView must have run before this call.
        loadGoods(true)
    }

    /**
     * 视图
     */
    override fun initView() {
        adapter = BatchGoodsListAdapter(channelType, true)
        viewBinding.recyclerView.adapter = adapter
        // Keeps selectedGoods as a copy of the adapter's current selection and keeps the
        // select-all checkbox and the count label in step with it.
        adapter.setListener(object : OnGoodsSelectListener {
            override fun onSelectionChanged(goodsInfoList: MutableList<GoodsInfoItem>, allChecked: Boolean) {
                selectedGoods.clear()
                selectedGoods.addAll(goodsInfoList)
                viewBinding.checkBox.isChecked = allChecked
                viewBinding.checkBox.text =
                    DensityUtils.getFormatString(AppResourceIds.selectedCount, goodsInfoList.size)
            }
        })
        adapter.addChildClickViewIds(ViewIds5.promoteAdvice)
        // Only the promote advice view is registered, so this opens the dialog with the item's
        // promotion description, or an empty string when itemInfo or the description is null.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val data = baseAdapter.data[position] as GoodsInfoItem
            when (view.id) {
                ViewIds5.promoteAdvice -> {
                    GoodsPromoteAdviceDialog.companion.show(
                        childFragmentManager, data.itemInfo?.promotionDesc
                            ?: ""
                    )
                }
            }
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            loadGoods(true)
        }
        // Paging is done by the adapter's load-more module instead of the refresh layout;
        // preloading starts when five items remain before the end.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadGoods(false)
        }
        viewBinding.checkBox.setOnClickListener {
            // The click has already toggled isChecked, so its new value is passed to the adapter.
            adapter.selectAll(viewBinding.checkBox.isChecked)
        }

        viewBinding.textView.text = DensityUtils.getString(AppResourceIds.confirmAdd)
        viewBinding.textView.setOnClickListener {

            // With an empty selection nothing is sent; a save result arrives through loadingFlag
            // in onSaveResult.
            if (selectedGoods.isNotEmpty()) {
                viewModel.queryGoodsByIds(
                    GoodsArrayMapper.toAliasArray(selectedGoods),
                    GoodsArrayMapper.toTagArray(arrayListOf(labelItem)),
                    channelType.type,
                    true
                )
            }
        }
    }

    /**
     * 加载商品列表
     */
    fun loadGoods(isFirstPage: Boolean) {
        if (isFirstPage) {
            // Clears the selection so goods chosen from the old list aren't carried into the
            // reloaded one.
            adapter.selectAll(false)
        }
        // COMMERCE excludes by tag or category id and OWN by group id. Both write onto the shared
        // search param before the request.
        when (channelType) {

            GoodsChannelType.COMMERCE -> {
                viewModel.searchGoods(getSearchParam().apply {
                    excludeTagOrCategoryId = labelItem?.id.toString()
                }, isFirstPage, false)
            }

            GoodsChannelType.OWN -> {
                viewModel.searchGoodsByFlag(getSearchParam().apply {
                    excludeGroupId = labelItem?.id.toString()
                }, isFirstPage, false)
            }
        }

    }


    private fun onTotalNumChanged(it: Int) {
        goodsCount = it
        // The posted event carries only the channel type, not the count.
        AppEventBus.INSTANCE.post(UpdateAllGoodsNumEvent(channelType))
    }

    private fun onSelectedNumChanged(it: Int) {
        goodsCount = it
        AppEventBus.INSTANCE.post(UpdateAllGoodsNumEvent(channelType))
    }


    private fun onGoodsListLoaded(goodsList: LoadResult<GoodsInfoItem>) {
        handleGoodsPage(goodsList)
    }


    private fun onGoodsListRefreshed(goodsList: LoadResult<GoodsInfoItem>) {
        handleGoodsPage(goodsList)
    }

    /**
     * A refresh replaces the list and ends the pull-to-refresh animation; an appended page adds
     * its data and then either completes or ends load more. A refresh that is already the last
     * page also calls loadMoreEnd, so no further page is requested. Null data counts as empty.
     */
    private fun handleGoodsPage(goodsList: LoadResult<GoodsInfoItem>) {
        if (goodsList.isRefresh) {
            adapter.setList(goodsList.data ?: listOf())
            viewBinding.refreshLayout.finishRefresh()
            if (goodsList.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.addData(goodsList.data ?: listOf())
            if (goodsList.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

        // 有数据时显示内容，否则显示空页面
        if (adapter.itemCount > 0) {
            stateHelper.setState(1)
        } else {
            stateHelper.setState(4)
        }

    }


    /**
     * False does nothing. True shows a toast, tells listeners for this channel to update, and
     * closes the host activity.
     */
    private fun onSaveResult(it: Boolean) {
        if (it) {
            ToastUtils.show(DensityUtils.getString(AppResourceIds.addSuccess))
            AppEventBus.INSTANCE.post(UpdateOpLabelGoodsListEvent(channelType))
            requireActivity().finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        // The flag and channel check limits this to events meant for this screen and channel.
        // Status is forced to 3 whatever the incoming param held, then the list reloads from the
        // first page.
        if (event.flag == "GoodsAllGoodsAddActivity" && event.goodsChannelType == channelType) {
            searchParam = event.searchParam.copy(status = 3)
            loadGoods(true)
        }
    }

}
