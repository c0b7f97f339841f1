/*
 * Shows an order's goods, buyer, price breakdown and service info in one inflated layout.
 * bindOrder fills it in a fixed order: buyer header, goods rows, buyer memo, the price-item rows,
 * the price or status line, the collapse state, then the confidence-buy rows. The price-item rows
 * in middleLayout can fold away. bindOrder sets the starting state from its argument, and clicks
 * on remarkText or iconText flip it through togglePriceCollapsed. The shared priceCollapsed field
 * remembers the state between binds and clicks, and each bind clears and rebuilds every list
 * container so rows never pile up.
 */
package com.zendador.business.order.widget

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.zendador.business.order.R
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.EGuangOrderType
import com.zendador.business.order.data.ESampleOrderPaytype
import com.zendador.business.order.data.ESampleOrderState
import com.zendador.business.order.data.StockSource
import com.zendador.business.order.databinding.BoWidgetOrderDetailGoodsBinding
import com.zendador.max.widget.utils.span.SpanUtils
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented

import unnamed.DensityUtils
import unnamed.OrderPriceItemVo
import unnamed.PriceUtils
import unnamed.SpannedText
import unnamed.TrackingClient
import unnamed.ImageLoader2

class OrderDetailGoods @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {


    /**
     * Starts collapsed until bindOrder overwrites it with the caller's value; togglePriceCollapsed
     * flips it from there.
     */
    private var priceCollapsed = true
    private val accentColor = DensityUtils.getColor(R.color.accent_color)

