/*
 * Shows the order confirmation screen. It keeps a skeleton up until the view model publishes the
 * trade confirmation, then LiveData observers registered in startObserve render the goods rows,
 * address, coin benefit, postage, hints and cashback. User input (the coin checkbox, the buyer
 * message and the submit button) is pushed into ConfirmOrderViewModel. Submitting runs checkData,
 * then checkValid, then either the identity popup or viewModel.buildOrderItems. The resulting
 * order either jumps straight to the pay-state page (zero-amount order) or opens an H5 cashier
 * dialog whose success callback navigates to the success page; both paths finish this activity.
 * Address changes arrive through onActivityResult or an EventBus AddressChangeEvent.
 */
package com.zendador.max.payment.order

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zendador.address.data.MineAddressBean
import com.zendador.log.Luke
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.iPayment.PayMode
import com.zendador.max.payment.databinding.PayConfirmOrderPageBinding
import com.zendador.max.payment.databinding.PaySelectGoodsItemBinding
import com.zendador.max.payment.order.api.ConfirmOrderViewModel
import com.zendador.max.payment.order.oversea.ItemInfo
import com.zendador.max.payment.order.oversea.OverseasPopView
import com.zendador.max.payment.order.vo.ISimpleTradeConfirmationVO
import com.zendador.max.payment.order.vo.OrderConfirmVo
import com.zendador.max.payment.pay.H5CashierDialog
import com.zendador.max.payment.pay.PayInfo
import com.zendador.max.payment.pay.PayStatePage
import com.zendador.max.widget.cashback.CashbackInfo
import com.zendador.max.widget.dialog.AGEditNoticeDialogView
import com.zendador.max.widget.utils.span.SpanUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AddressChangeEvent
import unnamed.BindEventBus
import unnamed.ArrayIds
import unnamed.ColorIds
import unnamed.DebouncedClickListener
import unnamed.DrawableIds
import unnamed.EditNoticeDialog
import unnamed.ImageLoader
import unnamed.JsonTool
import unnamed.JsonTool.toJson
import unnamed.Navigator2
import unnamed.PopupHeights
import unnamed.PriceUtils
import unnamed.ResUtils
import unnamed.ResultProducer
import unnamed.SkeletonHolder
import unnamed.ToastUtils
import unnamed.ViewTouchKt
import unnamed.lazyViewModel
import com.zendador.max.widget.dialog.AGEditNoticeDialogView.ResultCallback
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import com.zendador.max.payment.order.oversea.NoOpCallback
import unnamed.StringIds
import unnamed.TitleBarBuilder
import unnamed.TrackReporter

/**
 * BindEventBus registers the page with EventBus, which is what lets addressChange receive
 * AddressChangeEvent.
 */
@BindEventBus
class ConfirmOrderPage : GuangBaseActivity<PayConfirmOrderPageBinding>() {

    /**
     * EXTRA_ADDRESS and REQUEST_CHANGE_ADDRESS are the key and request code that onActivityResult
     * matches when reading a chosen address back.
     */
    companion object {
        const val EXTRA_ADDRESS = "address"
        const val EXTRA_ADDRESS_ID = "addressId"
        const val PAGE_NAME = "ConfirmOrderPage"
        const val REQUEST_CHANGE_ADDRESS = 100
    }

    /**
     * Set only by showSkeleton. hideSkeleton checks isInitialized so that an early confirmation
     * emission cannot throw on an unassigned property.
     */
    lateinit var confirmOrderSkeleton: SkeletonHolder
    /**
     * Holds all order state. The observers below render its LiveData, and the listeners in
     * initView write user input back into it.
     */
    val viewModel: ConfirmOrderViewModel by lazyViewModel(ConfirmOrderViewModel::class.java)

    override fun initViewBinding(): PayConfirmOrderPageBinding {
        return PayConfirmOrderPageBinding.inflate(layoutInflater)
    }

