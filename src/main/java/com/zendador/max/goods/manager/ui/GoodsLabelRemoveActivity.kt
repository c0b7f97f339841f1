/*
 * Shows the goods that carry one label and offers per-row actions, batch removal from the label,
 * label rename and delete, and booklet export as a PPT file or an image pack. The label comes from
 * the intent extras. loadLabelGoods asks the view model for pages, and updateGoodsList writes each
 * result into both commonAdapter and deleteAdapter, which switchListMode swaps in for normal and
 * delete mode. Row actions record selectedPosition and send a request, and the observers in
 * initData patch that row or reload. Export progress arrives through the booklet observers, which
 * redraw the header, poll again after a second and start file downloads.
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.wxvideowindow.WindowState
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsActivityGoodsLabelRemoveBinding
import com.zendador.max.goods.detail.data.GoodsDetailVm
import com.zendador.max.goods.manager.data.BookletTaskProgressDTO
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.adapter.BatchGoodsListAdapter
import com.zendador.max.goods.manager.ui.adapter.GoodsManageSearchAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.AgOptionsListPopup
import com.zendador.max.goods.manager.widget.ExportBookletDialog
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.manager.widget.GoodsRecommendEditDialog
import com.zendador.max.goods.manager.widget.GoodsTagModifyPopup
import com.zendador.max.share.bean.H5proxyObj
import com.zendador.max.share.bean.H5proxyParams
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.manager.ShareChannel
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.state.view.EmptyView
import com.zendador.max.widget.state.view.GlobalLoadingView
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import com.zendador.max.widget.utils.span.SpanUtils
import com.zendador.mobile.download.DownloadListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.Navigator2
import unnamed.ClickUtils
import unnamed.ColorIds
import unnamed.ButtonListener
import unnamed.FileDownloader
import unnamed.DrawableIds
import unnamed.EmptyStateHelper
import unnamed.GoodsArrayMapper
import unnamed.OnGoodsSelectListener
import unnamed.GoodsManageLogger
import unnamed.GoodsPublishDialogs
import unnamed.JsonTool
import unnamed.LayoutIds
import unnamed.LoadResult
import unnamed.OnDialogClickListener
import unnamed.ResUtils
import unnamed.ShareBuilder
import unnamed.ShareListener
import unnamed.StateHolder
import unnamed.StateViewFactory
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StringIds
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.Tracker
import unnamed.UrlConfig
import unnamed.ViewIds
import unnamed.ViewModelHost

/**
 * 标记商品列表页
 */
class GoodsLabelRemoveActivity : GuangBaseActivity<GoodsActivityGoodsLabelRemoveBinding>() {

    companion object {
    }

    /**
     * 标签信息
     */
    // 标记对象（外部传入）
    var labelItem: GoodsLabelInfoItem? = null

    var labelNameDialog: SweetDialog? = null

    /**
     * Both are assigned in initAdapters, which initView runs before enterNormalMode. Touching
     * either earlier throws UninitializedPropertyAccessException. updateGoodsList gives both of
     * them the same rows.
     */
    lateinit var deleteAdapter: BatchGoodsListAdapter
    lateinit var commonAdapter: GoodsManageSearchAdapter

    internal val goodsViewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    val goodsDetailVm: GoodsDetailVm by getViewModel(GoodsDetailVm::class.java, null, null)

    // 选中商品列表
    val selectedItems = mutableListOf<GoodsInfoItem>()

    /**
     * 被选中的商品位置
     *
     * Row in commonAdapter that the last child click targeted, or -1 before any click. Results
     * that arrive later (on or off shelf, remove, video window, recommend text) patch this row, so
     * it must be set before the request is sent.
     */
    var selectedPosition = -1

    /**
     * Kept so the share callback can dismiss the dialog before it starts a video window change.
     */
    var shareDialog: DialogFragment? = null

    /**
     * Changed only by enterDeleteMode and enterNormalMode. loadLabelGoods reads it to decide
     * whether a refresh must clear the delete selection.
     */
    var listMode = TagListModeEnum.NORMAL  // 当前列表模式

    val emptyView: EmptyView by lazy {
        val view = EmptyStateHelper.createEmptyView(this, EmptyStateHelper.getDefaultPageType())
        view.setDesc(view.resources.getString(StringIds.label_goods_empty))
        view
    }

    val skeletonView: SkeletonRecyclerView by lazy {
        SkeletonRecyclerView(this)
            .setItemLayout(LayoutIds.item_goods_skeleton)
            .setDecoration(
                AGDecoration.DecorationBuilder()
                    .setHorizontalSpace(ResUtils.dp(8))
                    .setVerticalSpace(ResUtils.dp(8))
                    .build()
            )
            .apply()
    }

    /**
     * EditLabelDialog.ConfirmClickListener sets its status before it sends a rename.
     */
    val loadingView: GlobalLoadingView by lazy {
        GlobalLoadingView(this, null)
    }

    /**
     * Built on first use by setState(5) in initData. It wraps refreshLayout and takes skeletonView
     * and emptyView from LabelStateViewFactory.
     */
    val stateLayout: SkeletonHelper by lazy {
        SkeletonFactory.create(LabelStateViewFactory()).wrap(viewBinding.refreshLayout)
    }

    override fun onTitleBarCreate(): TitleBarBuilder? =
        TitleBarBuilder.create(this).setTitleRes(StringIds.label_goods_title)

    override fun initViewBinding(): GoodsActivityGoodsLabelRemoveBinding =
        GoodsActivityGoodsLabelRemoveBinding.inflate(layoutInflater)

    override fun getPageName(): String = "TagGoodsPage"

    /**
     * Sends the label name, or an empty string when no label has been read.
     */
    override fun getTrackParams(): Map<String, String>? =
        hashMapOf("tag_name" to (labelItem?.tag ?: ""))

