/*
 * Shows one business order's detail screen: it asks the view model to load the order, then redraws
 * status, address, goods, commission and operation buttons each time the order detail LiveData
 * emits. Every button tap goes through an OperationHelper. Unpaid orders get a ticking countdown
 * that rewrites the status line and reloads the order once the countdown can no longer be
 * formatted. Editing the address goes through a separate activity whose result is handed back to
 * the view model, and an order update LiveData then redraws only the address.
 */
package com.zendador.business.order.ui.orderlist

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.zendador.address.widget.AddressEditView
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.OrderState
import com.zendador.business.order.databinding.BoActivityOrderDetailBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel
import com.zendador.max.common.ui.GuangBaseActivity
import unnamed.DurationUtils
import unnamed.CountdownTimer
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LayoutIds8
import unnamed.LocalCacheManager
import com.zendador.log.Luke
import kotlin.Triple
import unnamed.Navigator2
import unnamed.OperationHelper
import unnamed.Pair2
import unnamed.ParamMap
import unnamed.ResStrings
import unnamed.ResourceIdsOne
import unnamed.SpannedText
import unnamed.StatusBarUtils
import unnamed.TrackNode
import java.util.concurrent.TimeUnit

class OrderDetailActivity : GuangBaseActivity<BoActivityOrderDetailBinding>(), TrackNode {

    internal val viewModel by viewModels<OrderViewModel>()

    private lateinit var helper: OperationHelper
    /**
     * Holds at most one running timer. Each path that starts a new timer, or leaves the unpaid
     * state, cancels the old one first, and onDestroy cancels it so no tick writes to views after
     * the screen is gone.
     */
    private var countdownTimer: CountdownTimer? = null

    override fun initViewBinding(): BoActivityOrderDetailBinding {
        return BoActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        StatusBarUtils.setStatusBarStyle(this, false, true, false)
        // The first load passes true, and the reload when the countdown expires passes false.
        viewModel.loadOrderDetail(true)
        // helper is lateinit, but it is only read inside click callbacks, so it just has to exist
        // before the first tap.
        helper = OperationHelper(this, viewModel, this)
    }

    override fun initView() {
        LocalCacheManager.bind(this, this)
        viewBinding.iconText.setOnClickListener { finish() }
    }

    override fun startObserve() {
        super.startObserve()
        // renderOrder is the full redraw and runs again on every emission, so each step in it must
        // reset what an earlier render left behind.
        viewModel.orderDetail.observe(this, ::renderOrder)
        viewModel.toastMessage.observe(this) { message ->
            Navigator2.navigate(this, message)
        }
        // Only the address block is redrawn here, and null updates are ignored.
        viewModel.orderUpdate.observe(this) { data ->
            // 当订单数据更新, 重新展示地址信息
            data ?: return@observe
            Luke.info("OrderPage", DensityUtils.getString(ResStrings.orderPageEvent))
            renderAddress(data)
        }
        viewModel.loadingFlag.observe(this) { loading ->
            viewBinding.loadingBinding.contentLayout.isVisible = loading
        }
    }

