/*
 * Shows the paged list of commerce goods for one goods status, sorts it by five fields through a
 * tab row, and runs per-item actions such as shelving, removal, pinning, labels, sharing and
 * toggling the video window. loadGoods writes sort, status and alias into the search parameter and
 * asks GoodsViewModel.searchGoodsPage for a page, and the observers registered in initData push
 * the results into the adapter and the skeleton. A child click records selectedPosition first.
 * Action results, the recommend callback and the window-status update later act on whatever row
 * sits at that index when they arrive. initView must run before initData, because the observers
 * and loadGoods use the adapter and views it sets up. Event-bus events trigger full reloads of the
 * list.
 */
package com.zendador.max.goods.manager.ui.fragment

import unnamed.AppEventBus

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.zendador.max.common.wxvideowindow.WindowState
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsFragmentGoodsListBinding
import com.zendador.max.goods.databinding.GoodsLayoutGoodsSortViewBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsListEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.CommerceGoodsListAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.AgOptionsListPopup
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.manager.widget.GoodsRecommendEditDialog
import com.zendador.max.share.bean.H5proxyObj
import com.zendador.max.share.bean.H5proxyParams
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.manager.ShareChannel
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import com.zendador.max.widget.utils.span.SpanUtils
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BindEventBus
import unnamed.ClickUtils
import unnamed.Colors
import unnamed.DeviceUtils
import unnamed.Drawables
import unnamed.GoodsArrayMapper
import unnamed.GoodsManageLogger
import unnamed.JsonTool
import unnamed.Layouts
import unnamed.Navigator2
import unnamed.PriceUtils
import unnamed.ResUtils
import unnamed.ShareBuilder
import unnamed.ShareListener
import unnamed.StateViewFactory
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.Strings
import unnamed.ToastUtils
import unnamed.UrlConfig
import unnamed.StateHolder
import unnamed.ViewIds

/**
 * 商品管理-带货列表
 */

@BindEventBus
class GoodsCommerceListFragment : GoodsListBaseFragment<GoodsFragmentGoodsListBinding>() {

    companion object {
        /**
         * The alias goes into the arguments, where loadGoods reads it on every load. A non-blank
         * alias limits the list to that one item, while null or blank lists everything of the
         * given status.
         */
        fun newInstance(status: GoodsStatus, alias: String?): GoodsListBaseFragment<*> {
            val fragment = GoodsCommerceListFragment()
            fragment.arguments = Bundle().also {
                it.putString("alias", alias)
            }
            fragment.setStatus(status)
            return fragment
        }
    }

    /**
     * Assigned in initView. The observers in initData and removeSelectedItem dereference it, so
     * they must not run before initView.
     */
    private lateinit var adapter: CommerceGoodsListAdapter

    /**
     * Set to a fresh status-only parameter in initView and replaced by a copy whenever a matching
     * RefreshGoodsFilterEvent arrives. loadGoods and applySortParams then mutate this same
     * instance.
     */
    private var searchParam: GoodsListSearchParam? = null

    /**
     * Starts from viewModel.totalCount and is lowered by one, never below zero, for each removed
     * row. It is shown in the empty-state text and returned as the page size.
     */
    private var goodsCount = 0

    /**
     * Index of the row last clicked, or -1 before any click. Results that arrive later are applied
     * to whatever row is at this index at that time, so a second click before a result returns
     * redirects that result.
     */
    private var selectedPosition = -1

    /**
     * Sum of the vertical scroll deltas since the last resetScroll. It only decides whether the
     * back-to-top image is shown.
     */
    private var scrollDistance = 0

    /**
     * Kept so the share callback can dismiss the dialog before starting a video-window change.
     */
    private var shareDialog: DialogFragment? = null

    // 排序tip类型
    private enum class SortType(private val str: String) {
        /**
         * Each label is shown as the tab text and is also the key onTabSelected uses to map a tab
         * back to its type. Editing a label changes both the text and that lookup.
         */
        ADD_TIME("添加时间"),
        PRICE("价格"),
        COMMISSION("佣金比"),
        SELL_NUM("已售"),
        STOCK("库存");

        fun getStr() = str
    }

    // 切换升降序
    private fun String?.toggleState() = if (this == getSortDescending()) getSortAscending() else getSortDescending()

