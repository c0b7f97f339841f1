/*
 * Runs a goods search screen, either from text the user types or from a search word or alias list
 * passed in the launch intent, and lets the user act on each result row. onTitleBarCreate reads
 * the intent extras and picks the channel type. initView reads the searchText and aliasList values
 * set there and then either opens the keyboard or searches at once. search() fills the shared
 * searchParam and asks GoodsViewModel for a first page, and the LiveData observers in initData
 * send results through companion handlers into updateSearchResult. A row action stores
 * selectedPosition and calls the view model, and the matching success handler later patches or
 * removes the row at that stored position.
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.wxvideowindow.WindowState
import com.zendador.max.goods.R
import com.zendador.max.goods.databinding.GoodsActivityGoodsManageSearchBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.UpDownVideoWindowResult
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.GoodsManageSearchAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.AgOptionsListPopup
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.manager.widget.GoodsRecommendEditDialog
import com.zendador.max.goods.manager.widget.GoodsStatusSelectPopup
import com.zendador.max.share.bean.H5proxyObj
import com.zendador.max.share.bean.H5proxyParams
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.manager.ShareChannel
import com.zendador.max.widget.state.view.EmptyView
import com.zendador.max.widget.utils.span.SpanUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.GoodsManageLogger
import unnamed.BindEventBus
import unnamed.ClickUtils
import unnamed.EmptyStateHelper
import unnamed.toGoodsChannelType
import unnamed.GoodsArrayMapper
import unnamed.GoodsPublishDialogs
import unnamed.JsonTool
import unnamed.ShareListener
import unnamed.LoadResult
import unnamed.Navigator2
import unnamed.ResUtils
import unnamed.ScreenUtils
import unnamed.UrlConfig
import unnamed.ShareBuilder
import unnamed.SkeletonHelper
import unnamed.SkeletonFactory
import unnamed.StateViewFactory
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.TrackingClient
import unnamed.StateHolder
import unnamed.KeyboardUtils
import unnamed.toSafeString

@BindEventBus
class GoodsManageSearchActivity : GuangBaseActivity<GoodsActivityGoodsManageSearchBinding>() {

    /**
     * The binding returned here is the viewBinding that every other method reads.
     */
    override fun initViewBinding(): GoodsActivityGoodsManageSearchBinding {
        return GoodsActivityGoodsManageSearchBinding.inflate(layoutInflater)
    }

    /**
     * The LiveData fields observed in initData come from this view model, as do the shop auth
     * value and all the row actions.
     */
    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    /**
     * Created once in initView and then changed in place by search() and the status popup, so
     * loadGoodsList pages with the latest title, status and aliases.
     */
    private lateinit var searchParam: GoodsListSearchParam
    private lateinit var adapter: GoodsManageSearchAdapter
    /**
     * Only seeds the first searchParam; status changes after that go straight to
     * searchParam.status.
     */
    private var statusFilter = GoodsStatus.ALL
    /**
     * -1 means no row has been picked yet; every result handler and RecommendSaveCallback checks
     * this index against adapter.data before using it.
     */
    private var selectedPosition = -1
    /**
     * Picks between searchGoodsPage and searchGoodsByFlag, and decides how isDisplay is mapped in
     * updateItemDisplay.
     */
    private var channelType: GoodsChannelType = GoodsChannelType.COMMERCE
    var searchText : String? = null
    var aliasList: List<String>?=null

    /**
     * The running sum of vertical scroll deltas, so scrolling back up lowers it; only
     * onScrollTopClick resets it.
     */
    private var scrollDistance = 0
    /**
     * Held so the share callback can close the panel before it starts a video window request.
     */
    private var shareDialog: DialogFragment? = null

    /**
     * Returns a titled bar only when the intent carries an alias or a non-empty alias list. In
     * that case the channel is forced to COMMERCE and contentLayout is hidden. For example, extras
     * {"alias":"abc"} give searchText "abc", channel COMMERCE and a title bar. Extras with neither
     * value set the channel from goods_channel_type and return null.
     */
    override fun onTitleBarCreate(): TitleBarBuilder? {
        if (intent != null && intent.extras != null) {
            // Reading with get() and a type check turns a missing or non-String extra into null
            // rather than a cast failure.
            val keyValue = intent.extras?.get("aliasList")
            val aliasListStr = if (keyValue is String) keyValue else null
            // The TypeToken keeps the List<String> element type so Gson can build the list from
            // the JSON string.
            val typeToken = object : TypeToken<List<String>>() {}.type
            // A missing aliasList extra becomes an empty list, so later code sees empty rather
            // than null.
            aliasList = if (aliasListStr == null) {
                arrayListOf()
            } else {
                JsonTool.getGson().fromJson<List<String>>(aliasListStr, typeToken)
            }
            val keyValue1 = intent.extras?.get("alias")
            searchText = if (keyValue1 is String) keyValue1 else null

            // Free-typing mode: neither a search word nor aliases were passed in.
            if (searchText.isNullOrEmpty() && aliasList.isNullOrEmpty()) {
                val keyValue2 = intent.extras?.get("goods_channel_type")
                channelType = toGoodsChannelType(if (keyValue2 is String) keyValue2 else null)
                return null
            }
            channelType = GoodsChannelType.COMMERCE
            viewBinding.contentLayout.visibility = View.GONE
            return TitleBarBuilder.create(this)
                .setTitle(R.string.goods_search_title)
        }
        // Without extras the channel stays at its COMMERCE default.
        return null
    }

    override fun initView() {
        searchParam = GoodsListSearchParam(
            status = statusFilter.status
        )

        adapter = GoodsManageSearchAdapter()
        viewBinding.recyclerView.adapter = adapter
        viewBinding.refreshLayout.setEnableLoadMore(true)

        viewBinding.container.setOnClickListener { view ->
            showStatusSelectPopup(view)
        }
        viewBinding.searchEdit.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(this, view, actionId, event)
        }

        viewBinding.searchEdit.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(this, view, hasFocus)
        }
        viewBinding.cancelText.setOnClickListener { view ->
            onBackClick(this, view)
        }
        // Pull-to-refresh and the layout's own load-more are turned off; paging runs through the
        // adapter's loadMoreModule below.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        // The adapter asks for the next page once the list is within five items of its end.
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested(this)
        }

        // The back-to-top icon is re-evaluated only when the scroll state changes, and shows once
        // the summed distance passes two screen heights. For example, on a 2000 px screen it
        // appears after a net 4001 px of downward scroll.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewBinding.icon.visibility =
                    if (scrollDistance > ScreenUtils.getScreenHeight() * 2) View.VISIBLE else View.GONE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
            }
        })

        viewBinding.icon.setOnClickListener { view ->
            onScrollTopClick(this, view)
        }

        // Only child views registered here deliver clicks to onItemChildClick; an id in that
        // when-block but missing here would never fire.
        adapter.addChildClickViewIds(
            R.id.goods_info_layout,  // 商品详情
            R.id.goods_image,  // 商品图片
            R.id.promote_desc,  // 推广说明
            R.id.label_button,  // 标记
            R.id.off_shelf_button,  // 下架
            R.id.share_button,  // 分销 | 分享
            R.id.remove_button,  // 移除
            R.id.on_shelf_button,  // 上架
            R.id.edit_recommend_button,  // 推荐语编辑
            R.id.edit_button,   // 编辑
            R.id.top_button,  // 置顶
            R.id.more_button,  // 展开
            R.id.video_window_button,  // 上/下视频号橱窗
        )

        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
        // 带入搜索词或商品别名时直接搜索，否则弹出键盘
        if (searchText.isNullOrEmpty() && aliasList.isNullOrEmpty()) {
            // The 200 ms delay passed here gives the view time to be laid out before the keyboard
            // opens.
            KeyboardUtils.showKeyboard(viewBinding.searchEdit, 200L)
        }else {
            search()
        }
    }

    override fun initData() {
        // Both goodsListResult and cachedGoodsResult end in updateSearchResult, so either source
        // can fill the list.
        viewModel.goodsListResult.observe(this) { searchResult ->
            onSearchResultChanged(this, searchResult)
        }

        viewModel.cachedGoodsResult.observe(this) { channelResult ->
            onSearchResultLoaded(this, channelResult)
        }

        // The action observers below change only the row at selectedPosition, so that index must
        // still point at the acted-on row when a result arrives.
        viewModel.genericResult.observe(this) {
            onOffShelfSuccess(this, it)
        }

        viewModel.goodsBatchSuccess.observe(this) {
            onRemoveSuccess(this, it)
        }

        viewModel.batchResult.observe(this) {
            onOnShelfSuccess(this, it)
        }

        viewModel.enableFlag.observe(this) {
            onUpdateOpLabel(this, it)
        }

        viewModel.disableFlag.observe(this) {
            onUpdateOpStatus(this, it)
        }

        viewModel.upDownResult.observe(this) {
            onUpDownVideoWindowResult(this, it)
        }
    }

    /**
     * Hides the keyboard when a touch lands outside the focused view, then always passes the event
     * on so normal touch handling still runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            KeyboardUtils.hideKeyboardIfTouchOutside(ev, currentFocus, false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 商品标记更新后重新搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // Re-runs the search with the current searchParam, so the list reflects the changed
        // labels.
        search()
    }

    /**
     * 是否可以直接编辑商品
     * @return 店铺认证信息为 null 时返回 true；否则返回 false，需要先弹出认证提示
     */
    fun checkCertState(): Boolean {
        return viewModel.shopAuth.value == null
    }

    /**
     * 执行搜索。
     */
    internal fun search() {
        // Dropping focus means the next tap in the box counts as a focus gain, which empties the
        // list through onSearchFocusChanged.
        viewBinding.searchEdit.clearFocus()
        viewBinding.recyclerView.scrollToPosition(0)
        val param = searchParam
        if (aliasList.isNullOrEmpty()) {
            // searchText wins over the typed text. For example, with no searchText and the box
            // holding "  cup ", the title becomes "cup". With aliases present, the title is left
            // as it was.
            param.title = searchText ?: viewBinding.searchEdit.text.toString().trim()
        }
        // Set on every search, so a null or empty aliasList also overwrites any earlier value.
        param.aliasList = aliasList
        if (channelType == GoodsChannelType.COMMERCE) {
            // A fresh search passes true, true, while loadGoodsList passes false, false for the
            // same request.
            viewModel.searchGoodsPage(searchParam, true, true)
        } else {
            viewModel.searchGoodsByFlag(searchParam, true, true)
        }
    }

    /**
     * 加载更多商品列表数据。
     */
    private fun loadGoodsList() {
        // Reuses the shared searchParam, so the next page follows the same channel branch and the
        // same filters as the first.
        if (channelType == GoodsChannelType.COMMERCE) {
            viewModel.searchGoodsPage(searchParam, false, false)
        } else {
            viewModel.searchGoodsByFlag(searchParam, false, false)
        }
    }

    /**
     * 显示状态筛选弹出框。
     */
    private fun showStatusSelectPopup(view: View) {
        // The arrow icon turns 180° when the popup opens and turns back in onDismiss, so each show
        // must pair with one dismiss to keep it upright.
        GoodsStatusSelectPopup.companion.show(
            this,
            channelType,
            object : GoodsStatusSelectPopup.StatusListener {
                /**
                 * 当用户在状态筛选弹出框中选择一个新的状态时调用此方法。
                 *
                 * @param status 新选择的商品状态。
                 */
                override fun onStatusSelected(status: GoodsStatus) {
                    val currentStatus = searchParam.status
                    val selectedStatus = status.status
                    // If the current status is null, any selection is applied; if it is unchanged,
                    // nothing happens.
                    if (currentStatus != null) {
                        if (currentStatus == selectedStatus) {
                            return
                        }
                    }
                    viewBinding.confirmText.text = status.desc
                    searchParam.status = status.status
                    // With an empty box, only the label and the parameter change; the new status
                    // takes effect on the next search.
                    if (!viewBinding.searchEdit.text.isNullOrEmpty()) {
                        search()
                    }
                }
            },
            object : GoodsStatusSelectPopup.DismissListener {
                override fun onDismiss() {
                    viewBinding.clearIcon.rotation -= 180f
                }
            },
            viewBinding.confirmText
        )
        viewBinding.clearIcon.rotation += 180f
    }

    /**
     * 显示商品操作选项弹窗（如创建秒杀、创建优惠券）。
     */
    private fun showOptionsPopup(item: GoodsInfoItem, view: View) {
        // The option list may be empty when a row supports neither action; it is still passed to
        // the popup.
        val options = arrayListOf<AgOptionsListPopup.OptionsItem>()
        if (item.extensionInfo.isSupportSecondKill == true) {
            // The ids 0 and 1 given here are what the when-branches in onOptionSelected match on.
            options.add(AgOptionsListPopup.OptionsItem(0, "创建秒杀"))
        }
        if (item.extensionInfo.isSupportVoucher == true) {
            options.add(AgOptionsListPopup.OptionsItem(1, "创建优惠券"))
        }
        AgOptionsListPopup.Companion().show(
            this,
            options,
            object : AgOptionsListPopup.OnOptionClickListener {
                override fun onOptionSelected(option: AgOptionsListPopup.OptionsItem) {
                    when (option.id) {
                        0 -> {
                            // A missing itemInfo falls back to 0L ids and an empty image URL,
                            // while goodsAlias may still be null.
                            Navigator2.navigate(
                                this@GoodsManageSearchActivity,
                                UrlConfig.secKillCreateUrl(),
                                bundleOf(
                                    "enterType" to "4",
                                    "itemId" to (item.itemInfo?.itemId ?: 0L),
                                    "kdtId" to (item.itemInfo?.sourceKdtId ?: 0L),
                                    "supplierId" to (item.itemInfo?.supplierId ?: 0L),
                                    "mainImageUrl" to (item.itemInfo?.pictureUrl?.firstOrNull()
                                        ?: ""),
                                    "goodsAlias" to (item.itemInfo?.alias)
                                )
                            )
                            GoodsManageLogger.INSTANCE.logEvent(
                                "商品管理搜索：创建秒杀", hashMapOf(
                                    "alias" to item.alias
                                )
                            )
                        }

                        1 -> {
                            // The coupon page is opened by a literal route, with the same alias
                            // sent under both alias and goodsAlias.
                            Navigator2.navigate(
                                this@GoodsManageSearchActivity,
                                "agmax://marketing/coupon/create",
                                bundleOf(
                                    "enterType" to "3",
                                    "alias" to item.itemInfo?.alias,
                                    "goodsAlias" to item.itemInfo?.alias
                                )
                            )
                            GoodsManageLogger.INSTANCE.logEvent(
                                "商品管理搜索：创建优惠券", hashMapOf(
                                    "alias" to item.alias
                                )
                            )
                        }
                    }
                }
            },
            view
        )
    }

    /**
     * Builds the share panel's channel list and keeps the dialog in shareDialog. A video window
     * entry is added only while the window state is OPEN: status 1 gives REMOVE_VIDEO_WINDOW, and
     * 0, null or any other value gives UP_VIDEO_WINDOW. For example, status 1 with the window open
     * yields WECHAT, MOMENT, PROMOTE, REMOVE_VIDEO_WINDOW, CUSTOM_MATERIAL, LINK.
     */
    private fun showSharePanel(
        supplierId: String?,
        kdtId: String?,
        itemId: Long?,
        alias: String?,
        title: String?,
        commission: Long?,
        wxPromotionStatus: Int?,
    ) {

        // Sets the bold 16 dp heading shown above the share channels.
        val builder = SpanUtils()
            .append(ResUtils.getString(R.string.goods_share_guide_tip))
            .setBold()
            .setFontSize(ResUtils.dp2px(16))
            .setForegroundColor(ResUtils.getColor(R.color.share_guide_text_color))
            .create()

        val shareIcons = arrayListOf(
            ShareChannel.WECHAT,
            ShareChannel.MOMENT,
            ShareChannel.PROMOTE
        )

        if (StateHolder.getWindowState() == WindowState.OPEN) {
            val shareIcon = if (wxPromotionStatus != null && wxPromotionStatus == 0) {
                ShareChannel.UP_VIDEO_WINDOW
            } else if (wxPromotionStatus != null && wxPromotionStatus == 1) {
                ShareChannel.REMOVE_VIDEO_WINDOW
            } else {
                ShareChannel.UP_VIDEO_WINDOW
            }
            shareIcons.add(shareIcon)
        }
        shareIcons.add(ShareChannel.CUSTOM_MATERIAL)
        shareIcons.add(ShareChannel.LINK)

        val shareHelper = ShareBuilder(this)
        // A null alias becomes "" and a null itemId becomes 0L in the H5 proxy object, and the
        // title also defaults to "".
        val shareParams = ShareParams(
            ShareKind.GOODS,
            platformList = shareIcons,
            h5proxyParams = H5proxyParams(
                h5proxyObj = H5proxyObj(
                    supplierId,
                    alias ?: "",
                    kdtId,
                    itemId ?: 0L,
                    from = SHARE_SOURCE
                )
            ),
            trackParams = hashMapOf(
                "item_id" to (itemId.toSafeString() ?: ""),
                "page_name" to PAGE_NAME_GOODS_MANAGE,
                "alias" to (alias ?: ""),
                "supplier_id" to (supplierId ?: "")
            ),
            showPromote = false,
            titleTip = builder,
            title = title ?: ""
        )

        // Only the two video window channels are handled here, each closing the panel before
        // calling upRemoveWindow; other channels get no extra handling in this callback.
        shareDialog = shareHelper.withShareParams(shareParams)
            .withCallback(object : ShareListener {
                override fun onShare(channel: ShareChannel) {
                    when (channel) {
                        ShareChannel.UP_VIDEO_WINDOW -> {
                            shareDialog?.dismiss()
                            upRemoveWindow(true, alias ?: "")
                        }

                        ShareChannel.REMOVE_VIDEO_WINDOW -> {
                            shareDialog?.dismiss()
                            upRemoveWindow(false, alias ?: "")
                        }

                        else -> {}
                    }
                }
            })
            .createDialog(supportFragmentManager)
    }

    /**
     * Removes the row at selectedPosition. When that leaves the list empty, a new search runs so
     * the page reloads. An index out of range is logged with the position and row count instead of
     * removing anything; for example, position 3 in a three-row list is logged.
     */
    private fun removeSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < adapter.data.size) {
            adapter.removeAt(selectedPosition)
            if (adapter.data.isEmpty()) {
                search()
            }
        } else {
            GoodsManageLogger.INSTANCE.logWithThrowable(
                "商品管理搜索：商品移除异常", null, hashMapOf(
                    "position" to selectedPosition.toString(),
                    "goods_count" to adapter.data.size.toString()
                )
            )
        }
    }


    private fun showCertDialog() {
        // Does nothing when there is no shop auth value; callers reach this only after
        // checkCertState returned false.
        val shopAuth = viewModel.shopAuth.value ?: return
        GoodsPublishDialogs.INSTANCE.handleAuth(this, shopAuth)
    }

    /**
     * Sends a click event under the given name, with the goods manage page as the default page
     * name.
     */
    private fun trackEvent(eventName: String, page: String = PAGE_NAME_GOODS_MANAGE, extra: Map<String, Any?>? = null) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, eventName, page, extra, null, null, null, 56, null)
    }

    companion object {

        /**
         * Sent as the from value of the share proxy object.
         */
        private const val SHARE_SOURCE = "appGoodsManager"
        /**
         * Used as the tracking page, the share track page and the from value passed to the detail
         * page.
         */
        private const val PAGE_NAME_GOODS_MANAGE = "GoodsManagePage"
        private const val EVENT_KEY_GOODS_ITEM_CLICK = "商品管理搜索：进入商详"

        /**
         * 处理搜索操作动作（如回车键）。
         *
         * @param view 当前视图
         * @param actionId 操作ID，用于判断是否为搜索按钮
         * @param event 键盘事件，可能为null
         * @return 返回操作是否已处理
         */
        private fun onSearchAction(
            activity: GoodsManageSearchActivity,
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Every editor action returns true, so all actions count as handled; a search action
            // with an empty box does nothing else.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                if (activity.viewBinding.searchEdit.text.isNullOrEmpty()) {
                    return true
                }
                KeyboardUtils.hideKeyboard(view)
                activity.search()
            }
            return true
        }

        /**
         * 处理搜索框焦点变化事件。
         *
         * @param view 当前视图
         * @param hasFocus 是否有焦点
         */

        private fun onSearchFocusChanged(activity: GoodsManageSearchActivity, view: View, hasFocus: Boolean) {
            // Gaining focus empties the list so old results are cleared while the user types a new
            // query.
            if (!hasFocus) {
                return
            }
            activity.adapter.data.clear()
            activity.adapter.notifyDataSetChanged()
        }

        /**
         * 处理加载更多请求。
         */
        private fun onLoadMoreRequested(activity: GoodsManageSearchActivity) {
            activity.loadGoodsList()
        }

        /**
         * 处理返回按钮点击事件。
         *
         * @param view 当前视图
         */
        private fun onBackClick(activity: GoodsManageSearchActivity, view: View) {
            activity.finish()
        }

        /**
         * 处理滚动到顶部点击事件。
         *
         * @param view 当前视图
         */
        private fun onScrollTopClick(activity: GoodsManageSearchActivity, view: View) {
            // Resets the running distance along with the jump, so the icon stays hidden until the
            // user scrolls two screens again.
            activity.scrollDistance = 0
            activity.viewBinding.icon.visibility = View.GONE
            activity.viewBinding.recyclerView.scrollToPosition(0)
        }

        /**
         * 处理列表项子控件点击事件。
         *
         * @param adapter 当前适配器
         * @param view 当前视图
         * @param position 列表项位置
         */
        private fun onItemChildClick(activity: GoodsManageSearchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A fast repeat click is dropped before selectedPosition changes, so the earlier
            // selection stays in place.
            if (ClickUtils.isFastClick()) return
            activity.selectedPosition = position
            // Assumes every adapter row is a GoodsInfoItem.
            val item = adapter.data[position] as GoodsInfoItem
            when (view.id) {
                R.id.goods_info_layout,  // 商品详情
                R.id.goods_image -> {  // 商品图片
                    // Opens the detail route only when targetKey is non-empty, but the click is
                    // logged either way.
                    if (!item.targetKey.isNullOrEmpty()) {
                        Navigator2.navigate(
                            activity,
                            item.targetKey,
                            Bundle().apply {
                                putString("pageSource", "goods_manager")
                                putString(
                                    "throughTrackParams", JsonTool.getGson().toJson(
                                        mapOf("from" to PAGE_NAME_GOODS_MANAGE)
                                    )
                                )
                            }
                        )
                    }
                    GoodsManageLogger.INSTANCE.logEvent(
                        EVENT_KEY_GOODS_ITEM_CLICK, hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.promote_desc -> {  // 推广说明
                    val desc = item.itemInfo?.promotionDesc
                    GoodsPromoteAdviceDialog.companion.show(
                        activity.supportFragmentManager,
                        desc.orEmpty()
                    )
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：显示推广说明", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.label_button -> {  // 标记
                    activity.trackEvent("LabelList")
                    GoodsHalfScreenAddDialog.createAndShow(
                        activity.supportFragmentManager,
                        listOf(item.alias),
                        activity.channelType
                    )
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：设置标记弹窗", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.off_shelf_button -> {  // 下架
                    activity.trackEvent("OffShelf")
                    // Sends the single row as one-element alias and item id arrays;
                    // onOffShelfSuccess then updates the list.
                    activity.viewModel.loadObjectResult(GoodsArrayMapper.toAliasArray(arrayListOf(item)), GoodsArrayMapper.toItemIds(arrayListOf(item)), activity.channelType.type)
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：点击下架", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.share_button -> {  // 分销 | 分享
                    // Because toString() is called on a nullable value, a null itemInfo or id is
                    // passed as the text "null".
                    activity.showSharePanel(item.itemInfo?.supplierId.toString(),
                        item.itemInfo?.sourceKdtId.toString(),
                        item.itemInfo?.itemId,
                        item.itemInfo?.alias,
                        item.itemInfo?.title,
                        item.itemInfo?.estimationCommission?.toLongOrNull(),
                        item.itemInfo?.wxPromotionStatus
                    )
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：点击分享", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.remove_button -> {  // 移除
                    activity.trackEvent("Delete")
                    // Sends the single row as one-element arrays; onRemoveSuccess then drops the
                    // row when the result is true.
                    activity.viewModel.batchUpdate(GoodsArrayMapper.toAliasArray(arrayListOf(item)), GoodsArrayMapper.toItemIds(arrayListOf(item)), activity.channelType.type)
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：点击移除", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.on_shelf_button -> {  // 上架
                    activity.trackEvent("OnShelf")
                    // Sends the single row as one-element arrays; onOnShelfSuccess then removes or
                    // updates the row.
                    activity.viewModel.loadWindowGoods(GoodsArrayMapper.toAliasArray(arrayListOf(item)), GoodsArrayMapper.toItemIds(arrayListOf(item)), activity.channelType.type)
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：点击上架", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.top_button -> {  // 置顶
                    // Flips the pin state, treating a null isTop as false, so an unset row is sent
                    // true.
                    activity.viewModel.loadSpecialFlag(!(item.extensionInfo.isTop ?: false), item.alias)
                }
                R.id.more_button -> {  // 展开
                   activity. showOptionsPopup(item, view)
                }
                R.id.edit_recommend_button -> {  // 推荐语编辑
                    activity.trackEvent("EditRecommend")
                    GoodsRecommendEditDialog.companion.show(
                        activity.supportFragmentManager,
                        item.itemInfo?.alias.orEmpty(),
                        item.itemInfo?.recommended,
                        RecommendSaveCallback(activity, adapter)
                    )
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：编辑推荐语", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.edit_button -> {  // 编辑
                    activity.trackEvent("EditGoods")
                    // While a shop auth value exists, editing stops at the certification dialog.
                    if (!activity.checkCertState()) {
                        activity.showCertDialog()
                        return
                    }
                    GoodsPublishDialogs.INSTANCE.openAliasPage(
                        activity,
                        item.itemInfo?.alias,
                        item.itemInfo?.goodsType
                    )
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：点击编辑", hashMapOf(
                            "alias" to item.alias
                        )
                    )
                }
                R.id.video_window_button -> {  // 上/下视频号橱窗
                    // Status 1 counts as already in the window, so the request removes it; 0, null
                    // or any other value requests adding it. For example, status 0 sends isUp
                    // true.
                    val isUp = item.itemInfo?.wxPromotionStatus == 1
                    activity.upRemoveWindow(!isUp, item.itemInfo?.alias ?: "")
                    GoodsManageLogger.INSTANCE.logEvent(
                        "商品管理搜索：上下视频号橱窗", hashMapOf(
                            "alias" to item.alias,
                            "isUp" to (!isUp).toString()
                        )
                    )
                }
            }
        }

        /**
         * 处理搜索结果变化。
         *
         * @param result 搜索结果
         */
        private fun onSearchResultChanged(activity: GoodsManageSearchActivity, result: LoadResult<GoodsInfoItem>) {
            activity.updateSearchResult(result)
        }

        /**
         * 处理列表结果变化。
         *
         * @param result 列表结果
         */
        private fun onSearchResultLoaded(activity: GoodsManageSearchActivity, result: LoadResult<GoodsInfoItem>) {
            activity.updateSearchResult(result)
        }

        /**
         * 处理下架成功。
         *
         * @param result 下架结果
         */
        private fun onOffShelfSuccess(activity: GoodsManageSearchActivity, result: Any?) {
            ToastUtils.show("下架成功")
            // With the SELL filter, the row no longer fits the list and is removed; under other
            // filters it stays and is marked as hidden.
            if (activity.searchParam.status == GoodsStatus.SELL.status) {
                activity.removeSelectedItem()
            } else {
                activity.updateItemDisplay(false)
            }

        }

        /**
         * 处理移除成功。
         *
         * @param result 移除结果
         */
        private fun onRemoveSuccess(activity: GoodsManageSearchActivity, result: Boolean) {
            // A false result shows nothing and leaves the list unchanged.
            if (result) {
                ToastUtils.show("移除成功")
                activity.removeSelectedItem()
            }
        }

        /**
         * 处理上架成功。
         *
         * @param result 上架结果
         */
        private fun onOnShelfSuccess(activity: GoodsManageSearchActivity, result: Any?) {
            ToastUtils.show("上架成功")
            // Under either off-shelf filter, the row no longer fits and is removed; otherwise it
            // stays and is marked as shown.
            if (activity.searchParam.status == GoodsStatus.OFF_SHELF.status || activity.searchParam.status == GoodsStatus.OFF_SHELF_OWN.status) {
                activity.removeSelectedItem()

            } else {
                activity.updateItemDisplay(true)
            }
        }

        private fun onUpdateOpLabel(activity: GoodsManageSearchActivity, result: Boolean) {
            // The result value is ignored; the toast is followed by a full re-search.
            ToastUtils.show(ResUtils.getString(R.string.goods_update_label_success))
            activity.search()
        }

        private fun onUpdateOpStatus(activity: GoodsManageSearchActivity, result: Boolean) {
            // As with label updates, the result value is ignored and the list is reloaded.
            ToastUtils.show(ResUtils.getString(R.string.goods_update_status_success))
            activity.search()
        }


        private fun onUpDownVideoWindowResult(
            activity: GoodsManageSearchActivity,
            result: UpDownVideoWindowResult?
        ) {
            // A null result is ignored; otherwise the toast wording and the row's status both
            // follow isUp.
            if (result != null) {
                if (result.isUp) {
                    ToastUtils.show(ResUtils.getString(R.string.goods_up_video_window_success))
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.goods_remove_video_window_success))
                }
                activity.updateWxPromotionStatus(result.isUp)
            }
        }
    }

    /**
     * 更新搜索结果
     */
    private fun updateSearchResult(result: LoadResult<GoodsInfoItem>) {
        // Stamps the current channel type on every incoming item before the adapter shows it.
        result.data?.forEach { item ->
            item.itemInfo?.goodsChannel = channelType.type
        }
        // A refresh replaces the list, and an append adds to it. Either way, a last page ends
        // paging; only the append branch marks a non-last page as complete.
        if (result.isRefresh) {
            adapter.setList(result.data ?: emptyList<GoodsInfoItem>())
            viewBinding.refreshLayout.finishRefresh()
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.addData(result.data ?: emptyList<GoodsInfoItem>())
            if (result.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // 有数据时显示内容（1），否则显示空页面（4）
        if (adapter.itemCount > 0) {
            stateAdapter.showState(1)
        } else {
            stateAdapter.showState(4)
        }
    }

    /**
     * Writes 1 for in the window or 0 for out, matching how video_window_button reads the status,
     * then redraws that row.
     */
    private fun updateWxPromotionStatus(isUp: Boolean) {
        if (selectedPosition >= 0 && selectedPosition < adapter.data.size) {
            (adapter.data[selectedPosition] as GoodsInfoItem).itemInfo?.wxPromotionStatus =
                if (isUp) 1 else 0
            adapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * 更新显示状态
     */
    private fun updateItemDisplay(shouldDisplay: Boolean) {
        // The isDisplay values run opposite ways by channel: under COMMERCE, shown means 0 and
        // hidden means 1, and other channels are the reverse. For example, taking a COMMERCE row
        // off shelf sets 1.
        if (selectedPosition >= 0 && selectedPosition < adapter.data.size) {
            val item = adapter.data[selectedPosition] as GoodsInfoItem
            if (shouldDisplay) {
                if (channelType == GoodsChannelType.COMMERCE) {
                    item.itemInfo?.isDisplay = 0
                } else {
                    item.itemInfo?.isDisplay = 1
                }
            } else {
                if (channelType == GoodsChannelType.COMMERCE) {
                    item.itemInfo?.isDisplay = 1
                } else {
                    item.itemInfo?.isDisplay = 0
                }
            }
            adapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * 上下视频号橱窗
     */
    internal fun upRemoveWindow(isUp: Boolean, goodsAlias: String) {
        // The view model is called only when the StateHolder check reports true; the alias is sent
        // as a one-item list with false as the last argument.
        StateHolder.checkState(this) {
            if (it) {
                viewModel.updateVideoWindow(
                    isUp,
                    mutableListOf(goodsAlias),
                    false)
            }
        }
    }

    /**
     * Built on first use, with the search-specific empty description; LoadStateViewFactory hands
     * back this same instance each time.
     */
    val emptyView: EmptyView by lazy {
        EmptyStateHelper.createEmptyView(this, EmptyStateHelper.getDefaultPageType())
            .apply {
                setDesc(resources.getString(R.string.goods_search_empty_desc))
            }
    }

    /**
     * Wraps refreshLayout on first access, which is the first state switch in updateSearchResult.
     */
    private val stateAdapter: SkeletonHelper by lazy {
        SkeletonFactory
            .create(LoadStateViewFactory())
            .wrap(viewBinding.refreshLayout)
    }

    private inner class LoadStateViewFactory : StateViewFactory() {
        // The tree's StateViewFactory shows its divider view for the empty state (4); it has no
        // other divider.
        override fun createDividerView(context: Context): View {
            return emptyView
        }
    }

    /**
     * 推荐语编辑保存回调
     */
    private class RecommendSaveCallback(private val activity: GoodsManageSearchActivity,private val adapter: BaseQuickAdapter<*, *>) : (String) -> Unit {
        /**
         * Reads selectedPosition when the text is saved, not when the dialog opened, so the row
         * selected at save time receives the text; an index out of range is ignored.
         */
        override fun invoke(text: String) {
            if (activity.selectedPosition >= 0 && activity.selectedPosition < adapter.data.size) {
                val item = adapter.data[activity.selectedPosition] as GoodsInfoItem
                item.itemInfo?.recommended = text
                adapter.notifyItemChanged(activity.selectedPosition)
            }
        }
    }
}
