/*
 * A FrameLayout that inflates its goods-card layout into itself and fills it from an Entry through
 * bind. Entries with type 1 take an activity path that shows one image sized by a width:height
 * ratio and hides the info block. All other entries fill the info block: cover, title, sale label,
 * up to three tags, prices, commission views and flags. Each tag is inflated from its own small
 * layout as an image tag or as a text tag whose background comes from createTagBackground. The
 * nested data classes carry the payload.
 */
package com.zendador.max.widget.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintSet
import com.zendador.max.widget.button.GradientButtonDrawable
import com.zendador.max.widget.utils.span.SpanUtils
import com.zendador.mobile.max.widget.databinding.WidgetItemGoodsCardBinding
import com.zendador.mobile.max.widget.databinding.WidgetItemTagBinding
import java.io.Serializable
import unnamed.AmountColors
import unnamed.AmountFormatter
import unnamed.AnimationType
import unnamed.DensityUtils
import unnamed.MainResIds
import unnamed.TagColors
import unnamed.ThirdResIds

class ItemGoodsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each branch switches most of its views both to VISIBLE and to GONE, so a card can be bound
     * again with a different entry.
     */
    @SuppressLint("SetTextI18n")
    fun bind(info: Entry) {
        val tagLayout = binding.badgeContainer
        binding.divider.tag = tagLayout
        if (info.isTypeOne) {
            // Builds the ratio string from the vertical picture size, for example vWidth 750 and
            // vHeight 1000 give "750:1000".
            val s = "${info.cellActivity?.vWidth}:${info.cellActivity?.vHeight}"
            val constraint = ConstraintSet()
            // Cloning the root's current constraints first means applyTo changes only the image
            // ratio and keeps every other constraint in the layout.
            constraint.clone(binding.root)
            constraint.setDimensionRatio(MainResIds.imageLayout, s)
            constraint.applyTo(binding.root)
            binding.infoLayout.visibility = GONE
            binding.tagImage.visibility = VISIBLE
            binding.tagImage.loadResource(info.cellActivity?.vPicUrl)
        } else {
            binding.infoLayout.visibility = VISIBLE
            binding.tagImage.visibility = GONE
            binding.coverImage.loadResource(info.pictureUrl?.firstOrNull())
            binding.descriptionText.maxLines = info.titleMaxLine
            val spanUtils = SpanUtils.with(binding.descriptionText)
            // The tag color and 4dp spacing are set on the builder only when isHaitao is exactly
            // true, before the title is appended.
            if (info.isHaitao == true) {
                with(spanUtils) {
                    setForegroundColor(TagColors.tagForeground)
                    setSpacing(DensityUtils.dpToPx(4))
                }
            }
            // A null title is appended as an empty string.
            spanUtils.append(info.title ?: "").create()
            val shopSaleDesc = info.shopSaleDesc
            if (shopSaleDesc.isNullOrEmpty()) {
                binding.labelText.visibility = GONE
            } else {
                binding.labelText.visibility = VISIBLE
                binding.labelText.text = info.shopSaleDesc
            }
            val tagInfos = info.tagInfoList
            if (tagInfos.isNullOrEmpty()) {
                binding.tagsLayout.visibility = GONE
            } else {
                binding.tagsLayout.visibility = VISIBLE
                // Old tag views are removed first so a rebound card does not keep tags from the
                // previous entry.
                binding.tagsLayout.removeAllViews()
                (if (tagInfos.size > 3) tagInfos.subList(0, 3) else tagInfos).forEach {
                    binding.tagsLayout.addView(when (it.type) {
                        // Only type 2 makes an image tag, with a null url passed as an empty
                        // string. Type 1, a null type and any other value make a text tag.
                        2 -> createImageTag(it.url ?: "")
                        else -> createTextTag(it)
                    })
                }
            }
            binding.originalPriceText.visibility = if (info.showFansTitle) VISIBLE else GONE
            // When the fans title is hidden, the price bar's top margin is set to 6dp.
            if (!info.showFansTitle) {
                binding.priceBar.run {
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = DensityUtils.dpToPx(6)
                    binding.priceBar.layoutParams = layoutParams
                }
            }
            // A null price is formatted as 0, using the 16dp and 11dp gaps and the resolved amount
            // color.
            binding.priceText.text = AmountFormatter.formatFittingWidthDefault(AmountFormatter.INSTANCE,
                info.price ?: 0, gapLarge, gapSmall, DensityUtils.resolveColor(AmountColors.amountColor), false, 0, 0, false, 240, null
            )
            // The market price text is hidden first, so it stays hidden unless the check below
            // passes.
            binding.shopText.visibility = GONE
            // A null market price counts as 0 and passes the non-negative check, so
            // showMarketPrice alone decides. The text becomes "(" plus a resource string plus the
            // formatted amount plus ")".
            if (info.showMarketPrice && (info.marketPrice ?: 0) >= 0) {
                binding.shopText.visibility = VISIBLE
                val str = "(" + DensityUtils.getString(ThirdResIds.thirdResId1) +
                        AmountFormatter.formatFittingWidthDefault(AmountFormatter.INSTANCE, info.marketPrice ?: 0, DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), 0, false, 0, 0, false, 248, null) +
                        ")"
                binding.shopText.text = str
            }
            val commissionRate = info.commissionRate
            // The stock, sales and coupon views are shown or hidden together, depending only on
            // whether commissionRate has text.
            if (commissionRate.isNullOrEmpty()) {
                binding.run {
                    stockLayout.visibility = GONE
                    salesText.visibility = GONE
                    couponText.visibility = GONE
                }
            } else {
                binding.run {
                    stockLayout.visibility = VISIBLE
                    salesText.visibility = VISIBLE
                    couponText.visibility = VISIBLE
                }
                binding.salesText.text = AmountFormatter.buildPercentTextDefaults(AmountFormatter.INSTANCE, info.commissionRate, 0, gapLarge, 0, 8, null)
            }
            val subsidizedTag = info.subsidizedCommission
            // The text is set even when the view is hidden, so a null value clears any earlier
            // text.
            binding.titleText.visibility = if (subsidizedTag.isNullOrEmpty()) GONE else VISIBLE
            binding.titleText.text = info.subsidizedCommission
            binding.wishImage.visibility = if (info.showBestOfBunch) VISIBLE else GONE
            // needMore controls both the badge container and the divider.
            binding.badgeContainer.visibility = if (info.needMore) VISIBLE else GONE
            binding.divider.visibility = if (info.needMore) VISIBLE else GONE
        }
    }

    /**
     * 图片标签
     */
    private fun createImageTag(url: String): View {
        // Inflated without a parent. The caller adds the returned root to tagsLayout.
        val binding = WidgetItemTagBinding.inflate(LayoutInflater.from(context))
        binding.tagButton.visibility = GONE
        binding.imageView.visibility = VISIBLE
        binding.imageView.loadResource(url, 0, -1, AnimationType.CHANGE_WIDTH, false)
        return binding.root
    }

    /**
     * 文字标签
     */
    private fun createTextTag(tagInfo: TagInfoList): View {
        val binding = WidgetItemTagBinding.inflate(LayoutInflater.from(context))
        binding.imageView.visibility = GONE
        binding.tagButton.visibility = VISIBLE
        binding.tagButton.background = createTagBackground(tagInfo)
        binding.tagButton.text = tagInfo.text
        // The text color is stored as hex without the leading '#', so "FF5000" is parsed as
        // "#FF5000".
        tagInfo.style?.textColor?.let { binding.tagButton.setTextColor(Color.parseColor("#$it")) }
        return binding.root
    }


    /**
     * Inflated and attached to this card while the view is constructed, before bind can run. The
     * two gaps below are pixel sizes taken from dp.
     */
    private val binding = WidgetItemGoodsCardBinding.inflateWithParent(LayoutInflater.from(context), this, true)
    private val gapLarge = DensityUtils.dpToPx(16)
    private val gapSmall = DensityUtils.dpToPx(11)

    companion object {
        // With one background color the drawable is solid. With two it is a gradient from the
        // first color to the second. With no colors or more than two, no fill is set. Stroke and
        // corner radius are applied only when borderEnable is true. The stroke also needs a
        // borderColor, and its dp width is truncated to whole pixels, with null giving 0. Null
        // corners give a radius of 0.
        private fun createTagBackground(tag: TagInfoList): Drawable {
            return GradientButtonDrawable().apply {
                if (tag.style?.backgroundColors?.size == 1) {
                    setSolidColor(Color.parseColor("#${(tag.style?.backgroundColors ?: listOf()).firstOrNull()}"))
                } else if (tag.style?.backgroundColors?.size == 2) {
                    setGradientColors(
                        Color.parseColor("#${(tag.style?.backgroundColors ?: listOf()).firstOrNull()}"),
                        Color.parseColor("#${(tag.style?.backgroundColors ?: listOf()).getOrNull(1)}")
                    )
                }
                if (tag.style?.borderEnable == true) {
                    tag.style?.borderColor?.let { color ->
                        setStroke(
                            tag.style?.borderWidth?.let { DensityUtils.dpToPxFloat(it).toInt() } ?: 0,
                            Color.parseColor("#$color")
                        )
                    }
                    setCornerRadius(tag.style?.corners?.let { DensityUtils.dpToPxFloat(it) } ?: 0F)
                }
            }
        }
    }

    /**
     * type defaults to 1, which bind renders as a text tag.
     */
    @Keep
    data class TagInfoList(
        val text: String?, val type: Int? = 1, val url: String?, val style: TagStyle? = null
    ) : Serializable

    @Keep
    data class TagStyle(
        val borderEnable: Boolean?,
        val borderColor: String?,
        val borderWidth: Float?,
        val corners: Float?,
        val textColor: String?,
        val backgroundColors: List<String>?,
    ) : Serializable

    /**
     * Of these fields, bind reads only vPicUrl, vWidth and vHeight.
     */
    @Keep
    data class CellActivity(
        val vPicUrl: String?,
        val hPicUrl: String?,
        val vWidth: Int?,
        val vHeight: Int?,
        val hWidth: Int?,
        val hHeight: Int?,
        var targetKey: String? = null,
        val trackParams: Map<String, Any?>?
    ) : Serializable

    /**
     * The item payload for one card. The boolean flags default to showing the badge, divider and
     * fans title, with the market price off and the title on one line.
     */
    data class Entry(
        val alias: String?,
        val anchorSaleNum: Int?,
        val commissionRate: String?,
        val estimationCommission: Long?,
        val itemId: Long?,
        val picture: String?,
        val pictureUrl: List<String>?,
        val price: Long?,
        val salesVolume: Int?,
        val shopId: Long?,
        val supplierId: Long?,
        val tags: List<String>?,
        val tagInfoList: List<TagInfoList>?,
        val title: String?,
        val shopSaleDesc: String?,
        val subsidizedCommission: String? = null,
        val showBestOfBunch: Boolean,
        val type: Int? = 0,
        val cellActivity: CellActivity? = null,

        val needMore: Boolean = true,
        val showFansTitle: Boolean = true,
        val titleMaxLine: Int = 1,
        val showMarketPrice: Boolean = false,
        val marketPrice: Long? = null,
        val isHaitao: Boolean? = null
    ) {
        /**
         * Only a type of exactly 1 selects the activity path. A type of 0 or null is treated as a
         * goods item.
         */
        val isTypeOne: Boolean get() = type == 1
    }
}