    override fun initView() {
        intent?.extras?.let {
            // The as? cast yields null for a missing or wrongly typed extra. With no label the
            // title is empty and loadLabelGoods never sends a request.
            labelItem = it.get("goods_label") as? GoodsLabelInfoItem
        }

        titleBarBuilder?.setTitle(labelItem?.tag ?: "")
        viewBinding.checkBox.setOnClickListener {
            deleteAdapter.selectAll(viewBinding.checkBox.isChecked)
        }

        // 初始化Adapters
        initAdapters()

        // 初始化刷新布局
        viewBinding.refreshLayout.setOnRefreshListener {
            loadLabelGoods(refresh = true)
        }
        // Layout load-more and pull-to-refresh are both switched off, and over-scroll dragging
        // stays on. Pages come from each adapter's loadMoreModule, and reloads are started in
        // code.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableOverScrollDrag(true)

        // 全选批量移除
        viewBinding.checkBox.setOnClickListener {
            deleteAdapter.selectAll(viewBinding.checkBox.isChecked)
        }

        // 导出手卡
        viewBinding.labelButton.setOnClickListener {
            // Records the export click with the label name, then opens the dialog whose two
            // buttons choose PPT or image export.
            val tag = labelItem?.tag ?: ""
            Tracker.trackClick(
                "live_card_export", "TagGoodsPage",
                hashMapOf("tag_name" to tag)
            )
            showExportBookletDialog()
            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击导出手卡", hashMapOf("tag_name" to (labelItem?.tag ?: "")))
        }

        // 提示PPT保存目录
        viewBinding.header.secondContainer.setOnClickListener {
            // Tells the user where PPT files land by formatting the public Downloads directory
            // path into the message.
            ToastUtils.showMessage(
                ResUtils.formatString(
                    StringIds.ppt_saved_path,
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ).path
                        ?: "",
                )
            )
        }

        // 提示图片保存目录
        viewBinding.header.firstContainer.setOnClickListener {
            // Falls back to the public Pictures directory when the DCIM lookup gives null.
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            ToastUtils.showMessage(
                ResUtils.formatString(
                    StringIds.image_saved_path,
                    dir.path ?: "",
                ),
            )
        }

        // 删除按钮（进入删除模式）
        viewBinding.rightButton.setOnClickListener {
            enterDeleteMode()
        }

