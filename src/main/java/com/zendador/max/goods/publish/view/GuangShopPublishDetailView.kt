/*
 * A form section that pairs a length-capped text input with a picture upload view. When the goods
 * type changes, the base class is told first, and then the input's length cap and the upload
 * view's config are reset from the limits for that type. bindEntry fills both views from a saved
 * Entry, and getData reads them back into a new one. The required and check methods defer to the
 * upload view.
 */
package com.zendador.max.goods.publish.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishDetailBinding
import com.zendador.max.goods.publish.data.PictureInfoParam
import java.io.Serializable
import unnamed.GoodsPublishDialogs
import unnamed.GoodsPublishLimits
import com.donkingliang.consecutivescroller.IConsecutiveScroller
import unnamed.UploadConfig
import unnamed.UploadFooterFactory

class GuangShopPublishDetailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GuangShopPublishBaseView<GuangShopPublishDetailView.Entry>(
    context, attributeSet, defStyleAttr
), IConsecutiveScroller {

    /**
     * With attachToRoot true, the inflated layout becomes this view's children as soon as the view
     * is constructed.
     */
    val binding: GoodsLayoutGuangShopPublishDetailBinding =
        GoodsLayoutGuangShopPublishDetailBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    override fun onGoodsTypeChanged(goodsType: Int) {
        super.onGoodsTypeChanged(goodsType)
        val maxInputWords = GoodsPublishLimits.INSTANCE.getMaxDetailInputCount(goodsType)
        // Assigning a new array replaces every filter the input had before. LengthFilter cuts a
        // paste to what still fits, so with a cap of 500, pasting 600 characters keeps the first
        // 500.
        binding.textInput.filters = arrayOf(InputFilter.LengthFilter(maxInputWords))
        binding.uploadView.applyConfig(
            // The detail item style (1) in one column under the default footer; the upload view
            // asks for at least one picture.
            UploadConfig(
                GoodsPublishLimits.INSTANCE.getMaxDetailImageCount(goodsType), 1,
                UploadFooterFactory.companion.createFooterView(), 0, null, 0, 0, 1, false, 120, null
            )
        )
    }

    fun isOptional(): Boolean {
        // This is the exact inverse of isRequired, so both always agree on the upload view's
        // state.
        return !binding.uploadView.isRequired()
    }

    fun bindEntry(entry: Entry?) {
        // A null entry or null content passes null to setText, and TextView shows that as empty
        // text, so the input is cleared.
        GoodsPublishDialogs.INSTANCE.runWithoutFilters(binding.textInput) {
            binding.textInput.setText(entry?.content)
        }
        // Pictures are replaced only when the entry carries a list, so a null entry or null img
        // leaves the current pictures in place, unlike the text.
        entry?.img?.let {
            binding.uploadView.setPictures(it)
        }
    }

    /**
     * Shows the upload view's toast only when pictures are required, and then passes only when the
     * upload check passes. An optional section always passes.
     */
    override fun checkWithToast(): Boolean {
        if(binding.uploadView.isRequired()) {
            return binding.uploadView.checkWithToast()
        }
        return isOptional()
    }

    override fun getCurrentScrollerView(): View {
        return binding.root
    }

    override fun getScrolledViews(): List<View> {
        // currentScrollerView is Kotlin's property access to getCurrentScrollerView, so the list
        // holds the single root view.
        return listOf(currentScrollerView)
    }

    override fun isRequired(): Boolean {
        return binding.uploadView.isRequired()
    }

    /**
     * The content is the input's current text, which is an empty string rather than null when
     * nothing is typed. img is null whenever hasPictures() is false.
     */
    override fun getData(): Entry {
        return Entry(
            content = binding.textInput.text?.toString(),
            img = binding.uploadView.takeIf { it.hasPictures() }?.getData()
        )
    }

    @Keep
    data class Entry(
        val content: String? = null,
        val img: List<PictureInfoParam>? = null
    ) : Serializable
}
