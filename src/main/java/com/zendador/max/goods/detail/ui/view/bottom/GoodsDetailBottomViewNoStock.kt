/*
 * A bottom bar with only a label, shown when the bean's total stock is exactly 0. A null bean or
 * null stock hides it. No click listener is bound, so this bar never calls clickListener.
 */
package com.zendador.max.goods.detail.ui.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zendador.max.R
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailBottomNoStockBinding

/**
 * 详情页底部控件-无库存: the goods have no stock left (total stock 0); no action to offer.
 */
class GoodsDetailBottomViewNoStock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : GoodsDetailBottomBase<GoodsLayoutGoodsDetailBottomNoStockBinding>(context, attrs, defStyleAttr) {

    override fun createBinding() = GoodsLayoutGoodsDetailBottomNoStockBinding.inflate(LayoutInflater.from(context), this, true)

    override fun shouldShow(t: GoodsDetailBottomView.Entry?) = t?.bean?.totalStock == 0

    override fun bindData(v: GoodsLayoutGoodsDetailBottomNoStockBinding, t: GoodsDetailBottomView.Entry?) {
        // The label is set on every bind rather than once in initView.
        v.noStockText.setText(R.string.sku_no_stock)
    }
}
