/*
 * A lazy detail row that is shown whenever shop info exists. initView binds a click that calls the
 * lambda stored by setToProvider, and bindData fills the logo, name and badge from each new info.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailShopBinding
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo
import unnamed.ImageLoader2

/**
 * The supplier's shop row of the detail page: logo, name and a badge for a shop of three stars or
 * more; a tap opens the shop page through the listener the page sets.
 */
class GoodsDetailShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsPromotionPageShopInfo?, GoodsLayoutGoodsDetailShopBinding>(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so setToProvider works before or after the row is built; while it is
     * unset, a tap does nothing.
     */
    private var toProvider: (() -> Unit)? = null

    fun setToProvider(listener: () -> Unit) {
        toProvider = listener
    }

    override fun createBinding(): GoodsLayoutGoodsDetailShopBinding =
        GoodsLayoutGoodsDetailShopBinding.inflate(LayoutInflater.from(context), this)

    override fun shouldShow(info: GoodsPromotionPageShopInfo?): Boolean = info != null

    override fun initView(binding: GoodsLayoutGoodsDetailShopBinding, info: GoodsPromotionPageShopInfo?) {
        setOnClickListener { toProvider?.invoke() }
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailShopBinding, info: GoodsPromotionPageShopInfo?) {
        ImageLoader2.loadResource(binding.shopLogo, info?.shopLogo)
        binding.shopName.text = info?.shopName
        // The badge shows only when hasThreeStar returns true; null info hides it.
        binding.badgeIcon.isVisible = info?.hasThreeStar() == true
    }
}
