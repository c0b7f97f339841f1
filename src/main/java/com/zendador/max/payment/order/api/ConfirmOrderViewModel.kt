/*
 * Drives an order-confirmation screen. It reads routing JSON from the saved state and asks the
 * repository for a book key. It then loads the pre-order and re-confirms the order whenever the
 * address, coin usage or pre-order changes, and finally creates the order. Server results are kept
 * in two shared pieces of state: the mutable request in orderCreation and the latest
 * tradeConfirmation. onDataChanged turns these into LiveData for price, postage, hints, ID card
 * text and page data. The calls run as generateBookKey, loadPreOrder, applyPreOrder, confirmOrder,
 * and only after that can buildOrderItems submit, because only applyPreOrder fills orderCreation.
 */
package com.zendador.max.payment.order.api

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zendador.address.data.AddressData
import com.zendador.log.Luke
import com.zendador.max.common.livedata.NoStickyLiveData
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO
import com.zendador.max.iPayment.PayMode
import com.zendador.max.payment.order.address.IContactDTO
import com.zendador.max.payment.order.address.IdCard
import com.zendador.max.payment.order.vo.AdvertPicVo
import com.zendador.max.payment.order.vo.ConfirmOrderBodyDTO
import com.zendador.max.payment.order.vo.ConfirmOrderGoodsDTO
import com.zendador.max.payment.order.vo.GetOrderDTO
import com.zendador.max.payment.order.vo.IDeliveryDTO
import com.zendador.max.payment.order.vo.IDisplayConfigVO
import com.zendador.max.payment.order.vo.IIdCardVO
import com.zendador.max.payment.order.vo.IItemDTO
import com.zendador.max.payment.order.vo.IOrderConfigVO
import com.zendador.max.payment.order.vo.IOrderCreationDTO
import com.zendador.max.payment.order.vo.IPostageVO
import com.zendador.max.payment.order.vo.IShopDeliveryVO
import com.zendador.max.payment.order.vo.ISimpleOrderConfirmationVO
import com.zendador.max.payment.order.vo.ISimpleTradeConfirmationVO
import com.zendador.max.payment.order.vo.OrderConfirmVo
import com.zendador.max.payment.order.vo.PlatformBenefit
import com.zendador.max.payment.order.vo.PreOrderDTO
import com.zendador.max.payment.order.vo.ResultBookKeyDTO
import com.zendador.max.payment.pay.data.GoodsDetailList
import com.zendador.max.widget.cashback.CashbackInfo
import com.zendador.max.widget.utils.span.SpanUtils
import java.util.Date
import java.util.UUID
import unnamed.CodedException
import unnamed.ConfirmOrderDataSource
import unnamed.DataChangeListener
import unnamed.JsonTool
import unnamed.OrderRequestBuilder
import unnamed.PriceUtils
import unnamed.DensityUtils
import unnamed.ResultCallback
import unnamed.StringRes
import unnamed.ColorRes
import unnamed.DateFormatUtils

/**
 * Receives the route data through savedStateHandle and passes itself to its data source as that
 * source's DataChangeListener.
 */
class ConfirmOrderViewModel(private val savedStateHandle: SavedStateHandle) : GuangBaseViewModel(), DataChangeListener {

    /**
     * Created during construction with this view model as listener; every network call below goes
     * through it and answers on a ResultCallback.
     */
    private val repository = ConfirmOrderDataSource(this)

    /**
     * Request from the last pre-order; updateDelivery, updateGuangCoin, updateBuyerMsg and
     * buildOrderItems change the object held here in place without posting a new value, so
     * observers are not notified of those edits.
     */
    private val orderCreation: MutableLiveData<IOrderCreationDTO?> = MutableLiveData()
    /**
     * First is the bottom payable span, second whether it is shown; updatePriceText sets false
     * only in coin mode when there is no postage.
     */
    private val priceText: MutableLiveData<Pair<SpannableStringBuilder?, Boolean>> = MutableLiveData()
    val priceTextLive: LiveData<Pair<SpannableStringBuilder?, Boolean>> = priceText
    /**
     * Amount behind the bottom price, set by updatePriceText: the postage in coin mode, realPay in
     * other modes.
     */
    private val postageLive: MutableLiveData<Long> = MutableLiveData()
    private val discountText: MutableLiveData<SpannableStringBuilder> = MutableLiveData()
    private val discountTextLive: LiveData<SpannableStringBuilder> = discountText
    private val goodsTotalText: MutableLiveData<SpannableStringBuilder> = MutableLiveData()
    private val goodsTotalTextLive: LiveData<SpannableStringBuilder> = goodsTotalText
    /**
     * Latest confirmation response; applyPreOrder and confirmOrder replace it, and
     * updatePlatformBenefit, updateTradeDisplay and updateAddressDisplay read it.
     */
    private val orderConfirmation: MutableLiveData<ISimpleOrderConfirmationVO?> = MutableLiveData()
    val orderConfirmationLive: LiveData<ISimpleOrderConfirmationVO?> = orderConfirmation
    private val hintText: MutableLiveData<String> = MutableLiveData()
    /**
     * Presale delivery hint from applyPreOrder: first is whether to show it, second the formatted
     * text.
     */
    private val presaleHint: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()
    private val advertPic: MutableLiveData<AdvertPicVo?> = MutableLiveData()

