/*
 * Shows a paged, selectable goods list for one channel type and goods status, both read from
 * intent extras, and runs batch actions on the items the user ticks. initView reads the extras,
 * creates the adapter and shows one action bar. initData then registers observers and starts the
 * first load, which uses that adapter, so initView must have run first. Every page result from the
 * view model goes through handleGoodsResult into the adapter and the state helper. The adapter's
 * selection callback copies the ticked items into goodsList, and each action button reads that
 * list; a successful batch result shows a toast, posts UpdateGoodsListEvent for the channel and
 * closes the page.
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.wxvideowindow.WindowState
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.R
import com.zendador.max.goods.databinding.GoodsActivityGoodsBatchManageBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.UpdateGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.BatchGoodsListAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import unnamed.AppEventBus
import unnamed.EmptyStateHelper
import unnamed.GoodsArrayMapper
import unnamed.JsonTool
import unnamed.Navigator2
import unnamed.LoadResult
import unnamed.OnGoodsSelectListener
import unnamed.ResUtils
import unnamed.SkeletonFactory
import unnamed.StateHolder
import unnamed.StateViewFactory
import unnamed.SweetAlertDialog
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.UrlConfig
import unnamed.ViewModelHost
import unnamed.toGoodsChannelType
import unnamed.toGoodsStatus

class GoodsBatchManageActivity : GuangBaseActivity<GoodsActivityGoodsBatchManageBinding>() {

    /**
     * All list loading and batch requests go through this view model, and its LiveData results are
     * observed in initData.
     */
    val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    /**
     * Created in initView with the channel type taken from the extras; handleGoodsResult and
     * loadGoods need it to exist.
     */
    lateinit var adapter: BatchGoodsListAdapter
    val emptyView by lazy {
        EmptyStateHelper.createEmptyView(
            this,
            EmptyStateHelper.getDefaultPageType()
        ).apply {
            this.setDesc(resources.getString(R.string.empty_tip))
        }
    }
    /**
     * Being lazy, the skeleton layout is picked when the state helper first shows the skeleton in
     * initData. By then initView has already replaced the default channelType.
     */
    val skeletonView by lazy {
        SkeletonRecyclerView(this)
            .setItemLayout(if (channelType == GoodsChannelType.COMMERCE) R.layout.goods_list_share_skeleton else R.layout.goods_list_promote_skeleton)
            .setDecoration(
                AGDecoration.Builder()
                    .setHorizontal(ResUtils.dp2px(8))
                    .setVertical(ResUtils.dp2px(8))
                    .build()
            )
            .apply()
    }
    /**
     * Lazily binds the empty and skeleton views to refreshLayout; the first showState call creates
     * it.
     */
    val stateHelper by lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createDividerView(context: Context): View {
                return emptyView
            }

            override fun createSkeletonView(context: Context): View {
                return skeletonView
            }
        }).bind(viewBinding.refreshLayout)
    }
    lateinit var searchParam: GoodsListSearchParam
    /**
     * Holds the current selection, replaced in full by the adapter's selection callback; every
     * batch action reads it and does nothing while it is empty.
     */
    val goodsList = ArrayList<GoodsInfoItem>()
    /**
     * COMMERCE and SELL stay in effect when the intent carries no extras.
     */
    var channelType: GoodsChannelType = GoodsChannelType.COMMERCE
    var goodsStatus: GoodsStatus = GoodsStatus.SELL

    override fun onTitleBarCreate(): TitleBarBuilder? {
        return TitleBarBuilder.with(this)
            .setTitle(R.string.goods_batch_manager)
    }

    override fun getPageName(): String {
        return "GoodsManagePage"
    }

    override fun initData() {
        // goodsStatus must already hold the value from the extras here, because the status filter
        // is fixed into searchParam once for every later page.
        searchParam = GoodsListSearchParam(
            status = goodsStatus.status
        )
        viewModel.goodsListResult.observe(this, Observer {
            handleGoodsResult(it)
        })
        viewModel.cachedGoodsResult.observe(this, Observer {
            handleGoodsResult(it)
        })
        // These result observers share one pattern: show a toast, post an update event so list
        // screens for the same channel can reload, then finish.
        viewModel.genericResult.observe(this, Observer {
            ToastUtils.show(ResUtils.getString(R.string.goods_batch_manager_success))
            AppEventBus.INSTANCE.post(UpdateGoodsListEvent(channelType))
            finish()
        })
        viewModel.goodsBatchSuccess.observe(this, Observer {
            // Only a true value counts as success; false is ignored and the page stays open.
            if (it) {
                ToastUtils.show(ResUtils.getString(R.string.goods_del_success))
                AppEventBus.INSTANCE.post(UpdateGoodsListEvent(channelType))
                finish()
            }
        })
        viewModel.batchResult.observe(this, Observer {
            ToastUtils.show(ResUtils.getString(R.string.goods_batch_set_success))
            AppEventBus.INSTANCE.post(UpdateGoodsListEvent(channelType))
            finish()
        })
        viewModel.upDownResult.observe(this) {
            // Only an "up" result closes the page; any other up/down result is ignored here.
            if (it.isUp) {
                ToastUtils.show(ResUtils.getString(R.string.put_success_str))
                AppEventBus.INSTANCE.post(UpdateGoodsListEvent(channelType))
                finish()
            }
        }
        // 首次加载先显示骨架屏
        stateHelper.showState(5)
        loadGoods(true)
    }

    /**
     * A refresh result replaces the adapter list and stops the pull-to-refresh spinner, while a
     * load-more result appends. Null data is treated as an empty page in both cases. The list or
     * empty state is then chosen from the adapter's total item count, not from this page alone, so
     * an empty extra page keeps the list visible. For example, a refresh that returns zero items
     * leaves itemCount at 0 and shows the empty state.
     */
    fun handleGoodsResult(result: LoadResult<GoodsInfoItem>) {
        if (result.isRefresh) {
            adapter.setList(result.data ?: emptyList())
            viewBinding.refreshLayout.finishRefresh()
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.addData(result.data ?: emptyList())
            // Each appended page ends paging on the last page, or re-arms the load-more module for
            // the next one.
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // 有数据显示列表，否则显示空页面
        if (adapter.itemCount > 0) {
            stateHelper.showState(1)
        } else {
            stateHelper.showState(4)
        }
    }

    override fun initViewBinding(): GoodsActivityGoodsBatchManageBinding {
        return GoodsActivityGoodsBatchManageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        intent?.extras?.let {
            // A missing or non-String extra reaches the converters as null.
            channelType = toGoodsChannelType(it.get("goods_channel_type") as? String)
            goodsStatus = toGoodsStatus(it.get("goods_status") as? String)
        }
        adapter = BatchGoodsListAdapter(channelType, true)
        viewBinding.recyclerView.adapter = adapter
        // At most one of the four action bars is made visible, chosen by status and channel; any
        // other status shows none.
        when (goodsStatus) {
            GoodsStatus.SELL -> {
                if (channelType == GoodsChannelType.COMMERCE) {
                    viewBinding.sellCommerceBar.root.visibility = View.VISIBLE
                } else {
                    viewBinding.sellOwnBar.root.visibility = View.VISIBLE
                }
            }
            GoodsStatus.OFF_SHELF, GoodsStatus.OFF_SHELF_OWN -> {
                if (channelType == GoodsChannelType.COMMERCE) {
                    viewBinding.offShelfCommerceBar.root.visibility = View.VISIBLE
                } else {
                    viewBinding.offShelfOwnBar.root.visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }
        adapter.setListener(object : OnGoodsSelectListener {
            override fun onSelectionChanged(list: MutableList<GoodsInfoItem>, isAllChecked: Boolean) {
                goodsList.clear()
                goodsList.addAll(list)
                viewBinding.checkBox.isChecked = isAllChecked
                // The checkbox label shows how many items are currently selected.
                viewBinding.checkBox.text = ResUtils.formatString(R.string.goods_check_all, list.size)
            }

        })
        adapter.addChildClickViewIds(R.id.promote_advice_tip)
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val item = baseAdapter.data[position] as GoodsInfoItem
            if (view.id == R.id.promote_advice_tip) {
                // An item without item info shows the dialog with an empty description.
                GoodsPromoteAdviceDialog.companion.show(supportFragmentManager, item.itemInfo?.promotionDesc ?: "")
            }
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            loadGoods(true)
        }
        // The refresh layout's own pull-up loading is turned off, so paging comes only from the
        // adapter's load-more module.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        // Load-more fires while five items are still left below the visible ones.
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadGoods(false)
        }
        viewBinding.checkBox.setOnClickListener {
            // The click listener runs after the checkbox has toggled, so isChecked already holds
            // the new state to apply to all items.
            adapter.selectAll(viewBinding.checkBox.isChecked)
        }
        //出售中商品，带货库模式
        viewBinding.sellCommerceBar.apply {
            //橱窗
            sellSubText.visibility = if (StateHolder.getWindowState() == WindowState.OPEN) {
                View.VISIBLE
            } else {
                View.GONE
            }
            sellSubText.setOnClickListener {
                checkWindowState()
            }
            //下架
            sellText.setOnClickListener {
                showOffShelfDialog()
            }

            commerceActionText.setOnClickListener {
                openAddDialog()
            }

            sellCommerceText.setOnClickListener {
                export()
            }
        }
        viewBinding.sellOwnBar.apply {
            //下架
            sellText.setOnClickListener {
                showOffShelfDialog()
            }
        }
        viewBinding.offShelfCommerceBar.apply {
            // 跳过已删除的商品
            offShelfText.setOnClickListener {
                // Deleted items are dropped before the request. For example, with three selected
                // and one marked deleted, two are sent. If every selected item is deleted, the
                // toast appears; with nothing selected, nothing happens.
                val selectData = goodsList.filterNot {
                    it.itemInfo?.isDeleted?.toInt() == 1
                }
                if (selectData.isNotEmpty()) {
                    viewModel.loadWindowGoods(
                        GoodsArrayMapper.toAliasArray(selectData),
                        GoodsArrayMapper.toItemIds(selectData),
                        channelType.type
                    )
                } else if (goodsList.isNotEmpty()){
                    ToastUtils.show(ResUtils.getString(R.string.no_can_load_goods))
                }
            }
            //删除
            offShelfSubText.setOnClickListener {
                //显示弹窗
                showDeleteDialog()
            }
            //添加
            commerceActionText.setOnClickListener {
                openAddDialog()
            }
        }
        viewBinding.offShelfOwnBar.apply {
            // 跳过已删除的商品
            offShelfText.setOnClickListener {
                val selectData = goodsList.filterNot {
                    it.itemInfo?.isDeleted?.toInt() == 1
                }
                if (selectData.isNotEmpty()) {
                    viewModel.loadWindowGoods(
                        GoodsArrayMapper.toAliasArray(selectData),
                        GoodsArrayMapper.toItemIds(selectData),
                        channelType.type
                    )
                } else if (goodsList.isNotEmpty()){
                    ToastUtils.show(ResUtils.getString(R.string.no_can_load_goods))
                }
            }
            //删除
            offShelfSubText.setOnClickListener {
                showDeleteDialog()
            }
        }
    }

    /**
     * Asks for confirmation, then sends every selected item to batchUpdate, including items
     * already marked deleted. It does nothing when there is no selection.
     */
    fun showDeleteDialog() {
        if (goodsList.isNotEmpty()) {
            val dialog = SweetAlertDialog.companion.create(this@GoodsBatchManageActivity)
            dialog.setMessage("已删除商品，需要重新从选货市场添加，原来销量将不会保留。是否删除商品？")
            dialog.setNegativeButton(ResUtils.getString(R.string.common_cancel)) { dialog,_ ->
                dialog.dismiss()
            }
            dialog.setPositiveButton(ResUtils.getString(R.string.common_sure)) { dialog, _ ->
                dialog.dismiss()
                viewModel.batchUpdate(GoodsArrayMapper.toAliasArray(goodsList), GoodsArrayMapper.toItemIds(goodsList), channelType.type)
            }
            dialog.show()
        }
    }

    /**
     * Hands the aliases of the selected items, with the channel type, to the half-screen add
     * dialog.
     */
    fun openAddDialog() {
        if (goodsList.isNotEmpty()) {
            GoodsHalfScreenAddDialog.createAndShow(supportFragmentManager,
                goodsList.map { it.alias }, channelType)
        }
    }

    /**
     * After confirmation, sends the selected items' aliases and ids to loadObjectResult. The
     * dialog is skipped when nothing is selected.
     */
    fun showOffShelfDialog() {
        if (goodsList.isNotEmpty()) {
            val dialog = SweetAlertDialog.companion.create(this@GoodsBatchManageActivity)
                .setContentGravity(Gravity.CENTER)
            dialog.setMessage("下架后，买家将无法在小店查看并购买，确定下架吗？")
            dialog.setNegativeButton(ResUtils.getString(R.string.common_cancel)) { dialog,_ ->
                dialog.dismiss()
            }
            dialog.setPositiveButton(ResUtils.getString(R.string.sure_off_shelf)) { dialog, _ ->
                dialog.dismiss()
                viewModel.loadObjectResult(GoodsArrayMapper.toAliasArray(goodsList), GoodsArrayMapper.toItemIds(goodsList), channelType.type)
            }
            dialog.show()
        }
    }

    fun checkWindowState() {
        if (goodsList.isNotEmpty()) {
            // The callback's boolean decides whether the selected aliases are added to the video
            // window; on false nothing is requested.
            StateHolder.checkState(this) {
                if (it) {
                    viewModel.updateVideoWindow(true, GoodsArrayMapper.toAliasArray(goodsList).toList(), true)
                }
            }
        }
    }

    fun export() {
        if (goodsList.isNotEmpty()) {
            val extras = Bundle()
            // The alias array is passed as a JSON string under "goods_list", and the channel type
            // as its string form, to the page at the batch goods link.
            val send = JsonTool.getGson().toJson(GoodsArrayMapper.toAliasArray(goodsList))
            extras.putString("goods_channel_type",channelType.type.toString())
            extras.putString("goods_list", send)
            Navigator2.navigate(this, UrlConfig.batchGoodsLink(), extras)
        }
    }

    /**
     * A refresh first clears the selection, so items from the list that is about to be replaced
     * cannot stay in goodsList. The channel type then decides which search runs; for any other
     * channel type no request is made.
     */
    fun loadGoods(refresh: Boolean) {
        if (refresh) {
            adapter.selectAll(false)
        }
        when (channelType) {
            GoodsChannelType.COMMERCE -> {
                viewModel.searchGoods(searchParam, refresh, false)
            }
            GoodsChannelType.OWN -> {
                viewModel.searchGoodsByFlag(searchParam, refresh, false)
            }
            else -> {

            }
        }
    }
}
