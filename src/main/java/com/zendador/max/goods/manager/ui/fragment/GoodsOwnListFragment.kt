/*
 * Shows one status's page of the shop's own goods, with four sort tabs, paging, pull-to-refresh
 * and per-row actions. loadData writes the active sort into the search param and asks
 * GoodsViewModel for a page. The results come back through the LiveData observers set up in
 * initData, which fill or extend the adapter and switch the skeleton state. Row buttons call
 * view-model operations; the success observers then remove the row saved in clickedPosition.
 * Event-bus subscribers reload the list when a filter or update event targets the OWN channel. The
 * adapter is lateinit, so initView must create it before any observed result arrives.
 */
package com.zendador.max.goods.manager.ui.fragment

import unnamed.AppEventBus

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsFragmentGoodsListBinding
import com.zendador.max.goods.databinding.GoodsLayoutGoodsSortViewMatchWidthBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsListEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.OwnGoodsListAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog
import com.zendador.max.goods.publish.vm.GuangShopVM
import com.zendador.max.share.bean.H5proxyObj
import com.zendador.max.share.bean.H5proxyParams
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.manager.ShareChannel
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import com.zendador.max.widget.utils.span.SpanUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BindEventBus
import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.DividerDrawables
import unnamed.GoodsArrayMapper
import unnamed.GoodsManageLogger
import unnamed.GoodsPublishDialogs
import unnamed.GoodsStatusEvent
import unnamed.GoodsStockStatus
import unnamed.ItemViewIds
import unnamed.Navigator2
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.ShareBuilder
import unnamed.ShareListener
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StateViewFactory
import unnamed.StringIds
import unnamed.ToastUtils
import unnamed.ViewIds
import unnamed.ViewModelHost

@BindEventBus
class GoodsOwnListFragment : GoodsListBaseFragment<GoodsFragmentGoodsListBinding>() {

    /**
     * The search keyword goes into the arguments under "alias". The status is assigned straight to
     * the new instance's property instead.
     */
    companion object Factory {
        fun getOwnListFragment(status: GoodsStatus, searchKeyWords: String): GoodsListBaseFragment<*> {
            val fragment = GoodsOwnListFragment()
            val bundle = Bundle()
            bundle.putString("alias", searchKeyWords)
            fragment.arguments = bundle
            fragment.status = status
            return fragment
        }
    }

    /**
     * This is lateinit and is created in initView. The result observers and onGoodsRemoved read
     * it, so they must not run before initView.
     */
    private lateinit var adapter: OwnGoodsListAdapter
    /**
     * This is null until initView. Until then, each getSearchParam call builds a new object, so
     * sort fields that applySortParams writes only persist once this is set.
     */
    private var searchParam: GoodsListSearchParam? = null

    /**
     * This is set from goodsTotal and lowered by one on each removal, never below 0. It is also
     * returned as the page size and shown in empty-search text.
     */
    private var totalCount = 0
    /**
     * This sums the vertical scroll deltas since the last scrollToTop. It decides whether the
     * back-to-top image is shown.
     */
    private var scrollOffset = 0

    /**
     * str is the tab's label text. onTabSelected also uses it to map a tab back to its enum value.
     */
    private enum class SortType(val str: String) {
        ADD_TIME("添加时间"),
        PRICE("价格"),
        SELL_NUM("已售"),
        STOCK("库存")
    }

    /**
     * Each sort type keeps its own direction. Switching tabs restores the direction that tab had
     * last, and the default for all of them is sortDescending.
     */
    private var sortType = SortType.ADD_TIME
    private var addTimeSequenceType = sortDescending
    private var priceSequenceType = sortDescending
    private var sellNumSequenceType = sortDescending
    private var stockSequenceType = sortDescending

    /**
     * This comes from the base class's getViewModel. guangShopVM is scoped to this fragment.
     */
    private val goodsViewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    private val guangShopVM: GuangShopVM by viewModels()

    /**
     * This is -1 until the first row click. Every child click overwrites it, and onGoodsRemoved
     * reads it to know which row to drop.
     */
    private var clickedPosition = -1
    /**
     * This ensures the skeleton state is set only on the first loadData call.
     */
    private var firstLoad = true