    // 默认排序类型
    private var sortType = SortType.ADD_TIME

    // 添加时间排序图标状态
    private var addTimeSequenceType = getSortDescending()

    // 价格排序图标状态
    private var priceSequenceType = getSortDescending()

    // 佣金比排序图标状态
    private var commissionSequenceType = getSortDescending()

    // 已售排序图标状态
    private var sellNumSequenceType = getSortDescending()

    // 库存排序图标状态
    private var stockSequenceType = getSortDescending()

    // 获取排序类型对应的升降序
    private fun getSequenceTypeOf(type: SortType) = when (type) {
        // The five fields each keep their own direction, so switching tabs and back restores the
        // direction last chosen for that field.
        SortType.ADD_TIME -> addTimeSequenceType
        SortType.PRICE -> priceSequenceType
        SortType.COMMISSION -> commissionSequenceType
        SortType.SELL_NUM -> sellNumSequenceType
        SortType.STOCK -> stockSequenceType
    }

    // 更新排序图标状态
    private fun TabLayout.Tab?.updateTabIcon(type: String) {
        // A null tab or a tab without a custom view is ignored. Any value other than the
        // descending constant shows the ascending icon.
        this?.customView?.let { view ->
            val tabBinding = GoodsLayoutGoodsSortViewBinding.bind(view)
            val resId = if (type == getSortDescending()) Drawables.icSortDesc else Drawables.icSortAsc
            tabBinding.sortIconView.setImageResource(resId)
        }
    }

    /**
     * Supplies this fragment, not the activity, as the owner passed to getViewModel for
     * GoodsViewModel.
     */
    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this

    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    // 更新排序类型
    private fun applySortType(type: SortType) {
        sortType = type
    }

    // 首次加载数据
    private var firstLoad = true

    /**
     * Created lazily on first use, which first happens in loadGoods from initData, after the
     * binding exists. Touching it before the view is bound would fail on viewBinding.refreshLayout.
     */
    private val skeletonDelegate = lazy {
        // The skeleton wraps refreshLayout, and the factory below supplies both its placeholder
        // list and its empty view.
        SkeletonFactory.create(SkeletonViewFactory(this))
            .wrap(viewBinding.refreshLayout)
    }

    private val skeleton: SkeletonHelper
        get() = skeletonDelegate.value

    /**
     * Builds the views the skeleton switches between. It takes its context from the fragment
     * rather than from the context parameter it is given.
     */
    private inner class SkeletonViewFactory(val fragment: GoodsCommerceListFragment) :
        StateViewFactory() {

        /**
         * Placeholder list of five rows using the skeleton item layout, with 8dp inset on the left
         * and right.
         */
        override fun createSkeletonView(context: Context): View {
            return SkeletonRecyclerView(fragment.requireContext())
                .setItemLayout(Layouts.skeletonGoodsItem)
                .setDecoration(
                    AGDecoration.DecorationBuilder()
                        .setLeft(ResUtils.dp2px(8)).setRight(ResUtils.dp2px(8)).build()
                )
                .setItemCount(5)
                .apply()
        }

        /**
         * The empty view comes from the base fragment's emptyView.
         */
        override fun createDividerView(context: Context): View = fragment.emptyView
    }

