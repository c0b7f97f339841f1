/*
 * A bottom bar that overrides shouldShow and bindData directly, so the base's hasValidBean and
 * bindVisibleChild go unused here; only bindClickListeners runs through the base's initView.
 */
package com.zendador.max.goods.detail.ui.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zendador.max.R
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailBottomExchangeBinding

/**
 * 详情页底部控件-逛币兑换/奖品: on an exchange (styleType "1") or gift (any other non-"0") page, one
 * button that reports 6 (exchange for coins) or 7 (choose the gift).
 */
class GoodsDetailBottomViewGb @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : GoodsDetailBottomBase<GoodsLayoutGoodsDetailBottomExchangeBinding>(context, attrs, defStyleAttr) {

    override fun createBinding() = GoodsLayoutGoodsDetailBottomExchangeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Needs a bean and a styleType other than null or "0". Example: "2" shows the bar in its gift
     * form.
     */
    override fun shouldShow(t: GoodsDetailBottomView.Entry?) = t?.bean != null && t.styleType != null && t.styleType != "0"

    override fun bindClickListeners(binding: GoodsLayoutGoodsDetailBottomExchangeBinding, data: GoodsDetailBottomView.Entry?) {
        // Reads this.data at tap time rather than the parameter, so the reported number follows
        // the latest entry.
        binding.exchangeButton.setOnClickListener { clickListener(if (this.data?.styleType == "1") 6 else 7) }
    }

    override fun bindData(v: GoodsLayoutGoodsDetailBottomExchangeBinding, t: GoodsDetailBottomView.Entry?) {
        // Uses the same styleType test as the click, so the label and the reported number stay
        // paired.
        v.exchangeButton.setText(if (t?.styleType == "1") R.string.coin_exchange else R.string.gift_button)
    }
}