    /**
     * The helper wraps refreshLayout, so it is built lazily on first use, which comes after the
     * binding exists. The placeholder is five skeleton rows spaced 8dp apart.
     */
    private val skeletonLoader: SkeletonHelper by lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createSkeletonView(context: Context): View =
                SkeletonRecyclerView(requireContext()).setItemLayout(ViewIds.skeletonItem)
                    .setDecoration(
                        AGDecoration.DecorationBuilder().setHorizontalSpace(DensityUtils.dp2px(8))
                            .setVerticalSpace(DensityUtils.dp2px(8)).build()
                    ).setItemCount(5).apply()

            override fun createDividerView(context: Context): View = emptyView
        }).wrap(viewBinding.refreshLayout)
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // This flips the direction of the current sort. type is the direction the last loadData
        // wrote through applySortParams, which is this tab's stored value. For example, descending
        // becomes ascending. The icon is updated, then page one is reloaded with the new
        // direction.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val type = getSearchParam().sequenceType
            when(sortType) {
                SortType.ADD_TIME -> {
                    addTimeSequenceType = if(type == sortDescending) sortAscending else sortDescending
                    tab?.customView?.let {
                        val binding = GoodsLayoutGoodsSortViewMatchWidthBinding.bind(it)
                        binding.sortIconView.setImageResource(if (addTimeSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                    }
                    loadData(true)
                }
                SortType.PRICE -> {
                    priceSequenceType = if(type == sortDescending) sortAscending else sortDescending
                    tab?.customView?.let {
                        val binding = GoodsLayoutGoodsSortViewMatchWidthBinding.bind(it)
                        binding.sortIconView.setImageResource(if (priceSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                    }
                    loadData(true)
                }
                SortType.SELL_NUM -> {
                    sellNumSequenceType = if(type == sortDescending) sortAscending else sortDescending
                    tab?.customView?.let {
                        val binding = GoodsLayoutGoodsSortViewMatchWidthBinding.bind(it)
                        binding.sortIconView.setImageResource(if (sellNumSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                    }
                    loadData(true)
                }
                SortType.STOCK -> {
                    stockSequenceType = if(type == sortDescending) sortAscending else sortDescending
                    tab?.customView?.let {
                        val binding = GoodsLayoutGoodsSortViewMatchWidthBinding.bind(it)
                        binding.sortIconView.setImageResource(if (stockSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                    }
                    loadData(true)
                }
            }
        }

        // This finds the sort type whose str equals the tab's label; a label with no match falls
        // back to PRICE. It marks the label selected, shows the stored direction for that type,
        // and reloads from page one.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                val binding = GoodsLayoutGoodsSortViewMatchWidthBinding.bind(it)
                binding.sortLabelView.text?.let { typeStr ->
                    sortType = SortType.values().firstOrNull { enum -> enum.str == typeStr } ?: SortType.PRICE
                }
                binding.sortLabelView.isSelected = true
                when(sortType) {
                    SortType.ADD_TIME -> {
                        binding.sortIconView.setImageResource(if (addTimeSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                        loadData(true)
                    }
                    SortType.PRICE -> {
                        binding.sortIconView.setImageResource(if (priceSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                        loadData(true)
                    }
                    SortType.SELL_NUM -> {
                        binding.sortIconView.setImageResource(if (sellNumSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                        loadData(true)
                    }
                    SortType.STOCK -> {
                        binding.sortIconView.setImageResource(if (stockSequenceType == sortDescending) DividerDrawables.sortDescIcon else DividerDrawables.sortAscIcon)
                        loadData(true)
                    }
                }
            }
        }

        // The tab that loses selection gets the neutral sort icon. Each of the four sort types
        // takes the same branch.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            when(sortType) {
                SortType.ADD_TIME, SortType.PRICE, SortType.SELL_NUM, SortType.STOCK -> tab?.customView?.let {
                    GoodsLayoutGoodsSortViewMatchWidthBinding.bind(it).sortIconView
                        .setImageResource(DividerDrawables.sortNormalIcon)
                }
            }
        }
    }

    /**
     * The base class gets the current goods total here, not a fixed page length.
     */
    override fun getPageSize(): Int = totalCount

    override fun getSearchParam(): GoodsListSearchParam =
        searchParam ?: GoodsListSearchParam(status = status.status)

    /**
     * A search result adds the count in parentheses; for example, a totalCount of 3 gives desc +
     * "(3)". OFF_SHELF and OFF_SHELF_OWN share the OFF_SHELF_OWN text. Any other status gets an
     * empty string.
     */
    override fun getEmptyDescription(isSearch: Boolean): String = when (status) {
        GoodsStatus.SELL -> if (isSearch) GoodsStatus.SELL.desc + "(${totalCount})" else GoodsStatus.SELL.desc
        GoodsStatus.OFF_SHELF, GoodsStatus.OFF_SHELF_OWN -> if (isSearch) GoodsStatus.OFF_SHELF_OWN.desc + "(${totalCount})" else GoodsStatus.OFF_SHELF_OWN.desc
        else -> ""
    }

    /**
     * This also hides the back-to-top image, because the scroll listener only updates its
     * visibility when the scroll state changes.
     */
    private fun scrollToTop() {
        scrollOffset = 0
        viewBinding.imageView.visibility = View.GONE
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun initViewBinding(): GoodsFragmentGoodsListBinding =
        GoodsFragmentGoodsListBinding.inflate(layoutInflater)

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * These observers are bound to the fragment's lifecycle. The final loadData(true) starts the
     * first fetch once they are in place.
     */
    override fun initData() {
        // The count is stored before the event is posted, so any handler of UpdateGoodsNumEvent
        // sees the new total through getPageSize.
        goodsViewModel.goodsTotal.observe(this, Observer {
            totalCount = it
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.OWN))
        })
        // A refresh replaces the list, returns to the top and stops the refresh spinner. It only
        // signals load-more end when this is the last page. An appended page ends or completes
        // load-more instead. Either way, the skeleton state then depends on whether the adapter
        // has any rows.
        goodsViewModel.cachedGoodsResult.observe(this, Observer {
            if(it.isRefresh) {
                scrollToTop()
                adapter.setList(it.data ?: emptyList())
                viewBinding.refreshLayout.finishRefresh()
                if(it.isLastPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                adapter.addData(it.data ?: emptyList())
                if(it.isLastPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            if(adapter.itemCount > 0) {
                skeletonLoader.setState(1)
            } else {
                skeletonLoader.setState(4)
            }
        })
        // This observer, like the next two, removes the row at clickedPosition through
        // onGoodsRemoved, rather than reloading the list.
        goodsViewModel.genericResult.observe(this, Observer {
            ToastUtils.show("下架成功")
            onGoodsRemoved()
        })
        // A false value is ignored, so no toast appears and no row is removed.
        goodsViewModel.goodsBatchSuccess.observe(this, Observer {
            if(it) {
                ToastUtils.show("移除成功")
                onGoodsRemoved()
            }
        })
        goodsViewModel.batchResult.observe(this, Observer {
            ToastUtils.show("上架成功")
            onGoodsRemoved()
        })
        goodsViewModel.registerDialog.observe(this, Observer {
            // Once registration succeeds, RegisterSuccessAction asks guangShopVM to check the
            // publish flag again.
            GoodsPublishDialogs.INSTANCE.showRegisterDialog(requireActivity(), it) { RegisterSuccessAction(this).invoke() }
        })
        loadData(true)
    }

    override fun initView() {
        // The param is built from this fragment's status, so later sort writes land on one lasting
        // object.
        searchParam = GoodsListSearchParam(status = status.status)
        setupTabs()
        adapter = OwnGoodsListAdapter()
        viewBinding.recyclerView.adapter = adapter
        // Load-more fires ahead of the last row, so the next page is requested before the user
        // reaches the end.
        adapter.loadMoreModule.preLoadNumber = 5
        // Load-more keeps the current param and sort, and only changes isRefresh.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData(false)
        }
        // Only these child view ids reach the click listener below.
        adapter.addChildClickViewIds(ItemViewIds.itemLayout, ItemViewIds.labelButton, ItemViewIds.offShelfButton, ItemViewIds.shareButton, ItemViewIds.removeButton, ItemViewIds.onShelfButton, ItemViewIds.editButton)
        // The position is saved first, so the success observers can later remove this exact row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            clickedPosition = position
            val item = adapter.data[position] as GoodsInfoItem
            when(view.id) {
                ItemViewIds.itemLayout -> {
                    // A row without a targetKey opens nothing.
                    if(item.targetKey.isNullOrEmpty()) return@setOnItemChildClickListener
                    Navigator2.navigate(requireActivity(), buildGoodsUrl(item.targetKey))
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：进入商详", hashMapOf("alias" to item.alias))
                }
                ItemViewIds.labelButton -> {
                    trackClick("LabelList")
                    // The mark dialog gets a one-element alias list for this row.
                    GoodsHalfScreenAddDialog.createAndShow(childFragmentManager, listOf(item.alias), GoodsChannelType.OWN)
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：设置标记弹窗", hashMapOf("alias" to item.alias))
                }
                ItemViewIds.offShelfButton -> {
                    trackClick("OffShelf")
                    // Single-item arrays reuse the batch API for one row.
                    goodsViewModel.loadObjectResult(GoodsArrayMapper.toAliasArray(arrayListOf(item)), GoodsArrayMapper.toItemIds(arrayListOf(item)), GoodsChannelType.OWN.type)
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：点击下架", hashMapOf("alias" to item.alias))
                }
                ItemViewIds.shareButton -> {
                    // Sharing is refused while a shop-auth value is pending. The auth dialog is
                    // shown instead, and no click is tracked.
                    if(!isShopAuthPassed()) {
                        showShopAuth()
                        return@setOnItemChildClickListener
                    }
                    // The price argument is always passed as 0 here.
                    shareGoods(item.itemInfo?.supplierId?.toString(), item.itemInfo?.sourceKdtId?.toString(), item.itemInfo?.itemId, item.itemInfo?.alias, item.itemInfo?.title, 0, item.itemInfo?.goodsType)
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：点击分享", hashMapOf("alias" to item.alias))
                }
                ItemViewIds.removeButton -> {
                    trackClick("Delete")
                    goodsViewModel.batchUpdate(GoodsArrayMapper.toAliasArray(arrayListOf(item)), GoodsArrayMapper.toItemIds(arrayListOf(item)), GoodsChannelType.OWN.type)
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：点击移除", hashMapOf("alias" to item.alias))
                }
                ItemViewIds.onShelfButton -> {
                    // The click is tracked before the auth check, so it is counted even when the
                    // auth check then blocks on-shelf.
                    trackClick("OnShelf")
                    if(!isShopAuthPassed()) {
                        showShopAuth()
                        return@setOnItemChildClickListener
                    }
                    goodsViewModel.loadWindowGoods(GoodsArrayMapper.toAliasArray(arrayListOf(item)), GoodsArrayMapper.toItemIds(arrayListOf(item)), GoodsChannelType.OWN.type)
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：点击上架", hashMapOf("alias" to item.alias))
                }
                ItemViewIds.editButton -> {
                    trackClick("EditGoods")
                    if(!isShopAuthPassed()) {
                        showShopAuth()
                        return@setOnItemChildClickListener
                    }
                    GoodsPublishDialogs.INSTANCE.openAliasPage(requireActivity(), item.itemInfo?.alias, item.itemInfo?.goodsType)
                    GoodsManageLogger.INSTANCE.logEvent("商品管理：点击编辑", hashMapOf("alias" to item.alias))
                }
            }
        }

        viewBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        // The refresh layout's own load-more is turned off, because paging runs through the
        // adapter's load-more module.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableOverScrollBounce(false)
        viewBinding.refreshLayout.setEnableRefresh(true)
        // onScrolled adds up dy, and the visibility check runs only when the scroll state changes.
        // The image appears past two screen heights; for example, with a 2000px screen, an offset
        // of 4001 shows it.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewBinding.imageView.visibility = if (scrollOffset > DeviceUtils.getScreenHeight() * 2) View.VISIBLE else View.GONE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
            }
        })
        viewBinding.imageView.setOnClickListener {
            scrollToTop()
        }
        // Only the first tab gets an extra 8dp left margin.
        val tabView = viewBinding.tabLayout.getTabAt(0)?.view
        val layoutParams = tabView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = DensityUtils.dp2px(8)
        tabView?.layoutParams = layoutParams
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuangShopRefreshEvent(event: GoodsStatusEvent) {
        // A SELL event reloads only the SELL list, and a STOCK event reloads only the
        // OFF_SHELF_OWN list. Every other pairing is ignored.
        if(event.type == GoodsStockStatus.SELL && status == GoodsStatus.SELL
            || event.type == GoodsStockStatus.STOCK && status == GoodsStatus.OFF_SHELF_OWN) {
            loadData(true)
        }
    }

    /**
     * Tabs are added unselected, and the listener is attached afterwards, so building the tabs
     * triggers no load. The initial fetch comes from initData.
     */
    private fun setupTabs() {
        SortType.values().forEach {
            val tab = viewBinding.tabLayout.newTab()
            val binding = GoodsLayoutGoodsSortViewMatchWidthBinding.inflate(LayoutInflater.from(requireContext()))
            binding.sortLabelView.text = it.str
            tab.customView = binding.root
            viewBinding.tabLayout.addTab(tab, false)
        }
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        viewBinding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        // Only events flagged for the manager activity and the OWN channel are handled.
        if(event.flag == "GoodsManagerActivity" && event.goodsChannelType == GoodsChannelType.OWN) {
            // The copy means later sort writes change this fragment's param, not the event's
            // object.
            searchParam = event.searchParam.copy()
            loadData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGoodsListEvent(event: UpdateGoodsListEvent) {
        // Any list update for the OWN channel reloads from page one.
        if(event.channelType == GoodsChannelType.OWN) {
            loadData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // A label-operation update for the OWN channel also reloads from page one.
        if(event.channelType == GoodsChannelType.OWN) {
            loadData(true)
        }
    }

    // Rebuilds the link, adding forceTakeUpStyle=0 to its inner "url" query parameter
    fun buildGoodsUrl(url: String): String {
        val uri = Uri.parse(url) ?: return ""
        val noPicUrl = appendParams(uri.getQueryParameter("url") ?: "", mapOf("forceTakeUpStyle" to "0"))
        // queryParameterNames has one entry per key, and getQueryParameter returns the first value
        // only. So a repeated key keeps just its first value.
        val keys = uri.queryParameterNames
        val builder = uri.buildUpon().clearQuery()
        for (key in keys) {
            if(key == "url") {
                continue
            }
            builder.appendQueryParameter(key, uri.getQueryParameter(key))
        }
        // The inner url is appended last, so it moves to the end of the query.
        builder.appendQueryParameter("url", noPicUrl)
        return builder.toString()
    }

    /**
     * A null or empty map returns the input unchanged. addQueryParameter adds the pair even when
     * the key already exists.
     */
    private fun appendParams(url: String, parameters: Map<String, Any?>?): String {
        if (parameters.isNullOrEmpty()) {
            return url
        }
        // toHttpUrlOrNull only parses http and https, so any other input is returned as given.
        val newBuilder = url.toHttpUrlOrNull()?.newBuilder() ?: return url
        parameters.entries.forEach {
            if (TextUtils.isEmpty(it.key)) {
                return@forEach
            }
            // Pairs with an empty key, a null value or an empty value are skipped.
            val value = it.value?.toString() ?: ""
            if(value.isNotEmpty()) {
                newBuilder.addQueryParameter(it.key, value)
            }
        }
        return newBuilder.toString()
    }

    /**
     * This writes the server field name and the stored direction for the active tab onto the
     * shared param. loadData calls it before every fetch, so tab changes take effect on the next
     * request.
     */
    private fun applySortParams() {
        when(sortType) {
            SortType.ADD_TIME -> {
                getSearchParam().sequenceField = "created_time"
                getSearchParam().sequenceType = addTimeSequenceType
            }
            SortType.PRICE -> {
                getSearchParam().sequenceField = "price"
                getSearchParam().sequenceType = priceSequenceType
            }
            SortType.SELL_NUM -> {
                getSearchParam().sequenceField = "sold_num"
                getSearchParam().sequenceType = sellNumSequenceType
            }
            SortType.STOCK -> {
                getSearchParam().sequenceField = "stock_num"
                getSearchParam().sequenceType = stockSequenceType
            }
        }
    }

    /**
     * Missing ids and text fall back to empty strings, and a missing itemId becomes 0L. The same
     * values also fill the tracking map.
     */
    private fun shareGoods(distributorKey: String?, kdtId: String?, itemId: Long?, alias: String?, name: String?, price: Long?, goodsType: Int?) {
        val title = SpanUtils().append(DensityUtils.getString(StringIds.shareGoodsTitle)).setBold().setFontSize(DensityUtils.dp2px(16)).setForegroundColor(DensityUtils.getColor(ColorIds.shareTitleColor)).create()
        ShareBuilder(requireActivity())
            .withShareParams(ShareParams(
                ShareKind.GOODS,
                platformList = arrayListOf(
                    ShareChannel.WECHAT,
                    ShareChannel.MOMENT,
                    ShareChannel.PROMOTE,
                    ShareChannel.CUSTOM_MATERIAL,
                    ShareChannel.LINK
                ),
                showPromote = false,
                h5proxyParams = H5proxyParams(
                    h5proxyObj = H5proxyObj(
                        supplierId = distributorKey ?: "",
                        alias = alias ?: "",
                        sourceKdtId = kdtId ?: "",
                        itemId = itemId ?: 0L,
                        from = "appGoodsManager",
                        goodsType = goodsType
                    )
                ),
                trackParams = hashMapOf("item_id" to (itemId?.toString() ?: ""), "page_name" to "GoodsManagePage", "alias" to (alias ?: ""), "supplier_id" to (distributorKey?:"")),
                titleTip = title,
                title = name ?: ""
            ))
            .withCallback(object : ShareListener {
                override fun onShare(channel: ShareChannel) {
                }
            })
            .createDialog(requireActivity().supportFragmentManager)
    }

    private fun showShopAuth() {
        // This returns without a dialog when no auth value is pending or the fragment is detached.
        val shopAuth = goodsViewModel.shopAuth.value ?: return
        if (activity == null) {
            return
        }
        GoodsPublishDialogs.INSTANCE.handleAuth(requireActivity(), shopAuth)
    }

    // A pending shop auth blocks sharing, on-shelf and editing
    private fun isShopAuthPassed(): Boolean {
        return goodsViewModel.shopAuth.value == null
    }

    /**
     * The order matters: sort fields are written first, and the skeleton state is set once. The
     * status is forced to this fragment's own status on every call, overriding whatever a filter
     * event's param carried.
     */
    private fun loadData(isRefresh: Boolean) {
        applySortParams()
        if(firstLoad) {
            skeletonLoader.setState(5)
            firstLoad = false
        }
        goodsViewModel.searchGoodsByFlag(getSearchParam().apply {
            status = this@GoodsOwnListFragment.status.status
        }, isRefresh, false)
    }

    private fun onGoodsRemoved() {
        // An out-of-range position is logged and nothing is removed. For example, with 3 rows and
        // clickedPosition 3, nothing is removed.
        if(clickedPosition < 0 || clickedPosition >= adapter.data.size) {
            GoodsManageLogger.INSTANCE.logWithThrowable("商品管理：自营商品移除异常", null, hashMapOf("position" to clickedPosition.toString(), "goods_count" to adapter.data.size.toString()))
            return
        }
        totalCount = Math.max(0, totalCount - 1)
        adapter.removeAt(clickedPosition)
        // When the last visible row is removed, a refresh fetches page one again instead of
        // leaving the list empty.
        if(adapter.data.isEmpty()) {
            loadData(true)
        }
        AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.OWN))
    }

    /**
     * A named class holding this fragment, invoked after registration succeeds.
     */
    private class RegisterSuccessAction(private val fragment: GoodsOwnListFragment) : () -> Unit {
        override fun invoke() {
            fragment.guangShopVM.checkPublishFlag()
        }
    }

}