    override fun getPageName() = PAGE_NAME

    /**
     * The book key requested here is needed later: openIdentityPopup does nothing while
     * getBookKeyData is still null.
     */
    override fun initData() {
        showSkeleton()
        viewModel.generateBookKey()
    }

    override fun initView() {
        viewBinding.textView6.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                checkData()
            }
        })
        viewBinding.identityTipsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                openIdentityPopup()
            }
        })
        // Sends the checked state plus the leading digits of the checkbox text, which the benefit
        // observer builds with useAvailableNum first. For example, text starting "120" splits on
        // non-digit runs into ["120", ...] and sends "120". Text that starts with a non-digit
        // would send an empty string.
        viewBinding.checkBox.setOnCheckedChangeListener { _, isCheck ->
            viewModel.updateGuangCoin(
                ConfirmOrderViewModel.PlatformBenefitVo(
                    isCheck,
                    viewBinding.checkBox.text.split("[^0-9]+".toRegex())[0]
                ),
                true
            )
        }

        // Each edit forwards the whole current text, so the view model always holds the full buyer
        // message rather than a delta.
        viewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updateBuyerMsg(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Drops focus from the message field whenever the keyboard hides, so the field does not
        // keep its cursor after dismissal.
        ViewTouchKt.addKeyboardListener(this) { visible, _ ->
            if (!visible) {
                viewBinding.editText.clearFocus()
            }
            false
        }

        // The gift flag is read once here: gift orders cannot submit from the address view and
        // hide the non-gift section.
        if (viewModel.payType == PayMode.GIFT.type) {
            viewBinding.addressView.setSubmitEnabled(false)
            viewBinding.nonGiftLayout.visibility = View.GONE
        } else {
            viewBinding.addressView.setSubmitEnabled(true)
            viewBinding.nonGiftLayout.visibility = View.VISIBLE
        }
    }

    override fun startObserve() {
        // A null confirmation still hides the skeleton; goodsView then clears the goods list and
        // returns.
        viewModel.orderConfirmationLive.observe(this) {
            hideSkeleton()
            goodsView(it?.tradeConfirmation)
        }
        viewModel.getPageStateData().observe(this) {
            it ?: return@observe
            // The gift flag is passed along so the address view can render gift-mode state for
            // each new page state.
            viewBinding.addressView.bindData(it, viewModel.payType == PayMode.GIFT.type)
        }
        viewModel.getIdCardTextLiveData().observe(this) {
            // isBlank already covers empty, so the tips row shows only for text with a non-space
            // character.
            viewBinding.identityTipsLayout.visibility =
                if (it.isNullOrEmpty() || it.isBlank()) View.GONE else View.VISIBLE
            viewBinding.textView1.text = it
        }
        viewModel.getPostageDescData().observe(this) {
            viewBinding.tipTextView.text = it
        }
        viewModel.getHintTextData().observe(this) { tip ->
            if (tip.isNullOrEmpty()) {
                // 空的时候隐藏
                viewBinding.textView2.visibility = View.GONE
                viewBinding.textView2.text = ""
            } else {
                // An unchanged tip returns early, so the view is not re-measured and its text is
                // not reset.
                if (viewBinding.textView2.text == tip) return@observe
                viewBinding.textView2.text = tip
                viewBinding.textView2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Text that would overflow gets no left padding. For example, with a 1080 px
                // screen at density 3, 16dp is 48 and 8dp is 24; text 1020 px wide gives 1044 >
                // 1032, so the padding becomes 0, while narrower text keeps 16dp.
                if (viewBinding.textView2.measuredWidth.toFloat() + ResUtils.dp2px(8) > resources.displayMetrics.widthPixels - ResUtils.dp2px(16)) {
                    with(viewBinding.textView2) {
                        setPadding(0, paddingTop, paddingRight, paddingBottom)
                    }
                } else {
                    with(viewBinding.textView2) {
                        setPadding(ResUtils.dp2px(16), paddingTop, paddingRight, paddingBottom)
                    }
                }
                // A marquee only scrolls while the view is selected, hence the focus and selection
                // flags; a repeat limit of -1 scrolls indefinitely.
                viewBinding.textView2.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true // 通过代码激活焦点
                    isSelected = true // 通过代码激活焦点
                    // 设置文字过长时，进行跑马灯圆环滚动
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    marqueeRepeatLimit = -1
                    visibility = View.VISIBLE
                    text = tip
                }
            }
        }
        viewModel.getPlatformBenefitData().observe(this) {
            // A null benefit hides the whole coin group. Otherwise the available flag picks
            // between a selectable checkbox and a disabled reason line.
            if (it != null) {
                viewBinding.groupFour.visibility = View.VISIBLE

                if (it.available == true) {
                    viewBinding.checkBox.isEnabled = true
                    val textColor = ColorIds.highlight
                    // Three spans: the available count plus fixed text in highlight color, then
                    // the formatted deduction (null treated as 0), then a trailing unit character
                    // in the same highlight color.
                    viewBinding.checkBox.text = SpannableStringBuilder()
                        .append(
                            "${it.useAvailableNum}\u901b\u5e01\u62b5\u73b0",
                            ForegroundColorSpan(ResUtils.getColor(textColor)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        .append(
                            PriceUtils.formatPrice(
                                it.decrease ?: 0L,
                                ResUtils.dp2px(14),
                                ResUtils.getColor(ColorIds.deductAmount),
                                ResUtils.dp2px(14),
                                ResUtils.getColor(ColorIds.deductAmount),
                            )
                        )
                        .append(
                            "\u5143",
                            ForegroundColorSpan(ResUtils.getColor(textColor)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                } else {
                    // An unavailable benefit shows only its reason (empty if null), with the check
                    // button removed, the text greyed and input disabled.
                    viewBinding.checkBox.apply {
                        text = it.unAvailableReason ?: ""
                        buttonDrawable = null
                        setTextColor(resources.getColor(ColorIds.disabledText))
                        isEnabled = false
                    }
                }
            } else {
                viewBinding.groupFour.visibility = View.GONE
            }
        }
        viewModel.getPresaleHintTextData().observe(this) {
            // first decides visibility and second supplies the text; the text is set even when the
            // view is hidden.
            viewBinding.noticeTextView.visibility = if (it.first) View.VISIBLE else View.GONE
            viewBinding.noticeTextView.text = it.second
        }
        viewModel.getDiscountTextLiveData().observe(this) {
            viewBinding.amountDetailText.text = it
        }
        viewModel.getGoodsTotalTextLiveData().observe(this) {
            viewBinding.textView6.text = it
        }

        // 标题.订单总金额
        viewModel.priceTextLive.observe(this) {
            // Only the first element of the pair is shown in the title amount.
            viewBinding.textView4.text = it.first
        }
        viewModel.getTradeDisplayData().observe(this) {
            // The edit-info row appears only for non-empty trade display text.
            viewBinding.editInfoLayout.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewBinding.textView7.text = it
        }
        viewModel.getSupplierNameData().observe(this) {
            viewBinding.textView8.text = it
        }
        // 减免金额区域显示
        viewModel.getPostageData().observe(this) {
            // Null and non-zero both go through formatPrice, with null formatted as 0; only
            // exactly 0L shows the no-deduction string.
            viewBinding.textView9.text = if (it == null || it != 0L) {
                PriceUtils.formatPrice(it ?: 0L, ResUtils.dp2px(14), ResUtils.getColor(ColorIds.highlight), ResUtils.dp2px(12), ResUtils.getColor(ColorIds.highlight))
            } else {
                ResUtils.getString(StringIds.noDeduction)
            }
        }
        // 订单确认接口返回有关信息
        viewModel.getOrderConfirmResultData().observe(this) { vo ->
            TrackReporter.INSTANCE.trackOrderCreate(getParams(vo))
            val payUrl = vo.payUrl
            // A zero-amount order skips the cashier: it is tracked as paid and sent to /pay/state
            // with a PayState. That PayState holds a 0 amount, the postage, the order number, the
            // category, the pay mode and the first item's alias. The page then finishes, and the
            // return stops the cashier branch from running.
            if (vo.zeroOrder) {
                TrackReporter.INSTANCE.trackPaySuccess(getParams(vo))
                val bundle = Bundle()
                bundle.putString("throughTrackParams", baseTrackParams.toJson())
                bundle.putParcelable(
                    "postState",
                    PayStatePage.Companion.PayState(
                        0L,
                        viewModel.postage,
                        vo.orderNo,
                        viewModel.prepareDTO?.goodsCategoryId,
                        PayMode.Companion.fromType(viewModel.payType),
                        viewModel.orderConfirmationLive.value?.tradeConfirmation
                            ?.tradeGroups?.firstOrNull()?.orderItems?.firstOrNull()?.alias,
                    ),
                )
                Navigator2.instance.navigate(this, "/pay/state", bundle)
                finish()
                return@observe
            }
            // Both the pay URL and the stringified preparation must be non-empty to open the
            // cashier. A null preparation becomes null here and takes the error branch.
            val prePaymentPreparation = vo.prePaymentPreparation?.toString()
            if (!payUrl.isNullOrEmpty() && !prePaymentPreparation.isNullOrEmpty()) {
                // realPay falls back to 0 when the postage LiveData has no value; the same PayInfo
                // is later handed to paySuccessNavigator.
                val payInfo = PayInfo().apply {
                    kdtId = vo.kdtId
                    popHeight = PopupHeights.getHeight()
                    this.payInfo = prePaymentPreparation
                    orderNos = vo.orderNo
                    uniqueUUID = vo.uniqueUUID
                    bizExt = vo.paymentPreparation?.bizExt
                    url = payUrl
                    realPay = viewModel.getPostageLiveData().value ?: 0L
                    bgColor = ResUtils.getColor(ColorIds.cashierBackground)
                    bgColor = ResUtils.getColor(ColorIds.cashierBackground)
                    pageId = viewModel.pageId
                }
                // The dialog only reports success through onPaySuccess; navigation and finishing
                // happen in paySuccessNavigator.
                val dialog = H5CashierDialog.newInstance(
                    payInfo,
                    baseTrackParams.toJson(),
                    onPaySuccess = { paySuccessNavigator(vo, payInfo) },
                )

                dialog.show(supportFragmentManager, "H5CasherDiallog")
            } else {
                // 前置数据不对
                Luke.error(
                    PAGE_NAME,
                    ResUtils.getString(StringIds.prePayDataError),
                    map = viewModel.pageParams,
                )
                ToastUtils.showToastRes(StringIds.prePayDataError)
            }
        }
        viewModel.getPresaleHintData().observe(this) { str ->
            val reason = str.second
            // Any non-null reason is toasted. A false first element also closes the page: for
            // example, (false, reason) toasts and then finishes, while (true, null) does nothing.
            if (reason != null) {
                Luke.info(PAGE_NAME, "不可下单原因${str.second}")
                ToastUtils.showToast(reason)
            }
            if (!str.first) {
                Luke.info(PAGE_NAME, "由于${str.second}原因无法继续下单")
                finish()
            }
        }
        // Null cashback hides both cashback views; see renderCashback.
        viewModel.getCashbackData().observe(this) {
            renderCashback(it)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        /**
         * 触摸事件
         */
        ViewTouchKt.isTouchOutside(event, currentFocus, true, true, null, 14, null)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Unlike the zero-order path, throughTrackParams here comes from getParams(vo), so it carries
     * the order result fields as well as the base params.
     */
    private fun paySuccessNavigator(vo: OrderConfirmVo, payInfo: PayInfo) {
        TrackReporter.INSTANCE.trackPaySuccess(getParams(vo))
        val bundle = Bundle().apply {
            putString("orderNo", payInfo.orderNos)
            putLong("realPay", payInfo.realPay)
            putString(
                "goodsAlias",
                viewModel.orderConfirmationLive.value?.tradeConfirmation
                    ?.tradeGroups?.firstOrNull()?.orderItems?.firstOrNull()?.alias,
            )
            // The order number and real amount come from payInfo, which is built from the same
            // confirmation result in the observer.
            putString("throughTrackParams", getParams(vo).toJson())
            putInt("payType", viewModel.payType)
        }
        Navigator2.instance.navigate(
            this,
            "/goods/samlepay/success",
            bundle,
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the address request with a non-null address JSON updates
        // the address view; the JSON is parsed into MineAddressBean.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_CHANGE_ADDRESS && data?.getStringExtra(EXTRA_ADDRESS) != null) {
            val bean = JsonTool.fromJson(data.getStringExtra(EXTRA_ADDRESS), MineAddressBean::class.java)
            viewBinding.addressView.setupNormalAddressInfo(bean)
        }
    }

    /**
     * Back always finishes directly rather than calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(this)
            .title(StringIds.confirmOrderTitle)
    }

    override fun getTrackParams() = baseTrackParams

    /**
     * The click is tracked before any check, so blocked attempts are still reported. A non-empty
     * presale reason blocks first, then goods and address validity, then the ID-card requirement
     * decides between the popup and building order items.
     */
    internal fun checkData() {
        val baseParams = getParams(null)
        TrackReporter.INSTANCE.trackConfirmButton(baseParams)
        if (!viewModel.getPresaleHintData().value?.second.isNullOrEmpty()) {
            ToastUtils.showToast(viewModel.getPresaleHintData().value?.second)
            return
        }
        if (!checkValid()) return
        if (viewModel.needsIdCardBinding()) {
            openIdentityPopup()
        } else {
            viewModel.buildOrderItems()
        }
    }

    /**
     * EventBus delivers this on the main thread. Unlike onActivityResult, it hands the new
     * delivery to the view model instead of updating the address view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressChange(event: AddressChangeEvent) {
        viewModel.updateDelivery(event.data)
    }

    internal fun checkValid(): Boolean {
        // Only the first trade group's order items are counted. A missing group, missing list or
        // empty list all mean no goods.
        val hasGoods = !viewModel.orderConfirmationLive.value?.tradeConfirmation
            ?.tradeGroups?.firstOrNull()?.orderItems.isNullOrEmpty()
        if (!hasGoods) {
            ToastUtils.showToast("没有可购买的商品!")
            return false
        }
        // With goods present, the result is simply the address view's own validity check.
        return viewBinding.addressView.isAddressValid()
    }

    /**
     * Starts from a copy of baseTrackParams and then sets seven result keys. A null vo (as from
     * checkData) fills every key with an empty string, because the map does not accept nulls.
     */
    internal fun getParams(vo: OrderConfirmVo?): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params.putAll(baseTrackParams)
        params["message"] = vo?.message ?: ""
        params["code"] = vo?.code ?: ""
        params["payUrl"] = vo?.payUrl ?: ""
        params["uniqueUUID"] = vo?.uniqueUUID ?: ""
        params["zeroOrder"] = vo?.zeroOrder ?: ""
        params["showPayResult"] = vo?.showPayResult ?: ""
        params["order_no"] = vo?.orderNo ?: ""
        return params
    }

    internal fun openIdentityPopup() {
        // The elvis return on the book key aborts before show when no key has arrived. A null
        // prepareDTO gives an empty item list, and null ids become 0.
        OverseasPopView.Companion().show(
            this,
            viewModel.getIdCardInfo(),
            viewModel.getBookKeyData().value ?: return,
            viewModel.prepareDTO?.goodsList?.map { goods ->
                ItemInfo(
                    goods.goodsId ?: 0L,
                    goods.kdtId ?: 0L,
                    goods.skuId ?: 0L,
                )
            } ?: emptyList(),
            viewModel.needIdCardPhoto(),
            viewModel.needIdCardPhoto(),
            @Suppress("UNCHECKED_CAST") (NoOpCallback.INSTANCE as ResultProducer<Unit>),
            // 确定
        ) {
            // The popup's confirmed result is stored through setIdCard; checkData is not rerun
            // here.
            viewModel.setIdCard(it)
        }
    }

    private fun renderCashback(info: CashbackInfo?) {
        // Null hides both views. An active campaign shows the card with a tappable layer;
        // otherwise the generic cashback view is bound with a navigator callback.
        if (info == null) {
            viewBinding.cardView.visibility = View.GONE
            viewBinding.cashbackView.visibility = View.GONE
        } else {
            if (info.inActivity) {
                viewBinding.cardView.visibility = View.VISIBLE
                viewBinding.cashbackView.visibility = View.GONE
                ImageLoader.loadResource(viewBinding.imageView, info.detailIcon)
                // A null status text falls back to the default cashback status string.
                viewBinding.cashbackStatusText.text = info.statusText ?: ResUtils.getString(StringIds.cashbackStatusDefault)
                viewBinding.layer.setOnClickListener {
                    openCashbackTarget(info)
                }
            } else {
                viewBinding.cardView.visibility = View.GONE
                viewBinding.cashbackView.visibility = View.VISIBLE
                viewBinding.cashbackView.bind(
                    info,
                    { url: String? -> Navigator2.instance.navigate(this, url) },
                    3,
                )
            }
        }
    }

    private fun openCashbackTarget(info: CashbackInfo) {
        // Navigates by the info's targetKey with no bundle.
        Navigator2.instance.navigate(
            this,
            info.targetKey,
        )
    }

    /**
     * Each call creates and shows a new holder, and the field is assigned after show so
     * hideSkeleton acts on the latest one.
     */
    fun showSkeleton() {
        val skeleton = SkeletonHolder()
        skeleton.skeletonView = viewBinding.skeletonLayout.contentLayout
        skeleton.show()
        confirmOrderSkeleton = skeleton
    }

    fun hideSkeleton() {
        if (::confirmOrderSkeleton.isInitialized) {
            confirmOrderSkeleton.hide()
        }
    }

    // 海淘商品下单时显示协议说明
    fun showHaitaoNotice() {
        val noticeView = viewBinding.haitaoNoticeText
        if (noticeView.visibility != View.VISIBLE) {
            noticeView.visibility = View.VISIBLE
            val linkColor = ColorIds.linkText
            // Builds prefix text, a first clickable agreement title, a conjunction and a second
            // clickable title; each span opens its own string-array content.
            SpanUtils.with(noticeView)
                .append(ResUtils.getString(StringIds.agreementPrefix))
                .append(ResUtils.getString(StringIds.firstAgreement))
                .setClickSpan(agreementSpan(StringIds.firstAgreement, ArrayIds.firstAgreementContent, ResUtils.getColor(linkColor)))
                .append(ResUtils.getString(StringIds.agreementConjunction))
                .append(ResUtils.getString(StringIds.secondAgreement))
                .setClickSpan(agreementSpan(StringIds.secondAgreement, ArrayIds.secondAgreementContent, ResUtils.getColor(linkColor)))
                .create()
        }
    }

    /** A link in the agreement notice: opens the agreement's text in a notice dialog. */
    private fun agreementSpan(title: Int, content: Int, color: Int) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The content id is a string-array resource turned into a list of paragraphs. The
            // dialog is not cancelable, so only the confirm action dismisses it.
            EditNoticeDialog.companion.create(this@ConfirmOrderPage)
                .setCancelable(false)
                .setTitle(title)
                .setContent(widget.resources.getStringArray(content).toList())
                .setActionText(StringIds.dialogConfirm, ResultCallback { dialog, _, _ -> dialog.dismiss() })
                .show()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Paints the link in the given color and removes the default underline that
            // ClickableSpan draws.
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    fun goodsView(vo: ISimpleTradeConfirmationVO?) {
        // Rows are cleared before the null check, so each emission rebuilds the list and a null
        // confirmation leaves it empty.
        viewBinding.linearLayout.removeAllViews()
        vo ?: return
        val tradeGroup = vo.tradeGroups?.firstOrNull()
        // Unavailable items are shown only when the first group or its order items are null; an
        // empty list does not fall back.
        val orderItems = tradeGroup?.orderItems ?: vo.unavailableItems
        // One badge image from the first group's extra map applies to every row; a missing key
        // gives an empty string and hides the badge.
        val secondImageStr = tradeGroup?.extra?.get("CONTAIN_AG_CONFIDENCE_BUY_ICON") ?: ""
        orderItems?.forEach { goods ->
            PaySelectGoodsItemBinding.inflate(layoutInflater).apply {
                // Each inflated row is attached to the list before its views are filled.
                viewBinding.linearLayout.addView(root)
                ImageLoader.loadResource(
                    imageView,
                    goods.imgUrl,
                )
                if (secondImageStr.isEmpty()) {
                    secondImageView.visibility = View.GONE
                } else {
                    secondImageView.visibility = View.VISIBLE
                    // The title gets a 3dp top margin only when the badge image is present.
                    titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = ResUtils.dp2px(3)
                    }
                    secondImageView.setBitmapConfig(Bitmap.Config.ARGB_8888)
                    ImageLoader.loadResource(
                        secondImageView,
                        secondImageStr,
                    )
                }

                // The haitao check comes before the presale one, so a haitao item that is also
                // presale shows only the haitao tag and also triggers the agreement notice.
                if (goods.haitao == "1") {
                    SpanUtils.with(descriptionText)
                        .appendImage(DrawableIds.haitaoTag)
                        .appendSpace(ResUtils.dp2px(4))
                        .append(goods.title.toString())
                        .create()
                    showHaitaoNotice()
                } else if (goods.presale) {
                    SpanUtils.with(descriptionText)
                        .appendImage(DrawableIds.presaleTag)
                        .appendSpace(ResUtils.dp2px(4))
                        .append(goods.title.toString())
                        .create()
                } else {
                    descriptionText.text = goods.title
                }

                // Guang-coin payment hides the original price. The price text is still formatted
                // for every row.
                originalPriceText.visibility = if (viewModel.payType == PayMode.GUANG_COIN.type) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                originalPriceText.text = PriceUtils.formatPrice(
                    goods.price,
                    ResUtils.dp2px(14),
                    ResUtils.getColor(ColorIds.highlight),
                    ResUtils.dp2px(11),
                    ResUtils.getColor(ColorIds.highlight),
                )
                // Quantity is shown as "x" plus the count, for example "x2".
                SpanUtils.with(priceText)
                    .append("x")
                    .append(goods.num.toString())
                    .create()

                // Each sku entry adds a space, its k value, a colon and its v value, with nulls as
                // empty strings. For example, entries a/b and c/d give " a:b c:d".
                val builder = StringBuilder()
                goods.sku?.forEach { sku ->
                    builder.append(" ").append(sku.k ?: "").append(":")
                        .append(
                            sku.v ?: "",
                        )
                }
                titleText.text = builder
                // 免税和关税标签显示
                if (goods.tariffDesc != null) {
                    tagText.visibility = View.VISIBLE
                    tagText.text = goods.tariffDesc
                }
            }
        }
    }
}