    fun getAdvertPicData(): MutableLiveData<AdvertPicVo?> = advertPic
    /**
     * PageData rebuilt by updateAddressDisplay on every onDataChanged.
     */
    private val pageState: MutableLiveData<PageData?> = MutableLiveData()
    fun getPageStateData(): MutableLiveData<PageData?> = pageState
    private val idCardText: MutableLiveData<String> = MutableLiveData()
    /**
     * Same object as idCardText, so both names refer to one LiveData.
     */
    private val idCardTextLive: MutableLiveData<String> = idCardText
    private val cashback: MutableLiveData<CashbackInfo?> = MutableLiveData()
    private val orderConfirmResult: NoStickyLiveData<OrderConfirmVo> = NoStickyLiveData()

    fun getOrderConfirmResultData(): NoStickyLiveData<OrderConfirmVo> = orderConfirmResult
    private val postageDesc: MutableLiveData<String?> = MutableLiveData()
    /**
     * Postage from orderPayment, 0 when absent; separate from postageLive, which holds the
     * bottom-bar amount.
     */
    private val postageDataLive: MutableLiveData<Long?> = MutableLiveData()
    private val supplierName: MutableLiveData<String?> = MutableLiveData()
    /**
     * Book key from cacheOrderBookKey, set to an empty string when the response has none.
     */
    private val bookKey: MutableLiveData<String> = MutableLiveData()

    private val tradeDisplayText: MutableLiveData<String?> = MutableLiveData()

    /**
     * Coin cash-out benefit set by updatePlatformBenefit; null in coin mode.
     */
    private val platformBenefit: MutableLiveData<PlatformBenefit?> = MutableLiveData()

    /**
     * Recommendation page from loadRecommendGoods; null after a failed load.
     */
    private val goodsDetailList: MutableLiveData<GoodsDetailList?> = MutableLiveData()

    /**
     * Status channel returned by getPresaleHintData. confirmOrder posts (true, null) before each
     * request. Unavailable items post their description here, and a book key failure posts (false,
     * message).
     */
    private val presaleHintLive: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

    /**
     * Written only by updatePriceDisplay in coin mode, where it receives the goods total.
     */
    var postage: Long = 0
        private set

    /**
     * Trade part of the latest confirmation; applyPreOrder and confirmOrder set it, and the price,
     * postage, ID card and order-item logic read it.
     */
    private var tradeConfirmation: ISimpleTradeConfirmationVO? = null

    fun getSupplierNameData(): MutableLiveData<String?> = supplierName

    fun getBookKeyData(): MutableLiveData<String> = bookKey

    fun getHintTextData(): MutableLiveData<String> = hintText

    fun getCashbackData(): MutableLiveData<CashbackInfo?> = cashback

    fun getPostageLiveData(): MutableLiveData<Long> = postageLive

    fun getPostageData(): MutableLiveData<Long?> = postageDataLive

    fun getPostageDescData(): MutableLiveData<String?> = postageDesc

    fun getDiscountTextLiveData(): LiveData<SpannableStringBuilder> = discountTextLive

    fun getGoodsTotalTextLiveData(): LiveData<SpannableStringBuilder> = goodsTotalTextLive

    fun getGoodsDetailListData(): MutableLiveData<GoodsDetailList?> = goodsDetailList

    fun getPresaleHintTextData(): MutableLiveData<Pair<Boolean, String?>> = presaleHint

    /**
     * Copied from orderPayment by updateRealPay and clamped at zero by refreshPrice;
     * buildOrderItems sends it as confirmTotalPrice.
     */
    private var realPay: Long = 0  //实付金额
    /**
     * Read once in init from the route; wherever it equals PayMode.GUANG_COIN.type, amounts are
     * shown as coin counts instead of prices.
     */
    var payType: Int = PayMode.NORMAL.type /*显示支付方式；前一页设置*/
        private set
    /**
     * Random UUID with its dashes removed, 32 hex characters; used as pageId only when the route
     * gives none.
     */
    private val defaultPageId: String = UUID.randomUUID().toString().replace("-", "")

    /*路由参数*/
    var prepareDTO: BookKeyGeneratePrepareDTO? = null
        private set
    /**
     * Kept after generateBookKey so its success callback can read the first item's skuId and
     * canyinChannel.
     */
    private var confirmOrderBody: ConfirmOrderBodyDTO? = null

    /**
     * Set by setIdCard and overwritten by applyPreOrder from orderConfig; updateDelivery and
     * buildOrderItems copy it into the request config.
     */
    private var idCard: IIdCardVO? = null
    /**
     * Copied from the route in init and passed to both the confirm body and the create-order
     * extensions.
     */
    private var innerBizNo: String? = null

    fun getPresaleHintData(): MutableLiveData<Pair<Boolean, String?>> = presaleHintLive

    init {
        // When prepareDTO ends up null, payType falls back to NORMAL and buildConfirmOrderBody
        // later returns null, so no book key request is made.
        val dataJson: String? = savedStateHandle.get("data")
        Luke.logInfo(TAG, "初始化路由参数：$dataJson", map = pageParams)
        prepareDTO =
            JsonTool.fromJson(dataJson, BookKeyGeneratePrepareDTO::class.java)
        payType = prepareDTO?.payType ?: PayMode.NORMAL.type
        innerBizNo = prepareDTO?.innerBizNo
    }

