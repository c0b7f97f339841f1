/*
 * Maps GoodsDetailBaseViewLazy's hooks onto bar hooks. shouldShow defers to hasValidBean, which by
 * default needs a non-null bean. initView runs createChildren and then bindClickListeners, and
 * bindData runs bindVisibleChild. Subclasses override only the steps they need, since every
 * default is empty.
 */
package com.zendador.max.goods.detail.ui.view.bottom

import android.content.Context
import android.util.AttributeSet
import com.zendador.max.goods.detail.ui.view.GoodsDetailBaseViewLazy

/**
 * Base of the detail page's bottom bars: each bar is built the first time its entry makes it
 * visible (its click listeners bound then), and reports taps by number to [clickListener].
 * A holder bar (GoodsDetailBottomView) fills its children once and shows the first that applies.
 */
abstract class GoodsDetailBottomBase<VB> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : GoodsDetailBaseViewLazy<GoodsDetailBottomView.Entry, VB>(context, attrs, defStyleAttr) {

    /**
     * The default ignores taps, so a bar whose owner never sets a listener stays silent.
     */
    var clickListener: (Int) -> Unit = {}

    /** Shows whether the goods are marked (tagged into a group); bars without a mark keep nothing. */
    open fun setSoldOutState(isSoldOut: Boolean) {}

    open fun hasValidBean(data: GoodsDetailBottomView.Entry?): Boolean = data?.bean != null

    open fun createChildren(binding: VB, data: GoodsDetailBottomView.Entry?) {}

    open fun bindClickListeners(binding: VB, data: GoodsDetailBottomView.Entry?) {}

    open fun bindVisibleChild(binding: VB, data: GoodsDetailBottomView.Entry?) {}

    override fun shouldShow(t: GoodsDetailBottomView.Entry?): Boolean = hasValidBean(t)

    override fun initView(v: VB, t: GoodsDetailBottomView.Entry?) {
        // Children are created before listeners are bound, so bindClickListeners can reach them.
        createChildren(v, t)
        bindClickListeners(v, t)
    }

    override fun bindData(v: VB, t: GoodsDetailBottomView.Entry?) {
        bindVisibleChild(v, t)
    }
}
