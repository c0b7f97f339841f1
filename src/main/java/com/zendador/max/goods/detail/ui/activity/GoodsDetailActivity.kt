/*
 * Shows one product's detail page and handles its actions. initData reads ids, alias and an extra
 * JSON from string intent extras, fills the shared tracking map, then calls refresh, which asks
 * detailVm to load the detail. The detailVm.detail observer renders every section, the bottom bar
 * and the stick tab bar, restarts the similar-goods list at page 1, and opens the SKU dialog at
 * most once. Bottom-bar and share actions go through detailVm, goodsVm and StateHolder, and their
 * LiveData results show a toast, reload the page or patch the bottom bar in place. The isTakeUp
 * and isVideoWindowPending flags carry state from an action to the favorite result that follows
 * it.
 */
package com.zendador.max.goods.detail.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.webview.event.JsEvent
import com.zendador.max.common.wxvideowindow.WindowState
import com.zendador.max.goods.databinding.GoodsActivityGoodsDetailBinding
import com.zendador.max.goods.detail.data.GoodsDetailVm
import com.zendador.max.goods.detail.data.GoodsPicVm
import com.zendador.max.goods.detail.data.bean.GoodsDetailExtra
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialDetailFragment
import com.zendador.max.goods.detail.ui.view.GoodsDetailActivity618
import com.zendador.max.goods.detail.ui.view.GoodsDetailActivityView
import com.zendador.max.goods.detail.ui.view.GoodsDetailBuyMoreView
import com.zendador.max.goods.detail.ui.view.GoodsDetailExpressView
import com.zendador.max.goods.detail.ui.view.GoodsDetailMoreView
import com.zendador.max.goods.detail.ui.view.GoodsDetailPropertyView
import com.zendador.max.goods.detail.ui.view.GoodsDetailSpecView
import com.zendador.max.goods.detail.ui.view.GoodsDetailStickView
import com.zendador.max.goods.detail.ui.view.GoodsDetailTitleGuangBView
import com.zendador.max.goods.detail.ui.view.GoodsDetailTitleView
import com.zendador.max.goods.detail.ui.view.bottom.GoodsDetailBottomView
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsHalfScreenAddDialog
import com.zendador.max.iPayment.AuthStatusDTO
import com.zendador.max.iPayment.GuangCoinInfo
import com.zendador.max.iPayment.SkuConfig
import com.zendador.max.iPayment.SkuData
import com.zendador.max.iPayment.PayMode
import com.zendador.max.share.bean.H5proxyObj
import com.zendador.max.share.bean.H5proxyParams
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.manager.ShareChannel
import com.zendador.max.widget.container.ScaleViewGroup
import com.zendador.max.widget.utils.span.SpanUtils
import com.zendador.mobile.component.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppColors
import unnamed.AppResourceIds
import unnamed.BindEventBus
import unnamed.DeviceUtils
import unnamed.EventMessage
import unnamed.GoodsDetailNavigator
import unnamed.GoodsDetailUtils
import unnamed.GoodsLinkHelper
import unnamed.GoodsDetailTracker
import unnamed.JsonTool
import unnamed.JsonTool.toJson
import unnamed.Navigator2
import unnamed.PriceUtils
import unnamed.ResUtils
import unnamed.ShareBuilder
import unnamed.ShareListener
import unnamed.SkuComponent
import unnamed.StateHolder
import unnamed.StatusBarUtils
import unnamed.ToastUtils
import unnamed.TrackingClient
import unnamed.PageLogger
import unnamed.TrackHelper
import unnamed.toSafeString

/**
 * The intent extras keyed by the companion constants configure the page, and goodsType chooses
 * among the normal, exchange and gift modes. That mode changes the similar list, the title view,
 * the SKU selection mode and the pay mode.
 */
@BindEventBus
class GoodsDetailActivity : GuangBaseActivity<GoodsActivityGoodsDetailBinding>() {
    override fun getPageName() = PAGE_NAME

    /**
     * This is the same map that fillTrackParams fills, so these params carry item, alias and
     * supplier only after initData has run.
     */
    override fun getTrackParams(): Map<String, String> = baseTrackParams

    /**
     * These ids are parsed from string extras with toLongOrNull, so a missing or non-numeric extra
     * leaves null; requests later send 0L or "" in place of null.
     */
    var itemId: Long? = null
    var alias: String? = null
    var supplierId: Long? = null
    var sourceKdtId: Long? = null

    //额外信息，如推广任务id
    var extraJson: String? = null

    //上车操作中，结果不弹提示
    var isTakeUp = false
    /**
     * Parsed from extraJson, it supplies taskId for copyLink and the isCpm flag, openSku for the
     * one-time SKU dialog, and promoteActivityId for tracking.
     */
    var goodsDetailExtra: GoodsDetailExtra? = null

    //是否在等待上橱窗结果
    var isVideoWindowPending = false

    //页面创建开始时间
    var createTime = 0L

    //页面来源
    var pageSource: String? = null

    /**
     * Set only for normal goods, from the item's isDeleted field. A value of 1 switches
     * refreshList and loadMore to findSimilarGoods with the filter values and the
     * "b_item_detail_offline" source.
     */
    var goodsDeleted = 0