        // 初始为普通模式
        enterNormalMode()
    }

    override fun initData() {
        // Every page result, whether a refresh or an append, goes to both adapters through
        // updateGoodsList.
        goodsViewModel.labelGoodsResult.observe(this) {
            updateGoodsList(it)
        }
        // On true, the selected rows are dropped by alias from both adapters and the page returns
        // to normal mode, with no new request. For example, selecting aliases a and b out of rows
        // a, b and c leaves only c in both lists.
        goodsViewModel.cancelFlag.observe(this) {
            if (it) {
                ToastUtils.show(ResUtils.getString(StringIds.batch_remove_success))
                val aliases = selectedItems.map { item -> item.alias }
                val remained = deleteAdapter.data.filterIndexed { _, item -> !aliases.contains(item.alias) }
                deleteAdapter.setList(remained)
                commonAdapter.setList(remained)
                enterNormalMode()
            }
        }
        // Closes the screen once the flag turns true; reloadFlag below does the same.
        goodsViewModel.channelEnabled.observe(this) {
            if (it) {
                ToastUtils.show(ResUtils.getString(StringIds.goods_batch_success))
                finish()
            }
        }
        // The emitted value is not read. Any emission toasts and patches the row at
        // selectedPosition through updateItemDisplay, with false here for off-shelf and true in
        // batchResult for on-shelf.
        goodsViewModel.genericResult.observe(this) {
            ToastUtils.show("下架成功")
            updateItemDisplay(false)
        }
        // On true, handleGoodsRemoveFailure updates or removes the row at selectedPosition,
        // depending on the row's channel.
        goodsViewModel.goodsBatchSuccess.observe(this) {
            if (it) {
                ToastUtils.show("移除成功")
                handleGoodsRemoveFailure()
            }
        }
        goodsViewModel.batchResult.observe(this) {
            ToastUtils.show("上架成功")
            updateItemDisplay(true)
        }
        // Enable and register results both reload from the first page instead of patching a single
        // row.
        goodsViewModel.enableFlag.observe(this) {
            ToastUtils.show(ResUtils.getString(StringIds.enable_success))
            loadLabelGoods(refresh = true)
        }
        goodsViewModel.registerStatus.observe(this) {
            ToastUtils.show(ResUtils.getString(StringIds.register_success))
            loadLabelGoods(refresh = true)
        }
        goodsViewModel.upDownResult.observe(this) {
            // A null result is ignored. Otherwise the toast matches the direction, and only the
            // wxPromotionStatus of the row at selectedPosition changes.
            if (it != null) {
                if (it.isUp) {
                    ToastUtils.show(ResUtils.getString(StringIds.video_window_up_success))
                } else {
                    ToastUtils.show(ResUtils.getString(StringIds.video_window_down_success))
                }
                updateWxPromotionStatus(it.isUp)
            }
        }
        goodsDetailVm.favorite.observe(this) {
            // A true value toasts success, and any other value, null included, toasts failure. The
            // list reloads either way.
            ToastUtils.showRes(if (it == true) StringIds.shop_onshelf_success else StringIds.shop_onshelf_fail)
            loadLabelGoods(refresh = true)
        }
        goodsViewModel.reloadFlag.observe(this) {
            if (it) {
                ToastUtils.show(ResUtils.getString(StringIds.label_reload_finish))
                finish()
            }
        }

        // 观察小报PPT任务结果
        goodsViewModel.bookletPpt.observe(lLifecycleOwner) { dto ->
            if (dto != null && !dto.taskNo.isNullOrEmpty()) {
                // Starts polling for a new PPT task. One query goes out now, and
                // refreshBookletProgress schedules another one a second later, keyed by this task
                // number unless the current progress already has a PPT at status 3.
                goodsViewModel.loadBookletTask(null, dto.taskNo)
                refreshBookletProgress(goodsViewModel.bookletProgress.value, taskNo = dto.taskNo)
            }
        }

        goodsViewModel.bookletFlag.observe(lLifecycleOwner) {
            // When the flag is true, polling restarts keyed by the label id, or by 0 when no label
            // is set.
            if (it == true) {
                // 刷新小报进度
                refreshBookletProgress(goodsViewModel.bookletProgress.value, id = labelItem?.id ?: 0L)
            }
        }

        // Poll results are drawn with silent set, so failed and ended states hide their header row
        // without a toast. Progress from bookletProgress is drawn without silent and does toast.
        goodsViewModel.bookletTaskResult.observe(lLifecycleOwner) { dto ->
            updateBookletProgress(dto, true)
        }

        // 观察小报任务进度
        goodsViewModel.bookletProgress.observe(lLifecycleOwner) { dto ->
            updateBookletProgress(dto)
        }

        // 加载小报进度
        goodsViewModel.loadBookletProgress(labelItem?.id ?: 0L)

        // State 5 is shown before the first page is requested; updateGoodsList later switches to
        // state 4 or 1.
        stateLayout.setState(5)

        loadLabelGoods(refresh = true)
    }

    /**
     * Builds both list adapters and their handlers. deleteAdapter backs delete mode with
     * checkboxes and reacts only to the promote button, while commonAdapter backs normal mode with
     * every row action.
     */
    fun initAdapters() {
        // 选择商品列表
        deleteAdapter =
            BatchGoodsListAdapter(
                GoodsChannelType.COMMERCE,
                true,
                true
            ).apply {
                loadMoreModule.apply {
                    preLoadNumber = 5   // 滑动到倒数第5个 Item 时自动预加载
                    setOnLoadMoreListener {
                        loadLabelGoods(refresh = false)
                    }
                }
                // The parameter shadows the activity field of the same name, so the field is
                // reached through this@GoodsLabelRemoveActivity. The field is replaced on every
                // change and is what onBatchRemoveClick sends.
                setListener(object : OnGoodsSelectListener {
                    override fun onSelectionChanged(
                        selectedItems: MutableList<GoodsInfoItem>,
                        allChecked: Boolean,
                    ) {
                        this@GoodsLabelRemoveActivity.selectedItems.clear()
                        this@GoodsLabelRemoveActivity.selectedItems.addAll(selectedItems)
                        viewBinding.checkBox.isChecked = allChecked
                        viewBinding.checkBox.text = ResUtils.formatString(StringIds.selected_count, selectedItems.size)
                    }

                })
                setOnItemChildClickListener { adapter, view, position ->
                    val goodsInfoItem = adapter.data[position] as GoodsInfoItem
                    // Only the promote button reacts here; any other child click on this adapter
                    // is ignored.
                    if (view.id == ViewIds.promote_button) {
                        GoodsPromoteAdviceDialog.companion.show(
                            supportFragmentManager,
                            goodsInfoItem.itemInfo?.promotionDesc ?: ""
                        )
                    }
                }
            }

        // 商家商品列表
        GoodsManageSearchAdapter(false, true) // isShowCheckBox: the commerce row provider's selectable, the adapter's second flag
            .apply {
                commonAdapter = this
                loadMoreModule.apply {
                    preLoadNumber = 5    // 滑动到倒数第5个 Item 时自动预加载
                    setOnLoadMoreListener {
                        loadLabelGoods(refresh = false)
                    }
                }
                // Only ids listed here reach the listener below, so a new row action needs its id
                // added here as well as a branch in the when.
                addChildClickViewIds(
                    ViewIds.item_container,
                    ViewIds.card_image,
                    ViewIds.promote_button,
                    ViewIds.set_label_button,
                    ViewIds.offline_button,
                    ViewIds.spread_button,
                    ViewIds.delete_button,
                    ViewIds.on_line_button,
                    ViewIds.edit_recommend_button,
                    ViewIds.edit_goods_button,
                    ViewIds.top_button,
                    ViewIds.create_button,
                    ViewIds.window_button,
                    ViewIds.find_similar_button,
                    ViewIds.onshelf_button
                )
                setOnItemChildClickListener { adapter, view, position ->
                    if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                    // Fast repeated taps are dropped before anything else. The position is stored
                    // for every action, including ones that send no request, so any later result
                    // patches the row last tapped.
                    selectedPosition = position
                    val goodsInfoItem = adapter.data[position] as GoodsInfoItem
                    when (view.id) {
                        ViewIds.item_container, ViewIds.card_image -> {
                            // A row without a target key opens nothing, but the log entry is still
                            // written. The detail page gets the page source and a JSON map naming
                            // this page.
                            if (!goodsInfoItem.targetKey.isNullOrEmpty()) {
                                Navigator2.navigate(
                                    this@GoodsLabelRemoveActivity,
                                    goodsInfoItem.targetKey,
                                    Bundle().apply {
                                        putString("pageSource", "goods_manager")
                                        putString(
                                            "throughTrackParams",
                                            JsonTool.getGson().toJson(mapOf("from" to "TagGoodsPage"))
                                        )
                                    },
                                )
                            }
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：进入商详", hashMapOf("alias" to goodsInfoItem.alias))

                        }

                        ViewIds.promote_button -> {
                            GoodsPromoteAdviceDialog.companion.show(
                                supportFragmentManager,
                                goodsInfoItem.itemInfo?.promotionDesc ?: ""
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：显示推广说明", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.set_label_button -> {
                            trackGoodsClick("LabelList")
                            GoodsHalfScreenAddDialog.createAndShow(
                                supportFragmentManager,
                                listOf(goodsInfoItem.alias),
                                goodsInfoItem.getChannelType()
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：设置标记弹窗", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.offline_button -> {
                            trackGoodsClick("OffShelf")
                            // Sends off-shelf for this one row only, wrapped in one-element alias
                            // and id arrays together with its channel type.
                            goodsViewModel.loadObjectResult(
                                GoodsArrayMapper.toAliasArray(mutableListOf(goodsInfoItem)),
                                GoodsArrayMapper.toItemIds(mutableListOf(goodsInfoItem)),
                                goodsInfoItem.getChannelType().type
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击下架", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.spread_button -> {
                            // Blocked while shopAuth holds a value, in which case that value is
                            // shown in the auth dialog instead.
                            if (!checkCertState()) {
                                showCertDialog()
                                return@setOnItemChildClickListener
                            }

                            // The commission string becomes null when it does not parse as a whole
                            // number, since toLongOrNull returns null for it.
                            showShareDialog(
                                goodsInfoItem.itemInfo?.supplierId.toString(),
                                goodsInfoItem.itemInfo?.sourceKdtId.toString(),
                                goodsInfoItem.itemInfo?.itemId,
                                goodsInfoItem.itemInfo?.alias,
                                goodsInfoItem.itemInfo?.title,
                                goodsInfoItem.itemInfo?.estimationCommission?.toLongOrNull(),
                                goodsInfoItem.itemInfo?.wxPromotionStatus
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击分享", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.delete_button -> {
                            trackGoodsClick("Delete")
                            goodsViewModel.batchUpdate(
                                GoodsArrayMapper.toAliasArray(mutableListOf(goodsInfoItem)),
                                GoodsArrayMapper.toItemIds(mutableListOf(goodsInfoItem)),
                                goodsInfoItem.getChannelType().type
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击移除", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.on_line_button -> {
                            trackGoodsClick("OnShelf")
                            // On-shelf is blocked while shopAuth holds a value, the same gate that
                            // share and edit use.
                            if (!checkCertState()) {
                                showCertDialog()
                                return@setOnItemChildClickListener
                            }
                            goodsViewModel.loadWindowGoods(
                                GoodsArrayMapper.toAliasArray(mutableListOf(goodsInfoItem)),
                                GoodsArrayMapper.toItemIds(mutableListOf(goodsInfoItem)),
                                goodsInfoItem.getChannelType().type
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击上架", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.top_button -> {
                            // Sends the opposite of the current top flag, with a missing flag read
                            // as false, so a row that is not on top is asked to become top.
                            goodsViewModel.loadSpecialFlag(
                                !(goodsInfoItem.extensionInfo.isTop ?: false),
                                goodsInfoItem.alias
                            )
                        }

                        ViewIds.create_button -> {
                            showCreateMenu(goodsInfoItem, view)
                        }

                        ViewIds.edit_recommend_button -> {
                            trackGoodsClick("EditRecommend")
                            GoodsRecommendEditDialog.companion.show(
                                supportFragmentManager,
                                goodsInfoItem.itemInfo?.alias ?: "",
                                goodsInfoItem.itemInfo?.recommended,
                            ) {
                                // Writes the new text into the row at selectedPosition and redraws
                                // only that row. The size check skips the write if the list has
                                // shrunk below that position while the dialog was open.
                                if (selectedPosition < adapter.data.size) {
                                    val item = adapter.data[selectedPosition]
                                    val itemInfo = (item as GoodsInfoItem).itemInfo
                                    itemInfo?.recommended = it
                                    adapter.notifyItemChanged(selectedPosition)
                                }
                            }
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：编辑推荐语", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.edit_goods_button -> {
                            trackGoodsClick("EditGoods")
                            if (!checkCertState()) {
                                showCertDialog()
                                return@setOnItemChildClickListener
                            }
                            GoodsPublishDialogs.INSTANCE.openAliasPage(
                                this@GoodsLabelRemoveActivity,
                                goodsInfoItem.itemInfo?.alias,
                                goodsInfoItem.itemInfo?.goodsType
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击编辑", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.window_button -> {
                            // Status 1 counts as on the window, so the call asks for the opposite.
                            // Status 1 gives isUp false, which takes the row down, while 0 or a
                            // missing status gives isUp true. The logged isUp is that same
                            // requested direction.
                            val removed =
                                goodsInfoItem.itemInfo?.wxPromotionStatus?.let { it == 1 } == true
                            upRemoveWindow(!removed, goodsInfoItem.itemInfo?.alias ?: "")
                            val isUp = goodsInfoItem.itemInfo?.wxPromotionStatus?.let { it == 1 } == true
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：上下视频号橱窗", hashMapOf(
                                    "alias" to goodsInfoItem.alias,
                                    "isUp" to (!isUp).toString()
                                ))
                        }

                        ViewIds.find_similar_button -> {
                            Navigator2.navigate(
                                this@GoodsLabelRemoveActivity,
                                goodsInfoItem.findSimilarTargetKey
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：进入找相似", hashMapOf("alias" to goodsInfoItem.alias))
                        }

                        ViewIds.onshelf_button -> {
                            // Passes false, the alias and the supplier id, with 0 used when the
                            // supplier id is missing.
                            goodsDetailVm.updateFavorite(
                                false,
                                goodsInfoItem.alias,
                                goodsInfoItem.itemInfo?.supplierId ?: 0L
                            )
                            GoodsManageLogger.INSTANCE.logEvent("标记商品：点击上架小店", hashMapOf("alias" to goodsInfoItem.alias))
                        }
                    }
                }
            }
    }

    /**
     * True only while shopAuth has no value.
     */
    fun checkCertState(): Boolean {
        return goodsViewModel.shopAuth.value == null
    }

    fun showCertDialog() {
        val value = goodsViewModel.shopAuth.value ?: return
        GoodsPublishDialogs.INSTANCE.handleAuth(this, value)
    }

    fun loadLabelGoods(refresh: Boolean) {
        // In delete mode a refresh first clears every checkbox, so rows selected on the old data
        // are not carried into the reload. Nothing is requested while labelItem is null. Otherwise
        // the tag, 3 and the refresh flag go to the view model.
        if (refresh && listMode == TagListModeEnum.DELETE) {
            deleteAdapter.selectAll(false)
        }

        labelItem?.let {
            goodsViewModel.loadGoodsPage(
                it.tag ?: "",
                3,
                refresh
            )
        }
    }

    fun updateGoodsList(result: LoadResult<GoodsInfoItem>) {
        // A refresh that is the last page ends load-more on both adapters. An appended page either
        // ends or completes load-more, depending on isLastPage.
        if (result.isRefresh) {
            commonAdapter.setList(result.data ?: emptyList<GoodsInfoItem>())
            deleteAdapter.setList(result.data ?: emptyList())
            viewBinding.refreshLayout.finishRefresh()
            if (result.isLastPage) {
                commonAdapter.loadMoreModule.loadMoreEnd()
                deleteAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            commonAdapter.addData(result.data ?: emptyList<GoodsInfoItem>())
            deleteAdapter.addData(result.data ?: emptyList())
            if (result.isLastPage) {
                commonAdapter.loadMoreModule.loadMoreEnd()
                deleteAdapter.loadMoreModule.loadMoreEnd()
            } else {
                commonAdapter.loadMoreModule.loadMoreComplete()
                deleteAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // State 4 is shown only when both adapters are empty; otherwise state 1.
        if (commonAdapter.itemCount <= 0 && deleteAdapter.itemCount <= 0) {
            stateLayout.setState(4)
            return
        }
        stateLayout.setState(1)
    }

    /**
     * StateHolder.checkState decides first. The window update for this single alias is sent only
     * when its callback reports true.
     */
    internal fun upRemoveWindow(isUp: Boolean, alias: String) {
        StateHolder.checkState(this) { isOk ->
            if (isOk) {
                goodsViewModel.updateVideoWindow(isUp, mutableListOf(alias), false)
            }
        }
    }

    /**
     * Options 0 and 1 are added only when the row supports them, so the popup can open with no
     * entries. The chosen id decides which page opens.
     */
    fun showCreateMenu(goodsInfoItem: GoodsInfoItem, anchorView: View) {
        val items = ArrayList<AgOptionsListPopup.OptionsItem>()
        if (goodsInfoItem.extensionInfo.isSupportSecondKill == true) {
            items.add(AgOptionsListPopup.OptionsItem(0, "创建秒杀"))
        }
        if (goodsInfoItem.extensionInfo.isSupportVoucher == true) {
            items.add(AgOptionsListPopup.OptionsItem(1, "创建优惠券"))
        }

        AgOptionsListPopup.Companion().show(
            this,
            items,
            object : AgOptionsListPopup.OnOptionClickListener {
                override fun onOptionSelected(item: AgOptionsListPopup.OptionsItem) {
                    when (item.id) {
                        // Missing numeric fields fall back to 0, and a missing picture list gives
                        // an empty image URL.
                        0 -> {
                            // 创建秒杀
                            Navigator2.navigate(
                                this@GoodsLabelRemoveActivity,
                                UrlConfig.getShareUrl(),
                                bundleOf(
                                    "enterType" to "4",
                                    "itemId" to (goodsInfoItem.itemInfo?.itemId ?: 0L),
                                    "kdtId" to (goodsInfoItem.itemInfo?.sourceKdtId ?: 0L),
                                    "supplierId" to (goodsInfoItem.itemInfo?.supplierId ?: 0L),
                                    "mainImageUrl" to (goodsInfoItem.itemInfo?.pictureUrl?.firstOrNull() ?: ""),
                                    "goodsAlias" to goodsInfoItem.itemInfo?.alias
                                )
                            )
                        }

                        1 -> {
                            // 创建优惠券
                            Navigator2.navigate(
                                this@GoodsLabelRemoveActivity,
                                "agmax://marketing/coupon/create",
                                bundleOf(
                                    "enterType" to "3",
                                    "alias" to goodsInfoItem.itemInfo?.alias,
                                    "goodsAlias" to goodsInfoItem.itemInfo?.alias
                                )
                            )
                        }
                    }
                }
            },
            anchorView,
        )
    }

    /**
     * onConfirm starts a PPT export and onCancel an image export. Each sets its pending flag, so
     * the first progress update at status 3 or 4 can announce the export once.
     */
    fun showExportBookletDialog() {
        ExportBookletDialog.Companion().show(
            supportFragmentManager, object : ExportBookletDialog.ExportBookletListener {
                override fun onConfirm() {
                    trackBatchDownload("ppt")
                    pptExportPending = true
                    goodsViewModel.loadBookletPpt(labelItem?.id ?: 0L, labelItem?.tag ?: "")
                }

                override fun onCancel() {
                    trackBatchDownload("img")
                    imgExportPending = true
                    // Counts image exports during this screen's life. A count above 1 makes
                    // downloadImages add a timestamp to the file prefix.
                    imageExportCount++
                    goodsViewModel.queryWindowState(labelItem?.id ?: 0L, labelItem?.tag ?: "")
                }
            })
    }

    /**
     * Records which export kind was picked, ppt or img, together with the label name.
     */
    fun trackBatchDownload(downloadType: String) {
        val tag = labelItem?.tag ?: ""
        Tracker.trackClick(
            "live_card_batch_download_type", "TagGoodsPage",
            hashMapOf("tag_name" to tag, "batch_download_type" to downloadType),
        )
    }

    /**
     * Row clicks are recorded under GoodsManagePage unless a page name is passed.
     */
    fun trackGoodsClick(
        eventName: String,
        pageName: String = "GoodsManagePage",
        params: Map<String, Any>? = null,
    ) {
        Tracker.trackClick(eventName, pageName, params)
    }

    /**
     * Any update event reloads the list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // 刷新列表
        loadLabelGoods(refresh = true)
    }

    // ================================ 模式切换 ================================

    /**
     * 进入删除模式
     */
    fun enterDeleteMode() {
        // Shows the exit button, hides the export and delete buttons, and swaps in deleteAdapter
        // with nothing selected. The left button becomes batch remove and the all-select checkbox
        // appears.
        listMode = TagListModeEnum.DELETE

        viewBinding.middleButton.visibility = View.VISIBLE
        viewBinding.middleButton.setOnClickListener {
            enterNormalMode()
        }
        viewBinding.labelButton.visibility = View.GONE
        viewBinding.rightButton.visibility = View.GONE

        switchListMode(listMode)
        deleteAdapter.selectAll(false)
        titleBarBuilder?.setRightVisible(false)

        viewBinding.checkBox.visibility = View.VISIBLE
        viewBinding.rightButton.visibility = View.GONE
        viewBinding.leftButton.apply {
            text = ResUtils.getString(StringIds.batch_remove)
            setOnClickListener {
                onBatchRemoveClick()
            }
        }
    }

    /**
     * 进入普通模式
     */
    fun enterNormalMode() {
        // Reverses delete mode. It hides the exit button, restores the export and delete buttons,
        // installs commonAdapter, clears any selection, hides the checkbox and turns the left
        // button back into label editing.
        listMode = TagListModeEnum.NORMAL

        viewBinding.middleButton.visibility = View.GONE
        viewBinding.labelButton.visibility = View.VISIBLE
        viewBinding.rightButton.visibility = View.VISIBLE

        switchListMode(listMode)

        // 清空选择
        deleteAdapter.selectAll(false)

        // The label named 默认 gets no title-bar menu, so it cannot be renamed or deleted from here.
        // Every other label gets the more icon that opens onTagEditClick.
        when (labelItem?.tag) {
            "默认" -> {
                titleBarBuilder?.setRightVisible(false)
            }

            else -> {
                titleBarBuilder?.setRightVisible(true)
                titleBarBuilder?.setRightIcon(DrawableIds.ic_title_more)
                titleBarBuilder?.setRightClick { v ->
                    onTagEditClick(v)
                }
            }
        }

        viewBinding.checkBox.visibility = View.GONE
        viewBinding.rightButton.visibility = View.VISIBLE
        viewBinding.leftButton.apply {
            text = ResUtils.getString(StringIds.edit_label)
            setOnClickListener {
                onEditLabelClick(it)
            }
        }
    }

    fun onEditLabelClick(view: View) {
        // Sends the label serialized under goods_label, the same key initView reads.
        labelItem ?: return
        val bundle = Bundle().apply {
            putSerializable("goods_label", labelItem)
        }
        Navigator2.navigate(this, UrlConfig.getEditLabelUrl(), bundle)
    }

    fun onTagEditClick(v: View) {
        GoodsTagModifyPopup.companion.show(this, v, object : ActionCallback {
            // 删除标记
            override fun onStart() {
                labelItem?.let {
                    deleteLabel(it)
                    GoodsManageLogger.INSTANCE.logEvent("标记商品：点击删除标记", hashMapOf("tag_name" to (labelItem?.tag ?: "")))
                }
            }

            // 修改标记
            override fun onStop() {
                // The dialog is an edit dialog with a placeholder hint. The confirm handler is
                // attached last, and the shown dialog is kept in labelNameDialog.
                val builder = SweetDialog.factory.create(this@GoodsLabelRemoveActivity, SweetDialog.DialogType.EDIT)
                    .setNegativeButtonText("", "请输入标记名")
                    .setTitle(ResUtils.getString(StringIds.edit_label_title))
                    .setPositiveButton(
                        ResUtils.getString(StringIds.dialog_negative),
                        object : ButtonListener {
                            override fun onClick(dialog: DialogInterface, index: Int, value: CharSequence?) {
                                dialog.dismiss()
                            }
                        }
                    )

                labelNameDialog = builder.setPositiveButton(
                    ResUtils.getString(StringIds.dialog_confirm),
                    object : ButtonListener {
                        override fun onClick(dialog: DialogInterface, index: Int, value: CharSequence?) {
                            dialog.dismiss()
                            // The typed text is sent with the label's id. The local label is not
                            // updated here, and the reloadFlag observer closes this screen when
                            // that flag turns true.
                            goodsViewModel.loadNamedWindow(value?.toString() ?: "", labelItem?.id ?: 0L)
                        }
                    }, null
                ).show()
                GoodsManageLogger.INSTANCE.logEvent("标记商品：点击修改标记名", hashMapOf("tag_name" to (labelItem?.tag ?: "")))
            }
        })
    }

    /**
     * 图片导出开始后提示一次
     */
    fun notifyImageExportDone() {
        // The flag is cleared on first use, so repeated status 3 updates during polling toast only
        // once per export click.
        if (imgExportPending) {
            imgExportPending = false
            ToastUtils.showRes(StringIds.image_export_started)
        }
    }

    /**
     * PPT导出开始后弹窗提示一次
     */
    fun notifyPptExportDone() {
        // Same once-only rule as for images, but shown as a dialog that cannot be cancelled and is
        // closed only by its button.
        if (pptExportPending) {
            pptExportPending = false
            SweetDialog.factory.create(this, SweetDialog.DialogType.TIP)
                .setCancelable(false)
                .setTitle(StringIds.ppt_export_title)
                .setMessage(ResUtils.getString(StringIds.ppt_export_content))
                .setPositiveButton(
                    StringIds.ppt_export_confirm,
                    object : ButtonListener {
                        override fun onClick(dialog: DialogInterface, index: Int, value: CharSequence?) {
                            dialog.dismiss()
                        }
                    },
                    null
                )
                .show()
        }
    }

    /**
     * 切换列表模式
     */
    fun switchListMode(mode: TagListModeEnum) {
        // Installing the other adapter is all a mode switch does to the list; each adapter keeps
        // its own rows and selection.
        when (mode) {
            TagListModeEnum.NORMAL -> {
                viewBinding.recyclerView.adapter = commonAdapter
                GoodsManageLogger.INSTANCE.logEvent("标记商品：切换页面模式", hashMapOf("mode" to "正常模式"))
            }

            TagListModeEnum.DELETE -> {
                viewBinding.recyclerView.adapter = deleteAdapter
                GoodsManageLogger.INSTANCE.logEvent("标记商品：切换页面模式", hashMapOf("mode" to "删除模式"))
            }
        }
    }

    fun onBatchRemoveClick() {
        // Without a label nothing happens. An empty selection shows a toast instead of sending a
        // request.
        labelItem ?: return // 没有标记对象则不执行
        if (selectedItems.isNotEmpty()) {
            goodsViewModel.saveAliasChannels(
                GoodsArrayMapper.toAliasChannelParams(selectedItems),
                labelItem?.tag ?: ""
            )
        } else {
            ToastUtils.show(ResUtils.getString(StringIds.no_goods_selected))
        }
    }

    // 删除标记
    internal fun deleteLabel(item: GoodsLabelInfoItem) {
        // Asks for confirmation first. Only the confirm button sends the label's tag to
        // loadChannelStatus; the other button just closes the dialog.
        SweetDialog.factory.create(this, SweetDialog.DialogType.TIP)
            .setMessage(StringIds.delete_label_message)
            .setMessageGravity(17)
            .setPositiveButton(
                StringIds.dialog_negative,
                object : ButtonListener {
                    override fun onClick(dialog: DialogInterface, index: Int, value: CharSequence?) {
                        dialog.dismiss()
                    }
                }
            )
            .setPositiveButton(
                StringIds.delete_label_confirm,
                object : ButtonListener {
                    override fun onClick(dialog: DialogInterface, index: Int, value: CharSequence?) {
                        dialog.dismiss()
                        goodsViewModel.loadChannelStatus(item.tag)
                    }
                },
                null,
            ).show()
    }

    /**
     * imageExportCount feeds the file prefix in downloadImages. The two pending flags are set by
     * the export dialog and cleared by the notify functions.
     */
    var imageExportCount = 0
    var imgExportPending = false   // 图片批量下载：点击后待完成提示
    var pptExportPending = false   // PPT导出：点击后待完成提示

    /**
     * Draws PPT and image progress into the header. Status 1 hides the row, 3 shows the scaled
     * progress, 4 pins the bar at 80 and starts the file download, and 5 and 6 hide the row and
     * toast unless silent is set. Any other status leaves the row unchanged. Every call ends by
     * letting refreshBookletProgress decide whether to poll again.
     */
    fun updateBookletProgress(dto: BookletTaskProgressDTO, silent: Boolean = false) {
        // PPT导出进度
        dto.ppt?.let {
            viewBinding.header.run {
                when (it.taskStatusEnum) {
                    1 -> {
                        secondContainer.visibility = View.GONE
                    }

                    3 -> {
                        notifyPptExportDone()
                        secondContainer.visibility = View.VISIBLE
                        thirdText.text = it.fileName
                        fourthText.visibility = View.VISIBLE
                        secondButton.visibility = View.GONE
                        secondProgress.visibility = View.VISIBLE
                        // Progress is scaled into the range 0 to 80: 50 becomes 40, and 100
                        // becomes 80, the value that status 4 pins.
                        val progress = ((it.downloadProgress ?: 0) * 0.8).toInt()
                        secondProgress.progress = progress
                        fourthText.text = "${progress}%"
                    }

                    // 文件可下载
                    4 -> {
                        notifyPptExportDone()
                        secondContainer.visibility = View.VISIBLE
                        thirdText.text = it.fileName
                        fourthText.visibility = View.VISIBLE
                        secondButton.visibility = View.GONE
                        secondProgress.visibility = View.VISIBLE
                        secondProgress.progress = 80
                        fourthText.text = ResUtils.getString(StringIds.downloading)
                        downloadPpt(it.downloadLink, it.fileName)
                    }

                    5 -> {
                        secondContainer.visibility = View.GONE
                        if (!silent) ToastUtils.show(ResUtils.getString(StringIds.download_failed))
                    }

                    6 -> {
                        secondContainer.visibility = View.GONE
                        if (!silent) ToastUtils.show(ResUtils.getString(StringIds.booklet_task_ended))
                    }
                }
            }
        }

        // 图片打包进度
        dto.image?.let {
            viewBinding.header.run {
                when (it.downloadStatus) {
                    1 -> {
                        firstContainer.visibility = View.GONE
                    }

                    3 -> {
                        notifyImageExportDone()
                        firstContainer.visibility = View.VISIBLE
                        firstText.text = it.fileName
                        secondText.visibility = View.VISIBLE
                        firstButton.visibility = View.GONE
                        firstProgress.visibility = View.VISIBLE
                        val progress = ((it.downloadProgress ?: 0) * 0.8).toInt()
                        firstProgress.progress = progress
                        secondText.text = "${progress}%"
                    }

                    // 文件可下载
                    4 -> {
                        notifyImageExportDone()
                        firstContainer.visibility = View.VISIBLE
                        firstText.text = it.fileName
                        secondText.visibility = View.VISIBLE
                        firstButton.visibility = View.GONE
                        firstProgress.visibility = View.VISIBLE
                        firstProgress.progress = 80
                        secondText.text = ResUtils.getString(StringIds.downloading)
                        downloadImages(it.urls)
                    }

                    5 -> {
                        firstContainer.visibility = View.GONE
                        if (!silent) ToastUtils.show(ResUtils.getString(StringIds.download_failed))
                    }

                    6 -> {
                        firstContainer.visibility = View.GONE
                        if (!silent) ToastUtils.show(ResUtils.getString(StringIds.booklet_task_ended))
                    }
                }
            }
        }

        refreshBookletProgress(dto)
    }

    fun refreshBookletProgress(
        dto: BookletTaskProgressDTO?,
        id: Long? = null,
        taskNo: String? = null,
    ) {
        // Polling continues by label id while the image pack is at status 3, and by task number
        // while the PPT is at status 3. Otherwise the passed id and task number are used.
        // updateBookletProgress passes neither, so once both parts leave status 3 no further query
        // is scheduled.
        val nextId = if (dto?.image != null && dto.image?.downloadStatus == 3) {
            labelItem?.id ?: 0L
        } else {
            id
        }
        val nextTaskId = if (dto?.ppt != null && dto.ppt?.taskStatusEnum == 3) {
            dto.ppt?.taskNo
        } else {
            taskNo
        }
        if (nextId != null || nextTaskId != null) {
            // The query goes out one second later through the header view's message queue.
            viewBinding.header.root.postDelayed({
                goodsViewModel.loadBookletTask(nextId, nextTaskId)
            }, 1000L)
        }
    }

    /**
     * 下载图片打包文件
     */
    fun downloadImages(urls: List<String>?) {
        if (urls.isNullOrEmpty()) {
            return
        }
        var index = 0
        // The first image export uses the label id alone as the file prefix. Later exports in the
        // same screen append the current time in milliseconds, so label 12 gives 12 first and then
        // 12 followed by the timestamp.
        val prefix = if (imageExportCount > 1) {
            "${labelItem?.id ?: 0L}${System.currentTimeMillis()}"
        } else {
            "${labelItem?.id ?: 0L}"
        }

        for (item in urls) {
            // An empty URL starts no download but still counts toward index.
            if (item.isEmpty()) {
                index++
                continue
            }
            // Each URL is a separate download. All of them share one index counter and one prefix.
            FileDownloader.INSTANCE.download(
                item,
                object : DownloadListener {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Long, total: Long) {
                    }

                    override fun onSuccess() {
                        // Callbacks that arrive after the screen starts finishing are dropped, so
                        // the header is not touched.
                        if (!isFinishing) {
                            viewBinding.header.run {
                                index++
                                val progress = firstProgress.progress + index / urls.size * 20
                                // Once every URL has been counted, the progress row gives way to
                                // the done button and the text is set to the complete message.
                                if (index >= urls.size) {
                                    secondText.visibility = View.GONE
                                    firstButton.visibility = View.VISIBLE
                                    firstProgress.visibility = View.GONE
                                    secondText.text = ResUtils.getString(StringIds.download_complete)
                                } else {
                                    firstProgress.progress = progress
                                    secondText.text = "${progress}%"
                                }
                            }
                        }
                    }

                    override fun onError(message: String?, throwable: Throwable?) {
                        // A failure of any single file hides the whole image row and shows a
                        // toast.
                        if (!isFinishing) {
                            viewBinding.header.firstContainer.visibility = View.GONE
                            ToastUtils.show(ResUtils.getString(StringIds.download_failed))
                        }
                    }
                },
                true,
                prefix,
            )
        }
    }

    fun downloadPpt(downloadUrl: String?, title: String?) {
        // With no link nothing is downloaded. Otherwise the file is saved with a .pptx extension
        // under the task's file name.
        if (downloadUrl.isNullOrEmpty()) {
            return
        }
        FileDownloader.INSTANCE.downloadFile(
            downloadUrl,
            ".pptx",
            object : DownloadListener {
                override fun onStart() {
                }

                override fun onProgress(progress: Long, total: Long) {
                }

                override fun onSuccess() {
                    // On success the progress row is replaced by the done button.
                    if (!isFinishing) {
                        viewBinding.header.run {
                            fourthText.visibility = View.GONE
                            secondButton.visibility = View.VISIBLE
                            secondProgress.visibility = View.GONE
                            fourthText.text = ResUtils.getString(StringIds.download_complete)
                        }
                    }
                }

                override fun onError(message: String?, throwable: Throwable?) {
                    if (!isFinishing) {
                        viewBinding.header.secondContainer.visibility = View.GONE
                        ToastUtils.show(ResUtils.getString(StringIds.download_failed))
                    }
                }
            },
            true,
            null,
            title
        )
    }

    /**
     * 移除成功后更新当前商品
     */
    fun handleGoodsRemoveFailure() {
        // 合法性检查
        if (selectedPosition < 0 || selectedPosition >= commonAdapter.data.size) {
            // An out-of-range position is logged with the position and the row count, and nothing
            // changes.
            val errorMsg = "标记商品：商品移除异常"
            val params = hashMapOf(
                "position" to selectedPosition.toString(),
                "goods_count" to commonAdapter.data.size.toString()
            )
            GoodsManageLogger.INSTANCE.logWithThrowable(errorMsg, null, params)
            return
        }

        // 获取当前 item 数据
        val currentItem = commonAdapter.data[selectedPosition] as GoodsInfoItem
        val channelType = currentItem.itemInfo?.goodsChannel

        // 根据 channelType 处理不同场景
        when (channelType) {
            // COMMERCE rows stay in the list with hybridState set to -1. OWN rows are removed, and
            // the list reloads when that leaves it empty. Any other channel value changes nothing.
            GoodsChannelType.COMMERCE.type -> {
                currentItem.itemInfo?.hybridState = -1
                commonAdapter.notifyItemChanged(selectedPosition)
            }
            GoodsChannelType.OWN.type -> {
                commonAdapter.removeAt(selectedPosition)
                if (commonAdapter.data.isEmpty()) {
                    loadLabelGoods(true)
                }
            }
        }
    }

    /**
     * 更新视频号橱窗状态
     * @param isUp 是否上视频号橱窗
     */
    fun updateWxPromotionStatus(isUp: Boolean) {
        // Out-of-range positions are ignored. Otherwise the row's status becomes 1 for up and 0
        // for down, the values the window button and share dialog read.
        if (selectedPosition < 0 || selectedPosition >= commonAdapter.data.size) return

        val item = commonAdapter.data[selectedPosition]
        val itemInfo = (item as GoodsInfoItem).itemInfo

        // 设置视频号橱窗状态
        itemInfo?.wxPromotionStatus = if (isUp) 1 else 0

        // 通知 Adapter 刷新
        commonAdapter.notifyItemChanged(selectedPosition)
    }

    /**
     * 上下架后更新当前商品的展示状态
     * @param isDisplay 是否上架
     */
    fun updateItemDisplay(isDisplay: Boolean) {
        if (selectedPosition < 0 || selectedPosition >= commonAdapter.data.size) return

        val dataItem = commonAdapter.data[selectedPosition]
        val itemInfo = (dataItem as GoodsInfoItem).itemInfo

        // COMMERCE rows store the inverse flag: on-shelf writes 0 and off-shelf writes 1. Every
        // other channel writes 1 for on-shelf and 0 for off-shelf.
        when (dataItem.getChannelType()) {
            GoodsChannelType.COMMERCE -> {
                itemInfo?.isDisplay = if (isDisplay) 0 else 1
            }
            else -> {
                itemInfo?.isDisplay = if (isDisplay) 1 else 0
            }
        }

        // 只刷新当前条目
        commonAdapter.notifyItemChanged(selectedPosition)
    }

    /**
     * 显示分享弹窗
     */
    fun showShareDialog(
        supplierId: String?,
        sourceKdtId: String?,
        itemId: Long?,
        alias: String?,
        title: String?,
        commission: Long?,
        wxPromotionStatus: Int?,
    ) {
        // Builds the bold 16dp prompt text that the share dialog shows as its title tip.
        val builder = SpanUtils()
            .append(ResUtils.getString(StringIds.share_prompt))
            .setBold()
            .setFontSize(ResUtils.dp(16))
            .setForegroundColor(ResUtils.getColor(ColorIds.share_prompt_text))
            .create()

        val channels = mutableListOf<ShareChannel>()
        channels.add(ShareChannel.WECHAT)
        channels.add(ShareChannel.MOMENT)
        channels.add(ShareChannel.PROMOTE)

        // A video window entry is added only when the window is OPEN. Status 1 offers removal, and
        // any other value, null included, offers adding. For example, an open window with status 0
        // gives WECHAT, MOMENT, PROMOTE, UP_VIDEO_WINDOW, CUSTOM_MATERIAL and LINK.
        if (StateHolder.currentWindowState() == WindowState.OPEN) {
            if (wxPromotionStatus == 0) {
                channels.add(ShareChannel.UP_VIDEO_WINDOW)
            } else if (wxPromotionStatus == 1) {
                channels.add(ShareChannel.REMOVE_VIDEO_WINDOW)
            } else {
                channels.add(ShareChannel.UP_VIDEO_WINDOW)
            }
        }

        channels.add(ShareChannel.CUSTOM_MATERIAL)
        channels.add(ShareChannel.LINK)

        // The created dialog is kept in shareDialog so the callback below can dismiss it.
        shareDialog = ShareBuilder(this@GoodsLabelRemoveActivity)
            .withShareParams(
                ShareParams(
                    ShareKind.GOODS,
                    platformList = ArrayList(channels),
                    showPromote = false,
                    h5proxyParams = H5proxyParams(
                        h5proxyObj = H5proxyObj(
                            supplierId,
                            alias ?: "",
                            sourceKdtId,
                            itemId ?: 0L,
                            from = "appGoodsManager"
                        )
                    ),
                    trackParams = hashMapOf(
                        "item_id" to (itemId?.toString() ?: ""),
                        "alias" to (alias ?: ""),
                        "supplier_id" to (supplierId ?: ""),
                        "page_name" to "GoodsManagePage"
                    ),
                    titleTip = builder,
                    title = title ?: "",
                )
            )
            .withCallback(object : ShareListener {
                // Only the two video window channels are handled in this callback. They close the
                // dialog and send the change for this alias; every other channel does nothing
                // here.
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

                        else -> {
                        }
                    }
                }
            })
            .createDialog(supportFragmentManager)
    }

    /**
     * 更新推荐文本
     */
    inner class RecommendedTextUpdater(
        private val adapter: BaseQuickAdapter<*, *>,
    ) : (String) -> Unit {
        /**
         * Acts as a (String) -> Unit that writes the text into the row at selectedPosition and
         * redraws it. It skips the write when the position is outside the adapter's data.
         */
        override fun invoke(recommendedText: String) {
            if (selectedPosition in 0 until adapter.data.size) {
                (adapter.data[selectedPosition] as GoodsInfoItem).itemInfo?.recommended = recommendedText
                adapter.notifyItemChanged(selectedPosition)
            }
        }
    }


    inner class LabelStateViewFactory : StateViewFactory() {
        /**
         * Supplies skeletonView as the skeleton view and emptyView as the divider view for
         * stateLayout.
         */
        override fun createSkeletonView(context: Context): View = skeletonView

        override fun createDividerView(context: Context): View = emptyView
    }
     /**
      * Holds click handlers for renaming. ConfirmClickListener shows the loading view and sends
      * the typed name with the label id, sending nothing when no label is set.
      * DismissClickListener only closes the dialog.
      */
     class EditLabelDialog {
        class ConfirmClickListener(
            private val activity: GoodsLabelRemoveActivity,
        ) : OnDialogClickListener {
            override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
                dialog.dismiss()
                activity.loadingView.setStatus(GlobalLoadingView.LoadingStatusVo("", 0f, 2, null))
                val model = activity.goodsViewModel
                val newName = text.toString()
                val item = activity.labelItem
                if (item != null) {
                    model.loadNamedWindow(newName, item.id)
                }
            }
        }

        object DismissClickListener : OnDialogClickListener {
            override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
                dialog.dismiss()
            }
        }
    }

    private object CancelClickListener : OnDialogClickListener {
        override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
            dialog.dismiss()
        }
    }

    private object CloseClickListener : OnDialogClickListener {
        override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
            dialog.dismiss()
        }
    }
}
