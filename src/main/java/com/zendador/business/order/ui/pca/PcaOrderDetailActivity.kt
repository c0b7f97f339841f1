/*
 * Shows the detail screen for one order. initData builds the OperationHelper and asks
 * OrderViewModel to load the order summary. The observers registered in startObserve then drive
 * the loading overlay and an error tip dialog, and pass each delivered BusinessOrder to bindOrder.
 * bindOrder fills the titles, address, goods and extra info, and turns up to three of the order's
 * operations into buttons. Every button click, plus the footer for any operations past the third,
 * goes through OperationHelper.dispatch, so helper must be assigned in initData before any click
 * can happen.
 */
package com.zendador.business.order.ui.pca

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.databinding.BoActivityPcaOrderDetailBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.ButtonListener
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LayoutIds8
import unnamed.LocalCacheManager
import unnamed.Navigator2
import unnamed.OperationHelper
import kotlin.Triple
import unnamed.Pair2
import unnamed.ParamMap
import unnamed.ResourceIdsOne
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.TrackNode
import unnamed.dp

/**
 * PCA 订单详情
 **/
class PcaOrderDetailActivity : GuangBaseActivity<BoActivityPcaOrderDetailBinding>(), TrackNode {

    /**
     * Scoped to this activity through androidx viewModels(), so the same instance serves the
     * loading, error and order observers.
     */
    val viewModel: OrderViewModel by viewModels()

    /**
     * Assigned only in initData; any click lambda from bindOrder that reads it earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: OperationHelper

    /**
     * Adds this page's name under "from" to the given map and returns that same map for chaining.
     */
    override fun fillTrackParams(dw: ParamMap): ParamMap {
        dw.putIfNotEmpty("from", pageName)
        return dw
    }

    override fun initData() {
        StatusBarUtils.setStatusBarStyle(this, false, true, false)
        helper = OperationHelper(this, viewModel, this)
        // No result is read here; the loaded order arrives later through orderDetail, which
        // startObserve observes.
        viewModel.loadOrderSummary(true)
    }

    override fun initView() {
        LocalCacheManager.bind(this, this)
        viewBinding.iconText.setOnClickListener {
            // The icon text works as the back control and just closes the screen.
            finish()
        }
    }

    override fun initViewBinding(): BoActivityPcaOrderDetailBinding {
        return BoActivityPcaOrderDetailBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "PcaDetailPage"
    }

    override fun startObserve() {
        super.startObserve()
        // True shows the loading overlay, and false removes it with GONE so it takes no space.
        viewModel.loadingFlag.observe(this) {
            viewBinding.loading.contentLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.orderDetail.observe(this) { order ->
            bindOrder(order)
        }
        // Each errorFlag emission opens a new tip dialog, whatever the value. Its confirm button
        // only dismisses the dialog and does not retry the load.
        viewModel.errorFlag.observe(this) {
            SweetDialog.factory.create(this, SweetDialog.DialogType.TIP)
                .setMessage(DensityUtils.getString(StringIds.errorDialogMessage))
                .setPositiveButton(SpanUtils().append(DensityUtils.getString(StringIds.dialogConfirmText)).setForegroundColor(DensityUtils.getColor(ResourceIdsOne.primaryColor)).create(),
                    object : ButtonListener {
                        override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
                            dialog.dismiss()
                        }
                    })
                .show()
        }
    }

