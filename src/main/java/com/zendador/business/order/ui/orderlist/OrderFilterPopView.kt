/*
 * Shows a drawer of order filters (star yes/no, a start and end pay date, and toggles for first,
 * market and presale orders) and reports changes to the caller through resultCallback. The
 * companion show builds the drawer with XPopup. OooOoOO then finds the views, stores
 * initialState.copy() in filterState, routes every clickable view to onClick and paints the UI
 * through bindState. Each click edits filterState first, repaints through setStar, setItemChecked
 * or updateDateRange, and then notifies the caller, but a date change notifies only once both ends
 * are set. While attached, the view listens on AppEventBus for FilterSizeEvent to refresh the
 * count on the confirm button.
 */
package com.zendador.business.order.ui.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zendador.business.order.data.FilterSizeEvent
import com.zendador.business.order.widget.FilterSelectItem
import com.zendador.max.common.widget.AGCalendarPickerDialog
import com.zendador.max.widget.button.RoundButton
import com.lxj.xpopup.core.DrawerPopupView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import unnamed.ContextUtils
import unnamed.DateFormatUtils
import unnamed.DensityUtils
import unnamed.AppEventBus
import unnamed.LayoutIds
import com.lxj.xpopup.enums.PopupPosition
import unnamed.ResIds
import unnamed.StringIds

/**
 * mode 1 hides the optional section, and any other value keeps it. timestamp is only used as the
 * count argument of the confirm text until a FilterSizeEvent replaces it.
 */