    //来自商品管理时为0，否则为1
    var forceTakeUpStyle: Int? = 1

    //页面类型 0:普通商品，1:逛币兑换，2:礼品
    var goodsType = TYPE_NORMAL
    /**
     * Runs once in initData, before any data arrives, and again at the end of every detail render,
     * so the list and stick bar stay hidden for every non-normal type. An unknown type such as "5"
     * counts as non-normal here.
     */
    fun hideListIfNeeded() {
        //非普通商品不展示更多商品
        if (goodsType != TYPE_NORMAL) {
            viewBinding.moreView.isVisible = false
            viewBinding.stickView.setStickHidden(true)
        }
    }

    override fun initData() {
        // A value like "12a" becomes null instead of throwing, and requestDetail then sends 0L.
        val id = intent?.getStringExtra(ITEM_ID)?.toLongOrNull()
        itemId = id
        alias = intent?.getStringExtra(ALIAS)
        supplierId = intent?.getStringExtra(SUPPLIER_ID)?.toLongOrNull()
        sourceKdtId = intent?.getStringExtra(SOURCE_KDT_ID)?.toLongOrNull()
        extraJson = intent?.getStringExtra(EXTRA)
        goodsDetailExtra = JsonTool.fromJson(extraJson, GoodsDetailExtra::class.java)
        pageSource = intent?.getStringExtra(PAGE_SOURCE)
        // Only the exact string "goods_manager" gives 0. Null, blank and every other source give
        // 1, and requestDetail sends this value as forceTakeUpStyle.
        forceTakeUpStyle =
            if (pageSource.isNullOrBlank().not() && pageSource == "goods_manager") {
                0
            } else {
                1
            }
        // Any string is accepted, and the companion constants "0", "1" and "2" are matched by
        // equality. With "5", the list is hidden, the SKU dialog uses SINGLE selection and the pay
        // mode falls back to NORMAL.
        goodsType = intent?.getStringExtra(TYPE) ?: TYPE_NORMAL
        hideListIfNeeded()
        fillTrackParams()
        val thumbnailUrl = intent?.getStringExtra(THUMBNAIL_URL)
        // The thumbnail acts as a placeholder until the detail observer calls skeletonView.hide().
        viewBinding.skeletonView.loadImage(thumbnailUrl)
        refresh()
        // A nullable value passed through toString() is logged as the text "null", for example
        // itemId when the extra is missing.
        PageLogger.INSTANCE.configure(
            PAGE_NAME, mutableMapOf(
                "alias" to (alias ?: ""),
                "itemId" to itemId.toString(),
                "supplierId" to supplierId.toString(),
                "sourceKdtId" to sourceKdtId.toString(),
                "extra" to extraJson.toString(),
                "forceTakeUpStyle" to forceTakeUpStyle.toString(),
                "type" to goodsType,
                "thumbnailUrl" to thumbnailUrl.toString(),
            )
        )
        GoodsDetailTracker.INSTANCE.setSharedParams(PAGE_NAME, baseTrackParams)
    }

    fun fillTrackParams() {
        baseTrackParams.putAll(
            mapOf(
                "ag_page_name" to PAGE_NAME,
                "styleType" to goodsType,
                "item_id" to (itemId.toSafeString() ?: ""),
                "user_id" to (GoodsDetailUtils.getUserId().toString()),
                "promote_activity_id" to (goodsDetailExtra?.promoteActivityId ?: ""),
                "alias" to (alias ?: ""),
                "supplier_id" to (supplierId?.toString() ?: "")
            )
        )
    }

