/*
 * Shows one tab of the video window goods list, for either the SELL or the PENDING status, as a
 * paged RecyclerView fed by GoodsViewModel LiveData. initData wires the observers, and loadData
 * drives the requests: its first call asks only for the auto-up status and the goods count, and
 * later calls request list pages. Batch and one-key sync jobs are polled every two seconds by
 * RxJava intervals that call viewModel.loadPromotion, and promotion results arriving on the
 * observers are routed to handleOneKeyResult or handleBatchResult. Counts and reload requests are
 * shared with other listeners through AppEventBus events, while the batch type lives in the global
 * BatchTypeHolder and must be set before the sync UI reads it.
 */
package com.zendador.max.goods.video.ui.fragment

import unnamed.AppEventBus

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.zendador.max.goods.databinding.GoodsFragmentVideoWindowGoodsBinding
import com.zendador.max.goods.databinding.GoodsViewVideoWindowEmptyListBinding
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.PromotionItemAsyncResult
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import com.zendador.max.goods.video.data.UpdateBatchSyncWindowEvent
import com.zendador.max.goods.video.data.UpdateVideoWindowGoodsNumEvent
import com.zendador.max.goods.video.data.UpdateVideoWindowListEvent
import com.zendador.max.goods.video.data.VideoWindowBatchType
import com.zendador.max.goods.video.data.VideoWindowGoodsStatus
import com.zendador.max.goods.video.ui.adapter.VideoWindowGoodsListAdapter
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLogger
import unnamed.BatchTypeHolder
import unnamed.BindEventBus
import unnamed.ClickUtils
import io.reactivex.disposables.Disposable
import unnamed.EmptyStateHelper
import unnamed.GoodsId
import unnamed.GoodsString
import unnamed.JsonHelper
import unnamed.ResUtils
import unnamed.Navigator2
import unnamed.RouteUrls
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import unnamed.ScreenUtils
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StateViewFactory
import unnamed.ToastUtils
import unnamed.ViewIds5
import io.reactivex.android.schedulers.AndroidSchedulers

