/*
 * Shows the result screen after an order payment. initView reads a PayState parcel from the
 * launching Intent and fills the texts. initData then picks the back target and registers the
 * observers. Only in NORMAL mode does the screen ask ConfirmOrderViewModel for an advert and a
 * paged list of recommended goods, and the results come back through observers into showAdvert and
 * showGoodsList. initData reads payState, which only initView sets, so initView has to run first
 * for the back target and the advert request to follow the payment mode.
 */
package com.zendador.max.payment.pay

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.ext.ViewExt.setViewsVisible
import com.zendador.max.iPayment.PayMode
import com.zendador.max.payment.databinding.PayPayStatePageBinding
import com.zendador.max.payment.order.api.ConfirmOrderViewModel
import com.zendador.max.payment.order.vo.AdvertPicVo
import com.zendador.max.payment.pay.data.GoodsDetailList
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.AnimationType
import unnamed.Colors
import unnamed.ImageLoader2
import kotlin.Lazy
import unnamed.Navigator2
import unnamed.ResUtils
import unnamed.Strings
import unnamed.TitleBarBuilder
import unnamed.TrackHelper
import unnamed.TrackingClient
import unnamed.PriceUtils
import unnamed.lazyViewModel

class PayStatePage : GuangBaseActivity<PayPayStatePageBinding>() {
    companion object {
        const val PATH = "/pay/state"
        /**
         * Intent extra key for the PayState parcel; the displayed money amount comes from the
         * separate PRICE_KEY extra, not from PayState.price.
         */
        const val POST_STATE_KEY = "postState"
        const val PATH_MAIN = "/main/home?index=1&goToMainList=1"
        const val PATH_GUANG_COIN =
            "agmax://common/webview?url=https%3A%2F%2Fh5.shop.example%2Flive%2Fshop%2Fcoin%2Fmy-coin&_aiguangneedlogin=1&topbar=%7B%22showToolbar%22%3Afalse%2C%22showShadowBottom%22%3Atrue%2C%22darkStyle%22%3Atrue%2C%22title%22%3A%22%22%2C%22fitSystemWindows%22%3Afalse%2C%22cacheType%22%3A1%2C%22topMargin%22%3Afalse%7D"
        const val PATH_GIFT = "/luckbag/order/list"
        const val PAGE_NAME = "OrderPaySuccessPage"
        const val ORDER_NO = "orderNo"
        const val PRICE_KEY = "price"
        const val BUY_DESC = "desc"

        @Keep
        data class PayState(
            // 下单金额
            var price: Long? = 0,
            // 下单光币
            var costGuangCoinPrice: Long? = 0,
            // 订单 id
            var oderNo: String? = null,
            // 商品类型
            var goodsCategoryId: String? = null,
            // 支付类型
            var payType: PayMode = PayMode.NORMAL,
            var alias: String? = null,
        ) : Parcelable {
            // Written and read in constructor order (the tree's Parcelables are written by hand).
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeValue keeps a null Long distinct from 0 on the way through the Parcel.
                parcel.writeValue(price)
                parcel.writeValue(costGuangCoinPrice)
                parcel.writeString(oderNo)
                parcel.writeString(goodsCategoryId)
                // payType is stored by its enum name, and createFromParcel rebuilds it with
                // valueOf and !!, so the name must match a PayMode constant or reading fails.
                parcel.writeString(payType.name)
                parcel.writeString(alias)
            }

            companion object CREATOR : Parcelable.Creator<PayState> {
                override fun createFromParcel(parcel: Parcel) = PayState(
                    parcel.readValue(Long::class.java.classLoader) as Long?,
                    parcel.readValue(Long::class.java.classLoader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    PayMode.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<PayState?> = arrayOfNulls(size)
            }
        }
    }

    private fun getGoodsCategoryId2(): String? {
        return payState?.goodsCategoryId
    }

    private val confirmOrderViewModelLazy: Lazy<ConfirmOrderViewModel> =
        lazyViewModel(ConfirmOrderViewModel::class.java)

    private val confirmOrderViewModel: ConfirmOrderViewModel
        get() = this.confirmOrderViewModelLazy.value

    /**
     * Number of the last recommendation page requested; showGoodsList uses it to choose between
     * replacing and appending, and to decide when loading ends.
     */
    private var pageIndex = 1

    var payState: PayState? = null

    var backTargetKey: String? = null

    /**
     * Items already in the list, sent as startPos so the next page continues after them.
     */
    private val goodsCount: Int
        get() = viewBinding.goodsMoreView.moreAdapter.data.size

    override fun getTrackParams() = this.baseTrackParams



    /**
     * NORMAL and GIFT use the plain back behaviour. Any other mode, including a null payState,
     * goes to backTargetKey and clears the activities above it.
     */
    override fun onBackPressed() {
        if (payState?.payType == PayMode.NORMAL || payState?.payType == PayMode.GIFT) {
            super.onBackPressed()
        } else {
            Navigator2.instance.navigate(this, backTargetKey, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private fun loadNextPage() {
        // The pre-increment means pageIndex already holds the page just requested when its result
        // reaches showGoodsList.
        confirmOrderViewModel.loadRecommendGoods(
            false,
            ++pageIndex,
            getGoodsCategoryId2(),
            alias = payState?.alias,
            from = "b_paid",
            startPos = goodsCount,
        )
    }

    override fun initData() {
        // For example, GIFT gives PATH_GIFT, while NORMAL or a null payState gives PATH_MAIN.
        backTargetKey = when (payState?.payType) {
            PayMode.GUANG_COIN -> PATH_GUANG_COIN
            PayMode.GIFT -> PATH_GIFT
            else -> PATH_MAIN
        }


        // The advert is only requested in NORMAL mode, but the observer below is registered in
        // every mode.
        if (payState?.payType == PayMode.NORMAL) {
            confirmOrderViewModel.loadAdvert()
        }

        // A null advert is ignored here, whereas goods results are passed on as-is, and
        // showGoodsList copes with null.
        confirmOrderViewModel.getAdvertPicData().observe(lLifecycleOwner) { it?.let { showAdvert(it) } }
        confirmOrderViewModel.getGoodsDetailListData().observe(this) { showGoodsList(it) }
    }

    override fun initView() {


        // payState stays null if the extra is missing, and every later check then falls into its
        // else branch.
        payState = (intent.getParcelableExtra<PayState>(POST_STATE_KEY))
        if (payState?.payType == PayMode.GUANG_COIN) {
            // Coin mode builds "label, amount, unit" in 16dp spans; a null coin cost appends an
            // empty string.
            SpanUtils.with(viewBinding.actionText)
                .append(ResUtils.getString(Strings.mall_order_confirm_pay))
                .setFontSize(ResUtils.dp2px(16))
                .setForegroundColor(ResUtils.getColor(Colors.coloBlack0000))
                .append(" ")
                .append(payState?.costGuangCoinPrice?.toString() ?: "")
                .setFontSize(ResUtils.dp2px(16))
                .setForegroundColor(ResUtils.getColor(Colors.black_43_272727))
                .append(" ")
                .append(ResUtils.getString(Strings.mall_order_confirm_pay_gb))
                .setFontSize(ResUtils.dp2px(16))
                .setForegroundColor(ResUtils.getColor(Colors.black_43_272727))
                .create()
        } else {
            // A missing PRICE_KEY extra is read as 0 and formatted with the yen sign.
            SpanUtils.with(viewBinding.actionText)
                .append(ResUtils.getString(Strings.mall_order_confirm_cost_money_pay))
                .setFontSize(ResUtils.dp2px(16))
                .setForegroundColor(ResUtils.getColor(Colors.coloBlack0000))
                .append(
                    PriceUtils.formatWithYen(intent?.getLongExtra(PRICE_KEY, 0L) ?: 0L)
                )
                .setFontSize(ResUtils.dp2px(16))
                .setForegroundColor(ResUtils.getColor(Colors.black_43_272727))
                .create()
        }
        when (this.payState?.payType) {
            PayMode.NORMAL -> {
                // A price of exactly 0 (or no extra at all) shows the free-goods title instead of
                // the payment-success title.
                if (intent?.getLongExtra(PRICE_KEY, 0L) == 0L) {
                    viewBinding.titleText.setText(ResUtils.getString(Strings.mall_order_confirm_send_free_goods))
                } else {
                    viewBinding.titleText.setText(ResUtils.getString(Strings.mall_order_confirm_pay_success))
                }
                viewBinding.subtitleText.setText(ResUtils.getString(Strings.mall_order_confirm_pay_success_tips))
                viewBinding.footerText.setText(ResUtils.getString(Strings.mall_order_confirm_enter_mine))
                setViewsVisible(viewBinding.goodsMoreView, viewBinding.placeholderView, viewBinding.bottomTipView)
                val loadMore = viewBinding.goodsMoreView.loadMoreModule
                // Sets how many items before the end of the list the load-more listener starts
                // firing.
                loadMore.preLoadNumber = 10
                loadMore.setOnLoadMoreListener { loadNextPage() }
                // Reset to 0 so that loadNextPage's increment makes the first request page 1,
                // which showGoodsList treats as a fresh list.
                pageIndex = 0
                loadNextPage()
            }

            PayMode.GUANG_COIN -> {
                viewBinding.titleText.setText(ResUtils.getString(Strings.mall_order_confirm_pay_sucess_gb))
                viewBinding.subtitleText.isVisible = false
                viewBinding.footerText.setText(ResUtils.getString(Strings.check_guang_coin))
            }

            PayMode.GIFT -> {
                viewBinding.titleText.setText(ResUtils.getString(Strings.mall_order_confirm_pay_sucess_lit))
                viewBinding.subtitleText.setText(ResUtils.getString(Strings.mall_order_confirm_pay_sucess_lit_sub))
                viewBinding.footerText.setText(ResUtils.getString(Strings.mall_order_confirm_goto_treasure))
            }
            else -> {}
        }
        // List tracking is attached in every mode, even when the goods list is not made visible.
        TrackHelper.trackRecyclerView(viewBinding.goodsMoreView.binding.recyclerView, lifecycle, 1)
        // The activity itself handles the click, and onClick dispatches on the view.
        viewBinding.footerText.setOnClickListener(this)
    }

    private fun showAdvert(vo: AdvertPicVo) {
        TrackingClient.INSTANCE.trackView("payStatePageAdvert", "OrderPaySuccessPage", null, "", "", "")
        viewBinding.imageView.setVisibility(View.VISIBLE)
        viewBinding.imageView.loadResource(vo.picUrl, 0, ImageLoader2.DEFAULT_RADIUS, AnimationType.CHANGE_HEIGHT, false)
        // The click handler is only set when there is a target. Navigating and then finishing
        // removes this screen from the back stack.
        if (!vo.targetKey.isNullOrEmpty()) viewBinding.imageView.setOnClickListener {
            TrackingClient.INSTANCE.trackClick("payStatePageAdvert", "OrderPaySuccessPage", null, "", "", "")
            Navigator2.instance.navigate(this, vo.targetKey)
            finish()
        }
    }

    private fun showGoodsList(data: GoodsDetailList?) {
        if (pageIndex == 1) {
            viewBinding.goodsMoreView.showGoods(data?.items)
        } else {
            viewBinding.goodsMoreView.appendGoods(data?.items)
        }
        // Assumes 10 items per page. Page 3 with total 25 gives 30 ≥ 25, so loading ends; page 2
        // gives 20 < 25, so more can load. A null total counts as 0 and ends loading.
        if (pageIndex * 10 >= (data?.total ?: 0)) {
            viewBinding.goodsMoreView.loadMoreModule.loadMoreEnd()
        } else {
            viewBinding.goodsMoreView.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onClick(v: View) {
        if (v == viewBinding.footerText) {
            // The tracking name follows the payment mode, matching the choice of backTargetKey in
            // initData.
            TrackingClient.INSTANCE.trackClick(
                when (payState?.payType) {
                    PayMode.GUANG_COIN -> "backGuangb"
                    PayMode.GIFT -> "backGift"
                    else -> "backHome"
                },
                PAGE_NAME, null, "", "", "",
            )
            Navigator2.instance.navigate(this, backTargetKey, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * With the back arrow hidden, leaving this screen goes through the footer, the advert or the
     * system back handled in onBackPressed.
     */
    override fun onTitleBarCreate(): TitleBarBuilder = TitleBarBuilder.create(this)
        .setTitle("")
        .setShowBack(false)

    override fun initViewBinding() = PayPayStatePageBinding.inflate(layoutInflater)

    override fun getPageName(): String {
        return PAGE_NAME
    }
}
