/*
 * Picks one bottom bar for goods detail from five candidate views held in a fixed priority order.
 * The candidates share the container's click listener and each renders the same data, and only the
 * first one that ends up visible is attached. Sold-out state goes to visible candidates only.
 */
package com.zendador.max.goods.detail.ui.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailBottomBinding
import com.zendador.max.goods.detail.data.bean.GoodsDetailVxAuth
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageActivityTagInfo
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo
import com.zendador.max.goods.detail.data.bean.GuangShopInfo

/**
 *  description : 商详底部View
 */
class GoodsDetailBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : GoodsDetailBottomBase<GoodsLayoutGoodsDetailBottomBinding>(context, attrs, defStyleAttr) {

    @Keep
    data class Entry(
        val bean: GoodsPromotionPageItemInfo? = null,
        val isCpm: Boolean = false,
        val shop: GuangShopInfo? = null,
        val activity: GoodsPromotionPageActivityTagInfo? = null,
        val styleType: String? = "0",
        val vxAuth: GoodsDetailVxAuth?
    )

    companion object {
    }

    private val children = arrayListOf<GoodsDetailBottomBase<*>>()

    override fun createBinding() = GoodsLayoutGoodsDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)

    override fun release() {
        super.release()
        children.clear()
    }

    override fun setSoldOutState(isSoldOut: Boolean) {
        children.forEach { child ->
            if (child.visibility == VISIBLE) {
                child.setSoldOutState(isSoldOut)
            }
        }
    }

    override fun hasValidBean(data: Entry?): Boolean {
        return data?.bean != null
    }

    override fun createChildren(binding: GoodsLayoutGoodsDetailBottomBinding, data: Entry?) {
        // The order of these additions sets the priority used by bindVisibleChild.
        children.add(GoodsDetailBottomViewGb(context))
        children.add(GoodsDetailBottomViewOffShelf(context, null))
        children.add(GoodsDetailBottomViewNoStock(context))
        children.add(GoodsDetailBottomViewPromotion(context, null))
        children.add(GoodsDetailBottomViewNormal(context, null))
        // The listener is copied at this point, so reassigning clickListener later doesn't reach
        // the candidates.
        children.forEach { child -> child.clickListener = clickListener }
    }

    // 只添加第一个渲染后可见的子View
    override fun bindVisibleChild(binding: GoodsLayoutGoodsDetailBottomBinding, data: Entry?) {
        // Clears the previous bar first. Candidates after the first visible one aren't rendered
        // for this data, and if none turns visible the container stays empty.
        removeAllViews()
        for (child in children) {
            child.render(this.data)
            if (child.visibility == VISIBLE) {
                addView(child, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                break
            }
        }
    }
}