@BindEventBus
class VideoWindowGoodsListFragment :
    VideoWindowGoodsBaseFragment<GoodsFragmentVideoWindowGoodsBinding>() {

    /**
     * Obtained through the base class's getViewModel; getMViewModelStoreOwner returns this
     * fragment as its owner.
     */
    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    private lateinit var adapter: VideoWindowGoodsListAdapter

    /**
     * Set by the itemTotal observer and decremented locally on removal; getStatusText appends it
     * to the tab title.
     */
    private var goodsCount = 0

    /**
     * Net vertical scroll in pixels since the last jump to the top, compared against two screen
     * heights to toggle the back-to-top image.
     */
    private var scrollOffset = 0

    /**
     * Row tapped last, kept until upDownResult arrives so that removeGoodsItem knows which row to
     * drop; -1 means no row has been tapped yet.
     */
    private var selectedPosition = -1

    /**
     * True until the first loadData call, which then loads the status and count instead of a list
     * page.
     */
    private var firstEnter = true

    /**
     * Non-null and not disposed while the batch poll runs; the isDisposed == false checks use it
     * to avoid starting a second loop.
     */
    private var batchSyncDisposable: Disposable? = null

    /**
     * Also decides where promotionResultB goes: while this loop is live, results go to the one-key
     * handler.
     */
    private var oneKeySyncDisposable: Disposable? = null

    companion object {

        /**
         * The status is assigned right after construction, so it is in place before any lifecycle
         * callback reads goodsStatus.
         */
        fun newInstance(status: VideoWindowGoodsStatus): VideoWindowGoodsBaseFragment<*> {
            return VideoWindowGoodsListFragment().apply { goodsStatus = status }
        }

    }

    /**
     * With pos true the count is appended in brackets, e.g. goodsCount 12 gives the status desc
     * followed by (12); with pos false only the desc is returned.
     */
    override fun getStatusText(pos: Boolean): String {
        return when (goodsStatus) {
            VideoWindowGoodsStatus.SELL ->
                if (pos) VideoWindowGoodsStatus.SELL.desc + "(${goodsCount})" else VideoWindowGoodsStatus.SELL.desc
            VideoWindowGoodsStatus.PENDING ->
                if (pos) VideoWindowGoodsStatus.PENDING.desc + "(${goodsCount})" else VideoWindowGoodsStatus.PENDING.desc
        }
    }

    override fun initViewBinding(): GoodsFragmentVideoWindowGoodsBinding {
        return GoodsFragmentVideoWindowGoodsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        when (goodsStatus) {
            // Only the SELL tab shows the action container, with the batch manage and add goods
            // buttons.
            VideoWindowGoodsStatus.SELL -> {
                binding.systemTip.setText(ResUtils.getString(GoodsString.goods_video_window_sell_tip)).setTextSize(12, android.util.TypedValue.COMPLEX_UNIT_SP)
                    .setHorizontalPadding(ResUtils.dp2px(16), ResUtils.dp2px(16))
                binding.firstContainer.visibility = View.VISIBLE
                binding.secondButton.setOnClickListener {
                    Navigator2.navigate(
                        requireActivity(),
                        RouteUrls.batchManageUrl()
                    )
                    AppLogger.log("视频号橱窗：点击批量管理")
                }
                binding.firstButton.setOnClickListener {
                    Navigator2.navigate(
                        requireActivity(),
                        RouteUrls.selectGoodsUrl()
                    )
                    AppLogger.log("视频号橱窗：点击添加商品")
                }
            }
            VideoWindowGoodsStatus.PENDING -> {
                binding.systemTip.setText(ResUtils.getString(GoodsString.goods_video_window_pending_tip)).setTextSize(12, android.util.TypedValue.COMPLEX_UNIT_SP)
                    .setHorizontalPadding(ResUtils.dp2px(16), ResUtils.dp2px(16))
                // PENDING hides the action container, and its buttons get no listeners.
                binding.firstContainer.visibility = View.GONE
            }
        }
        GoodsListSearchParam(status = goodsStatus.status)
        setupRefresh()
        setupAdapter()

        // Back-to-top: scrollOffset is reset together with the jump to position 0, so the offset
        // again measures from the top.
        binding.firstImage.setOnClickListener {
            scrollOffset = 0
            binding.firstImage.visibility = View.GONE
            binding.goodsList.scrollToPosition(0)
        }

        // isPressed filters out programmatic changes, such as the autoUpStatus observer setting
        // isChecked, so only a user toggle calls loadChannelEnabled.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.loadChannelEnabled(isChecked)
                AppLogger.logEvent(
                    "视频号橱窗：操作自动上架功能",
                    hashMapOf("openAutoUp" to isChecked.toString())
                )
            }
        }
    }

    private fun setupRefresh() {
        // A refresh reloads with force true. Pull refresh and load-more on the layout are turned
        // off here, and paging is handled by the adapter's loadMoreModule.
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)
    }

    private fun setupAdapter() {
        adapter = VideoWindowGoodsListAdapter(goodsStatus)
        binding.goodsList.adapter = adapter
        // Load-more fires when the user comes within 5 items of the end and requests the next page
        // with force false.
        adapter.loadMoreModule.preLoadNumber = 5
        adapter.loadMoreModule.setOnLoadMoreListener { loadData(false) }
        // Only these three child views produce child-click callbacks.
        adapter.addChildClickViewIds(GoodsId.goods_detail_button, GoodsId.promotion_button, ViewIds5.secondary_button)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            // Stored before the action runs, so that a later upDownResult removes this row.
            selectedPosition = position
            val item = adapter.data[position] as GoodsInfoItem
            when (view.id) {
                GoodsId.goods_detail_button -> {
                    // Navigates only when targetKey is present; the detail event is logged either
                    // way.
                    if (item.targetKey.isNullOrEmpty().not()) {
                        Navigator2.navigate(
                            requireActivity(),
                            item.targetKey,
                            bundleOf(
                                "pageSource" to "goods_manager",
                                "throughTrackParams" to JsonHelper.instance.toJsonString(mapOf("from" to "ChannelGoodsPage"))
                            )
                        )
                    }
                    AppLogger.logEvent(
                        "视频号橱窗：进入商详",

                        hashMapOf("alias" to item.alias)
                    )
                }

                GoodsId.promotion_button -> {
                    // A missing itemInfo or promotionDesc falls back to an empty string for the
                    // dialog.
                    val desc = item.itemInfo?.promotionDesc ?: ""
                    GoodsPromoteAdviceDialog.companion.show(childFragmentManager, desc)
                    AppLogger.logEvent(
                        "视频号橱窗：显示推广说明",

                        hashMapOf("alias" to item.alias)
                    )
                }

                ViewIds5.secondary_button -> {
                    // Requests removal of this single alias; the row itself is removed only later,
                    // when upDownResult reports a non-null result.
                    viewModel.updateVideoWindow(false, mutableListOf(item.alias), false)
                    AppLogger.logEvent(
                        "视频号橱窗：点击移出橱窗",

                        hashMapOf("alias" to item.alias)
                    )
                }
            }
        }

        binding.goodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks net distance from the top.
                scrollOffset += dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when the scroll state changes, not on every frame; e.g. with a 2000
                // px screen the image appears once the offset passes 4000.
                binding.firstImage.visibility =
                    if (scrollOffset > ScreenUtils.getScreenHeight() * 2) View.VISIBLE else View.GONE
            }
        })

    }

    override fun initData() {

        // promoSearchResult and promotionResultA always feed the one-key handler.
        viewModel.promoSearchResult.observe(this) { result ->
            handleOneKeyResult(result)
        }


        viewModel.promotionResultA.observe(this) { result ->
            handleOneKeyResult(result)
        }

        // promotionResultB is shared by both sync flows: it goes to the one-key handler while a
        // one-key loop is live, otherwise to the batch handler.
        viewModel.promotionResultB.observe(this) { result ->
            if (oneKeySyncDisposable?.isDisposed == false) {
                handleOneKeyResult(result)
            } else {
                handleBatchResult(result)
            }
        }

        viewModel.autoUpStatus.observe(this) {
            // When auto sync is on, the setup container is hidden; otherwise it is shown with the
            // switch and the setting's texts, and a null status counts as off.
            if (it?.autoSyncChannel == true) {
                binding.secondContainer.visibility = View.GONE
                binding.secondImage.visibility = View.GONE
            } else {
                binding.secondContainer.visibility = View.VISIBLE
                binding.secondImage.visibility = View.VISIBLE
                binding.switchView.isChecked = it?.autoSyncChannel ?: false
                binding.firstText.text = it?.setting?.title
                binding.secondText.text = it?.setting?.titleHint
            }
        }

        viewModel.itemTotal.observe(this) {
            // goodsCount is set before the event is posted, so a listener that reads getStatusText
            // sees the new value.
            goodsCount = it
            // 更新title中的数据
            AppEventBus.INSTANCE.post(UpdateVideoWindowGoodsNumEvent(goodsStatus))
        }

        viewModel.itemGoodsResult.observe(this) { page ->
            if (page.isRefresh) {
                adapter.setList(page.data ?: emptyList())
                binding.refreshLayout.finishRefresh()
                if (page.isLastPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                adapter.addData(page.data ?: emptyList())
                if (page.isLastPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // The adapter's item count after the update picks the state: 1 when rows exist, 4 when
            // none do, and the action container is hidden when the list is empty.
            if (adapter.itemCount > 0) {
                binding.firstContainer.visibility =
                    if (goodsStatus == VideoWindowGoodsStatus.SELL) View.VISIBLE else View.GONE
                stateController.setState(1)
            } else {
                binding.firstContainer.visibility = View.GONE
                stateController.setState(4)
            }
            AppLogger.logEvent(
                "视频号橱窗：展示列表数据", hashMapOf(
                    "goodsStatus" to goodsStatus.status.toString(),
                    "goodsSize" to page.data?.size.toString()

                )
            )
        }

        viewModel.upDownResult.observe(this) { result ->
            if (result != null) {
                ToastUtils.show(ResUtils.getString(GoodsString.goods_video_window_remove_success))
                removeGoodsItem()
            }
        }
        // Only PENDING loads here; this call uses up firstEnter, so the next loadData for this tab
        // requests a list page.
        if (goodsStatus == VideoWindowGoodsStatus.PENDING) {
            loadData(true)
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(force: Boolean) {
        // The first call shows state 5 and asks only for the auto-up status and the goods count;
        // no page is requested in this branch, even when force is true.
        if (firstEnter) {
            firstEnter = false
            stateController.setState(5)
            AppLogger.logEvent(
                "视频号橱窗：首次进入，查询任务状态", hashMapOf(
                    "goodsStatus" to goodsStatus.status.toString()
                )
            )
            viewModel.loadAutoUpStatus()
            viewModel.loadGoodsCount(true, goodsStatus.status)
        } else {
            AppLogger.logEvent(
                "视频号橱窗：查询商品列表", hashMapOf(
                    "goodsStatus" to goodsStatus.status.toString()
                )
            )
            // Refresh paths pass force true and load-more passes false, together with the tab's
            // status value.
            viewModel.loadGoodsPageByFlag(force, goodsStatus.status)
        }
    }

    /**
     * 移除商品
     */
    private fun removeGoodsItem() {
        // The bounds check covers a list that changed between the tap and the result; an
        // out-of-range position is only logged.
        if (selectedPosition >= 0 && selectedPosition < adapter.data.size) {
            // Clamped at zero, so a count of 0 stays 0 instead of going negative.
            goodsCount = Math.max(0, goodsCount - 1)
            adapter.removeAt(selectedPosition)
            // Removing the last row triggers a forced reload.
            if (adapter.data.isEmpty()) {
                loadData(true)
            }
            // Tells listeners that the count changed, as the itemTotal observer does.
            AppEventBus.INSTANCE.post(UpdateVideoWindowGoodsNumEvent(goodsStatus))
        } else {
            AppLogger.logEvent(
                "视频号橱窗：商品移除异常", hashMapOf(
                    "position" to selectedPosition.toString(),
                    "goods_count" to adapter.data.size.toString()
                )
            )
        }
    }

    private fun handleOneKeyResult(result: PromotionItemAsyncResult?) {
        if (result != null) {
            val values = hashMapOf(
                "failCount" to result.failCount.toString(),
                "successCount" to result.successCount.toString(),
                "waitCount" to result.waitCount.toString(),
                "tasktCode" to result.tasktCode.toString()
            )
            AppLogger.logEvent("视频号橱窗：查询一键同步任务进度", values)
            // A null waitCount counts as 0, e.g. waitCount 3 keeps or starts polling, and
            // waitCount null or 0 ends it.
            if ((result.waitCount ?: 0) > 0) {
                if (oneKeySyncDisposable?.isDisposed == false) {
                    // 轮训中 什么都不做
                    return
                } else {
                    // 开启轮训
                    binding.thirdContainer.visibility = View.VISIBLE
                    // The text depends on the global batch type; any other type leaves it empty.
                    binding.lineSpaceText.text = when(BatchTypeHolder.getType()) {
                        VideoWindowBatchType.ONE_KEY -> ResUtils.getString(GoodsString.goods_video_window_one_key_syncing)
                        VideoWindowBatchType.ADD -> ResUtils.getString(GoodsString.goods_video_window_batch_add_syncing)
                        VideoWindowBatchType.REMOVE -> ResUtils.getString(GoodsString.goods_video_window_batch_remove_syncing)
                        else -> ""
                    }
                    AppLogger.logEvent(
                        "视频号橱窗：一键同步任务开始，展示同步动画UI",
                        hashMapOf(
                            "tasktCode" to result.tasktCode.toString()
                        )
                    )
                    // interval(0, 2s) emits at once and then every two seconds; each tick runs on
                    // the main thread and calls viewModel.loadPromotion.
                    oneKeySyncDisposable =
                        Observable.interval(0, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError {
                                AppLogger.logError(
                                    "视频号橱窗：一键同步的定时任务异常",
                                    it
                                )
                            }
                            .subscribe { viewModel.loadPromotion() }
                }
            } else {
                // 结束轮训
                oneKeySyncDisposable?.dispose()
                binding.thirdContainer.visibility = View.GONE
                AppLogger.logEvent(
                    "视频号橱窗：一键同步任务结束，隐藏同步动画UI",
                    hashMapOf(
                        "tasktCode" to result.tasktCode.toString()
                    )
                )
                // A finished result is also passed to handleBatchResult, so the SELL tab shows the
                // summary, reloads and notifies the PENDING listeners.
                handleBatchResult(result)
            }
        } else {
            // A null result stops polling and hides the syncing row.
            oneKeySyncDisposable?.dispose()
            binding.thirdContainer.visibility = View.GONE
            AppLogger.logError("视频号橱窗：查询的任务进度数据异常为null", null)
        }
    }

    /**
     * 批量操作结果
     */
    private fun handleBatchResult(result: PromotionItemAsyncResult? = null) {
        // An early return here also means no batch poll is ever started on this tab.
        if (goodsStatus != VideoWindowGoodsStatus.SELL) {
            // 审核中状态不显示结果
            return
        }
        // Called with no result to start a batch: the buttons are disabled, the progress panel is
        // shown, and a poll starts unless one is already running.
        if (result == null) {
            AppLogger.log("视频号橱窗：批量任务开始")
            binding.secondButton.isEnabled = false
            binding.firstButton.isEnabled = false
            binding.syncProgress.root.visibility = View.VISIBLE
            binding.syncProgress.progressBar.visibility = View.VISIBLE
            // ONE_KEY shows no running message, only the spinner.
            binding.syncProgress.messageView.text = when (BatchTypeHolder.getType()) {
                VideoWindowBatchType.ONE_KEY -> ""
                VideoWindowBatchType.ADD -> ResUtils.getString(GoodsString.goods_video_window_batch_add_running)
                VideoWindowBatchType.REMOVE -> ResUtils.getString(GoodsString.goods_video_window_batch_remove_running)
                else -> ""
            }
            if (batchSyncDisposable?.isDisposed == false) {
                // 轮训中 什么都不做
                return
            }
            batchSyncDisposable =
                Observable.interval(0, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        AppLogger.logError(
                            "视频号橱窗：批量同步的定时任务异常",
                            it
                        )
                    }
                    .subscribe { viewModel.loadPromotion() }
        } else {
            val values = hashMapOf(
                "failCount" to result.failCount.toString(),
                "successCount" to result.successCount.toString(),
                "waitCount" to result.waitCount.toString(),
                "tasktCode" to result.tasktCode.toString()
            )
            AppLogger.logEvent("视频号橱窗：查询批量任务进度", values)
            // Only null or 0 ends the job; a positive waitCount leaves the poll running and the UI
            // unchanged.
            if (result.waitCount == null || result.waitCount == 0) {
                AppLogger.logEvent(
                    "视频号橱窗：批量任务结束",
                    hashMapOf("tasktCode" to result.tasktCode.toString())
                )
                batchSyncDisposable?.dispose()

                // Restores state 1 and re-enables the buttons that the start branch disabled.
                stateController.setState(1)
                binding.secondButton.isEnabled = true
                binding.firstButton.isEnabled = true
                binding.firstContainer.visibility =
                    if (goodsStatus == VideoWindowGoodsStatus.SELL) View.VISIBLE else View.GONE

                // The panel stays visible with the spinner hidden to show the summary, e.g.
                // successCount 5 and failCount 2 give a line with those two counts.
                binding.syncProgress.root.visibility = View.VISIBLE
                binding.syncProgress.progressBar.visibility = View.GONE
                binding.syncProgress.messageView.text = when (BatchTypeHolder.getType()) {
                    VideoWindowBatchType.ONE_KEY -> "一键添加商品：成功${result.successCount}件，失败${result.failCount}件"
                    VideoWindowBatchType.ADD -> "批量添加商品：成功${result.successCount}件，失败${result.failCount}件"
                    VideoWindowBatchType.REMOVE -> "批量移出商品：成功${result.successCount}件，失败${result.failCount}件"
                    else -> ""
                }
                // Posted on progressBar, so the panel hides 3000 ms after the summary appears.
                binding.syncProgress.progressBar.postDelayed({
                    binding.syncProgress.root.visibility = View.GONE
                }, 3000)
                loadData(true)
                // Every subscriber reloads on this PENDING event, this instance included, whatever
                // its own status.
                AppEventBus.INSTANCE.post(UpdateVideoWindowListEvent(VideoWindowGoodsStatus.PENDING))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBatchSyncWindowEvent(event: UpdateBatchSyncWindowEvent) {
        // The type is stored first because handleBatchResult reads BatchTypeHolder for its
        // message.
        BatchTypeHolder.setType(event.type)
        // Called with no argument, so this takes the start branch of handleBatchResult.
        handleBatchResult()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVideoWindowListEvent(event: UpdateVideoWindowListEvent) {
        // The check is on the event's status, not on this tab's, so a SELL instance reloads too.
        if (event.status == VideoWindowGoodsStatus.PENDING) {
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume forces a load; if firstEnter is still true, this takes the first-entry
        // branch instead of loading a page.
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both polling loops so that no further loadPromotion calls are made after
        // destruction.
        oneKeySyncDisposable?.dispose()
        batchSyncDisposable?.dispose()
    }

    /**
     * Built once, lazily. SELL gets a custom view whose one-key button sets ONE_KEY before calling
     * loadPromotionResult, so later sync texts use that type; PENDING gets the default empty view
     * with its own description.
     */
    private val emptyView: View by lazy {
        when (goodsStatus) {
            VideoWindowGoodsStatus.SELL -> {
                val viewRoot =
                    GoodsViewVideoWindowEmptyListBinding.inflate(layoutInflater)
                viewRoot.secondButton.setOnClickListener {
                    AppLogger.log("视频号橱窗：点击去选品")
                    Navigator2.navigate(
                        requireActivity(),
                        RouteUrls.selectGoodsUrl()
                    )
                }
                viewRoot.firstButton.setOnClickListener {
                    BatchTypeHolder.setType(VideoWindowBatchType.ONE_KEY)
                    AppLogger.log("视频号橱窗：点击一键全部添加")
                    viewModel.loadPromotionResult()
                }
                viewRoot.root
            }

            VideoWindowGoodsStatus.PENDING -> {
                EmptyStateHelper.createEmptyView(requireActivity(), EmptyStateHelper.getDefaultPageType()).apply {
                    setDesc(resources.getString(GoodsString.goods_video_window_pending_empty))
                }
            }
        }
    }

    /**
     * Supplies the empty and skeleton views that stateController switches between.
     */
    inner class VideoWindowStateViewFactory : StateViewFactory() {

        /**
         * 获取空数据视图
         */
        override fun createDividerView(context: Context): View {
            // Returns the same lazily built instance on every call.
            return emptyView
        }

        override fun createSkeletonView(context: Context): View {
            // The skeleton comes from the base class's getSkeletonView.
            return getSkeletonView()
        }
    }

    /**
     * Created on the first setState call, so binding must already be inflated by then; it attaches
     * to refreshLayout.
     */
    private val stateController: SkeletonHelper by lazy {
        SkeletonFactory
            .create(VideoWindowStateViewFactory())
            .attach(binding.refreshLayout)
    }

    /**
     * Returns this fragment as the owner that getViewModel uses.
     */
    override fun getMViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * The same name is sent as the from value in the detail page's tracking parameters.
     */
    override fun getPageName(): String {
        return "ChannelGoodsPage"
    }
}
