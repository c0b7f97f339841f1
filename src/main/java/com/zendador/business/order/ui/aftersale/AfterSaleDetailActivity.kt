package com.zendador.business.order.ui.aftersale

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zendador.address.data.MineAddressBean
import com.zendador.business.order.data.ConsultItem
import com.zendador.business.order.data.ConsultPageParams
import com.zendador.business.order.data.DeliveryOptions
import com.zendador.business.order.data.EGuangOrderType
import com.zendador.business.order.data.OrderAddress
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.data.RefundDTO
import com.zendador.business.order.data.RefundStatus
import com.zendador.business.order.data.RefundType
import com.zendador.business.order.databinding.BoActivityRefundDetailBinding
import com.zendador.business.order.ui.AftersaleMoreOperationPop
import com.zendador.business.order.ui.express.OrderDeliveryActivity
import com.zendador.max.common.ui.GuangBaseActivity
import java.util.concurrent.TimeUnit
import unnamed.TrackingClient
import unnamed.CountdownTimer
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LayoutIds8
import unnamed.LocalCacheManager
import unnamed.Navigator2
import unnamed.Pair2
import unnamed.ParamMap
import unnamed.ResourceIdsOne
import unnamed.SpannedText
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.DurationUtils
import unnamed.ToastUtils
import unnamed.TrackNode
import kotlin.Triple

class AfterSaleDetailActivity : GuangBaseActivity<BoActivityRefundDetailBinding>(), TrackNode {

    private val viewModel: AftersaleViewModel by getViewModel(AftersaleViewModel::class.java, null, null)
    private var firstResume = true

    private var countDownTimer: CountdownTimer? = null

    override fun initView() {
        LocalCacheManager.bind(this, this)
        StatusBarUtils.setStatusBarStyle(this, false, true, false)
        viewBinding.iconText.setOnClickListener {
            onBackClick(it)
        }
    }


    override fun startObserve() {
        super.startObserve()
        viewModel.refundLiveData.observe(this, ::onRefundChanged)
        viewModel.messageLiveData.observeEvent(this, ::openUrl)
        viewModel.progressLiveData.observe(this, ::onFooterVisibleChanged)
    }

    override fun initData() {

    }

