/*
 * Shows the detail page of a sample order. initData builds an OperationHelper over the shared view
 * model and asks it to load the order, and startObserve rebinds the whole page on each orderDetail
 * emission. bindOrder shows or hides the header, address, how-to-buy, cashback, operation-button
 * and customer-service sections from the order's state, the launching bizType and which fields are
 * present. Operation clicks all go through helper.dispatch. Action 1013 opens the address editor
 * with request code 1000, and onActivityResult sends the edited address back to the view model
 * only when it belongs to the order on screen.
 */
package com.zendador.business.order.ui.sample

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zendador.address.data.MineAddressBean
import com.zendador.business.order.data.BizType
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.ESampleOrderState
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.databinding.BoActivitySampleOrderDetailBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.DrawableIds
import unnamed.JsonTool
import unnamed.LayoutIds8
import kotlin.Triple
import unnamed.Navigator2
import unnamed.OperationHelper
import unnamed.LocalCacheManager
import unnamed.Pair2
import unnamed.ParamMap
import unnamed.ResourceIdsOne
import unnamed.DensityUtils
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.TrackingClient
import unnamed.TrackNode

class SampleOrderDetailActivity : GuangBaseActivity<BoActivitySampleOrderDetailBinding>() ,TrackNode{

    /**
     * Puts this page's name under "from" and returns the same map that was passed in, so the
     * caller keeps using its own instance.
     */
    override fun fillTrackParams(params: ParamMap): ParamMap {
        params.putIfNotEmpty("from", getPageName())
        return params
    }

