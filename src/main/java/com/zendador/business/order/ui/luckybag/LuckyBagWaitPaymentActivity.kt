/*
 * Shows a lucky-bag order that is waiting for payment. initData creates the operation helper and
 * asks the view model to load the order. startObserve links the loading flag to the loading
 * overlay and passes each emitted order to bindOrder. bindOrder shows or hides the address, reject
 * reason, remark and footer sections according to whether their data is present, then turns the
 * order's operations into buttons. Every button click, including the overflow button, ends in
 * OperationHelper.handle.
 */
package com.zendador.business.order.ui.luckybag

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.databinding.BoActivityLuckybagOrderWaitpaymentBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel
import com.zendador.max.common.ui.GuangBaseActivity

import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LayoutIds8
import kotlin.Triple
import unnamed.OperationHelper
import unnamed.Pair2
import unnamed.TitleBarBuilder
import unnamed.TitleIds
import unnamed.TrackingClient
import unnamed.TrackNode

class LuckyBagWaitPaymentActivity : GuangBaseActivity<BoActivityLuckybagOrderWaitpaymentBinding>(),
    TrackNode {

    override fun getPageName(): String = "LuckyBagWaitingPayDetails"

    /**
     * Holds the same string as getPageName and is passed as the page argument of the click events
     * in trackOperationType.
     */
    private val trackPage: String = "LuckyBagWaitingPayDetails"

    val viewModel: OrderViewModel by getViewModel(OrderViewModel::class.java, null, null)
    /**
     * Assigned in initData and used by every click handler; because it is lateinit, a click that
     * arrives before initData runs would throw.
     */
    lateinit var helper: OperationHelper

    override fun initData() {
        helper = OperationHelper(this, viewModel, this)
        // The loaded order is not returned here; it arrives through orderDetail, which
        // startObserve observes.
        viewModel.loadInitialOrder(true)
    }

    override fun initView() {
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.loadingFlag.observe(this) { isLoading ->
            viewBinding.loadingView.clContainer.isVisible = isLoading
        }
        // Each emission rebuilds the whole page, so bindOrder has to be safe to run repeatedly on
        // the same views.
        viewModel.orderDetail.observe(this) {
            bindOrder(it)
        }
    }

    fun bindOrder(order: BusinessOrder) {
        // The address view and its spacer are shown or hidden together, and only an order with an
        // address is bound into the view.
        if (order.detailExtraVo?.address != null) {
            viewBinding.addressView.isVisible = true
            viewBinding.spacer.isVisible = true
            viewBinding.addressView.bindOrder(order)
        } else {
            viewBinding.addressView.isVisible = false
            viewBinding.spacer.isVisible = false
        }

        // A null or empty reject reason hides the action text, so text from an earlier binding
        // never shows.
        if (order.sampleOrderRejectReason.isNullOrEmpty()) {
            viewBinding.actionText.isVisible = false
        } else {
            viewBinding.actionText.isVisible = true
            viewBinding.actionText.text = order.sampleOrderRejectReason
        }

        viewBinding.goodsView.bindOrder(order, showBuyer = true, priceCollapsed = false, priceCollapsible = false)
        // A null detailExtraVo counts as an empty memo, which hides both the remark view and the
        // bottom spacer.
        if (order.detailExtraVo?.buyerMemo.isNullOrEmpty()) {
            viewBinding.remarkView.isVisible = false
            viewBinding.bottomSpacer.isVisible = false
        } else {
            viewBinding.remarkView.isVisible = true
            viewBinding.bottomSpacer.isVisible = true
            viewBinding.remarkView.setRemark(order.detailExtraVo?.buyerMemo)

        }

        viewBinding.extraView.bindOrder(order)

        val layout = viewBinding.tagsLayout
        // Clears the buttons from the previous binding; without this, each new emission would add
        // duplicate buttons.
        layout.removeAllViews()
        val operations = order.operations
        // A null or empty operation list hides the tags, the divider and the whole footer.
        if (operations.isNullOrEmpty()) {
            viewBinding.tagsLayout.isVisible = false
            viewBinding.dividerView.isVisible = false
            viewBinding.footerView.isVisible = false
        } else {
            viewBinding.footerView.isVisible = true
            viewBinding.dividerView.isVisible = true
            viewBinding.tagsLayout.isVisible = true
            val operationsAll = operations.size
            // At most three operations are shown inline; the rest open from the more button
            val operationsLimit = if (operationsAll > 3) {
                operations.subList(0, 3)
            } else {
                operations
            }
            // A single operation is shown in totalText instead of an inflated tag. Its click goes
            // through onOperationClick and is not tracked.
            if (operationsLimit.size == 1) {
                viewBinding.totalText.isVisible = true
                val op = operationsLimit.first()
                viewBinding.totalText.text = op.text
                viewBinding.totalText.setOnClickListener {
                    onOperationClick(op, order, it)
                }
            } else {
                viewBinding.totalText.isVisible = false
                // Text longer than four characters uses the long tag layout. Null text counts as
                // length 0, so it gets the short layout.
                operationsLimit.forEach { op ->
                    val textView = layoutInflater.inflate(
                        if ((op.text ?: "").length > 4) LayoutIds8.bo_layout_tag_long else LayoutIds8.bo_layout_tag_short,
                        viewBinding.tagsLayout,
                        false
                    ) as TextView
                    textView.text = op.text
                    // Style 1 is drawn as primary and style 3 as danger; every other value,
                    // including null, falls back to the default look.
                    when (op.style) {
                        1 -> {
                            textView.setBackgroundResource(DrawableIds.bo_background_primary)
                            textView.setTextColor(DensityUtils.getColor(ColorIds.bo_text_primary))
                        }
                        3 -> {
                            textView.setBackgroundResource(DrawableIds.bo_background_danger)
                            textView.setTextColor(DensityUtils.getColor(ColorIds.bo_text_danger))
                        }
                        else -> {
                            textView.setBackgroundResource(DrawableIds.bo_background_default)
                            textView.setTextColor(DensityUtils.getColor(ColorIds.bo_text_default))
                        }
                    }
                    textView.setOnClickListener {
                        onOperationClickAndTrack(op, order, it)
                    }
                    layout.addView(textView)
                }
            }
            // For example, with 5 operations the first three become tags and statusText opens the
            // remaining two.
            if (operationsAll > 3) {
                viewBinding.statusText.isVisible = true
                viewBinding.statusText.setOnClickListener {
                    onMoreClick(operations, operationsAll, order, it)
                }
            } else {
                viewBinding.statusText.isVisible = false
            }
        }
    }

    /**
     * The back button is hidden on this page.
     */
    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(this)
            .setTitleRes(TitleIds.title_luckybag)
            .setBackVisible(false)
    }

    private fun onOperationClick(op: OrderOperation, order: BusinessOrder, view: View) {
        helper.handle(op.operationType, Pair2(op, order))
    }

    private fun onMoreClick(operations: List<OrderOperation>, count: Int, order: BusinessOrder, view: View) {
        // This branch is reached only when count is operations.size and greater than 3, so
        // subList(3, count) always holds at least one operation. It is passed to the helper
        // together with the order and statusText.
        val ops = operations.subList(3, count)
        // 10000 is the action type for the remaining operations
        helper.handle(10000, Triple(order, ops, viewBinding.statusText))
    }

    private fun onOperationClickAndTrack(op: OrderOperation, order: BusinessOrder, view: View) {
        // The action is dispatched first and the click event is sent after it.
        helper.handle(op.operationType, Pair2(op, order))
        trackOperationType(op.operationType)
    }

    override fun initViewBinding(): BoActivityLuckybagOrderWaitpaymentBinding {
        return BoActivityLuckybagOrderWaitpaymentBinding.inflate(layoutInflater)
    }

    /**
     * Only types 1100 and 1102 send a click event; any other type sends nothing.
     */
    fun trackOperationType(type: Int) {
        when (type) {
            1100 -> TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "LuckyBagGoToPay", trackPage, null, null, null, null, 60, null)
            1102 -> TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "CancelLuckyBagOrder", trackPage, null, null, null, null, 60, null)
        }
    }
}