    private val priceColor = DensityUtils.getColor(R.color.price_color)

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = BoWidgetOrderDetailGoodsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.bo_widget_order_detail_goods, this, true)
    )


    /**
     * Public entry for flipping the fold; onClick also routes here, so both stay in step with the
     * field.
     */
    fun togglePriceCollapsed() {
        priceCollapsed = !priceCollapsed
        updateCollapseState(priceCollapsed)
    }

    /**
     * Meant to be called again for each new order: every container is cleared and every visibility
     * is set again, so no state from an earlier order should leak through.
     */
    fun bindOrder(
        bo: BusinessOrder, showBuyer: Boolean, priceCollapsed: Boolean, priceCollapsible: Boolean
    ) {
        val lp = binding.leftLayout.layoutParams as ViewGroup.MarginLayoutParams
        // With the buyer shown, the goods list gets a 12dp top margin below the header; without it
        // the margin drops to 0 so the list sits at the top.
        if (showBuyer) {
            binding.goodsImage.visibility = View.VISIBLE
            binding.nameText.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
            ImageLoader2.loadResource(binding.goodsImage, bo.buyerImage)
            binding.nameText.text =
                bo.buyerName.let { name -> if (name.isNullOrEmpty()) bo.buyerPhone else bo.buyerName }

            lp.topMargin = DensityUtils.dp2px(12)
            binding.leftLayout.layoutParams = lp
        } else {
            binding.goodsImage.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.divider2.visibility = View.GONE
            lp.topMargin = DensityUtils.dp2px(0)
            binding.leftLayout.layoutParams = lp
        }

        binding.leftLayout.removeAllViews()
        // Only PCA orders stocked from the warehouse use the PCA row view; every other
        // combination, including null extra, uses the regular row.
        val guangOrderType = bo.extra?.guangOrderType
        val pcaType = bo.extra?.pcaType
        bo.items?.forEachIndexed { index, goods ->
            val itemView =
                if (guangOrderType == EGuangOrderType.PCA.type && pcaType == StockSource.WAREHOUSE.type) {
                    PcaDetailGoodsItemView(context)
                } else {
                    DetailGoodsItemView(context)
                }
            val lp = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every row except the last gets a 16dp gap below it; with 3 items, indices 0 and 1
            // get the margin and index 2 does not.
            if (index != (bo.items?.size ?: 0) - 1) {
                lp.bottomMargin = DensityUtils.dp2px(16)
            }
            // The row is added first and bound after; each safe cast calls bindGoods on whichever
            // row type was created.
            binding.leftLayout.addView(itemView, lp)
            (itemView as? PcaDetailGoodsItemView)?.bindGoods(goods)
            (itemView as? DetailGoodsItemView)?.bindGoods(goods)
        }


        // let runs even when detailExtraVo is null, so memo may be null and isNullOrEmpty covers
        // both null and blank-free empty text.
        bo.detailExtraVo?.buyerMemo.let { memo ->
            if (memo.isNullOrEmpty()) {
                binding.divider3.visibility = View.GONE
                binding.quantityText.visibility = View.GONE
                binding.priceText.visibility = View.GONE
                binding.divider1.visibility = View.GONE
            } else {
                binding.divider3.visibility = View.VISIBLE
                binding.quantityText.visibility = View.VISIBLE
                binding.priceText.visibility = View.VISIBLE
                binding.divider1.visibility = View.VISIBLE
                binding.priceText.text = memo
            }
        }

        val selfSupportParam = bo.detailExtraVo?.priceItems
        // This visibility is provisional: updateCollapseState below overrides it, and the empty
        // check after that has the final say.
        binding.middleLayout.visibility =
            if (selfSupportParam.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.middleLayout.removeAllViews()
        selfSupportParam?.forEachIndexed { _, extra ->
            val itemView = OrderPriceItemView(context, null)
            val lp = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.middleLayout.addView(itemView, lp)

            // payType 1 shows the value as given in the accent colour, with 12dp and 9dp sizes.
            if (extra.payType == 1) {
                itemView.bindPrice(
                    OrderPriceItemVo(
                        extra.prefix, PriceUtils.formatPrice(
                            extra.value,
                            DensityUtils.dp2px(12),
                            accentColor,
                            DensityUtils.dp2px(9),
                            accentColor
                        )
                    )

                )
            } else if (extra.payType == 4) {
                // payType 4 prints the absolute value with the sign inverted in priceColor: a
                // value of -5 shows "+" before 5, 5 shows "-" before 5, and 0 shows no sign.
                itemView.bindPrice(
                    OrderPriceItemVo(
                        extra.prefix, PriceUtils.formatPrice(
                            Math.abs(extra.value),
                            DensityUtils.dp2px(12),
                            priceColor,
                            DensityUtils.dp2px(9),
                            priceColor,
                            if (extra.value < 0) "+" else if (extra.value > 0) "-" else ""

                        )
                    )

                )

            } else if (extra.payType == 2) {
                // payType 2 formats only positive amounts; zero or negative values show the
                // zero-price string in the accent colour.
                if (extra.value > 0) {
                    itemView.bindPrice(
                        OrderPriceItemVo(
                            extra.prefix, PriceUtils.formatPrice(
                                extra.value,
                                DensityUtils.dp2px(12),
                                accentColor,
                                DensityUtils.dp2px(9),
                                accentColor
                            )
                        )
                    )
                } else {
                    itemView.bindPrice(
                        OrderPriceItemVo(
                            extra.prefix, SpannedText().addSpan(
                                DensityUtils.getString(R.string.string_zero_price),
                                ForegroundColorSpan(accentColor)
                            )
                        )
                    )
                }
            }
        }

        // Fills remarkText according to order type before the collapse state is applied.
        bindPriceByOrderType(bo)

        this.priceCollapsed = priceCollapsed
        // Reapplied on every bind so middleLayout and the icon glyph match the caller's starting
        // state.
        updateCollapseState(priceCollapsed)

        binding.iconText.visibility = if (priceCollapsible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Runs after updateCollapseState so an order with no price items keeps middleLayout and
        // the toggle icon hidden even when expanded. Click listeners are attached only when there
        // are rows to reveal.
        if (selfSupportParam.isNullOrEmpty()) {
            binding.middleLayout.visibility = View.GONE
            binding.iconText.visibility = View.GONE

        } else {
            binding.remarkText.setOnClickListener(this)
            binding.iconText.setOnClickListener(this)
        }

        // Runs last and touches only rightLayout, so it does not depend on the steps above.
        bindConfidenceBuyInfo(bo)
    }

    /**
     * Collapsed hides middleLayout and expanded shows it; each state sets its own icon-font glyph
     * on iconText.
     */
    private fun updateCollapseState(collapsed: Boolean) {
        binding.middleLayout.visibility = if (collapsed) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (collapsed) {
            binding.iconText.text = "\ue6b4"
        } else {
            binding.iconText.text = "\ue6ab"
        }
    }

    /**
     * Builds the default line: the order's pricePrefix, or the default prefix string when that is
     * absent, in the accent colour at 12dp. A "." carrying a 6dp GapSpan follows, then the
     * formatted order price at 16dp and 11dp in priceColor.
     */
    private fun bindPrice(bo: BusinessOrder) {
        binding.remarkText.text = SpannedText().format(
            DensityUtils.getStringOrDefault(
                bo.detailExtraVo?.pricePrefix, R.string.string_price_prefix
            ), ForegroundColorSpan(DensityUtils.getColor(R.color.accent_color)), AbsoluteSizeSpan(
                DensityUtils.dp2px(12)
            )
        ).addSpan(".", SpanUtils.GapSpan(DensityUtils.dp2px(6))).append(
            PriceUtils.formatPrice(
                bo.price,
                DensityUtils.dp2px(16),
                priceColor,
                DensityUtils.dp2px(11),
                priceColor
            )
        )
    }

    /**
     * Makes remarkText visible before dispatching, because the PCA branch may hide it and a later
     * bind must be able to show it again.
     */
    private fun bindPriceByOrderType(bo: BusinessOrder) {
        val guangOrderType = bo.extra?.guangOrderType
        binding.remarkText.visibility = View.VISIBLE


        if (guangOrderType == EGuangOrderType.PCA.type) {
            bindPcaSupplierAction(bo)
        } else if (guangOrderType == EGuangOrderType.SAMPLE.type) {
            bindSampleStatus(bo)
        } else {
            bindPrice(bo)
        }
    }

    private fun bindPcaSupplierAction(bo: BusinessOrder) {

        val pcaType = bo.extra?.pcaType
        // Only supplier-stocked PCA orders show the sample status line. Other PCA orders hide
        // remarkText until the next bind makes it visible again.
        if (pcaType == StockSource.SUPPLIER.type) {
            bindSampleStatus(bo)
        } else {
            binding.remarkText.visibility = View.GONE
        }


    }

    /**
     * Rebuilds rightLayout from confidenceBuyInfo, one service row per entry, and hides the
     * container when the list is null or empty.
     */
    private fun bindConfidenceBuyInfo(bo: BusinessOrder) {

        val info = bo.confidenceBuyInfo
        binding.rightLayout.visibility =
            if (info.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.rightLayout.removeAllViews()
        info?.forEachIndexed { _, item ->
            val itemView = OrderServiceItemView(context, null)
            val lp = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.rightLayout.addView(itemView, lp)
            itemView.bindInfo(item)
        }

    }

    /**
     * Branch order matters: a free sample order shows only the free text, even when its state is
     * closed or refused.
     */
    private fun bindSampleStatus(bo: BusinessOrder) {
        when {
            bo.extra?.sampleOrderPayType == ESampleOrderPaytype.FREE.type -> {
                binding.remarkText.text = DensityUtils.getString(R.string.string_sample_free)

            }
            // Closed and refused orders build the same prefix-plus-price line as the default
            // branch and differ only in the prefix string.
            bo.extra?.sampleOrderState == ESampleOrderState.CLOSED.type || bo.extra?.sampleOrderState == ESampleOrderState.REFUSED.type -> {
                // Refused orders use their own prefix, closed ones the regular one
                val statusPrefix = if (bo.extra?.sampleOrderState == ESampleOrderState.CLOSED.type) {
                    DensityUtils.getString(R.string.string_sample_status)
                } else {
                    DensityUtils.getString(R.string.string_sample_status_alt)
                }
                binding.remarkText.text = SpannedText().format(
                    statusPrefix, ForegroundColorSpan(this.accentColor), AbsoluteSizeSpan(
                        DensityUtils.dp2px(12)
                    )
                ).append("  ").append(
                    PriceUtils.formatPrice(
                        bo.price, DensityUtils.dp2px(16), priceColor,
                        DensityUtils.dp2px(11),
                        priceColor, true
                    )
                )
            }
            else -> {
                // Any other state, including a null extra, uses the regular status prefix followed
                // by two spaces and the price.
                val statusPrefix = DensityUtils.getString(R.string.string_sample_status)

                binding.remarkText.text = SpannedText().format(
                    statusPrefix, ForegroundColorSpan(this.accentColor), AbsoluteSizeSpan(
                        DensityUtils.dp2px(12)
                    )
                ).append("  ").append(
                    PriceUtils.formatPrice(
                        bo.price, DensityUtils.dp2px(16), priceColor,
                        DensityUtils.dp2px(11),
                        priceColor, true
                    )
                )

            }
        }
    }

    /**
     * Fires only for remarkText and iconText, the two views given this listener in bindOrder.
     */
    @AutoTrackInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        // The custom click event is sent before the toggle, so it is recorded whatever the fold
        // state becomes.
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "collapse_price", "OrderPage", null, null, null, null, 60, null)
        togglePriceCollapsed()
    }
}
