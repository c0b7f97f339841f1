/*
 * A custom FrameLayout that inflates its binding layout into itself when built, plus three
 * serializable data classes nested in it: a cell's vertical and horizontal images with sizes, a
 * tag's text and type, and the tag's style.
 */
package com.zendador.max.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.zendador.mobile.max.widget.databinding.WidgetItemGoodsListBinding
import java.io.Serializable
import unnamed.DensityUtils

class ItemGoodsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The returned binding is discarded, so child views can only be reached through the view
        // tree.
        WidgetItemGoodsListBinding.inflateWithParent(LayoutInflater.from(context), this, true)
        // Results are not kept
        DensityUtils.dp(16)
        DensityUtils.dp(11)
    }

    /**
     * Every field is nullable; targetKey is the only mutable one.
     */
    @Keep
    data class CellActivity(
        /**
         * 竖版图
         */
        val vPicUrl: String?,
        /**
         * 横版图
         */
        val hPicUrl: String?,
        val vWidth: Int?,
        val vHeight: Int?,
        val hWidth: Int?,
        val hHeight: Int?,
        var targetKey: String? = null,
        val trackParams: Map<String, Any>?,
    ) : Serializable

    /**
     * When omitted, type defaults to 1 and style to null.
     */
    @Keep
    data class TagInfoList(
        val text: String?,
        val type: Int? = 1,
        val url: String?,
        val style: TagStyle? = null,
    ) : Serializable

    /**
     * Colors stay as unparsed strings here.
     */
    @Keep
    data class TagStyle(
        val borderEnable: Boolean?,
        val borderColor: String?,
        val borderWidth: Float?,
        val corners: Float?,
        val textColor: String?,
        val backgroundColors: List<String>?
    ) : Serializable

}