@SuppressLint("ViewConstructor")
class OrderFilterPopView(
    context: Context,
    private val mode: Int,
    private val initialState: OrderFilterVo,
    private val timestamp: Long,
    private val resultCallback: ((Pair<Boolean, OrderFilterVo?>) -> Unit)?
) : DrawerPopupView(context), View.OnClickListener {

    /**
     * Hold the chosen start and end dates as yyyy-MM-dd text, or empty text while a date is unset.
     */
    private lateinit var payTimeStartButton: RoundButton
    private lateinit var payTimeEndButton: RoundButton
    /**
     * setStar keeps this pair exclusive: true selects only yes, false selects only no, and null
     * selects neither.
     */
    private lateinit var starYesItem: FilterSelectItem
    private lateinit var starNoItem: FilterSelectItem
    private lateinit var firstOrderItem: FilterSelectItem
    private lateinit var marketItem: FilterSelectItem
    private lateinit var presaleItem: FilterSelectItem

    /**
     * This is the confirm view read as a TextView. It stays null until OooOoOO runs, so the count
     * updates are skipped through ?.let before then.
     */
    private var orderCountText: TextView? = null
    /**
     * This is null when the context's activity is not a FragmentActivity, and in that case both
     * date buttons do nothing.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * All later edits and callbacks use this object, not initialState. Because it is lateinit,
     * calling bindState, resetFilter or updateDateRange before OooOoOO throws.
     */
    private lateinit var filterState: OrderFilterVo
    /**
     * The pickers are kept so that each selection lambda can dismiss the dialog it came from.
     */
    private var startDatePicker: AGCalendarPickerDialog? = null
    private var endDatePicker: AGCalendarPickerDialog? = null

    override fun getImplLayoutId(): Int = LayoutIds.orderFilterPop

    override fun OooOoOO() {
        // 获取 FragmentManager
        val activity = ContextUtils.getActivity(context)
        // The safe cast leaves fragmentManager null instead of throwing for a non-fragment
        // activity.
        fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager

        // 拷贝初始状态
        filterState = initialState.copy()

        // 初始化控件
        starYesItem = findViewById(ResIds.tvStarYes)
        starNoItem = findViewById(ResIds.tvStarNo)
        firstOrderItem = findViewById(ResIds.tvFirstOrder)
        marketItem = findViewById(ResIds.tvMarket)
        presaleItem = findViewById(ResIds.tvPresale)
        payTimeStartButton = findViewById(ResIds.rbPayTimeStart)
        payTimeEndButton = findViewById(ResIds.rbPayTimeEnd)

        // 设置文案
        starYesItem.setTitleAndSelected(DensityUtils.getString(StringIds.starYes), false)
        starNoItem.setTitleAndSelected(DensityUtils.getString(StringIds.starNo), false)
        firstOrderItem.setTitleAndSelected(DensityUtils.getString(StringIds.firstOrder), false)
        presaleItem.setTitleAndSelected(DensityUtils.getString(StringIds.presale), false)
        marketItem.setTitleAndSelected(DensityUtils.getString(StringIds.market), false)
        // This must be assigned before bindState runs below, otherwise the first count text is
        // silently skipped.
        orderCountText = findViewById(ResIds.confirm)

        // 绑定点击事件
        starYesItem.setOnClickListener(this)
        starNoItem.setOnClickListener(this)
        presaleItem.setOnClickListener(this)
        marketItem.setOnClickListener(this)
        firstOrderItem.setOnClickListener(this)
        payTimeStartButton.setOnClickListener(this)
        payTimeEndButton.setOnClickListener(this)
        findViewById<View>(ResIds.reset).setOnClickListener(this)
        findViewById<View>(ResIds.confirm).setOnClickListener(this)

        // 初始化状态
        bindState(filterState)

        if (mode == 1) {
            findViewById<View>(ResIds.optionalSectionTitle).visibility = View.GONE
            findViewById<View>(ResIds.optionalSectionContent).visibility = View.GONE
        }
    }

    /**
     * 根据 OrderFilterVo 更新所有 UI
     */
    fun bindState(vo: OrderFilterVo) {
        // 星标状态
        setStar(vo.isStar)
        // 支付时间范围
        updateDateRange(vo.startTime, vo.endTime)
        // 头单/市场单/预售单等 Boolean?
        setItemChecked(firstOrderItem, vo.queryFirstOrder)
        setItemChecked(marketItem, vo.queryMarketOrder)
        setItemChecked(presaleItem, vo.queryPreSaleOrder)
        // 更新订单数文案
        orderCountText?.let {
            it.text = DensityUtils.getFormattedString(StringIds.confirmWithCount, timestamp)
        }
    }

    // 将 Boolean? 映射到 FilterSelectItem
    fun setItemChecked(item: FilterSelectItem, b: Boolean?) {
        // Both null and false show as unselected, so the UI cannot tell an unset filter from a
        // false one.
        if (b == true) item.setItemSelected(true)
        else item.setItemSelected(false)
    }

    private fun setStar(b: Boolean?) {
        // For example, b = false selects starNo and clears starYes.
        if (b != null) {
            starYesItem.setItemSelected(b)
            starNoItem.setItemSelected(!b)
        } else {
            // b 为 null 时两项都不选中
            starYesItem.setItemSelected(false)
            starNoItem.setItemSelected(false)
        }
    }

    /**
     * resetFilter sets every field to null and repaints without notifying. The reset click sends
     * the callback itself.
     */
    fun resetFilter() {
        filterState.isStar = null
        setStar(filterState.isStar)

        filterState.startTime = null
        filterState.endTime   = null
        updateDateRange(null, null)

        filterState.queryFirstOrder     = null
        setItemChecked(firstOrderItem, null)

        filterState.queryMarketOrder    = null
        setItemChecked(marketItem, null)

        filterState.queryPreSaleOrder   = null
        setItemChecked(presaleItem, null)
    }

    // 更新日期范围 UI 并触发回调
    fun updateDateRange(s: LocalDate?, e: LocalDate?) {
        filterState.startTime = s
        filterState.endTime   = e
        if (s != null) {
            // The LocalDate becomes a Date at midnight in the device's default zone, which is then
            // formatted back to a plain day.
            payTimeStartButton.text = DateFormatUtils.format2(
                Date.from(s.atStartOfDay(ZoneId.systemDefault()).toInstant()),
                "yyyy-MM-dd"
            )
        } else {
            // Clearing the text marks an unset end, and resetFilter relies on this.
            payTimeStartButton.text = ""
        }

        if (e != null) {
            payTimeEndButton.text = DateFormatUtils.format2(
                Date.from(e.atStartOfDay(ZoneId.systemDefault()).toInstant()),
                "yyyy-MM-dd"
            )
        } else {
            payTimeEndButton.text = ""
        }
        // Only a complete range notifies. So bindState during setup fires the callback when the
        // initial state already holds both dates, while the all-null range from resetFilter fires
        // nothing.
        if (filterState.startTime != null && filterState.endTime != null) {
            resultCallback?.invoke(Pair(true, filterState))
        }
    }

    override
    fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // This is paired with the unregister in onDetachedFromWindow, so FilterSizeEvent
            // arrives only while the view is attached.
            AppEventBus.INSTANCE.register(this)
        }

    @AutoTrackInstrumented
    override fun onClick(v: View?) {
        // The click is recorded for tracking before any filter logic runs.
        AutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            ResIds.tvStarYes -> {
                // 点击星标
                filterState.isStar = true
                setStar(filterState.isStar)
                // Every callback in this class sends Pair(true, filterState), the same mutable
                // object each time.
                resultCallback?.invoke(Pair(true, filterState))
            }
            ResIds.tvStarNo -> {
                // 非星标
                filterState.isStar = false
                setStar(filterState.isStar)
                resultCallback?.invoke(Pair(true, filterState))
            }
            ResIds.rbPayTimeStart -> {
                // 开始日期选择
                fragmentManager?.let {
                    // The start picker receives the current endTime, and the end picker receives
                    // the current startTime.
                    startDatePicker = AGCalendarPickerDialog.Companion().show(
                        it,
                        null,
                        filterState.endTime
                    ) { _, day, selected ->
                        if (selected) {
                            // Only a completed selection acts. The dialog is dismissed first, and
                            // then the existing end date is kept.
                            startDatePicker?.dismiss()
                            updateDateRange(day.date, filterState.endTime)
                        }
                    }
                }
            }
            ResIds.rbPayTimeEnd -> {
                // 结束日期选择
                fragmentManager?.let {
                    endDatePicker = AGCalendarPickerDialog.Companion().show(
                        it,
                        filterState.startTime,
                        null
                    ) { _, day, selected ->
                        if (selected) {
                            // This mirrors the start picker: the existing start date is kept and
                            // the new end date is applied.
                            endDatePicker?.dismiss()
                            updateDateRange(filterState.startTime, day.date)
                        }
                    }
                }
            }
            ResIds.tvFirstOrder -> {
                // 头单切换 -> Boolean?
                firstOrderItem.toggle()
                // Toggling gives true or null, never false, so deselecting looks the same as a
                // reset.
                if (firstOrderItem.isItemSelected) {
                    filterState.queryFirstOrder = true
                } else {
                    filterState.queryFirstOrder = null
                }
                resultCallback?.invoke(Pair(true, filterState))
            }
            ResIds.tvMarket -> {
                // 市场单切换
                marketItem.toggle()
                if (marketItem.isItemSelected) {
                    filterState.queryMarketOrder = true
                } else {
                    filterState.queryMarketOrder = null
                }
                resultCallback?.invoke(Pair(true, filterState))
            }
            ResIds.tvPresale -> {
                // 预售单切换
                presaleItem.toggle()
                if (presaleItem.isItemSelected) {
                    filterState.queryPreSaleOrder = true
                } else {
                    filterState.queryPreSaleOrder = null
                }
                resultCallback?.invoke(Pair(true, filterState))
            }
            ResIds.reset  -> {
                // After the reset, the cleared state is sent because resetFilter does not notify.
                resetFilter()
                resultCallback?.invoke(Pair(true, filterState))
            }
            // Confirm sends no callback; the caller has already received every change.
            ResIds.confirm -> {
                // 关闭弹窗
                OooOOOo()
            }
        }
    }

    override fun onDetachedFromWindow() {
            // The view unregisters before the super call, so no event reaches it while it is being
            // detached.
            AppEventBus.INSTANCE.unregister(this)
            super.onDetachedFromWindow()
        }

    /**
     * MAIN thread mode lets the handler set TextView text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterSizeEvent(event: FilterSizeEvent) {
        orderCountText?.let {
            it.text = DensityUtils.getFormattedString(StringIds.confirmWithCount, event.count)
        }
    }

    companion object {

        fun show(
            ctx: Context,
            mode: Int,
            state: OrderFilterVo,
            timestamp: Long,
            callback: ((Pair<Boolean, OrderFilterVo?>) -> Unit)?
        ) {
            // The drawer slides in from the right, can be dragged, dims the background and is
            // destroyed on dismiss, so each call builds a fresh view.
            XPopup.Builder(ctx)
                .isDestroyOnDismiss(true)
                .hasStatusBarShadow(false)
                .shadowBackground(true)
                .popupSide(PopupPosition.Right)
                .enableDrag(true)
                .asCustom(
                    OrderFilterPopView(
                        ctx, mode, state, timestamp, callback
                    )
                )
                .show()
        }
    }
}