    /**
     * 数据变化后统一刷新页面各项展示。
     */
    override fun onDataChanged(
        addressData: AddressData?,
        contact: IContactDTO?,
        binding: Boolean?
    ) {
        // The order matters: updateRealPay must run before refreshPrice, which formats realPay.
        // Both price steps read the tradeConfirmation the caller has just set.
        Luke.logInfo(TAG, "数据改变刷新UI", map = pageParams)
        //1.计算应付金额
        updateRealPay()
        //2.更新运费与商品合计金额
        updatePostageAndPrice()
        //3.更新交易展示文案
        updateTradeDisplay()
        //4.更新配送信息
        updateAddressDisplay(addressData, contact, binding)
        //5.爱逛币抵现
        updatePlatformBenefit()
        //6.刷新底部实付
        refreshPrice()
    }

    /**
     * 设置底部提示文案。
     *
     * - 入参非空时覆盖提示，空值回退为空字符串。
     */
    fun setHint(hint: String?) {
        this.hintText.value = hint ?: ""
    }

    /**
     * 修改配送地址。
     *
     * - 同步订单配送对象，并重新触发确认请求。
     */
    fun updateDelivery(data: PageData) {
        Luke.logInfo(
            TAG,
            "修改配送地址" + data.delivery?.address?.addressId,
            map = pageParams
        )
        // Does nothing until a pre-order has filled orderCreation. Inside apply, a bare idCard
        // refers to the config's own field, so the view model's card is reached through the
        // qualified this.
        val orderCreationDTO = orderCreation.value
        orderCreationDTO?.let {
            it.delivery = data.delivery
            it.config = it.config?.apply {
                idCard = this@ConfirmOrderViewModel.idCard?.toIdCardDto()
            }
            // isRecontain is false here, as on the pre-order path; only the coin toggle passes
            // true.
            confirmOrder(false, orderCreationDTO, "地址")
        }
    }

    /**
     * 触发服务端生成 bookKey。
     *
     * - 根据路由参数组装请求体，成功后拉取预下单信息。
     */
    fun generateBookKey() {
        Luke.logInfo(TAG, "生成bookKey", map = pageParams)
        // Rebuilt from prepareDTO on every call; missing route data stops the chain before any
        // request is made.
        confirmOrderBody = buildConfirmOrderBody()
        confirmOrderBody ?: return
        // Both flag checks only log; the request is still sent when the flags are missing.
        if (confirmOrderBody?.bookKeyP?.extensions?.IS_USE_GUANG_COIN.isNullOrEmpty()) {
            Luke.logWarn(TAG, "禁用了逛币支持")
        }
        if (confirmOrderBody?.bookKeyP?.extensions?.IS_SAMPLE_SUPPLIER_ORDER.isNullOrEmpty()) {
            Luke.logWarn(TAG, "无法标记是爱逛买样订单")
        }
        // The non-null assertion holds because of the early return just above.
        repository.cacheOrderBookKey(false, confirmOrderBody!!, object : ResultCallback<ResultBookKeyDTO> {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(data: ResultBookKeyDTO) {
                Luke.logInfo(TAG, "生成 bookKey 成功", map = pageParams)
                getSupplierNameData().value = data.supplierName
                // Only the first goods item's skuId goes into the pre-order request, or 0 if the
                // body has none. It is sent with the new book key and route fields such as
                // addressId and alias.
                getBookKeyData().value = data.bookKey ?: ""

                /*2.刷新预下单*/
                loadPreOrder(
                    true,
                    GetOrderDTO(
                        skuIds =
                        arrayListOf(
                            confirmOrderBody?.bookKeyP?.items?.firstOrNull()?.skuId ?: 0L
                        ),
                        bookKey = data.bookKey,
                        canyinChannel =
                        confirmOrderBody?.bookKeyP?.config?.canyinChannel ?: 0,
                        isReContain = true,
                        addressId = prepareDTO?.addressId,
                        luckyBagUserId = prepareDTO?.luckyBagUserId,
                        innerBizNo = prepareDTO?.innerBizNo,
                        alias = prepareDTO?.alias
                    )
                )
            }

            override fun onError(error: CodedException) {
                super.onError(error)
                Luke.info(TAG, "生成 bookKey 失败", exception = error, map = pageParams)
                // On failure the status channel gets a false flag with the exception message, and
                // loadPreOrder is never called.
                getPresaleHintData().value = Pair(false, error.message)
            }
        })
    }

    /**
     * 用户选择使用逛币抵现。
     */
    fun updateGuangCoin(benefitVo: PlatformBenefitVo, isOpen: Boolean) {
        Luke.logInfo(TAG, "修改逛币使用状态", map = pageParams)
        val orderCreationDTO = orderCreation.value
        // With isOpen false nothing is sent. With isOpen true the flag follows benefitVo: either
        // "1" with cashInNum coins, or "0" with the count cleared. The order is then reconfirmed
        // with isRecontain true. If extensions are missing, the reconfirm still runs with
        // unchanged flags.
        if (orderCreationDTO != null && isOpen) {
            orderCreationDTO.extensions?.let {
                if (benefitVo.isUsingPlatformBenefit) {
                    it.IS_USE_GUANG_COIN = "1"
                    it.GUANG_COIN_NUM = benefitVo.cashInNum
                } else {
                    it.IS_USE_GUANG_COIN = "0"
                    it.GUANG_COIN_NUM = null
                }
            }
            confirmOrder(true, orderCreationDTO, "逛币")
        }
    }