    fun bindOrder(order: BusinessOrder) {
        // When detailExtraVo or its status is null, the subtitle is set to null and shows no text.
        val status = order.detailExtraVo?.orderStatusVo
        viewBinding.subTitle.text = status?.pageTitle

        val address = order.detailExtraVo?.address
        // The header is always hidden here. mailAddress is made visible first, and the address
        // check below then decides its final state.
        viewBinding.headerView.visibility = View.GONE
        viewBinding.mailAddress.visibility = View.VISIBLE
        if (address != null) {
            viewBinding.mailAddress.visibility = View.VISIBLE
            viewBinding.mailAddress.bindOrder(order) { opeType, any ->
                helper.dispatch(opeType, any)
            }
        } else {
            viewBinding.mailAddress.visibility = View.GONE
        }

        viewBinding.deliveryAddress.visibility = View.GONE
        viewBinding.bottomSpace.visibility = View.GONE
        // The second subtitle is shown if either text is non-empty. The ?: picks the rejection
        // reason whenever it is non-null and uses the trade text only when the reason is null.
        if (order.sampleOrderRejectReason.isNullOrEmpty() && order.tradeDisplayText.isNullOrEmpty()) {
            viewBinding.subTitle2.visibility = View.GONE
        } else {
            viewBinding.subTitle2.visibility = View.VISIBLE
            viewBinding.subTitle2.text = order.sampleOrderRejectReason ?: order.tradeDisplayText
        }
        // Buyer info is hidden. Prices start expanded but can be collapsed.
        viewBinding.goodsInfo.bindOrder(
            order,
            showBuyer = false,
            priceCollapsed = false,
            priceCollapsible = true
        )

        viewBinding.extraInfo.bindOrder(order)

        // Clears buttons from any earlier emission, so rebinding a refreshed order does not stack
        // duplicates.
        viewBinding.flexbox.removeAllViews()
        val operations = order.operations
        if (operations.isNullOrEmpty()) {
            viewBinding.flexbox.visibility = View.GONE
            viewBinding.divider1.visibility = View.GONE
            viewBinding.divider2.visibility = View.GONE
            viewBinding.title.visibility = View.GONE
            viewBinding.footerText.visibility = View.GONE
        } else {
            viewBinding.divider2.visibility = View.VISIBLE
            viewBinding.divider1.visibility = View.VISIBLE
            viewBinding.flexbox.visibility = View.VISIBLE
            val size = operations.size
            // subList is a view of the first three operations. For example, 5 operations give
            // buttons for indexes 0 to 2, and the footer handles 3 to 4.
            val newOperations = if (size > 3) operations.subList(0, 3) else operations
            // Only a single operation whose type is not 1103 uses the full-width title button. Two
            // or three operations, or a lone 1103, go into the flexbox.
            if (newOperations.size == 1 && newOperations.first().operationType != 1103) {
                viewBinding.title.visibility = View.VISIBLE
                val newBtn = viewBinding.title
                val newOperation = newOperations.first()
                newBtn.text = newOperation.text
                // Style 1 gives the primary look, 3 the emphasis look, and any other value,
                // including null, the default look.
                when (newOperation.style) {
                    1 -> {
                        newBtn.setBackgroundResource(DrawableIds.singleButtonPrimaryBg)
                        newBtn.setTextColor(DensityUtils.getColor(ResourceIdsOne.primaryColor))
                    }

                    3 -> {
                        newBtn.setBackgroundResource(DrawableIds.singleButtonEmphasisBg)
                        newBtn.setTextColor(DensityUtils.getColor(ResourceIdsOne.emphasisColor))
                    }

                    else -> {
                        newBtn.setBackgroundResource(DrawableIds.singleButtonDefaultBg)
                        newBtn.setTextColor(DensityUtils.getColor(ResourceIdsOne.defaultTextColor))
                    }
                }
                newBtn.setOnClickListener {
                    // The handler receives the operation type and a Pair2 of the operation and the
                    // whole order.
                    helper.dispatch(newOperation.operationType, Pair2(newOperation, order))
                }
            } else {
                viewBinding.title.visibility = View.GONE
                newOperations.forEach { operation ->
                    // 文字较长的操作使用较宽的按钮布局
                    val layoutId = if ((operation.text ?: "").length > 4) LayoutIds8.longOperationButton else LayoutIds8.shortOperationButton
                    // Inflated with attachToRoot false so flexbox layout params apply; the button
                    // is added explicitly at the end of the loop.
                    val button = layoutInflater.inflate(
                        layoutId,
                        viewBinding.flexbox, false
                    ) as TextView
                    button.text = operation.text
                    when (operation.style) {
                        1 -> {
                            button.setBackgroundResource(DrawableIds.buttonPrimaryBg)
                            button.setTextColor(DensityUtils.getColor(ResourceIdsOne.primaryColor))
                        }

                        3 -> {
                            button.setBackgroundResource(DrawableIds.buttonEmphasisBg)
                            button.setTextColor(DensityUtils.getColor(ResourceIdsOne.emphasisColor))
                        }

                        else -> {
                            button.setBackgroundResource(DrawableIds.buttonDefaultBg)
                            button.setTextColor(DensityUtils.getColor(ResourceIdsOne.defaultTextColor))
                        }
                    }
                    button.setOnClickListener {
                        helper.dispatch(operation.operationType, Pair2(operation, order))
                    }
                    viewBinding.flexbox.addView(button)
                }
            }
            // Uses size from the full list, not the trimmed one, so the footer appears only when
            // there are more than three operations.
            if (size > 3) {
                viewBinding.footerText.visibility = View.VISIBLE
                viewBinding.footerText.setOnClickListener {
                    // Code 10000 hands the handler the order, the operations after the third, and
                    // the footer view itself.
                    helper.dispatch(
                        10000,
                        Triple(
                            order,
                            operations.subList(3, size),
                            viewBinding.footerText
                        )
                    )
                }
            } else {
                viewBinding.footerText.visibility = View.GONE
            }

        }

        // Runs on every bind, whether or not the order has operations.
        bindCustomerService(order)
    }

    /**
     * 联系客服
     */
    fun bindCustomerService(order: BusinessOrder) {
        val service = order.detailExtraVo?.customerService
        // Null or empty hides both the separator and the label, so the label keeps no click action
        // from this bind.
        if (service.isNullOrEmpty()) {
            viewBinding.separator.visibility = View.GONE
            viewBinding.label.visibility = View.GONE
        } else {
            viewBinding.separator.visibility = View.VISIBLE
            viewBinding.label.visibility = View.VISIBLE

            // When the drawable cannot be loaded, the label shows only the text, with no icon and
            // no spacing.
            val customerDrawable = DensityUtils.getDrawable(DrawableIds.customerServiceIcon)
            SpanUtils.with(viewBinding.label)
                .apply {
                    if (customerDrawable != null) {
                        appendImage(customerDrawable)
                        // Puts 4dp between the icon and the label text.
                        appendSpace(4.dp)
                    }
                }
                .append(DensityUtils.getString(StringIds.customerServiceLabel))
                .create()
            viewBinding.label.setOnClickListener {
                // Navigates with the order's customer-service value from the click, using this
                // activity as the context.
                Navigator2.instance.navigate(this, service)
            }
        }
    }
}