    /**
     * Observers are registered before the first loadGoods(true), so the first page result is not
     * missed.
     */
    override fun initData() {
        // Each new total replaces goodsCount and is announced as a COMMERCE count change on the
        // app event bus.
        viewModel.totalCount.observe(this) {
            goodsCount = it
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.COMMERCE))
        }

        viewModel.goodsListResult.observe(this) {
            // On a refresh the scroll is reset and the list replaced; on a page load the rows are
            // appended. A null data list counts as an empty page in both cases.
            if (it.isRefresh) {
                resetScroll()
                adapter.setList(it.data ?: emptyList())
                viewBinding.refreshLayout.finishRefresh()
                if (it.isLastPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                adapter.addData(it.data ?: emptyList())
                if (it.isLastPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // The skeleton state depends only on whether the adapter holds any rows after this
            // result. For example, a refresh returning zero rows gives state 4, and any non-empty
            // list gives state 1.
            if (adapter.itemCount > 0) {
                skeleton.setState(1)
            } else {
                skeleton.setState(4)
            }
        }

        // Every emission drops the selected row with the "taken off shelf" toast, whatever value
        // it carries.
        viewModel.genericResult.observe(this) {
            ToastUtils.show("下架成功")
            removeSelectedItem()
        }
        // Only a true value removes the row; false is ignored silently.
        viewModel.goodsBatchSuccess.observe(this) {
            if (it) {
                ToastUtils.show("移除成功")
                removeSelectedItem()
            }
        }
        viewModel.batchResult.observe(this) {
            ToastUtils.show("上架成功")
            removeSelectedItem()
        }
        // Enable and disable results reload the whole list instead of patching one row, so the row
        // order returned by the server is shown again.
        viewModel.enableFlag.observe(this) {
            ToastUtils.show(ResUtils.getString(Strings.toastEnableSuccess))
            loadGoods(true)
        }
        viewModel.disableFlag.observe(this) {
            ToastUtils.show(ResUtils.getString(Strings.toastDisableSuccess))
            loadGoods(true)
        }
        // A null result does nothing. Otherwise the toast matches the direction, and the selected
        // row's window status is patched in place.
        viewModel.upDownResult.observe(this) {
            if (it != null) {
                if (it.isUp) {
                    ToastUtils.show(ResUtils.getString(Strings.toastVideoWindowUp))
                } else {
                    ToastUtils.show(ResUtils.getString(Strings.toastVideoWindowDown))
                }
                updateVideoWindowStatus(it.isUp)
            }
        }
        loadGoods(true)
    }

    /**
     * Returns the running total of goods, not a fixed page length.
     */
    override fun getPageSize() = goodsCount

    /**
     * Before initView assigns searchParam, each call returns a new object, so writes made through
     * it are lost. After that, every call returns the same instance.
     */
    override fun getSearchParam(): GoodsListSearchParam = searchParam ?: GoodsListSearchParam(status = getStatus().status)

    /**
     * Only SELL and the two off-shelf statuses get text. Both off-shelf statuses share the
     * OFF_SHELF label. For example, with goodsCount 12 and isEmptyOfData true, SELL yields its
     * description followed by "(12)".
     */
    override fun getEmptyDescription(isEmptyOfData: Boolean): String {
        return when (getStatus()) {
            GoodsStatus.SELL -> {
                if (isEmptyOfData) "${GoodsStatus.SELL.desc}($goodsCount)" else GoodsStatus.SELL.desc
            }

            GoodsStatus.OFF_SHELF, GoodsStatus.OFF_SHELF_OWN -> {
                if (isEmptyOfData) "${GoodsStatus.OFF_SHELF.desc}($goodsCount)" else GoodsStatus.OFF_SHELF.desc
            }

            else -> ""
        }
    }

    override fun initViewBinding() = GoodsFragmentGoodsListBinding.inflate(layoutInflater)

    /**
     * Creates the search parameter and the sort tabs before the adapter, so later tab events find
     * both in place.
     */
    override fun initView() {
        searchParam = GoodsListSearchParam(status = getStatus().status)
        initTabs()

        adapter = CommerceGoodsListAdapter(childFragmentManager)

        viewBinding.recyclerView.adapter = adapter
        adapter.apply {
            // The load-more module fires loadGoods(false) when five rows remain below the visible
            // ones, so paging runs through the adapter and not the refresh layout.
            loadMoreModule.preLoadNumber = 5
            loadMoreModule.setOnLoadMoreListener {
                loadGoods(false)
            }
            // Only the views listed here reach the child click listener below. A new button needs
            // both an id here and a branch in the when.
            addChildClickViewIds(
                ViewIds.layoutGoods, ViewIds.tvPromoteAdvice, ViewIds.btnLabel, ViewIds.btnOffShelf,
                ViewIds.btnShare, ViewIds.btnRemove, ViewIds.btnOnShelf, ViewIds.btnEditRecommend,
                ViewIds.btnTop, ViewIds.btnMore, ViewIds.btnVideoWindow
            )
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickUtils.isFastClick()) {
                    return@setOnItemChildClickListener
                }
                selectedPosition = position
                // Rows are cast to GoodsInfoItem, so the adapter must hold only that type.
                val goodsItem = adapter.data[position] as GoodsInfoItem
                when (view.id) {
                    ViewIds.layoutGoods -> {
                        // Rows without a target key do not navigate. The tracking parameters are
                        // passed as a JSON object holding the source page name.
                        if (!goodsItem.targetKey.isNullOrEmpty()) {
                            val json = JsonTool.getGson().toJson(mapOf("from" to "GoodsManagePage"))
                            Navigator2.navigate(
                                requireActivity(),
                                goodsItem.targetKey,
                                bundleOf(
                                    "pageSource" to "goods_manager",
                                    "throughTrackParams" to json
                                )
                            )
                            GoodsManageLogger.INSTANCE.logEvent("商品管理：进入商详", hashMapOf("alias" to goodsItem.alias))
                        }
                    }

                    ViewIds.tvPromoteAdvice -> {
                        // A missing promotion description shows the dialog with an empty string.
                        GoodsPromoteAdviceDialog.companion.show(childFragmentManager, goodsItem.itemInfo?.promotionDesc ?: "")
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：显示推广说明", hashMapOf("alias" to goodsItem.alias))
                    }

                    ViewIds.btnLabel -> {
                        trackClick("LabelList")
                        // The label dialog gets a one-item alias list, so it labels only this row.
                        GoodsHalfScreenAddDialog.createAndShow(
                            childFragmentManager,
                            listOf(goodsItem.alias),
                            GoodsChannelType.COMMERCE
                        )
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：设置标记弹窗", hashMapOf("alias" to goodsItem.alias))
                    }

                    ViewIds.btnOffShelf -> {
                        trackClick("OffShelf")
                        // Single-row off-shelf request. The row is removed only when the matching
                        // result observer fires.
                        viewModel.loadObjectResult(
                            GoodsArrayMapper.toAliasArray(arrayListOf(goodsItem)),
                            GoodsArrayMapper.toItemIds(arrayListOf(goodsItem)),
                            GoodsChannelType.COMMERCE.type
                        )
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击下架", hashMapOf("alias" to goodsItem.alias))
                    }

                    ViewIds.btnShare -> {
                        // Calling toString on a null supplier or shop id gives the text "null",
                        // which is passed on as is. The commission becomes null when it is missing
                        // or not a whole number.
                        val supplierId = goodsItem.itemInfo?.supplierId.toString()
                        val shopsId = goodsItem.itemInfo?.sourceKdtId.toString()
                        val goodsId = goodsItem.itemInfo?.itemId
                        val goodsAlias = goodsItem.itemInfo?.alias
                        val goodsTitle = goodsItem.itemInfo?.title
                        val profitPrice = goodsItem.itemInfo?.estimationCommission?.toLongOrNull()
                        val videoStatus = goodsItem.itemInfo?.wxPromotionStatus
                        shareGoods(supplierId, shopsId, goodsId, goodsAlias, goodsTitle, profitPrice, videoStatus)
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击分享", hashMapOf("alias" to goodsItem.alias))
                    }

                    ViewIds.btnRemove -> {
                        trackClick("Delete")
                        // Removal request for this row alone. The row stays in the list until a
                        // success result arrives.
                        viewModel.batchUpdate(
                            GoodsArrayMapper.toAliasArray(arrayListOf(goodsItem)),
                            GoodsArrayMapper.toItemIds(arrayListOf(goodsItem)),
                            GoodsChannelType.COMMERCE.type
                        )
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击移除", hashMapOf("alias" to goodsItem.alias))
                    }

                    ViewIds.btnOnShelf -> {
                        trackClick("OnShelf")
                        // Single-row on-shelf request. The row leaves this status list once the
                        // result observer runs.
                        viewModel.loadWindowGoods(
                            GoodsArrayMapper.toAliasArray(arrayListOf(goodsItem)),
                            GoodsArrayMapper.toItemIds(arrayListOf(goodsItem)),
                            GoodsChannelType.COMMERCE.type
                        )
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击上架", hashMapOf("alias" to goodsItem.alias))
                    }

                    // Asks for the opposite of the current pin flag, with a null flag counting as
                    // not pinned. The enable or disable observer then reloads the list.
                    ViewIds.btnTop -> viewModel.loadSpecialFlag(!(goodsItem.extensionInfo.isTop ?: false), goodsItem.alias)

                    ViewIds.btnMore -> {
                        showMoreMenu(goodsItem, view)
                    }

                    ViewIds.btnEditRecommend -> {
                        trackClick("EditRecommend")
                        GoodsRecommendEditDialog.companion.show(
                            childFragmentManager,
                            goodsItem.itemInfo?.alias ?: "",
                            goodsItem.itemInfo?.recommended,
                            RecommendSaveCallback(this@GoodsCommerceListFragment, adapter)
                        )

                        GoodsManageLogger.INSTANCE.logEvent("商品管理：编辑推荐语", hashMapOf("alias" to goodsItem.alias))
                    }

                    ViewIds.btnVideoWindow -> {
                        // Only status 1 counts as already in the window. Null or any other value
                        // requests adding the item.
                        val videoStatus = goodsItem.itemInfo?.wxPromotionStatus == 1
                        val isUpdateVideoStatus = !videoStatus
                        updateVideoWindow(isUpdateVideoStatus, goodsItem.itemInfo?.alias ?: "")
                        GoodsManageLogger.INSTANCE.logEvent("商品管理：上下视频号橱窗", hashMapOf("alias" to goodsItem.alias, "isUp" to isUpdateVideoStatus.toString()))
                    }
                }
            }
        }

        // Pull-to-refresh and load-more on the layout are both turned off below, so refreshes come
        // from code, tabs and events.
        viewBinding.refreshLayout.setOnRefreshListener {
            loadGoods(true)
        }
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(true)
        // The distance is summed in onScrolled but checked only when the scroll state changes. For
        // example, on a 2000px-tall screen the back-to-top image appears once more than 4000px has
        // been scrolled down and scrolling settles.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewBinding.imageView.isVisible = scrollDistance > DeviceUtils.getScreenHeight() * 2
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
            }
        })

        // Tapping the image scrolls back to the first row and hides the image again.
        viewBinding.imageView.setOnClickListener {
            resetScroll()
        }
    }

    /**
     * Sort settings are written into the parameter before anything else, so every load, including
     * page loads, uses the current tab and direction.
     */
    private fun loadGoods(isRefresh: Boolean) {
        applySortParams()
        // The skeleton gets state 5 only on the very first load. Later loads leave its state to
        // the result observer.
        if (firstLoad) {
            skeleton.setState(5)
            firstLoad = false
        }
        // 传入商品alias时只查询该商品
        val goodsAlias = arguments?.getString("alias")
        val param = getSearchParam()
        // Status is always taken from the fragment, even after a filter event has replaced the
        // parameter.
        param.status = getStatus().status
        // With an alias argument, the query is limited to that alias and top is set to 1. Without
        // one, the alias list is cleared and top is 0.
        param.aliasList = if (!goodsAlias.isNullOrBlank()) {
            mutableListOf(goodsAlias)
        } else {
            null
        }
        param.top = if (goodsAlias.isNullOrBlank()) 0 else 1
        viewModel.searchGoodsPage(param, isRefresh, false)
    }

    // 分享商品
    private fun shareGoods(
        supplierId: String?,
        shopId: String?,
        productId: Long?,
        productAlias: String?,
        title: String?,
        profitPrice: Long?,
        videoStatus: Int?
    ) {
        PriceUtils.formatCents(profitPrice ?: 0L)
        val subtitle: SpannableStringBuilder = SpanUtils()
            .append(ResUtils.getString(Strings.shareSubtitle))
            .setBold()
            .setFontSize(ResUtils.dp2px(16))
            .setForegroundColor(ResUtils.getColor(Colors.shareSubtitle))
            .create()

        // Channel order is WeChat, Moments, Promote, then at most one video-window option when the
        // window state is OPEN, then custom material and link.
        val channels = mutableListOf(ShareChannel.WECHAT, ShareChannel.MOMENT, ShareChannel.PROMOTE)
        if (StateHolder.getWindowState() == WindowState.OPEN) {
            // Status 1 offers removal from the window. Status 0, null or any other value offers
            // adding.
            when (videoStatus) {
                0 -> channels.add(ShareChannel.UP_VIDEO_WINDOW)
                1 -> channels.add(ShareChannel.REMOVE_VIDEO_WINDOW)
                else -> channels.add(ShareChannel.UP_VIDEO_WINDOW)
            }
        }
        channels.add(ShareChannel.CUSTOM_MATERIAL)
        channels.add(ShareChannel.LINK)

        // Missing alias and title become empty strings and a missing product id becomes 0, while
        // supplierId and shopId pass through unchanged.
        shareDialog = ShareBuilder(requireActivity())
            .withShareParams(
                ShareParams(
                    ShareKind.GOODS,
                    platformList = ArrayList(channels),
                    showPromote = false,
                    h5proxyParams = H5proxyParams(
                        h5proxyObj = H5proxyObj(
                            supplierId,
                            productAlias ?: "",
                            shopId,
                            productId ?: 0L,
                            from = "appGoodsManager"
                        )
                    ),
                    trackParams = hashMapOf(
                        "item_id" to (productId?.toString() ?: ""),
                        "page_name" to "GoodsManagePage",
                        "alias" to (productAlias ?: ""),
                        "supplier_id" to (supplierId ?: "")
                    ),
                    titleTip = subtitle,
                    title = title ?: "",
                )
            )
            .withCallback(object : ShareListener {
                // Only the two video-window channels are handled here. Each dismisses the share
                // dialog first, then runs the same check-and-update path as the row's window
                // button.
                override fun onShare(channel: ShareChannel) {
                    when (channel) {
                        ShareChannel.UP_VIDEO_WINDOW -> {
                            shareDialog?.dismiss()
                            updateVideoWindow(true, productAlias ?: "")
                        }
                        ShareChannel.REMOVE_VIDEO_WINDOW -> {
                            shareDialog?.dismiss()
                            updateVideoWindow(false, productAlias ?: "")
                        }
                        else -> {}
                    }
                }
            })
            .createDialog(requireActivity().supportFragmentManager)
    }

    // 从数据列表中移除商品
    private fun removeSelectedItem() {
        // Out-of-range indexes, including the initial -1, are logged with the position and list
        // size instead of removing anything.
        if (selectedPosition >= 0 && selectedPosition < adapter.data.size) {
            // Clamped at zero. For example, goodsCount 0 stays 0 rather than becoming -1 after the
            // removal.
            goodsCount = max(0, goodsCount - 1)
            adapter.removeAt(selectedPosition)
            // Removing the last visible row triggers a full reload, so the next page or the empty
            // state can appear.
            if (adapter.data.isEmpty()) {
                loadGoods(true)
            }
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.COMMERCE))
        } else {
            GoodsManageLogger.INSTANCE.logWithThrowable("商品管理：带货商品移除异常", null, hashMapOf(
                    "position" to selectedPosition.toString(),
                    "goods_count" to adapter.data.size.toString()
                ))
        }
    }

    /**
     * Options are added only when the matching support flag is true, with null counting as false.
     * The popup is shown even when neither option qualifies.
     */
    private fun showMoreMenu(goodsItem: GoodsInfoItem, view: View) {
        val optionItems = ArrayList<AgOptionsListPopup.OptionsItem>()
        if (goodsItem.extensionInfo.isSupportSecondKill == true) {
            optionItems.add(AgOptionsListPopup.OptionsItem(0, "创建秒杀"))
        }
        if (goodsItem.extensionInfo.isSupportVoucher == true) {
            optionItems.add(AgOptionsListPopup.OptionsItem(1, "创建优惠券"))
        }
        AgOptionsListPopup.Companion().show(
            requireActivity(),
            optionItems,
            object : AgOptionsListPopup.OnOptionClickListener {
                override fun onOptionSelected(item: AgOptionsListPopup.OptionsItem) {
                    // The ids 0 and 1 tie each option to its branch. They must match the ids given
                    // when the options were built.
                    when (item.id) {
                        0 -> {
                            // Missing ids are sent as 0L and a missing picture list as an empty
                            // string. The alias may be sent as null.
                            Navigator2.navigate(
                                requireActivity(),
                                UrlConfig.secKillCreateUrl(),
                                bundleOf(
                                    "enterType" to "4",
                                    "itemId" to (goodsItem.itemInfo?.itemId ?: 0L),
                                    "kdtId" to (goodsItem.itemInfo?.sourceKdtId ?: 0L),
                                    "supplierId" to (goodsItem.itemInfo?.supplierId ?: 0L),
                                    "mainImageUrl" to (goodsItem.itemInfo?.pictureUrl?.firstOrNull() ?: ""),
                                    "goodsAlias" to goodsItem.itemInfo?.alias
                                )
                            )

                            GoodsManageLogger.INSTANCE.logEvent("商品管理：创建秒杀", hashMapOf("alias" to goodsItem.alias))
                        }

                        1 -> {
                            // The same item alias is sent under both the "alias" and "goodsAlias"
                            // keys.
                            Navigator2.navigate(
                                requireActivity(),
                                "agmax://marketing/coupon/create",
                                bundleOf(
                                    "enterType" to "3",
                                    "alias" to goodsItem.itemInfo?.alias,
                                    "goodsAlias" to goodsItem.itemInfo?.alias
                                )
                            )

                            GoodsManageLogger.INSTANCE.logEvent("商品管理：创建优惠券", hashMapOf("alias" to goodsItem.alias))
                        }
                    }
                }
            },
            view
        )
    }

    // 更新视频号橱窗
    private fun updateVideoWindow(isAdd: Boolean, alias: String) {
        // The request is sent only when the state check reports true. Otherwise nothing is sent
        // and nothing is shown.
        StateHolder.checkState(requireActivity()) {
            if (it) {
                viewModel.updateVideoWindow(isAdd, arrayListOf(alias), false)
            }
        }
    }

    /**
     * Sets the server sort field and the stored direction for the current tab on the shared
     * parameter. With the default ADD_TIME, the field is "created" and the direction is
     * descending.
     */
    private fun applySortParams() {
        when (sortType) {
            SortType.ADD_TIME -> {
                getSearchParam().sequenceField = "created"
                getSearchParam().sequenceType = addTimeSequenceType
            }

            SortType.COMMISSION -> {
                getSearchParam().sequenceField = "min_commission_rate"
                getSearchParam().sequenceType = commissionSequenceType
            }

            SortType.PRICE -> {
                getSearchParam().sequenceField = "min_suggested_price"
                getSearchParam().sequenceType = priceSequenceType
            }

            SortType.SELL_NUM -> {
                getSearchParam().sequenceField = "sales_volume"
                getSearchParam().sequenceType = sellNumSequenceType
            }

            SortType.STOCK -> {
                getSearchParam().sequenceField = "stock"
                getSearchParam().sequenceType = stockSequenceType
            }
        }
    }

    /**
     * The status is patched locally to 1 for up and 0 for down, without reloading. An invalid
     * selectedPosition is logged instead.
     */
    private fun updateVideoWindowStatus(isUp: Boolean) {
        if (selectedPosition >= 0 && selectedPosition < adapter.data.size) {
            val goodsItem = adapter.data[selectedPosition] as GoodsInfoItem
            goodsItem.itemInfo?.wxPromotionStatus = if (isUp) 1 else 0
            adapter.notifyItemChanged(selectedPosition)
        } else {
            GoodsManageLogger.INSTANCE.logWithThrowable("商品管理：带货商品的视频号橱窗状态更新异常", null, hashMapOf(
                    "position" to selectedPosition.toString(),
                    "goods_count" to adapter.data.size.toString()
                ))
        }
    }

    // 重置滚动距离并回到顶部
    private fun resetScroll() {
        // Clears the distance together with the image, so the image reappears only after another
        // two screen heights of scrolling.
        scrollDistance = 0
        viewBinding.imageView.visibility = View.GONE
        viewBinding.recyclerView.scrollToPosition(0)
    }

    // 设置tab
    private fun initTabs() {
        // Tabs are added unselected, and the listener is attached after the loop, so building the
        // tabs neither selects a tab nor triggers a load.
        for (type in SortType.values()) {
            val tab = viewBinding.tabLayout.newTab()
            val tabBinding = GoodsLayoutGoodsSortViewBinding.inflate(LayoutInflater.from(requireContext()))
            tabBinding.sortLabelView.text = type.getStr()
            tab?.customView = tabBinding.root
            viewBinding.tabLayout.addTab(tab!!, false)
            // Within the loop only the first tab's layout params are changed, so only the first
            // tab gets the 8dp left margin.
            val layoutParams = viewBinding.tabLayout.getTabAt(0)?.view?.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = ResUtils.dp2px(8)
            viewBinding.tabLayout.getTabAt(0)?.view?.layoutParams = layoutParams
        }

        // tab点击事件
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tabs without a custom view are ignored. Otherwise the sort type is chosen, the label
            // is marked selected, and the icon shows that type's stored direction before the
            // reload.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.customView != null) {
                    val tabBinding = GoodsLayoutGoodsSortViewBinding.bind(tab.customView!!)
                    val text = tabBinding.sortLabelView.text
                    if (text != null) {
                        // The label text is matched against each type's string. A text that
                        // matches no type falls back to PRICE.
                        val selectedType = SortType.values().find { type -> type.getStr() == text }
                        applySortType(selectedType ?: SortType.PRICE)
                    }
                    tabBinding.sortLabelView.isSelected = true
                    val resId = if (getSequenceTypeOf(sortType) == getSortDescending()) {
                        Drawables.icSortDesc
                    } else {
                        Drawables.icSortAsc
                    }
                    tabBinding.sortIconView.setImageResource(resId)
                    loadGoods(true)
                }
            }

            // The when covers every SortType, so the tab being left always shows the neutral icon,
            // whatever type is current.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (sortType) {
                    SortType.ADD_TIME,
                    SortType.PRICE,
                    SortType.COMMISSION,
                    SortType.SELL_NUM,
                    SortType.STOCK -> {
                        if (tab?.customView != null) {
                            val tabBinding = GoodsLayoutGoodsSortViewBinding.bind(tab.customView!!)
                            tabBinding.sortIconView.setImageResource(Drawables.icSortNone)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // The direction is read from the parameter, which applySortParams filled from the
                // current type on the last load. For example, PRICE descending becomes ascending,
                // the icon switches, and the list reloads.
                val sequenceType = getSearchParam().sequenceType
                when (sortType) {
                    SortType.ADD_TIME -> {
                        addTimeSequenceType = sequenceType.toggleState()
                        tab.updateTabIcon(addTimeSequenceType)
                        loadGoods(true)
                    }

                    SortType.PRICE -> {
                        priceSequenceType = sequenceType.toggleState()
                        tab.updateTabIcon(priceSequenceType)
                        loadGoods(true)
                    }

                    SortType.COMMISSION -> {
                        commissionSequenceType = sequenceType.toggleState()
                        tab.updateTabIcon(commissionSequenceType)
                        loadGoods(true)
                    }

                    SortType.SELL_NUM -> {
                        sellNumSequenceType = sequenceType.toggleState()
                        tab.updateTabIcon(sellNumSequenceType)
                        loadGoods(true)
                    }

                    SortType.STOCK -> {
                        stockSequenceType = sequenceType.toggleState()
                        tab.updateTabIcon(stockSequenceType)
                        loadGoods(true)
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        if (event.flag == "GoodsManagerActivity" && event.goodsChannelType == GoodsChannelType.COMMERCE) {
            // The copy keeps the later sort, status and alias writes from landing in the event's
            // own parameter object. The event is accepted only from GoodsManagerActivity and only
            // for the COMMERCE channel.
            this.searchParam = event.searchParam.copy()
            loadGoods(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGoodsListEvent(event: UpdateGoodsListEvent) {
        // Events for other channels are ignored. A matching event reloads from the first page with
        // the current sort.
        if (event.channelType == GoodsChannelType.COMMERCE) {
            loadGoods(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // Same rule as the list event: only COMMERCE label updates trigger a full reload.
        if (event.channelType == GoodsChannelType.COMMERCE) {
            loadGoods(true)
        }
    }

    /**
     * Holds the fragment and adapter, so a save from the recommend dialog can patch the row in
     * place without reloading.
     */
    private class RecommendSaveCallback(
        private val fragment: GoodsCommerceListFragment,
        private val adapter: BaseQuickAdapter<*, *>
    ) : (String?) -> Unit {
        override fun invoke(recommendPhrase: String?) {
            // Uses selectedPosition at save time. If it is out of range, the new recommend text is
            // dropped silently.
            if (fragment.selectedPosition >= 0 && fragment.selectedPosition < adapter.data.size) {
                val goodsItem = adapter.data[fragment.selectedPosition] as GoodsInfoItem
                goodsItem.itemInfo?.recommended = recommendPhrase
                adapter.notifyItemChanged(fragment.selectedPosition)
            }
        }
    }
}