    /**
     * Shared by the helper, the initial load and both observers in startObserve, so they all act
     * on the same orderDetail state.
     */
    val viewModel: OrderViewModel by getViewModel(OrderViewModel::class.java, null, null)
    /**
     * Assigned in initData; click listeners set up in bindOrder call dispatch on it, so it must be
     * set before any of them fire or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var helper: OperationHelper

    override fun initView() {
        LocalCacheManager.bind(this, this)

        // Tapping this button only finishes the activity.
        viewBinding.sampleOrderDetailShareBtn.setOnClickListener {
            finish()
        }

    }


    override fun initData() {
        StatusBarUtils.setStatusBarStyle(this, false, true, false)

        // Only action 1013 is handled here; every other action type reaches the empty else and
        // gets no extra handling in this callback.
        helper = OperationHelper(this, viewModel, this) { actionType, target ->
            when (actionType) {
                // 1013: modify-address operation
                1013 -> {
                    // The target must be a Pair2 whose first item is an OrderOperation. Any other
                    // type skips navigation, and a Pair2 holding something else fails the cast
                    // below.
                    target?.let {
                        val pair = it as? Pair2<*, *>
                        pair?.let {
                            val operation = it.first
                            Navigator2.navigate(
                                this,
                                (operation as OrderOperation).targetKey,
                                requestCode = 1000
                            )
                        }
                    }
                    // The click is tracked even when target was null or not a Pair2 and no
                    // navigation happened.
                    TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "modify_address_btn", "SampleDetailPage", null, null, null, null, 60, null)
                }

                else -> {

                }
            }


        }

        // The result arrives through orderDetail, which startObserve observes; loadingFlag drives
        // the overlay meanwhile.
        viewModel.loadInitialOrder(true)

    }

    /**
     * Can run many times for one page, once per orderDetail emission, so every branch sets
     * visibility both ways rather than relying on defaults.
     */
    fun bindOrder(order: BusinessOrder) {
        val targetVo = order.detailExtraVo?.orderStatusVo
        viewBinding.sampleLabel.text = targetVo?.pageTitle
        val orderState = order.detailExtraVo?.sampleOrderState
        val orderAddress = order.detailExtraVo?.address
        // A missing extra becomes an empty string, so such a page is never treated as a lucky-bag
        // order.
        val bizType = intent?.getStringExtra("bizType").orEmpty()
        when {
            // Only a delivered order that is not a lucky bag gets the header and address card;
            // every other case falls to the how-to-buy branch below.
            orderState == ESampleOrderState.DELIVERIED.type && bizType != BizType.LUCKY_BAG.type -> {
                viewBinding.howToBuy.visibility = View.GONE
                viewBinding.headerView.visibility = View.VISIBLE
                val title = targetVo?.desc
                // The header stays hidden when the description is null or empty, even if a title
                // is present.
                if (title.isNullOrEmpty()) {
                    viewBinding.headerView.visibility = View.GONE
                } else {
                    viewBinding.headerView.visibility = View.VISIBLE
                    viewBinding.headerView.setHeader(targetVo?.title, targetVo?.desc, true)
                    viewBinding.headerView.setOnClickListener {
                        Navigator2
                            .navigate(this, targetVo?.targetKey.orEmpty())
                    }
                }
                if (orderAddress != null) {
                    viewBinding.address.visibility = View.VISIBLE
                    viewBinding.addressBottomSpace.visibility = View.VISIBLE
                    viewBinding.address.bindOrder(order) { actionType, target ->
                        helper.dispatch(actionType, target)
                    }
                    // The view event for the modify-address button is logged only when the address
                    // offers an operation of type 1013, and again on every rebind.
                    val first =
                        orderAddress?.operations?.firstOrNull { it.operationType == 1013 }
                    if (first != null) {
                        TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "modify_address_btn", getPageName(), null, null, null, null, 60, null)
                    }

                } else {
                    viewBinding.address.visibility = View.GONE
                    viewBinding.addressBottomSpace.visibility = View.GONE
                }
            }

            else -> {
                // This branch covers both non-delivered orders and lucky-bag orders; the address
                // card is always hidden here, and how-to-buy appears only when an address exists.
                viewBinding.headerView.visibility = View.GONE
                if (orderAddress != null) {
                    viewBinding.howToBuy.visibility = View.VISIBLE
                    viewBinding.howToBuy.bindOrder(order) { actionType, target ->
                        helper.dispatch(actionType, target)
                    }
                    val first =
                        orderAddress?.operations?.firstOrNull { it.operationType == 1013 }
                    if (first != null) {
                        TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "modify_address_btn", getPageName(), null, null, null, null, 60, null)
                    }
                } else {
                    viewBinding.howToBuy.visibility = View.GONE
                }
                viewBinding.address.visibility = View.GONE
                viewBinding.addressBottomSpace.visibility = View.GONE
            }
        }
        if (order.sampleOrderRejectReason.isNullOrEmpty() && order.tradeDisplayText.isNullOrEmpty()) {
            viewBinding.statusIntroduce.visibility = View.GONE
        } else {
            // The reject reason takes precedence whenever it is non-null; the trade text is used
            // only when the reason is null.
            viewBinding.statusIntroduce.visibility = View.VISIBLE
            viewBinding.statusIntroduce.text =
                order.sampleOrderRejectReason ?: order.tradeDisplayText
        }
        // The lucky-bag flag comes from the intent extra, not from the order itself.
        viewBinding.orderDetailGoodsTop.bindOrder(
            order,
            bizType == BizType.LUCKY_BAG.type, false,
            priceCollapsible = true
        )
        val sampleCashbackInfo = order.sampleCashbackInfo
        if (sampleCashbackInfo == null) {
            viewBinding.afterOrderEntryTopSpace.visibility = View.GONE
            viewBinding.afterOrderEntry.visibility = View.GONE
        } else {
            viewBinding.afterOrderEntry.visibility = View.VISIBLE
            viewBinding.afterOrderEntryTopSpace.visibility = View.VISIBLE
            // The cashback view hands back a target key, which is opened directly.
            viewBinding.cashbackView.bind(sampleCashbackInfo, {
                Navigator2.navigate(
                    this,
                    it
                )
            }, 1)
        }


        viewBinding.orderRemark.visibility = View.GONE
        viewBinding.orderGoodsTopSpace.visibility = View.GONE
        viewBinding.extra.bindOrder(order)
        // Cleared first so repeated binds replace the buttons instead of appending another set.
        viewBinding.logistics.removeAllViews()
        val orderOperations = order.operations

        if (orderOperations.isNullOrEmpty()) {
            viewBinding.logistics.visibility = View.GONE
            viewBinding.line.visibility = View.GONE
            viewBinding.line2.visibility = View.GONE
        } else {
            viewBinding.line2.visibility = View.VISIBLE
            viewBinding.line.visibility = View.VISIBLE
            viewBinding.logistics.visibility = View.VISIBLE
            val totalSize = orderOperations.size
            // At most three operations are shown inline; the rest are passed to the "more" entry
            // below. With five operations, indices 0..2 are drawn and 3..4 go to
            // Triple.
            val subOperations = if (totalSize > 3) {
                orderOperations.subList(0, 3)
            } else {
                orderOperations
            }

            // A single operation is shown on txttotalPrice instead of an inflated tag, so the
            // logistics container stays visible but empty.
            if (subOperations.size == 1) {
                viewBinding.txttotalPrice.visibility = View.VISIBLE
                val operation = subOperations.first()
                viewBinding.txttotalPrice.text = operation.text
                viewBinding.txttotalPrice.setOnClickListener {
                    helper.dispatch(
                        operation.operationType,
                        Pair2(operation, order)
                    )
                }
            } else {
                viewBinding.txttotalPrice.visibility = View.GONE
                subOperations.forEach { operation ->
                    val text = operation.text.orEmpty()
                    // Labels over four characters use the wide tag; for example a five-character
                    // label picks tagLayoutWide, while a four-character one gets the narrow
                    // layout.
                    val resId = if (text.length > 4)
                        LayoutIds8.tagLayoutWide
                    else
                        LayoutIds8.tagLayoutNarrow

                    val view = layoutInflater.inflate(
                        resId,
                        viewBinding.logistics,
                        false
                    )

                    // Both tag layouts must have a TextView as their root, or this cast throws.
                    val textView = view as TextView
                    textView.text = operation.text
                    // Styles 1 and 3 get their own background and text color; any other value,
                    // including unknown ones, falls back to the default pair.
                    when (operation.style) {
                        1 -> {
                            textView.setBackgroundResource(DrawableIds.styleOne)
                            textView.setTextColor(DensityUtils.getColor(ResourceIdsOne.textStyleOne))
                        }

                        3 -> {
                            textView.setBackgroundResource(DrawableIds.styleThree)
                            textView.setTextColor(DensityUtils.getColor(ResourceIdsOne.textStyleThree))
                        }

                        else -> {
                            textView.setBackgroundResource(DrawableIds.styleDefault)
                            textView.setTextColor(DensityUtils.getColor(ResourceIdsOne.textStyleDefault))
                        }
                    }
                    // Each listener captures its own operation, and the order as bound at that
                    // moment, into the Pair2 that the 1013 handler unpacks.
                    textView.setOnClickListener {
                        helper.dispatch(operation.operationType, Pair2(operation, order))
                    }
                    viewBinding.logistics.addView(view)
                }

            }
            if (totalSize > 3) {
                viewBinding.moreText.visibility = View.VISIBLE
                // subList returns a view over orderOperations, so the overflow list reflects that
                // same list when the click happens.
                viewBinding.moreText.setOnClickListener {
                    // 10000: show the operations that did not fit
                    helper.dispatch(
                        10000,
                        Triple(
                            order,
                            orderOperations.subList(3, totalSize),
                            viewBinding.moreText
                        )
                    )
                }
            } else {
                viewBinding.moreText.visibility = View.GONE
            }

        }
        bindCustomerService(order)

    }

    /**
     * Hides both the divider and the entry when the customer-service value is null or empty;
     * otherwise the entry navigates to that value.
     */
    fun bindCustomerService(order: BusinessOrder) {
        val customerService = order.detailExtraVo?.customerService
        if (customerService.isNullOrEmpty()) {
            viewBinding.remarkTitleBottomLine.visibility = View.GONE
            viewBinding.txthaveCost.visibility = View.GONE
        } else {
            viewBinding.remarkTitleBottomLine.visibility = View.VISIBLE
            viewBinding.txthaveCost.visibility = View.VISIBLE
            val drawable = DensityUtils.getDrawable(DrawableIds.customerService)
            // The icon and its 4dp gap are prepended only when the drawable resolves; the label
            // text is always appended.
            val append = SpanUtils.with(viewBinding.txthaveCost).run {
                if (drawable != null) {
                    appendImage(drawable)
                    appendSpace(DensityUtils.dp(4))
                }
                append(DensityUtils.getString(StringIds.serviceLabel))
            }
            // create() builds the spanned text and applies it to txthaveCost, the view passed to
            // with().
            append.create()
            viewBinding.txthaveCost.setOnClickListener {
                Navigator2.navigate(this, customerService)
            }
        }

    }


    override fun startObserve() {
        super.startObserve()
        viewModel.loadingFlag.observe(this) {
            // The loading overlay follows the view model's flag in both directions.
            viewBinding.sampleOrderDetailLoading.contentLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.orderDetail.observe(this) {
            bindOrder(it)
        }
    }

    override fun initViewBinding(): BoActivitySampleOrderDetailBinding {
        return BoActivitySampleOrderDetailBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "SampleDetailPage"
    }

    /**
     * Request code 1000 matches the navigation started by the 1013 handler in initData.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000: result of the modify-address page
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val addressStr = data?.getStringExtra("address")
            val address = JsonTool.fromJson(addressStr, MineAddressBean::class.java)
            val orderNo = data?.getStringExtra("orderNo")
            val order = viewModel.orderDetail.value
            // The result is applied only when its orderNo equals the order currently loaded. A
            // result for a different order, or one with no order number, is dropped.
            if (order != null && !orderNo.isNullOrEmpty() && order.orderNo == orderNo) {
                viewModel.updateOrderAddress(address, order)
            }
        }
    }

}