    override fun getPageName(): String {
        return "RefundPage"
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun openUrl(url: String) {
        Navigator2.navigate(this, url)
    }

    private fun onOperationClick(
        operation: OrderOperation,
        model: RefundDTO,
        view: View,
    ) {
        click(operation.operationType, Pair2(operation, model))
    }

    private fun onSingleOperationClick(
        item: OrderOperation,
        model: RefundDTO,
        view: View,
    ) {
        click(item.operationType, Pair2(item, model))
    }


    private fun onMoreOperationClick(
        operationList: List<OrderOperation>,
        totalSize: Int,
        model: RefundDTO,
        view: View,
    ) {
        // Indices 3 until totalSize are the operations not shown inline; bindRefundDetail shows at
        // most the first three, so this is only reached when totalSize > 3. With five operations,
        // items 3 and 4 go to the popup.
        val moreList = operationList.subList(3, totalSize)
        // Type 101 routes to the more-operations popup; viewBinding.footerText is passed as the anchor
        // view the popup is shown against.
        click(
            101,
            Triple(model, moreList, viewBinding.footerText)
        )
    }

    private fun onRefundChanged(refundDTO: RefundDTO) {
        bindRefundDetail(refundDTO)
    }

    private fun onFooterVisibleChanged(visible: Boolean) {
        viewBinding.loading.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun openConsultPage(refundDto: RefundDTO, consultList: List<ConsultItem>, view: View) {
        val intent = Intent(this, AftersaleConsultActivity::class.java)
        val params = ConsultPageParams().apply {
            orderNo = refundDto.orderNo
            refundId = refundDto.detailExtra?.refundNo
            refundStatus = refundDto.detailExtra?.refundState ?: RefundStatus.CLOSE.type
            phone = refundDto.detailExtra?.buyerPhone
            kdtId = refundDto.kdtId
            guangOrderType = viewModel.orderType
            val list = ArrayList<ConsultItem>()
            list.addAll(consultList)
            this.consultList = list
        }
        intent.putExtra("consultPageParams", params)
        startActivity(intent)
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "consult_message", "RefundPage", null, null, null, null, 60, null)
    }


    private fun bindRefundDetail(model: RefundDTO) {
        // 退款标题
        viewBinding.label.text = model.detailExtra?.statusVo?.pageTitle
            ?: DensityUtils.getString(StringIds.refundDetailTitle)

        // 刷新倒计时
        val expiredTime = model.detailExtra?.statusVo?.expiredTime ?: 0L
        val refundMsg = model.detailExtra?.statusVo?.title
        val refundStatus = model.detailExtra?.refundState
        val refundDesc = model.detailExtra?.statusVo?.desc
        /**
         * 以下状态直接展示 title 和 desc，不做倒计时
         */
        val header = viewBinding.headerView
        // A timer of the previous bind is cancelled whatever the new state, so it cannot overwrite
        // the new header.
        countDownTimer?.cancel()
        countDownTimer = null
        // These are settled states, so the server's desc is shown as is and no timer is started.
        if (refundStatus == RefundStatus.SELLER_RECIVE_SEND_GOODS.type || refundStatus == RefundStatus.CLOSE.type || refundStatus == RefundStatus.SUCCESS.type) {
            header.setHeader(
                refundMsg,
                refundDesc
            )
        } else {
            // A missing or non-positive expiry falls back to 0, so countDown renders the timeout
            // wording instead of a duration.
            if (expiredTime <= 0) {
                header.setHeader(
                    refundMsg,
                    countDown(0, model)
                )
            } else {
                // 开始倒计时
                header.setHeader(
                    refundMsg,
                    countDown(expiredTime, model)
                )
                // Only these states get a ticking timer. Other non-terminal states with a positive
                // expiredTime get a single static countdown text that never updates.
                if (refundStatus == RefundStatus.BUYER_APPLY_REFUND.type || refundStatus == RefundStatus.WAIT_BUYER_HANDLE.type || refundStatus == RefundStatus.WAIT_BUYER_SEND_GOODS.type || refundStatus == RefundStatus.WAIT_SELLER_SIGN_GOODS.type || refundStatus == RefundStatus.SELLER_REFUSE_RECIVE_GOODS.type) {
                    // Assuming the positional arguments mean initial delay, total, period and
                    // step, all in seconds, the listener receives the elapsed time and computes
                    // what remains from expiredTime.
                    countDownTimer =
                        CountdownTimer(
                            1,
                            expiredTime,
                            1,
                            1,
                            TimeUnit.SECONDS,
                            CountDownListener(expiredTime, this, model)
                        )
                }
            }
        }

        viewBinding.aftersaleInfo.bindRefund(model)

        // CPS 订单展示收益
        if (model.extra?.guangOrderType == EGuangOrderType.CPS.type) {
            // A null list and an empty list both hide the profit block together with its spacer.
            if (model.detailExtra?.commissionList == null || model.detailExtra?.commissionList?.isEmpty() == true) {
                viewBinding.profit.visibility = View.GONE
                viewBinding.profitSpace.visibility = View.GONE
            }
            else{
                viewBinding.profit.visibility = View.VISIBLE
                viewBinding.profitSpace.visibility = View.VISIBLE
                viewBinding.profit.bindCommissions(model.detailExtra?.commissionList, null)
            }
        }else{
            viewBinding.profit.visibility = View.GONE
            viewBinding.profitSpace.visibility = View.GONE
        }

        // Missing consult messages are treated as an empty list, so the check below only needs
        // isEmpty.
        val consultList = model.detailExtra?.consultMessages ?: emptyList()
        // The consult entry is hidden only when there are no messages and the refund is closed or
        // successful. Otherwise it stays visible, even if empty, so consulting is still possible.
        if (consultList.isEmpty() && (refundStatus == RefundStatus.CLOSE.type || refundStatus == RefundStatus.SUCCESS.type)) {
            viewBinding.consult.visibility = View.GONE
            viewBinding.consultSpace.visibility = View.GONE
        } else {
            viewBinding.consult.visibility = View.VISIBLE
            viewBinding.consultSpace.visibility = View.VISIBLE
            viewBinding.consult.setOnClickListener { view ->
                openConsultPage(model, consultList, view)
            }
        }

        val address: OrderAddress? = model.detailExtra?.address
        if (address != null) {
            viewBinding.delivery.visibility = View.VISIBLE
            viewBinding.deliverySpace.visibility = View.VISIBLE
            viewBinding.delivery.bindAddress(address)
        } else {
            viewBinding.delivery.visibility = View.GONE
            viewBinding.deliverySpace.visibility = View.GONE
        }

        viewBinding.ordDetail.bindRefund(model)

        // Clear buttons from the previous bind first. This method runs again on every refund
        // update, and would otherwise add duplicate buttons.
        viewBinding.flexbox.removeAllViews()
        val operations = model.operations
        if (operations.isNullOrEmpty()) {
            viewBinding.flexbox.visibility = View.GONE // 无操作按钮 隐藏整个容器
            viewBinding.divider1.visibility = View.GONE
            viewBinding.separator.visibility = View.GONE
            viewBinding.title.visibility = View.GONE
            viewBinding.footerText.visibility = View.GONE
        } else {

            viewBinding.separator.visibility = View.VISIBLE
            viewBinding.divider1.visibility = View.VISIBLE

            viewBinding.flexbox.visibility = View.VISIBLE
            val totalSize = operations.size
            // At most three operations are laid out inline. Any beyond that are reachable through
            // the "more" entry.
            val firstList =
                if (totalSize > 3) {
                    operations.subList(0, 3)
                } else {
                    operations
                }
            // A single operation uses the dedicated title view instead of inflated buttons in the
            // flexbox.
            if (firstList.size == 1) {
                viewBinding.title.visibility = View.VISIBLE
                val operation: OrderOperation =
                    firstList.first()
                // 设置文本
                viewBinding.title.text = operation.text


                viewBinding.title.setOnClickListener {
                    onSingleOperationClick(operation, model, it)
                }

            } else {
                viewBinding.title.visibility = View.GONE
                for (operation in firstList) {
                    // Text longer than four characters uses the wider button layout. A null text
                    // counts as length 0.
                    val textLength = operation.text?.length ?: 0
                    val layoutId = if (textLength > 4) {
                        LayoutIds8.operationButtonWide
                    } else {
                        LayoutIds8.operationButton
                    }
                    val btn = layoutInflater.inflate(layoutId, viewBinding.flexbox, false) as TextView
                    // 设置文本
                    btn.text = operation.text

                    // 根据 style 设置背景和文字颜色
                    when (operation.style) {
                        1 -> {
                            btn.setBackgroundResource(DrawableIds.operationBgStyle1)
                            btn.setTextColor(DensityUtils.getColor(ResourceIdsOne.operationTextStyle1))
                        }
                        3 -> {
                            btn.setBackgroundResource(DrawableIds.operationBgStyle3)
                            btn.setTextColor(DensityUtils.getColor(ResourceIdsOne.operationTextStyle3))
                        }
                        else -> {
                            btn.setBackgroundResource(DrawableIds.operationBgDefault)
                            btn.setTextColor(DensityUtils.getColor(ResourceIdsOne.operationTextDefault))
                        }
                    }

                    // 点击事件处理 - 可以根据 targetKey 或 operationType 进行不同操作
                    btn.setOnClickListener {
                        onOperationClick(operation, model, it)
                    }

                    viewBinding.flexbox.addView(btn)
                }
            }

            // The "more" entry appears only when some operations were left out of the inline list.
            if (totalSize > 3) {
                viewBinding.footerText.visibility = View.VISIBLE
                viewBinding.footerText.setOnClickListener {
                    onMoreOperationClick(operations, totalSize, model, it)
                }
            } else {
                viewBinding.footerText.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the header description for waiting states. Seller-side states add a suffix for
     * money-only or goods refunds. Any other state returns an empty SpannedText.
     */
    internal fun countDown(time: Long, dto: RefundDTO): SpannedText {
        val desc = SpannedText()
        val refundStatus = dto.detailExtra?.refundState

        if (refundStatus == RefundStatus.WAIT_SELLER_SIGN_GOODS.type || refundStatus == RefundStatus.BUYER_APPLY_REFUND.type) { // 等待商家处理
            // A positive time shows the formatted remaining duration. Zero or a negative value
            // shows the timeout message.
            if (time > 0) {
                desc.append(
                    DensityUtils.formatString(
                        StringIds.sellerCountdownFormat,
                        DurationUtils.Companion.formatClock(time)
                    )
                )
                if (dto.detailExtra?.refundDemandType == RefundType.REFUND_ONLY_MONEY.type) {
                    desc.append(DensityUtils.getString(StringIds.refundOnlyMoneySuffix))
                } else {
                    desc.append(DensityUtils.getString(StringIds.refundGoodsSuffix))
                }

            } else {
                desc.append(DensityUtils.getString(StringIds.sellerTimeout))
                if (dto.detailExtra?.refundDemandType == RefundType.REFUND_ONLY_MONEY.type) {
                    desc.append(DensityUtils.getString(StringIds.refundOnlyMoneySuffix))
                } else {
                    desc.append(DensityUtils.getString(StringIds.refundGoodsSuffix))
                }
            }
        } else if (refundStatus == RefundStatus.WAIT_BUYER_HANDLE.type || refundStatus == RefundStatus.WAIT_BUYER_SEND_GOODS.type || refundStatus == RefundStatus.SELLER_REFUSE_RECIVE_GOODS.type) { // 等待买家处理
            if (time > 0) {
                desc.append(
                    DensityUtils.formatString(
                        StringIds.buyerCountdownFormat,
                        DurationUtils.Companion.formatClock(time)
                    )
                )
            } else {
                desc.append(DensityUtils.getString(StringIds.buyerTimeout))
            }
        }
        return desc
    }

    class CountDownListener(
        private val expiredTime: Long,
        private val activity: AfterSaleDetailActivity,
        private val dto: RefundDTO,
    ) : CountdownTimer.TickListener {
        /**
         * The listener keeps a strong reference to the activity. onDestroy cancels the timer so
         * the listener stops touching viewBinding after the page is gone.
         */
        override fun onTick(elapsed: Long) {
            // The remaining time is expiredTime minus elapsed. For example, if expiredTime is 3600
            // and elapsed is 10, 3590 is shown.
            val result = expiredTime - elapsed
            if (result > 0) {
                activity.viewBinding.headerView.setDesc(activity.countDown(result, dto))
            } else {
                // Once the time runs out, the timer stops itself and clears the activity's
                // reference, then shows the timeout text using time 0.
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                activity.viewBinding.headerView.setDesc(activity.countDown(0L, dto))
            }
        }

        override fun onFinish() {

        }
    }

    override fun onResume() {
        super.onResume()
        // The detail is refetched on every resume so the page reflects actions taken on other
        // pages. The flag tells the view model whether this is the first load.
        viewModel.fetchRefundDetail(firstResume)
        firstResume = false
    }


    /**
     * Cancel before super.onDestroy so a tick cannot run against a destroyed view binding.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }


    companion object {
        const val REQUEST_CODE = 10086
    }

    /**
     * Central dispatcher. Buttons pass Pair2(operation, dto), the popup passes back its own type
     * and value, type 100 expects a String url, and type 101 expects Triple. If the cast fails
     * for the given type, nothing happens.
     */
    fun click(operationType: Int, action: Any?) {
        when (operationType) {
            1 -> { // 申请平台介入
                val actionModel = action as? Pair2<OrderOperation, RefundDTO>
                if (actionModel != null) {
                    viewModel.applyPlatform(actionModel.second.orderNo)
                    TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "apply_platform", "RefundPage", null, null, null, null, 60, null)
                }
            }
            2 -> { // 同意
                val actionModel = action as? Pair2<OrderOperation, RefundDTO>
                if (actionModel != null) {
                    // Accepting a goods-and-money refund early in the flow first requires picking
                    // a return address. Later states accept the returned goods directly.
                    val refundState = actionModel.second.detailExtra?.refundState
                    val demandType = actionModel.second.detailExtra?.refundDemandType
                    if (demandType == RefundType.REFUND_ONLY_MONEY.type) {
                        viewModel.acceptRefund(actionModel.second)
                    } else if (demandType == RefundType.REFUND_GOOD_AND_MONEY.type) {
                        if (refundState == RefundStatus.BUYER_APPLY_REFUND.type
                            || refundState == RefundStatus.WAIT_BUYER_HANDLE.type
                        ) {
                            // 先选择退货地址，结果在 onActivityResult 中处理
                            Navigator2.navigate(
                                this,
                                "agmax://address/list?addressType=1&typeChoose=1",
                                requestCode = REQUEST_CODE
                            )
                        } else if (refundState == RefundStatus.WAIT_BUYER_SEND_GOODS.type || refundState == RefundStatus.WAIT_SELLER_SIGN_GOODS.type || refundState == RefundStatus.SELLER_REFUSE_RECIVE_GOODS.type) {
                            viewModel.acceptReturnGoods(actionModel.second)
                        }
                    } else if (demandType == RefundType.EXCHANGE_GOOD.type) {
                        // 换货不做处理
                    }
                }
            }
            3 -> { // 拒绝
                val actionModel = action as? Pair2<OrderOperation, RefundDTO>
                if (actionModel != null) {
                    val refundState = actionModel.second.detailExtra?.refundState
                    val demandType = actionModel.second.detailExtra?.refundDemandType
                    // Each refusal collects a reason in a dialog. Refusals in goods-receiving
                    // states call refuseReceiveGoods instead of refuseRefund.
                    if (demandType == RefundType.REFUND_ONLY_MONEY.type) {
                        AftersaleRefuseDialog.factory.create(
                            DensityUtils.getString(StringIds.refuseDialogTitle),
                            DensityUtils.getString(StringIds.refuseDialogTitle)
                        ) { reason ->
                            viewModel.refuseRefund(
                                model = actionModel.second,
                                reason = reason
                            )
                        }.show(supportFragmentManager, "AftersaleRefuseDialog")
                    } else if (demandType == RefundType.REFUND_GOOD_AND_MONEY.type) {
                        if (refundState == RefundStatus.BUYER_APPLY_REFUND.type
                            || refundState == RefundStatus.WAIT_BUYER_HANDLE.type
                        ) {
                            AftersaleRefuseDialog.factory.create(
                                DensityUtils.getString(StringIds.refuseDialogTitle),
                                DensityUtils.getString(StringIds.refuseApplyHint)
                            ) { reason ->
                                viewModel.refuseRefund(
                                    model = actionModel.second,
                                    reason = reason
                                )
                            }.show(supportFragmentManager, "AftersaleRefuseDialog")
                        } else if (refundState == RefundStatus.WAIT_BUYER_SEND_GOODS.type
                            || refundState == RefundStatus.WAIT_SELLER_SIGN_GOODS.type
                        ) {
                            AftersaleRefuseDialog.factory.create(
                                DensityUtils.getString(StringIds.refuseDialogTitle),
                                DensityUtils.getString(StringIds.refuseReceiveHint)
                            ) { reason ->
                                viewModel.refuseReceiveGoods(
                                    model = actionModel.second,
                                    reason = reason
                                )
                            }.show(supportFragmentManager, "AftersaleRefuseDialog")
                        }
                    } else if (demandType == RefundType.EXCHANGE_GOOD.type) {
                        // 换货不做处理
                    }
                }
            }
            4 -> { // 查看物流
                val actionModel = action as? Pair2<OrderOperation, RefundDTO>
                if (actionModel != null) {
                    OrderDeliveryActivity.start(
                        this, DeliveryOptions().apply {
                            type = 2
                            orderNo = actionModel.second.orderNo
                            itemId = actionModel.second.detailExtra?.itemId
                            // When refundNum is missing, one item is assumed.
                            goodsNum = actionModel.second.detailExtra?.refundNum ?: 1
                        }
                    )
                }
            }
            100 -> { // 打开链接
                val targetKey = action as? String
                if (targetKey != null) {
                    Navigator2.navigate(this, targetKey)
                }
            }
            101 -> { // 更多操作
                val actionModel = action as? Triple<RefundDTO, List<OrderOperation>, View>
                if (actionModel != null) {
                    AftersaleMoreOperationPop.Companion().show(
                        this,
                        actionModel.third,
                        actionModel.first,
                        actionModel.second
                    ) { type, value ->
                        click(type, value)
                    }
                }
            }
            else -> {
                // Unknown types open the operation's targetKey if it has one. Otherwise a toast
                // says the operation is unsupported.
                val actionModel = action as? Pair2<OrderOperation, RefundDTO>
                if (actionModel != null) {
                    val key = actionModel.first.targetKey
                    if (!key.isNullOrEmpty()) {
                        Navigator2.navigate(this, key)
                    } else {
                        ToastUtils.show(StringIds.unsupportedOperation)
                    }
                }
            }
        }
    }

    override fun initViewBinding(): BoActivityRefundDetailBinding {
        return BoActivityRefundDetailBinding.inflate(layoutInflater)
    }

    override fun fillTrackParams(paramsMap: ParamMap): ParamMap {
        paramsMap.params.put("from", getPageName())
        return paramsMap
    }

    /**
     * Only a successful return from the address picker is handled. The accept request is sent only
     * when both an address came back and the refund detail is still loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE)
            if (resultCode == RESULT_OK) {
                val address: MineAddressBean? =
                    data?.getSerializableExtra("MineAddressBean") as? MineAddressBean
                // The dto comes from the latest LiveData value rather than a captured copy, so it
                // reflects any refetch made while the picker was open.
                val model = viewModel.refundLiveData.value
                if (address != null && model != null) {
                    viewModel.acceptRefund(
                        dto = model,
                        address = address
                    )
                }
            }
    }

}
