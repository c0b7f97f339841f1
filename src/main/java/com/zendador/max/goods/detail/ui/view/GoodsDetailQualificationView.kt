/*
 * A lazy detail row that shows only when the item info has a non-empty qualification list, and
 * joins the qualification names into one text.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailQualificationBinding
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo

/**
 * The goods' qualifications (certificates) on the detail page: their names in one line.
 */
class GoodsDetailQualificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsPromotionPageItemInfo?, GoodsLayoutGoodsDetailQualificationBinding>(context, attrs, defStyleAttr) {

    override fun createBinding(): GoodsLayoutGoodsDetailQualificationBinding =
        GoodsLayoutGoodsDetailQualificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null info and a null list both count as empty, so the row stays hidden in either case.
     */
    override fun shouldShow(info: GoodsPromotionPageItemInfo?): Boolean = !info?.itemQualificationList.isNullOrEmpty()

    /**
     * Nothing to set up, since the row handles no clicks.
     */
    override fun initView(binding: GoodsLayoutGoodsDetailQualificationBinding, info: GoodsPromotionPageItemInfo?) {
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailQualificationBinding, info: GoodsPromotionPageItemInfo?) {
        // Null names are skipped and the rest are joined with the Chinese enumeration comma.
        // Example: A and B give A、B.
        binding.textView.text = info?.itemQualificationList?.mapNotNull { it.itemQualificationName }?.joinToString("、")
    }
}