    fun setIdCard(idCard: IdCard) {
        // Copies the picked card's fields and shows the name and number separated by two spaces; a
        // null part becomes empty.
        this.idCard = IIdCardVO(
            idCard.idCardFrontPhoto,
            idCard.idCardBackPhoto,
            idCard.idCardName,
            idCard.idCardNumber,
            idCard.binding
        )
        setIdCardText("${this.idCard?.idCardName ?: ""}  ${this.idCard?.idCardNumber ?: ""}")
    }

    /**
     * 调用下单接口创建订单。
     */
    fun createOrder(isRecontain: Boolean, orderCreation: IOrderCreationDTO) {
        Luke.logInfo(TAG, "创建订单", map = pageParams)
        // Blocks double submission: a call made while a request is pending is dropped. Both
        // callbacks clear the flag before anything else, so the user can submit again after a
        // result.
        if (isSubmitting) return
        isSubmitting = true
        repository.createOrder(
            isRecontain,
            orderCreation,
            object : ResultCallback<OrderConfirmVo> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: OrderConfirmVo) {
                    isSubmitting = false
                    getOrderConfirmResultData().emit(data)
                    Luke.logInfo(TAG, "创建订单成功，开始走支付逻辑", map = pageParams)
                }

                override fun onError(error: CodedException) {
                    isSubmitting = false
                    super.onError(error)
                    Luke.info(TAG, "创建订单失败", exception = error, map = pageParams)
                }
            }
        )
    }
    private var isSubmitting = false

    fun needsIdCardBinding(): Boolean {
        // True only for orders with oversea goods whose card binding is not true. For example,
        // hasOverseaGoods true with binding null gives true, and hasOverseaGoods null gives false.
        val needsIdCard = tradeConfirmation?.tradeTag?.hasOverseaGoods ?: false
        return if (needsIdCard) {
            idCard?.binding != true
        } else false
    }

    /**
     * 应用预下单结果。
     */
    fun applyPreOrder(preOrder: PreOrderDTO, canyinChannel: Int) {
        // Replaces the response, tradeConfirmation, the ID card and orderCreation together, so
        // in-place edits to an earlier orderCreation do not carry over.
        orderConfirmation.value = preOrder.prepare
        tradeConfirmation = preOrder.prepare?.tradeConfirmation
        idCard = preOrder.prepare?.tradeConfirmation?.orderConfig?.idCard
        orderCreation.value = preOrder.prepare?.orderCreation

        cashback.value = preOrder.sampleCashbackInfo
        // The first item of the first trade group decides the presale hint for the whole order.
        val sampleDTO = preOrder.prepare?.tradeConfirmation?.tradeGroups?.firstOrNull()?.orderItems?.firstOrNull()
        /*对于预售商品处理-----------------------------------------*/
        if (sampleDTO != null && sampleDTO.presale) {
            /**
             * 0是固定时间，1是支付后N天
             */
            when (sampleDTO.presaleTimeType) {
                // presaleStartTime is passed to Date as milliseconds and shown as yyyy-MM-dd. A
                // presaleTimeType other than 0 or 1 leaves the previous hint in place.
                0 -> presaleHint.value =
                    Pair(
                        true,
                        DensityUtils.formatString(
                            StringRes.PRESALE_FIXED_DATE,
                            DateFormatUtils.format2(Date(sampleDTO.presaleStartTime), "yyyy-MM-dd")
                        )
                    )
                1 -> presaleHint.value =
                    Pair(
                        true,
                        DensityUtils.formatString(
                            StringRes.PRESALE_AFTER_PAY,
                            sampleDTO.presaleStartTimeAfterPay
                        )
                    )
            }
        } else {
            // Orders without presale hide the hint with a false flag.
            presaleHint.value = Pair(false, "")
        }

        /*恢复 ItemId*/
        preOrder.prepare?.tradeConfirmation?.orderItems?.forEach { item ->
            orderCreation.value?.items?.forEach { dto ->
                if (item.goodsId == dto.goodsId) {
                    // Items are matched by goodsId alone, so every request item with that goodsId
                    // gets the same itemId. For example, two SKUs of goods 7 both receive the
                    // itemId of the last matching confirmation item.
                    dto.itemId = item.itemId
                }
            }
        }
        // Written after orderCreation is replaced, so the new request carries the channel that was
        // sent with the pre-order.
        orderCreation.value?.config?.canyinChannel = canyinChannel
        // Refreshes the UI with the pre-order's address and contact and binding true. The coin
        // flags below are set only after this refresh and travel with the confirmOrder that
        // loadPreOrder sends next.
        onDataChanged(preOrder.address, preOrder.contact, true)

        // 30008：逛币抵现权益
        val benefit = preOrder.prepare?.tradeConfirmation?.platformBenefits?.find {
            it.appType == 30008
        }
        // Without a matching benefit the order opts out of coins. With one, it opts in and
        // requests useAvailableNum coins, or 0 when that is null; for example, 120 becomes
        // GUANG_COIN_NUM "120".
        if (benefit == null) {
            orderCreation.value?.extensions?.IS_USE_GUANG_COIN = "0"
        } else {
            orderCreation.value?.extensions?.IS_USE_GUANG_COIN = "1"
            orderCreation.value?.extensions?.GUANG_COIN_NUM = (benefit.useAvailableNum ?: 0L).toString()
        }
        val isUnavailable =
            preOrder.prepare?.tradeConfirmation?.unavailableItems?.isNotEmpty() ?: false
        // Only the first unavailable item's description is shown; nothing is posted when all items
        // are available.
        if (isUnavailable) {
            val model = preOrder.prepare?.tradeConfirmation?.unavailableItems?.firstOrNull()
            presaleHintLive.value = Pair(true, model?.unavailableDesc)
        }
    }

    /**
     * 构造确认下单请求体。
     *
     * - 将 goodsId、skuId 与商品数量映射到 ConfirmOrderGoodsDTO。
     */
    fun buildConfirmOrderBody(): ConfirmOrderBodyDTO? {
        // Returns null without route data, which makes generateBookKey stop early.
        val dto = prepareDTO ?: return null
        val goodsList = ArrayList<ConfirmOrderGoodsDTO>()
        // Each route goods entry becomes one request line. A null num becomes 0, and a null
        // goodsList gives an empty list.
        dto.goodsList?.forEach {
            goodsList.add(
                ConfirmOrderGoodsDTO(
                    it.kdtId,
                    it.goodsId,
                    it.skuId,
                    with(JsonTool) { arrayListOf("").toJson() },
                    it.num ?: 0
                )
            )
        }

        // Only the first goods entry's supplierId is used, and payType is turned back into a
        // PayMode for the builder.
        return OrderRequestBuilder.INSTANCE.buildConfirmOrder(
            goodsList,
            0,
            dto.goodsList?.getOrNull(0)?.supplierId,
            innerBizNo,
            PayMode.Companion.fromType(payType),
            dto.targetSamplePayType
        )
    }

    /**
     * 拉取预下单信息，成功后应用结果并重新确认订单。
     */
    fun loadPreOrder(isRecontain: Boolean, getOrderDTO: GetOrderDTO) {
        Luke.logInfo(TAG, "预下单", map = pageParams)
        repository.getOrderDetail(
            false,
            getOrderDTO,
            object : ResultCallback<PreOrderDTO> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: PreOrderDTO) {
                    Luke.logInfo(TAG, "预下单成功", map = pageParams)
                    applyPreOrder(data, getOrderDTO.canyinChannel)
                    // If the pre-order had no orderCreation, the chain stops here and no confirm
                    // request is sent; a failure only logs.
                    val model = orderCreation.value ?: return
                    confirmOrder(false, model, "getOrderDetail")
                }

                override fun onError(error: CodedException) {
                    super.onError(error)
                    Luke.warn(TAG, "预下单失败", exception = error, map = pageParams)
                }
            }
        )
    }

    fun loadAdvert() {
        repository.getSnackbarPicUrl(callback = object : ResultCallback<AdvertPicVo> {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(data: AdvertPicVo) {
                // An advert without a picture URL is ignored, so any earlier advert stays.
                if (!data.picUrl.isNullOrEmpty()) {
                    getAdvertPicData().value = data
                }
            }

            override fun onError(error: CodedException) {
                super.onError(error)
            }
        })
    }

    fun updateBuyerMsg(msg: String?) {
        Luke.logInfo(TAG, "修改留言$msg", map = pageParams)
        // Edits the request in place. The message goes out with the next confirm or create call,
        // and is lost if a later pre-order replaces orderCreation.
        orderCreation.value?.config?.buyerMsg = msg
    }

    fun updateGoodsTotal(total: Long) {
        // Coin mode shows the raw total followed by the coin unit; other modes format the total as
        // a price, both in black at toPx(14).
        if (payType == PayMode.GUANG_COIN.type) {
            goodsTotalText.value = SpanUtils()
                .append(total.toString())
                .append(" ").append(
                    DensityUtils.getString(StringRes.GUANG_COIN)
                )
                .setFontSize(DensityUtils.toPx(14))
                .setForegroundColor(DensityUtils.getColor(ColorRes.BLACK))
                .create()
        } else {
            goodsTotalText.value = PriceUtils.formatPrice(
                total,
                DensityUtils.toPx(14),
                DensityUtils.getColor(ColorRes.BLACK),
                DensityUtils.toPx(14),
                DensityUtils.getColor(ColorRes.BLACK)
            )
        }
    }

    fun needIdCardPhoto(): Boolean {
        // False when no confirmation has arrived or the flag is absent.
        return tradeConfirmation?.orderConfig?.needIdCardPhoto ?: false
    }

    /**
     * Builds an IdCard from the current card, which may be null.
     */
    fun getIdCardInfo(): IdCard = IdCard(idCard)

    /**
     * 重新确认订单
     *
     * a.地址更新
     * b.逛币抵现
     * c.预下单完成
     */
    fun confirmOrder(isRecontain: Boolean, data: IOrderCreationDTO, msg: String) {
        Luke.logInfo(TAG, "配置项：" + msg + "更改,调用 confirm 接口", map = pageParams)
        // Posts (true, null) to the status channel before every request; onError leaves that value
        // in place.
        presaleHintLive.value = Pair(true, null)
        repository.orderConfirm(
            isRecontain,
            data,
            object : ResultCallback<ISimpleOrderConfirmationVO> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: ISimpleOrderConfirmationVO) {
                    // tradeConfirmation is set before orderConfirmation's value, so observers and
                    // the refresh below see the new trade data.
                    this@ConfirmOrderViewModel.tradeConfirmation = data.tradeConfirmation
                    orderConfirmation.value = data

                    this@ConfirmOrderViewModel.tradeConfirmation = data.tradeConfirmation
                    // Called with no arguments, so addressData, contact and binding take the
                    // defaults declared by the listener.
                    onDataChanged()

                    val isUnavailable =
                        data.tradeConfirmation?.unavailableItems?.isNotEmpty()
                            ?: false
                    // Unavailable items replace the status with the first item's description;
                    // otherwise the (true, null) posted before the request stays.
                    if (isUnavailable) {
                        val model = data.tradeConfirmation?.unavailableItems?.firstOrNull()
                        getPresaleHintData().value = Pair(true, model?.unavailableDesc)
                    } else {
                        Luke.logInfo(TAG, "配置项：" + msg + "修改成功", map = pageParams)
                    }
                }

                override fun onError(error: CodedException) {
                    super.onError(error)
                    Luke.info(TAG, "配置项：" + msg + "修改失败", exception = error, map = pageParams)
                }
            }
        )
    }

    fun updatePlatformBenefit() {
        Luke.logInfo(TAG, "IPageConfig platformBenefitController 爱逛币抵现", map = pageParams)
        // Works on a copy of the confirmation. When IS_USE_GUANG_COIN is "0" it returns without
        // touching platformBenefit, so the previous value stays visible.
        val orderConfirmation =
            this.orderConfirmation.value?.copy()
        val isUserPlatformBenefit = this.orderCreation.value?.extensions?.IS_USE_GUANG_COIN
        if (isUserPlatformBenefit == "0") return

        val freightData =
            if (this.payType != PayMode.GUANG_COIN.type && orderConfirmation != null) {
                orderConfirmation.tradeConfirmation
                    ?.platformBenefits?.find {
                        it.appType == 30008
                    }
            } else null
        platformBenefit.value = freightData
    }

    fun getPlatformBenefitData(): MutableLiveData<PlatformBenefit?> = platformBenefit

    fun loadRecommendGoods(
        isRecontain: Boolean,
        page: Int,
        categoryRuleId: String?,
        pageSize: Int = 10,
        alias: String?,
        from: String?,
        startPos: Int
    ) {
        // A null alias is sent as an empty string; a failure sets the list LiveData to null.
        repository.recommendedListV2(
            isRecontain,
            page,
            pageSize,
            categoryRuleId,
            alias.orEmpty(),
            from,
            startPos,
            object : ResultCallback<GoodsDetailList> {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: GoodsDetailList) {
                    getGoodsDetailListData().value = data
                }

                override fun onError(error: CodedException) {
                    super.onError(error)
                    getGoodsDetailListData().value = null
                }
            }
        )
    }

    fun setIdCardText(text: String) {
        // Once non-empty text is shown, blank text is ignored. With no card, both parts become
        // empty and the two-space string is blank, so updateAddressDisplay cannot wipe a card
        // picked through setIdCard.
        if (!idCardTextLive.value.isNullOrEmpty() && text.isBlank()) return
        idCardTextLive.value = text
    }

    fun getIdCardTextLiveData(): MutableLiveData<String> = idCardTextLive

    /**
     * 更新运费与价格明细。
     *
     * - 更新运费、商品总价及实付价格。
     */
    fun updatePostageAndPrice() {
        //优先取可下单商品，无则取不可用商品
        val itemsSource = if (tradeConfirmation?.tradeGroups?.firstOrNull()?.orderItems.isNullOrEmpty()) {
            // Falls back to unavailable items when the first trade group has none, so the total
            // still covers the goods on the page.
            tradeConfirmation?.unavailableItems
        } else {
            tradeConfirmation?.tradeGroups?.firstOrNull()?.orderItems
        }

        // Missing postage counts as 0, and a missing description shows the POSTAGE_FREE string.
        val postageInfo = tradeConfirmation?.orderPayment?.postage ?: 0L
        postageDataLive.value = postageInfo
        postageDesc.value = tradeConfirmation?.orderPayment?.postageDesc
            ?: DensityUtils.getString(StringRes.POSTAGE_FREE)

        //商品总价与税费
        var totalPrice = 0L
        var module = 0L
        // Adds price times num and goodsTax times num for each item, treating a null tax as 0. For
        // example, items at 1990 x2 and 500 x1 give totalPrice 4480.
        itemsSource?.forEach {
            totalPrice += it.price * it.num
            module += (it.goodsTax ?: 0L) * it.num
        }

        //商品总计
        updateGoodsTotal(totalPrice)

        //实付
        val realPayPrice = tradeConfirmation?.orderPayment?.realPay ?: 0L

        //更新实付价格明细
        updatePriceDisplay(
            totalPrice,
            module,
            postageInfo,
            realPayPrice
        )
    }

    /**
     * Argument to updateGuangCoin: whether coin use is on, and the coin count sent as
     * GUANG_COIN_NUM.
     */
    data class PlatformBenefitVo(
        var isUsingPlatformBenefit: Boolean,
        var cashInNum: String,
    )

    /**
     * Coin mode shows the label, then the total as a bold red coin count with its unit, and also
     * stores totalPrice in the public postage property. Other modes show the label and
     * realPayPrice formatted as a price.
     */
    fun updatePriceDisplay(
        totalPrice: Long,
        module: Long,
        postage: Long,
        realPayPrice: Long
    ) {
        if (payType == PayMode.GUANG_COIN.type) {
            this.postage = totalPrice
            discountText.value = SpanUtils()
                .append(
                    DensityUtils.getString(
                        StringRes.GUANG_COIN_LABEL
                    )
                )
                .setFontSize(DensityUtils.toPx(14))
                .setForegroundColor(DensityUtils.getColor(ColorRes.BLACK))
                .append(totalPrice.toString())
                .setFontSize(DensityUtils.toPx(16))
                .setForegroundColor(DensityUtils.getColor(ColorRes.RED))
                .setBold()
                .append(" ")
                .append(
                    DensityUtils.getString(
                        StringRes.GUANG_COIN
                    )
                )
                .setFontSize(DensityUtils.toPx(14))
                .setForegroundColor(DensityUtils.getColor(ColorRes.RED))
                .setBold()
                .apply {
                    // The postage part is appended only for positive postage; for example, a total
                    // of 300 with postage 0 shows only the 300 coins.
                    if (postage > 0) {
                        setMarginStart(DensityUtils.toPx(2))
                            .append("+")
                            .setFontSize(DensityUtils.toPx(16))
                            .setForegroundColor(DensityUtils.getColor(ColorRes.RED))
                            .setBold()
                            .setMarginStart(DensityUtils.toPx(2))
                            .append(
                                PriceUtils.formatPrice(
                                    postage,
                                    DensityUtils.toPx(16),
                                    DensityUtils.getColor(ColorRes.RED),
                                    DensityUtils.toPx(16),
                                    DensityUtils.getColor(ColorRes.RED)
                                )
                            )
                            .setBold()
                    }
                }.create()
        } else {
            discountText.value = SpanUtils()
                .append(DensityUtils.getString(StringRes.DISCOUNT))
                .setFontSize(DensityUtils.toPx(14))
                .setForegroundColor(DensityUtils.getColor(ColorRes.BLACK))
                .append(
                    PriceUtils.formatPrice(
                        realPayPrice,
                        DensityUtils.toPx(16),
                        DensityUtils.getColor(ColorRes.RED),
                        DensityUtils.toPx(11),
                        DensityUtils.getColor(ColorRes.RED)
                    )
                ).setBold()
                .create()
        }
    }

    /**
     * 根据最新确认信息筛选订单项并提交下单。
     */
    fun buildOrderItems() {
        // Keeps only request items whose goodsId and skuId match an item of the first confirmed
        // trade group, in confirmation order. Items the server dropped are not submitted, and a
        // confirmed item matching several request items adds all of them.
        val items = ArrayList<IItemDTO>()
        tradeConfirmation?.tradeGroups?.firstOrNull()?.orderItems?.forEach {
            val item =
                orderCreation.value?.items?.filter { i ->
                    i.goodsId == it.goodsId && i.skuId == it.skuId
                }?.toList()
            item?.let { items.addAll(it) }
        }
        // Nothing is sent if orderCreation is null, since every later step is skipped when the
        // value is null.
        orderCreation.value?.items = items
        // realPay here is the clamped value from the last refreshPrice.
        orderCreation.value?.confirmTotalPrice = realPay
        /*配置 extensions 信息*/
        orderCreation.value?.items?.forEach { item ->
            item.extensions = OrderRequestBuilder.INSTANCE.putSampleSupplierGoods(
                item.extensions,
                prepareDTO?.goodsList?.getOrNull(0)?.supplierId,
                prepareDTO?.targetSamplePayType
            )
        }
        // Extensions are rebuilt by the builder for CREATE_ORDER from the existing ones, payType
        // and innerBizNo.
        orderCreation.value?.extensions = OrderRequestBuilder.INSTANCE.fillOrderExtensions(
            orderCreation.value?.extensions,
            payType,
            innerBizNo,
            OrderRequestBuilder.OrderMode.CREATE_ORDER
        )
        orderCreation.value?.config = orderCreation.value?.config
            ?.apply {
                idCard = this@ConfirmOrderViewModel.idCard?.toIdCardDto()
            }

        // Both checks only log; the order is still created, with isRecontain true, even with no
        // address or no extensions.
        orderCreation.value?.let { model ->
            if (model.delivery?.address?.addressId == null
                || model.delivery?.address?.addressId == 0L
            ) {
                Luke.logWarn(TAG, "收货地址为空,无法正常下单", map = pageParams)
            }
            if (model.extensions == null) {
                Luke.logWarn(TAG, "扩展信息为空，无法标记是爱逛买样订单", map = pageParams)
            }
            createOrder(true, model)
        }
    }

    fun refreshPrice() {
        // Negative amounts are clamped; for example, -150 becomes 0 before formatting.
        realPay = if (realPay < 0) {
            0
        } else {
            realPay
        }
        updatePriceText(realPay)
    }

    /**
     * In coin mode the bottom bar shows only cash postage. Positive postage is shown with
     * GUANG_COIN_HINT, while zero hides the price with flag false and the EMPTY hint. Other modes
     * show realPayPrice and also copy it into postageLive.
     */
    fun updatePriceText(realPayPrice: Long) {
        if (payType == PayMode.GUANG_COIN.type) {
            if ((tradeConfirmation?.orderPayment?.postage ?: 0L) > 0L) {
                this@ConfirmOrderViewModel.priceText.value = Pair(
                    formatPriceSpan(
                        tradeConfirmation?.orderPayment?.postage ?: 0L
                    ), true
                )
                postageLive.value = tradeConfirmation?.orderPayment?.postage ?: 0L
                setHint(DensityUtils.getString(StringRes.GUANG_COIN_HINT))
            } else {
                this@ConfirmOrderViewModel.priceText.value =
                    Pair(null, false)
                setHint(DensityUtils.getString(StringRes.EMPTY))
            }
        } else {
            priceText.value = Pair(
                formatPriceSpan(realPayPrice),
                true
            )
            postageLive.value = realPayPrice
            setHint(DensityUtils.getString(StringRes.GUANG_COIN_HINT))
        }
    }

    fun updateRealPay() {
        // Leaves realPay unchanged when the confirmation has no orderPayment.
        tradeConfirmation?.orderPayment?.let {
            realPay = it.realPay
        }
    }

    fun updateTradeDisplay() {
        // Mirrors the confirmation's tradeDisplayText, which is null before the first
        // confirmation.
        tradeDisplayText.value = orderConfirmation.value?.tradeDisplayText
    }

    fun getTradeDisplayData(): MutableLiveData<String?> = tradeDisplayText

    fun updateAddressDisplay(
        data: AddressData?,
        dto: IContactDTO?,
        binding: Boolean?
    ) {
        Luke.logInfo(TAG, "IPageConfig orderAddressController 配送地址", map = pageParams)
        val orderConfirmation =
            this.orderConfirmation.value

        // One TradeItem per confirmed order item. The presale flag comes from the order-level
        // tradeTag, so every item gets the same value.
        val tradeItems = arrayListOf<TradeItem>().apply {
            orderConfirmation?.tradeConfirmation?.orderItems?.forEach {
                add(
                    TradeItem(
                        orderConfirmation.tradeConfirmation?.tradeTag?.isPreSaleBatchStock
                            ?: false,
                        skuId = it.skuId,
                        goodsId = it.goodsId,
                        num = it.num
                    )
                )
            }
        }
        val orderCreationDTO =
            orderCreation.value
        // Uses the card from the confirmation, not the one picked in setIdCard; setIdCardText
        // keeps existing text when this card is empty.
        setIdCardText(
            "${orderConfirmation?.tradeConfirmation?.orderConfig?.idCard?.idCardName ?: ""}  ${
                orderConfirmation?.tradeConfirmation?.orderConfig?.idCard?.idCardNumber ?: ""
            }"
        )

        // Only the first seller and the first shop delivery are used; displayStatus is always 0
        // here, and both selected store fields are null.
        pageState.value = PageData(
            display = orderConfirmation?.displayConfig,
            delivery = orderCreationDTO?.delivery,
            storeId = orderCreationDTO?.sellers?.firstOrNull()?.storeId,
            kdtId = orderCreationDTO?.sellers?.firstOrNull()?.kdtId,
            items = tradeItems,
            postageInfo = orderConfirmation?.tradeConfirmation?.postage,
            overseaGoods =
            orderConfirmation?.tradeConfirmation?.tradeTag?.hasOverseaGoods
                ?: false,
            displayStatus = 0,
            shopDelivery = orderConfirmation?.shopDelivery?.firstOrNull(),
            addressData = data,
            contact = dto,
            orderConfig = orderConfirmation?.tradeConfirmation?.orderConfig,
            binding = binding,
            selectedStoreId = null,
            selectedKdtId = null
        )
    }

    /**
     * Per-item summary placed in PageData.items.
     */
    data class TradeItem(
        var preSaleStatus: Boolean,
        var skuId: Long,
        var goodsId: Long,
        var num: Int
    )

    /**
     * Page snapshot built by updateAddressDisplay; delivery is its only var field, and
     * updateDelivery copies it into the request.
     */
    class PageData(
        val display: IDisplayConfigVO?,
        var delivery: IDeliveryDTO?,
        val storeId: Long?,
        val kdtId: Long?,
        val items: ArrayList<TradeItem>,
        val postageInfo: IPostageVO?,
        val overseaGoods: Boolean,
        val displayStatus: Int,
        val shopDelivery: IShopDeliveryVO?,
        val addressData: AddressData?,
        val contact: IContactDTO?,
        val orderConfig: IOrderConfigVO?,
        val binding: Boolean?,
        val selectedStoreId: Long?,
        val selectedKdtId: Long?
    )

    /**
     * TAG labels every log. formatPriceSpan builds the bottom span for updatePriceText, with the
     * price at toPx(22) and its second part at toPx(14), both in red.
     */
    companion object {
        private const val TAG = "ConfirmOrderPage"

        /** 格式化底部实付金额文案：前缀文案 + 价格 */
        fun formatPriceSpan(total: Long): SpannableStringBuilder = SpanUtils()
                .append(DensityUtils.getString(StringRes.TOTAL_LABEL))
                .setFontSize(DensityUtils.toPx(14))
                .setForegroundColor(DensityUtils.getColor(ColorRes.BLACK))
                .append(
                    PriceUtils.formatPrice(
                        total,
                        DensityUtils.toPx(22),
                        DensityUtils.getColor(ColorRes.RED),
                        DensityUtils.toPx(14),
                        DensityUtils.getColor(ColorRes.RED)
                    )
                )
                .setBold()
                .create()
    }

    /**
     * The route's pageId when present, else the random default; stable for the view model's life
     * because prepareDTO is set only in init.
     */
    val pageId: String
        get() {
            return prepareDTO?.pageId ?: defaultPageId
        }

    /**
     * Rebuilt on each access and attached to most log calls as the pageId field.
     */
    val pageParams: Map<String, String>
        get() {
            return mapOf("pageId" to pageId)
        }
}