    fun renderOrder(order: BusinessOrder) {

        val statusInfoVo = order.detailExtraVo?.orderStatusVo

        viewBinding.priceText.text = statusInfoVo?.pageTitle
        when (order.detailExtraVo?.orderState) {
            OrderState.CREATED.type,
            OrderState.WAIT_PAY.type -> {

                // A missing expiry time becomes 0, so the remaining time computed in onTick is
                // negative from the first tick.
                val expiredTime = statusInfoVo?.expiredTime ?: 0L

                // A render while a timer is still running would otherwise leave two timers writing
                // statusText.
                countdownTimer?.cancel()
                countdownTimer = null
                countdownTimer = CountdownTimer(
                    0L,
                    Long.MAX_VALUE,
                    0L,
                    1L,
                    TimeUnit.SECONDS,
                    object : CountdownTimer.TickListener {
                        // The timer's own msRemaining is ignored. Each tick recomputes the time
                        // left from the wall clock against expiredTime, so the text stays right
                        // even if ticks arrive late.
                        override fun onTick(msRemaining: Long) {
                            DurationUtils.Companion.formatDuration(expiredTime - System.currentTimeMillis(), DurationUtils.Companion.unitNames, false)
                                ?.let {
                                    val highlighted = DurationUtils.Companion.stripLeadingZeroUnit(it)
                                    // The status line is the prefix string, then the remaining
                                    // time, then the suffix string.
                                    val spannedText = SpannedText()
                                        .append(
                                            DensityUtils.getString(ResStrings.countdownPrefix)
                                        )
                                        .append(highlighted)
                                        .append(
                                            DensityUtils.getString(ResStrings.countdownSuffix)
                                        )

                                    viewBinding.statusText.text = spannedText
                                } ?: run {
                                // A null formatted duration ends the countdown. The timer stops
                                // itself and reloads the order, so the new server state replaces
                                // the countdown; if that state is no longer unpaid, the next
                                // render takes the else branch.
                                countdownTimer?.cancel()
                                countdownTimer = null
                                viewModel.loadOrderDetail(false)
                            }
                        }

                        override fun onFinish() {
                        }
                    }
                )
            }

            else -> {
                // Orders in any other state have no countdown, and the status line is hidden when
                // there is no description.
                countdownTimer?.cancel()
                countdownTimer = null
                if (statusInfoVo?.desc.isNullOrEmpty()) {
                    viewBinding.statusText.isVisible = false
                } else {
                    viewBinding.statusText.isVisible = true
                    viewBinding.statusText.text = statusInfoVo?.desc
                }
            }
        }

        // 渲染收货人信息
        renderAddress(order)

        // 渲染商品信息
        viewBinding.goodsView.bindOrder(
            order,
            showBuyer = true,
            priceCollapsed = false,
            priceCollapsible = true
        )

        // 渲染利润信息
        var progressList = order.detailExtraVo?.commissionList
        // The commission block and its spacer are always shown or hidden together.
        if (progressList.isNullOrEmpty()) {
            viewBinding.profitView.isVisible = false
            viewBinding.spacer.isVisible = false
        } else {
            viewBinding.profitView.isVisible = true
            viewBinding.spacer.isVisible = true
            viewBinding.profitView.bindCommissions(progressList, order.liveBrandCommissionInfo)
        }

        // 渲染订单额外信息
        viewBinding.extraView.bindOrder(order)

        // Clearing first keeps repeated renders from stacking duplicate tag buttons.
        viewBinding.tagLayout.removeAllViews()

        val operations = order.operations

        if (operations.isNullOrEmpty()) {
            viewBinding.tagLayout.isVisible = false
            viewBinding.dividerView.isVisible = false

            viewBinding.separatorView.isVisible = false
            viewBinding.actionText.isVisible = false
            // The more button is hidden here too, since the early return skips the check below.
            viewBinding.textView.isVisible = false
            // Returning here also skips the rest of the method, so nothing below needs to handle
            // an empty list.
            return
        } else {
            viewBinding.separatorView.isVisible = true
            viewBinding.dividerView.isVisible = true
            viewBinding.tagLayout.isVisible = true
        }

        val totalSize = operations.size
        // At most three operations are shown inline. For example, with 5 operations, indices 0 to
        // 2 become buttons and indices 3 and 4 are reached through the more button.
        val moredOperations =
            if (totalSize > 3) operations.subList(0, 3) else operations

        // A single visible operation uses the wide actionText button, and tagLayout stays empty.
        if (moredOperations.size == 1) {
            viewBinding.actionText.isVisible = true
            moredOperations.first().let { operation ->
                viewBinding.actionText.text = operation.text
                viewBinding.actionText.setOnClickListener {
                    helper.handle(operation.operationType, Pair2(operation, order))
                }
            }
        } else {
            viewBinding.actionText.isVisible = false
            for (operation in moredOperations) {
                val text = operation.text.orEmpty()
                // Labels longer than four characters use the long tag layout, so a 5-character
                // label gets the long tag.
                val layoutId = if (text.length > 4) {
                    LayoutIds8.bo_tag_view_long
                } else {
                    LayoutIds8.bo_tag_view_short
                }
                // Inflating with attachToRoot false applies tagLayout's layout params, and the
                // child is added explicitly after its style and click are set.
                val child = layoutInflater.inflate(
                    layoutId,
                    viewBinding.tagLayout,
                    false
                ) as TextView

                child.text = operation.text
                // Styles 1 and 3 get their own background and text color, and any other value
                // falls back to the default look.
                when (operation.style) {
                    1 -> {
                        child.setBackgroundResource(DrawableIds.bo_bg_style_1)
                        child.setTextColor(
                            DensityUtils.getColor(ResourceIdsOne.colorTextMain)
                        )
                    }

                    3 -> {
                        child.setBackgroundResource(DrawableIds.bo_bg_style_3)
                        child.setTextColor(
                            DensityUtils.getColor(ResourceIdsOne.colorText11)
                        )
                    }

                    else -> {
                        child.setBackgroundResource(DrawableIds.bo_bg_default)
                        child.setTextColor(
                            DensityUtils.getColor(ResourceIdsOne.colorText2)
                        )
                    }
                }

                child.setOnClickListener {
                    helper.handle(operation.operationType, Pair2(operation, order))
                }
                viewBinding.tagLayout.addView(child)
            }
        }

        if (totalSize > 3) {
            viewBinding.textView.isVisible = true
            // 前三个之外的操作通过更多按钮展示
            viewBinding.textView.setOnClickListener {
                val lastOperations = operations.subList(3, totalSize)
                val params = Triple(
                    order, lastOperations, viewBinding.textView
                )
                // The overflow operations and the more button itself are passed with the order in
                // one Triple, under type 10000.
                helper.handle(
                    10000,
                    params
                )
            }
        } else {
            viewBinding.textView.isVisible = false
        }
    }