    /**
     * inflate_time is the time from createTime, stamped in initViewBinding, to this point;
     * use_webview_cache is always sent as 0.
     */
    override fun initView() {
        val inflateMap = HashMap<String, Any>()
        inflateMap["component"] = "webview"
        inflateMap["inflate_time"] = SystemClock.uptimeMillis() - createTime
        inflateMap["use_webview_cache"] = 0
        TrackingClient.INSTANCE.trackCustom("goods_detail_inflate", inflateMap, "")
        StatusBarUtils.setStatusBarStyle(this, false, true, true)
        viewBinding.apply {
            // Picks the tab to highlight from the scroll offset, with every section top reduced by
            // the stick bar's height. Example: stick height 100, contentLayout.top 600, promotion
            // top 1500, info top 2500 and moreView.topHeight 4000 give thresholds 500, 1400, 2400
            // and 3900. A scrollY of 300 gives no tab, 1000 gives BASE, 2000 PROMOTION, 3000
            // DETAIL and 4200 MORE.
            scrollableView.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
                val stickHeight = stickView.height
                val baseTop = contentLayout.top - stickHeight
                val moreTop = moreView.topHeight - stickHeight
                //隐藏的区块取下一个区块的位置
                val infoTop = if (infoView.isVisible) infoView.top - stickHeight else moreTop
                // If promotionView is hidden, promotionTop equals infoTop, so the PROMOTION range
                // is empty and BASE runs up to the info section.
                val promotionTop = if (promotionView.isVisible) promotionView.top - stickHeight else infoTop

                // The order of the branches matters, because the ranges are checked top-down. Any
                // value outside the earlier ranges, including a negative one, falls into MORE.
                val stickTab = when (scrollY) {
                    in 0 until baseTop -> null
                    in baseTop until promotionTop -> GoodsDetailStickView.Tab.BASE

                    in promotionTop until infoTop -> GoodsDetailStickView.Tab.PROMOTION

                    in infoTop until moreTop -> GoodsDetailStickView.Tab.DETAIL

                    else -> GoodsDetailStickView.Tab.MORE
                }
                stickView.outerScrollListener.invoke(stickTab, baseTop, scrollY)

                // The close button shows after scrolling past twice the screen width, for example
                // past 2160 px on a 1080 px wide screen.
                ivClose.isVisible = scrollY > DeviceUtils.getScreenWidth() * 2
            }


            with(moreView.loadMoreModule) {
                // Loading of the next page starts while 10 items are still left below the visible
                // ones.
                preLoadNumber = 10
                setOnLoadMoreListener {
                    loadMore()
                }
            }

            stickView.apply {
                // Tab codes: 0 closes the page and tracks the return, 1 opens the share dialog,
                // and 2 opens the detail's h5 route, which is "" when no detail has loaded.
                setClickListener { tab ->
                    when (tab) {
                        0 -> {
                            finish()
                            // This still runs after finish(), because finish() only schedules the
                            // close and does not return from the handler.
                            GoodsDetailTracker.INSTANCE.trackGoodsReturn(itemId?.toString(), supplierId?.toString(), goodsDetailExtra)
                        }

                        1 -> {
                            openShare()
                        }

                        2 -> {
                            val shareUrl = detailVm.detail.value?.h5GoodsDetailRoute ?: ""
                            Navigator2.navigate(this@GoodsDetailActivity, shareUrl)
                        }
                    }
                }

                setScrollToChild {
                    val targetView: View = when (it) {
                        GoodsDetailStickView.Tab.BASE -> contentLayout
                        GoodsDetailStickView.Tab.PROMOTION -> promotionView
                        GoodsDetailStickView.Tab.DETAIL -> infoView
                        GoodsDetailStickView.Tab.MORE -> moreView
                    }
                    // The same tops the scroll listener uses, minus the stick bar's height, so the
                    // animation lands exactly on that tab's threshold. With info top 2500 and
                    // height 100, it scrolls to 2400, which the listener maps to DETAIL.
                    val scrollY = if (targetView == moreView) moreView.topHeight else targetView.top
                    animateScrollTo(scrollY - height)
                }
            }

            specView.setOnClickListener {
                showSkuDialog()
                PageLogger.INSTANCE.logInfo("商详：点击规格", null)
            }

            // The bottom bar reports one action code. 1, 6 and 7 all open the SKU dialog and
            // differ only in the tracked PayMode; codes outside 0–8 are ignored.
            bottomView.clickListener = {
                when (it) {
                    0 -> {//标记
                        showAddToGroupDialog()
                        GoodsDetailTracker.INSTANCE.trackGoodsLike(baseTrackParams)
                        PageLogger.INSTANCE.logInfo("商详：点击标记", null)
                    }

                    1 -> {//选择属性
                        showSkuDialog()
                        GoodsDetailTracker.INSTANCE.trackPurchase(detailVm.detail.value, baseTrackParams, PayMode.NORMAL)
                        PageLogger.INSTANCE.logInfo("商详：打开sku", null)
                    }

                    2 -> {//上架
                        // Called with takeUp = false, so the favorite observer shows the success
                        // or removal toast and then reloads.
                        refreshTakeUp()
                        GoodsDetailTracker.INSTANCE.trackGoodsOnSale(detailVm.detail.value, baseTrackParams)
                        PageLogger.INSTANCE.logInfo("商详：点击上架", null)
                    }

                    3 -> {//复制链接
                        copyLink()
                        PageLogger.INSTANCE.logInfo("商详：点击复制链接", null)
                    }

                    4 -> {//去推广
                        openShare()
                        PageLogger.INSTANCE.logInfo("商详：已上架去推广", null)
                    }

                    5 -> {//小店重新上架
                        reupShop()
                        PageLogger.INSTANCE.logInfo("商详：小店重新上架", null)
                    }

                    6 -> {//兑换逛币
                        showSkuDialog()
                        GoodsDetailTracker.INSTANCE.trackPurchase(detailVm.detail.value, baseTrackParams, PayMode.GUANG_COIN)
                        PageLogger.INSTANCE.logInfo("商详：点击兑换逛币按钮", null)
                    }

                    7 -> {//选择奖品
                        showSkuDialog()
                        GoodsDetailTracker.INSTANCE.trackPurchase(detailVm.detail.value, baseTrackParams, PayMode.GIFT)
                        PageLogger.INSTANCE.logInfo("商详：点击选择奖品", null)
                    }

                    8 -> {//上橱窗
                        // This only sets the pending flag and requests the favorite update. The
                        // favorite observer then continues with upRemoveWindow(true).
                        requestVideoWindowUp()
                        GoodsDetailTracker.INSTANCE.trackTakeUpChannel(baseTrackParams)
                        PageLogger.INSTANCE.logInfo("商详：点击上橱窗", null)
                    }

                    else -> {

                    }
                }
            }
            // Built from the currently loaded detail, so every Entry field is null if the detail
            // hasn't arrived yet.
            promotionView.onClick = {
                val detail = detailVm.detail.value?.goodsPromotionPageItemInfo
                val entry = PromoteMaterialDetailFragment.Entry(
                    goodsPromotionMaterialSet = detail?.goodsPromotionMaterialSet,
                    promotionDescStr = detail?.promotionDescStr,
                    goodsAlias = detail?.alias
                )
                PromoteMaterialDetailFragment.create(
                    supportFragmentManager,
                    entry = entry
                )
            }
            shopView.setToProvider {
                openShopPage()
            }
            // Ends any drag on the scale group and stops the current fling before jumping, so
            // scrollTo(0, 0) is not overridden by leftover motion.
            ivClose.setOnClickListener {
                rootRelativeLayout.finishDrag()
                scrollableView.stopScroll()
                scrollableView.scrollTo(0, 0)
            }
        }
    }

    //打开店铺页
    fun openShopPage() {
        GoodsDetailNavigator.INSTANCE.openPageShop(
            this@GoodsDetailActivity,
            supplierId?.toString(),
            sourceKdtId?.toString(),
            detailVm.detail.value?.goodsPromotionPageShopInfo
        )
    }

    /**
     * Animates over 300 ms from the view's ownScrollY to y, calling scrollTo on each frame. A
     * frame whose value is not an Int is skipped instead of failing the cast.
     */
    fun animateScrollTo(y: Int) {
        val animX = ValueAnimator.ofInt(viewBinding.scrollableView.ownScrollY, y)
        animX.duration = 300
        animX.addUpdateListener {
            this.viewBinding.scrollableView.scrollTo(0, it.animatedValue as? Int ?: return@addUpdateListener)
        }
        animX.start()
    }

    //上车，结果由wxAuthLiveData回调
    fun refreshTakeUp(takeUp: Boolean = false) {
        // The flag must be set before the request, because the favorite observer reads it when the
        // result arrives. Without a loaded detail, the call sends "" and 0L.
        isTakeUp = takeUp
        detailVm.updateFavorite(false, detailVm.detail.value?.goodsPromotionPageItemInfo?.alias ?: "", detailVm.detail.value?.goodsPromotionPageShopInfo?.supplierId ?: 0L)
    }

    //上橱窗前先上车
    fun requestVideoWindowUp() {
        // Sends the same request as refreshTakeUp but leaves isTakeUp unchanged. The pending flag
        // makes the favorite observer skip the toast and call upRemoveWindow.
        isVideoWindowPending = true
        detailVm.updateFavorite(false, detailVm.detail.value?.goodsPromotionPageItemInfo?.alias ?: "", detailVm.detail.value?.goodsPromotionPageShopInfo?.supplierId ?: 0L)
    }

    //小店重新上架
    fun reupShop() {
        // Sends a single-element request built from the intent's alias and itemId, or "" and 0L if
        // missing. The result comes back through goodsVm.statusFlag, which shows a toast and
        // reloads.
        goodsVm.loadWindowGoods(arrayOf(alias ?: ""), arrayOf(itemId ?: 0L), 0)
    }

    //复制商品链接，未选中的商品复制后刷新详情
    fun copyLink() {
        // taskId and the detail fields are read now, but the callback checks isGoodsSelected
        // against whatever detail is current when the copy finishes, and reloads only for an
        // unselected item.
        showLoading(null)
        val taskId = goodsDetailExtra?.taskId ?: ""
        val detail = detailVm.detail.value
        val shopSupplierId = detail?.goodsPromotionPageShopInfo?.supplierId?.toString()
        val goodsAlias = detail?.goodsPromotionPageItemInfo?.alias ?: ""
        val title = detail?.goodsPromotionPageItemInfo?.title
        val goodsItemId = detail?.goodsPromotionPageItemInfo?.itemId?.toString()
        GoodsLinkHelper.copyLink(
            this, taskId, sourceKdtId?.toString(), goodsAlias, title, goodsItemId, shopSupplierId
        ) {
            if (!isGoodsSelected()) {
                refresh()
            }
        }
    }

    override fun initViewBinding(): GoodsActivityGoodsDetailBinding {
        // The inflate_time reported in initView is measured from this timestamp.
        createTime = SystemClock.uptimeMillis()
        return GoodsActivityGoodsDetailBinding.inflate(layoutInflater)
    }

    //逛币数量
    var coinCount: Long? = 0

    //是否已自动拉起过sku
    private var skuAutoOpened = false

    override fun startObserve() {
        super.startObserve()
        // Runs for each detail value, including every reload triggered by refresh. It re-renders
        // all sections, so the view state always follows the latest bean.
        detailVm.detail.observe(this) { goodsDetailBean ->
            if (goodsType == TYPE_NORMAL) {
                goodsDeleted = goodsDetailBean?.goodsPromotionPageItemInfo?.isDeleted ?: 0
                if (goodsDeleted == 1) {
                    viewBinding.moreView.goodsDelete = goodsDeleted
                    // The filter listener is installed only for deleted goods. Changing a filter
                    // stores the type and value and restarts the list at page 1.
                    viewBinding.moreView.setOnFilterListener(object : GoodsDetailMoreView.OnFilterListener {
                        override fun onFilter(type: String?, value: String?) {
                            filterType = type
                            filterValue = value
                            refreshList()
                        }
                    })
                }
                // Every detail arrival resets the similar list to page 1, even when the list is
                // then hidden for non-normal types.
                refreshList()
            } else {
                coinCount = goodsDetailBean?.goodsPromotionPageItemInfo?.coinCount
            }

            viewBinding.picView.render(goodsDetailBean?.goodsPromotionPageItemInfo?.bannerList)
            // For exchange or gift items that have exchangeItemInfo, the type is written into the
            // bean before rendering the coin title view and hiding titleView. shopView is rendered
            // only in the else branch.
            if (goodsDetailBean?.goodsPromotionPageItemInfo?.exchangeItemInfo != null && goodsType != TYPE_NORMAL) {
                goodsDetailBean.goodsPromotionPageItemInfo?.exchangeItemInfo?.type = goodsType
                viewBinding.goodsTitleGuangBView.render(
                    GoodsDetailTitleGuangBView.PageInfoEntry(
                        goodsDetailBean.goodsPromotionPageItemInfo
                    )
                )
                viewBinding.titleView.isVisible = false
            } else {
                viewBinding.shopView.render(goodsDetailBean?.goodsPromotionPageShopInfo)
                viewBinding.titleView.render(
                    GoodsDetailTitleView.Entry(
                        goodsDetailBean?.goodsPromotionPageItemInfo,
                        goodsDetailBean?.goodsPromotionPageActivityTagInfo,
                        goodsDetailBean?.guangShopInfo
                    )
                )
            }

            viewBinding.buyMoreView.render(GoodsDetailBuyMoreView.Entry(goodsDetailBean?.sellAwardActivityInfo))
            viewBinding.activity618View.render(GoodsDetailActivity618.Entry(goodsDetailBean?.keyActivityInfo))
            viewBinding.activityView.render(
                GoodsDetailActivityView.Entry(
                    goodsDetailBean?.goodsPromotionPageItemInfo?.goodsDetailActivityInfo
                )
            )
            viewBinding.liveCard.apply {
                val booklet = goodsDetailBean?.goodsPromotionPageItemInfo?.booklet
                booklet?.goodsName = goodsDetailBean?.goodsPromotionPageItemInfo?.title
                booklet?.goodsAlias = goodsDetailBean?.goodsPromotionPageItemInfo?.alias
                render(booklet)
            }
            viewBinding.saleShopView.render(goodsDetailBean?.goodsPromotionPageItemInfo?.saleShopItem)
            viewBinding.specView.render(GoodsDetailSpecView.SpecEntry(goodsDetailBean?.goodsPromotionPageItemInfo))
            viewBinding.expressView.render(
                GoodsDetailExpressView.Entry(
                    goodsDetailBean?.goodsPromotionPageItemInfo,
                    goodsDetailBean?.goodsPromotionPageDeliveryInfo,
                    goodsDetailBean?.goodsPromotionDeliveryForecastInfo,
                    goodsDetailBean?.goodsPromotionPageServiceInfo
                )
            )
            // When there are no property entries, expressView gets 20 dp of bottom padding;
            // otherwise its existing padding is kept.
            if (goodsDetailBean?.goodsPromotionPropertyInfoList.isNullOrEmpty()) {
                val expressView = viewBinding.expressView
                expressView.setPadding(
                    expressView.paddingLeft,
                    expressView.paddingTop,
                    expressView.paddingRight,
                    ResUtils.dp(20)
                )
            }
            viewBinding.propertyView.render(
                GoodsDetailPropertyView.PropertyEntry(
                    goodsDetailBean?.goodsPromotionPropertyInfoList,
                    goodsDetailBean?.goodsPromotionPageItemInfo?.alias
                )
            )
            viewBinding.infoView.render(goodsDetailBean?.goodsPromotionPageItemInfo)
            viewBinding.promotionView.render(goodsDetailBean?.goodsPromotionPageItemInfo)
            viewBinding.qualificationView.render(goodsDetailBean?.goodsPromotionPageItemInfo)
            viewBinding.bottomView.render(
                GoodsDetailBottomView.Entry(
                    bean = goodsDetailBean?.goodsPromotionPageItemInfo,
                    isCpm = !goodsDetailExtra?.taskId.isNullOrEmpty(),
                    shop = goodsDetailBean?.guangShopInfo,
                    activity = goodsDetailBean?.goodsPromotionPageActivityTagInfo,
                    styleType = goodsType,
                    vxAuth = goodsDetailBean?.vxAuth
                )
            )
            viewBinding.stickView.render(goodsDetailBean)
            hideListIfNeeded()
            viewBinding.skeletonView.hide()
            viewBinding.ivLabelIcon.isVisible =
                goodsDetailBean?.goodsPromotionPageActivityTagInfo?.hasWellChosen() ?: false
            val binding = viewBinding
            val scaleViewGroup = binding.rootRelativeLayout
            // Deferred with post until after the current frame's work. The scale group then takes
            // picView as its target and ignores the pic view's transView if it has one.
            binding.picView.post {
                scaleViewGroup.targetView = binding.picView
                binding.picView.transView?.let {
                    scaleViewGroup.setIgnoreView(listOf(ScaleViewGroup.Entry(it, ScaleViewGroup.IgnoreState.NONE)))
                }
            }
            // The tip shows only when allAuthed is exactly "0". The close button then sits 134 dp
            // above the bottom instead of 97 dp, presumably to clear the tip.
            viewBinding.channelTipView.updateVisibility("0" == goodsDetailBean?.vxAuth?.allAuthed)
            val layoutParams = viewBinding.ivClose.layoutParams as? ConstraintLayout.LayoutParams
            if (viewBinding.channelTipView.isVisible) {
                layoutParams?.setMargins(0, 0, ResUtils.dp(16), ResUtils.dp(134))
            } else {
                layoutParams?.setMargins(0, 0, ResUtils.dp(16), ResUtils.dp(97))
            }
            //检查是否需要拉起sku
            if (goodsDetailExtra?.openSku == true && !skuAutoOpened) {
                skuAutoOpened = true
                showSkuDialog()
            }
        }
        // Page 1 replaces the list and later pages append. The list ends when pageNum * 10 reaches
        // total: with total 25, page 2 gives 20 and continues, while page 3 gives 30 and ends. A
        // null total counts as 0 and ends the list.
        detailVm.goodsList.observe(this) {
            if (isFirstPage()) {
                viewBinding.moreView.setData(it?.items)
            } else {
                viewBinding.moreView.appendData(it?.items)
            }
            if (pageNum * 10 >= (it?.total ?: 0)) {
                viewBinding.moreView.loadMoreModule.loadMoreEnd()
            } else {
                viewBinding.moreView.loadMoreModule.loadMoreComplete()
            }
        }
        TrackHelper.trackRecyclerView(viewBinding.moreView.binding.recyclerView, lifecycle, 1)

        // Three cases follow from the two flags. In the window flow there is no toast, the pending
        // flag is cleared and the window-up request is sent. In the take-up flow there is no toast
        // and the page reloads. Otherwise the take-up or take-down toast is chosen from the
        // result, then the page reloads.
        detailVm.favorite.observe(this) {
            //非上车、非上橱窗流程时提示结果；上橱窗流程继续上橱窗
            if (!isTakeUp && !isVideoWindowPending) {
                ToastUtils.showRes(if (it == true) AppResourceIds.take_up_success else AppResourceIds.take_down_success)
            }
            // isVideoWindowPending is cleared here, so only this result goes to upRemoveWindow
            // and later results reload the page as usual.
            if (isVideoWindowPending) {
                isVideoWindowPending = false
                upRemoveWindow(true, alias ?: "")
            } else {
                refresh()
            }
        }
        picVm.picFavorite.observe(this) {
            ToastUtils.showRes(if (it) AppResourceIds.favorite_added else AppResourceIds.favorite_removed)
        }
        // Shows a toast unless the take-up flow is running, and always reloads the detail.
        goodsVm.statusFlag.observe(this) {
            if (!isTakeUp) {
                ToastUtils.showRes(AppResourceIds.take_up_success)
            }
            refresh()
        }

        // Patches the in-memory detail instead of reloading. For an up result, it marks the item
        // as promoted, selected and with isDisplay 0, then re-renders only the bottom bar. For a
        // down result, it only clears wxPromotionStatus, which openShare reads to choose between
        // the up and remove entries.
        goodsVm.upDownResult.observe(this) {
            //上下橱窗结果
            it ?: return@observe
            val currentValue = detailVm.detail.value
            if (it.isUp) {
                ToastUtils.show(ResUtils.getString(AppResourceIds.video_window_up_success))
                currentValue?.goodsPromotionPageItemInfo?.let { info ->
                    info.wxPromotionStatus = 1
                    info.isDisplay = 0
                    info.isSelected = true
                }
                viewBinding.bottomView.render(
                    GoodsDetailBottomView.Entry(
                        bean = currentValue?.goodsPromotionPageItemInfo,
                        isCpm = !goodsDetailExtra?.taskId.isNullOrEmpty(),
                        shop = currentValue?.guangShopInfo,
                        activity = currentValue?.goodsPromotionPageActivityTagInfo,
                        styleType = goodsType,
                        vxAuth = currentValue?.vxAuth
                    )
                )
            } else {
                ToastUtils.show(ResUtils.getString(AppResourceIds.video_window_down_success))
                currentValue?.goodsPromotionPageItemInfo?.wxPromotionStatus = 0
            }
        }
    }

    fun isFirstPage(): Boolean {
        return pageNum == 1
    }

    fun isOffShelf(): Boolean {
        // True only when a loaded detail has isDisplay equal to 0; with no detail it returns
        // false.
        return detailVm.detail.value?.goodsPromotionPageItemInfo?.isDisplay == 0
    }

    fun isGoodsSelected(): Boolean {
        return detailVm.detail.value?.goodsPromotionPageItemInfo?.isSelected ?: false
    }

    fun getCurrentAlias(): String? {
        // Uses the loaded item's alias when one exists, and otherwise the alias from the intent.
        return detailVm.detail.value?.goodsPromotionPageItemInfo?.alias ?: alias
    }

    fun getCategoryRuleId(): String? {
        return detailVm.detail.value?.goodsPromotionPageItemInfo?.categoryRuleId
    }

    fun getMoreItemCount(): Int {
        return viewBinding.moreView.moreAdapter.data.size
    }

    /**
     * pageNum is incremented before the request, so the call asks for the next page. The
     * non-deleted path requests pages of 10, matching the end check in the goodsList observer.
     */
    fun loadMore() {
        if (goodsDeleted == 1) {
            detailVm.findSimilarGoods(
                false, ++pageNum, getCurrentAlias(), filterType, filterValue, "b_item_detail_offline", getMoreItemCount()
            )
        } else {
            detailVm.loadSimilarPage(false, ++pageNum, getCategoryRuleId(), getCurrentAlias(), "b_item_detail", getMoreItemCount(), 10)
        }
    }

    internal fun refresh(reLoad: Boolean = false) {
        // reLoad defaults to false; the page only ever calls this without an argument.
        requestDetail(reLoad)
    }

    fun requestDetail(reLoad: Boolean) {
        // Missing ids go out as 0L, a missing alias as "" and a null forceTakeUpStyle as 1.
        detailVm.loadDetail(
            reLoad,
            itemId ?: 0L,
            alias ?: "",
            supplierId ?: 0L,
            sourceKdtId ?: 0L,
            forceTakeUpStyle ?: 1,
            goodsType
        )
    }

    internal fun refreshList() {
        // Resets paging to page 1, then requests with the same source and filter split that
        // loadMore uses.
        pageNum = 1
        if (goodsDeleted == 1) {
            detailVm.findSimilarGoods(
                false, pageNum, getCurrentAlias(), filterType, filterValue, "b_item_detail_offline", getMoreItemCount()
            )
        } else {
            detailVm.loadSimilarPage(false, pageNum, getCategoryRuleId(), getCurrentAlias(), "b_item_detail", getMoreItemCount(), 10)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content is set, so this runs before
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    /**
     * Removes the logger tags and shared tracker params that initData installed, so they don't
     * leak into other pages.
     */
    override fun onDestroy() {
        super.onDestroy()
        PageLogger.INSTANCE.clearExtraTags()
        GoodsDetailTracker.INSTANCE.clearSharedParams()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the detail that is current at resume time, which is still null if loading hasn't
        // finished.
        GoodsDetailTracker.INSTANCE.trackGoodsDetailPage(detailVm.detail.value, goodsDetailExtra)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super has filled it, so a recreated activity gets no saved
        // state back.
        outState.clear()
    }

    /**
     * The local isTakeUp shadows the field and captures the selection before the dialog opens.
     * Without an intent alias, nothing is shown.
     */
    fun showAddToGroupDialog() {
        val detailBean = detailVm.detail.value
        val isTakeUp = detailBean?.goodsPromotionPageItemInfo?.isSelected ?: false
        val alias = alias ?: return
        val aliasList = listOf(alias)
        GoodsHalfScreenAddDialog.createAndShow(
            supportFragmentManager, aliasList, GoodsChannelType.COMMERCE, true,
        ) { groupIds: List<String>? ->
            val empty = groupIds.isNullOrEmpty()
            //之前未选中且已加入分组时刷新详情
            if (!isTakeUp && empty.not()) {
                // A reload is needed only when the item was unselected and the dialog returned at
                // least one group. The sold-out state is updated either way.
                requestDetail(false)
            }
            viewBinding.bottomView.setSoldOutState(empty.not())
        }
    }

    /**
     * goodsType sets both SkuConfig values: "0" gives MULTIPLE with NORMAL, "1" gives SINGLE with
     * GUANG_COIN, "2" gives SINGLE with GIFT, and any other value gives SINGLE with NORMAL. If the
     * router has no SkuComponent, nothing is shown.
     */
    fun showSkuDialog() {
        val detail = detailVm.detail.value
        val component = Router.getComponent(SkuComponent::class.java)
        component?.showSkuDialog(
            supportFragmentManager,
            SkuData(
                detail?.toSkuDTO(sourceKdtId, supplierId),
                AuthStatusDTO(
                    detail?.authStatus?.showDialog, detail?.authStatus?.hint, detail?.authStatus?.targetKey
                ),
                detail?.goodsBuyLimitInfo,
                SkuConfig(
                    when (goodsType) {
                        TYPE_NORMAL -> SkuConfig.SelectionMode.MULTIPLE
                        else -> SkuConfig.SelectionMode.SINGLE
                    }, when (goodsType) {
                        TYPE_EXCHANGE -> PayMode.GUANG_COIN
                        TYPE_GIFT -> PayMode.GIFT
                        else -> PayMode.NORMAL
                    }
                ),
                GuangCoinInfo(coinCount ?: 0L),
                baseTrackParams.toJson(),
                getCategoryRuleId(),
                detail?.toSkuPreSaleModelInfo(),
                detail?.goodsPromotionPageItemInfo?.goodsDetailSampleSkuPage?.toSkuTreeDTO(),
            )
        )
    }

    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun doRefresh(event: EventMessage<String>?) {
    }

    /**
     * Reloads only when the event is wxChannelAuthorized and its obj equals true. The true == obj
     * comparison makes a null or non-Boolean obj count as false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelWindowAuthEvent(event: JsEvent) {
        if (event.what == "wxChannelAuthorized" && true == event.obj) {
            refresh()
        }
    }

    fun openShare() {
        // Captured once, so the dialog's subtitle, its isTakeUp flag and the reload decision in
        // onShare all use the off-shelf state from when the dialog opened.
        val isOffShelf = isOffShelf()
        val minEarn = detailVm.detail.value?.goodsPromotionPageItemInfo?.estimationCommission ?: 0L
        PriceUtils.formatCents(minEarn)
        val s1 = SpanUtils().append(ResUtils.getString(AppResourceIds.share_income_title)).setBold()
            .setFontSize(ResUtils.dp(16)).setForegroundColor(ResUtils.getColor(AppColors.text_primary)).create()
        val incomeTip = SpanUtils().append(ResUtils.getString(AppResourceIds.share_income_tip))
            .setFontSize(ResUtils.dp(12)).setForegroundColor(ResUtils.getColor(AppColors.text_secondary)).create()
        // The income tip subtitle is dropped for off-shelf items.
        val s2 = if (isOffShelf) null else incomeTip
        val items = mutableListOf<ShareChannel>()
        items.add(ShareChannel.WECHAT)
        items.add(ShareChannel.MOMENT)
        items.add(ShareChannel.PROMOTE)
        // The window entry is added only while the window state is OPEN. It reads "remove" when
        // wxPromotionStatus is 1 and "up" otherwise, between PROMOTE and CUSTOM_MATERIAL.
        if (StateHolder.videoWindowState() == WindowState.OPEN) {
            val up = detailVm.detail.value?.goodsPromotionPageItemInfo?.wxPromotionStatus
            if (up == 1) {
                items.add(ShareChannel.REMOVE_VIDEO_WINDOW)
            } else {
                items.add(ShareChannel.UP_VIDEO_WINDOW)
            }
        }
        items.add(ShareChannel.CUSTOM_MATERIAL)
        items.add(ShareChannel.LINK)
        shareDialog = ShareBuilder(this).withShareParams(
            ShareParams(
                ShareKind.GOODS,
                platformList = ArrayList(items),
                showPromote = false,
                h5proxyParams = H5proxyParams(
                    h5proxyObj = H5proxyObj(
                        supplierId = supplierId.toString(),
                        alias = alias ?: "",
                        sourceKdtId = sourceKdtId.toString(),
                        itemId = itemId ?: 0L,
                        from = "appGoodsDetail"
                    )
                ),
                trackParams = baseTrackParams,
                titleTip = s1,
                subTitleTip = s2,
                title = detailVm.detail.value?.goodsPromotionPageItemInfo?.title ?: "",
                isTakeUp = isOffShelf,
            )
        ).withCallback(object : ShareListener {
            // Every share reloads the detail unless the item was off shelf. The two window
            // channels also close the dialog and send the up or down request for the intent alias.
            override fun onShare(channel: ShareChannel) {
                if (!isOffShelf) {
                    refresh()
                }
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
        }).createDialog(supportFragmentManager)
    }

    /**
     * Kept so the share callback can dismiss its own dialog; it is replaced on each openShare.
     */
    var shareDialog: DialogFragment? = null

    //上橱窗或下橱窗
    internal fun upRemoveWindow(
        isUp: Boolean,
        alias: String,
    ) {
        // The request is sent only if StateHolder's callback reports true. Its result arrives
        // through goodsVm.upDownResult.
        StateHolder.updateVideoWindow(this) {
            if (it) {
                goodsVm.updateVideoWindow(isUp, mutableListOf(alias), false)
            }
        }
    }

    companion object {
        /**
         * Keys for the string intent extras read in initData; TYPE_NORMAL, TYPE_EXCHANGE and
         * TYPE_GIFT are the goodsType values compared by string equality.
         */
        const val PAGE_NAME = "GoodsDetailPage"
        const val ITEM_ID = "itemId"
        const val ALIAS = "alias"
        const val SUPPLIER_ID = "supplierId"
        const val SOURCE_KDT_ID = "sourceKdtId"
        const val EXTRA = "extra"
        const val PAGE_SOURCE = "pageSource"
        const val TYPE = "type"
        const val THUMBNAIL_URL = "thumbnailUrl"
        const val TYPE_NORMAL = "0"
        const val TYPE_EXCHANGE = "1"
        const val TYPE_GIFT = "2"
    }

    /**
     * Filter values are set only by the deleted-goods filter listener and passed to
     * findSimilarGoods.
     */
    var filterType: String? = null
    var filterValue: String? = null
    val detailVm: GoodsDetailVm by getViewModel(GoodsDetailVm::class.java, null, null)
    val goodsVm: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    val picVm: GoodsPicVm by getViewModel(GoodsPicVm::class.java, null, null)
    /**
     * One-based page index for the similar list, shared by refreshList, loadMore, isFirstPage and
     * the end-of-list check.
     */
    var pageNum = 1

}
