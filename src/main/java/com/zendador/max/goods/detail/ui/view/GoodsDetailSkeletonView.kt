/*
 * Shows a placeholder screen for goods detail with a back icon and an optional product image. The
 * back icon is pushed below the status bar once at construction and finishes the hosting Activity
 * when tapped, and hide removes the whole view from layout.
 */
package com.zendador.max.goods.detail.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailSkeletonBinding
import unnamed.ErrorReporter
import unnamed.ImageLoader
import unnamed.StatusBarUtils

/**
 *  description : 商品详情骨架屏
 */
class GoodsDetailSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GoodsDetailBaseView<Any>(context, attrs, defStyleAttr) {
    private val binding = GoodsLayoutGoodsDetailSkeletonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 返回：关闭当前页面
        binding.image.setOnClickListener {
            (context as? Activity)?.finish()
        }
        // The icon's top margin grows by this height. If its layout params aren't ConstraintLayout
        // ones, updateLayoutParams throws and the error is reported instead of breaking
        // construction.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context) // status bar height
        try {
            binding.image.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin += statusBarHeight
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report("商详骨架屏：back icon updateLayoutParams error", e)
        }
    }

    fun loadImage(url: String?) {
        // A null url leaves the product image in its current visibility.
        if (url == null) return
        binding.productImage.visibility = View.VISIBLE
        ImageLoader.loadResource(binding.productImage, url)
    }

    fun hide() {
        this.visibility = View.GONE
    }
}