    fun renderAddress(order: BusinessOrder) {
        // Type 1012 is handled here by opening the address editor, and every other address action
        // type is passed to the helper.
        viewBinding.addressView.bindOrder(order) { type, params ->
            // 修改收货地址
            if (type == 1012) {
                // The order's address is copied field by field, with district mapped to area and
                // street mapped to detailAddress.
                val addressInfo = AddressEditView.AddressInfo().apply {
                    name = order.detailExtraVo?.address?.name
                    tel = order.detailExtraVo?.address?.tel
                    province = order.detailExtraVo?.address?.province
                    city = order.detailExtraVo?.address?.city
                    area = order.detailExtraVo?.address?.district
                    detailAddress = order.detailExtraVo?.address?.street
                }
                val intent =
                    Intent(this, OrderUpdateLogisticsActivity::class.java).apply {
                        putExtra("address", addressInfo)
                    }
                // The result comes back in onActivityResult under this same request code.
                startActivityForResult(intent, REQUEST_CODE_UPDATE_LOGISTICS)
            } else {
                helper.handle(type, params)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_UPDATE_LOGISTICS && resultCode == Activity.RESULT_OK) {
            val address = data?.getParcelableExtra<AddressEditView.AddressInfo>("address")
            if (address != null) {
                // The order number is read from the intent that launched this screen, not from the
                // result, so it can be null if the launcher did not supply it.
                viewModel.updateLogisticsAddress(address, intent.getStringExtra("orderNo"))
            }
        }
    }

    override fun getPageName(): String = "OrderPage"

    override fun fillTrackParams(params: ParamMap): ParamMap {
        // The page name is added under the "from" key.
        params.putIfNotEmpty("from", pageName)
        return params
    }

    override fun onDestroy() {
        // The timer is cancelled before super so no tick runs against a destroyed screen.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by startActivityForResult and onActivityResult so only results from the address
         * editor are handled.
         */
        const val REQUEST_CODE_UPDATE_LOGISTICS = 0x2766
    }
}
