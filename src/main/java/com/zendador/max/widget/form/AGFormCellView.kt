/*
 * Builds a white form row from an inflated binding with title, subtitle, left and right images,
 * description, arrow and divider. The init block reads the XML attributes once, recycles the
 * TypedArray, then passes each value through the same public setters callers use later. Text
 * setters take sizes in pixels. The title, subtitle and image setters hide their view when given
 * null. setPadding replaces non-positive left and right values with 16dp.
 */
package com.zendador.max.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zendador.max.widget.databinding.IgAgFormCellViewBinding
import unnamed.ColorIds
import unnamed.ImageLoader
import unnamed.StyleableIds
import unnamed.dp

@SuppressLint("CustomViewStyleable")
class AGFormCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the binding exists when init calls the setters.
     */
    private val binding = IgAgFormCellViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitleVisible(visible: Boolean) {
        binding.labelText.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitle(text: CharSequence?, @Px size: Float) {
        // Only null hides the label; any non-null text keeps it visible.
        setTitleVisible(text != null)
        binding.labelText.text = text
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding.titleText.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Subtitle text goes to titleText, while the title goes to labelText.
     */
    fun setSubtitle(text: CharSequence?, @Px size: Float) {
        setSubtitleVisible(text != null)
        binding.titleText.text = text
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setContentImgVisible(visible: Boolean) {
        binding.leftImage.visibility = if (visible) VISIBLE else GONE
    }

    fun setContentImg(drawable: Drawable?) {
        setContentImgVisible(drawable != null)
        binding.leftImage.setImageDrawable(drawable)
    }
    fun setContentImg(imgUrl: String?) {
        // Visibility depends only on whether the URL is non-null, not on the load result.
        setContentImgVisible(imgUrl != null)
        ImageLoader.loadResource(binding.leftImage, imgUrl)
    }

    fun setContentImg(@DrawableRes resId: Int) {
        setContentImg(ContextCompat.getDrawable(context, resId))
    }

    fun setRightImgVisible(visible: Boolean) {
        binding.rightImage.visibility = if (visible) VISIBLE else GONE
    }

    fun setRightImg(drawable: Drawable?, config: ImageParamConfig? = null) {
        // The config is applied first and only when it is non-null; a null config keeps the
        // current size and radius.
        setRightImgConfig(config)
        setRightImgVisible(drawable != null)
        binding.rightImage.setImageDrawable(drawable)
    }

    /**
     * Unlike the title and subtitle setters, this never changes visibility.
     */
    fun setDescription(text: CharSequence?, @Px size: Float) {
        binding.descriptionText.text = text
        binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setArrowVisible(visible: Boolean) {
        binding.iconView.visibility = if (visible) VISIBLE else GONE
    }

    fun setDividerVisible(visible: Boolean) {
        binding.dividerView.visibility = if (visible) VISIBLE else GONE
    }



    fun setContentType(contentType: ContentType) {
        binding.labelText.setTextColor(
            when (contentType) {
                ContentType.HARD -> ContextCompat.getColor(context, ColorIds.hardTextColor)
                ContentType.WEAK -> ContextCompat.getColor(context, ColorIds.weakTextColor)
            }
        )
    }

    /**
     * Top and bottom pass through unchanged. Example: setPadding(0, 8, 24, 8) applies 16dp, 8, 24,
     * 8, so left and right can never be set to zero this way.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(
            if (left <= 0) dp(16) else left,
            top,
            if (right <= 0) dp(16) else right,
            bottom
        )
    }

    /**
     * Width and height are written straight into the existing layout params, so they are pixels or
     * LayoutParams size constants.
     */
    private fun setRightImgConfig(config: ImageParamConfig?) {
        config?.apply {
            binding.rightImage.layoutParams.width = width
            binding.rightImage.layoutParams.height = height
            binding.rightImage.setCornerRadiusAll(radius)
        }
    }

    /**
     * value is the integer that the contentType XML attribute is compared against.
     */
    enum class ContentType(val value: Int) {
        HARD(0), WEAK(1)
    }

    init {
        binding.let {
            val array = context.obtainStyledAttributes(attrs, StyleableIds.FormCellView)
            array.run {
                val description = getString(StyleableIds.description)
                // Defaults when an attribute is absent: 16dp for description and title, 12dp for
                // subtitle.
                val descriptionSize = getDimension(StyleableIds.descriptionSize, dp(16).toFloat())
                val subtitle = getString(StyleableIds.subtitle)
                val subtitleSize = getDimension(StyleableIds.subtitleSize, dp(12).toFloat())
                val mContentImg = getDrawable(StyleableIds.contentImg)
                val title = getString(StyleableIds.title)
                val titleSize = getDimension(StyleableIds.titleSize, dp(16).toFloat())
                // If absent, this defaults to WEAK, and below any value other than HARD's 0 also
                // maps to WEAK.
                val contentTypeValue = getInt(StyleableIds.contentType, ContentType.WEAK.value)
                val rightImg = getDrawable(StyleableIds.rightImg)
                // The divider and arrow show unless the XML sets them false.
                val dividerVisible = getBoolean(StyleableIds.dividerVisible, true)
                val arrowVisible = getBoolean(StyleableIds.arrowVisible, true)
                // Safe to call here because every value has already been copied out before the
                // setters run.
                recycle()

                setDescription(description, descriptionSize)
                setSubtitle(subtitle, subtitleSize)
                setContentImg(mContentImg)
                setTitle(title, titleSize)
                setContentType(if (contentTypeValue == ContentType.HARD.value) ContentType.HARD else ContentType.WEAK)

                // No config is passed, so the right image keeps its size from the inflated layout.
                setRightImg(rightImg)
                setDividerVisible(dividerVisible)
                setArrowVisible(arrowVisible)

                // The padding step below falls back to start or end when left or right is zero,
                // and the override turns any remaining zero into 16dp.
                setBackgroundColor(Color.WHITE)

                // 填充
                setPadding(if (this@AGFormCellView.paddingLeft > 0) this@AGFormCellView.paddingLeft else this@AGFormCellView.paddingStart,
                    this@AGFormCellView.paddingTop, if (this@AGFormCellView.paddingRight > 0) this@AGFormCellView.paddingRight else this@AGFormCellView.paddingEnd, this@AGFormCellView.paddingBottom)

            }
        }
    }

    /**
     * @param width 宽
     * @param height 高
     * @param radius 圆角
     */
    @Keep
    data class ImageParamConfig(var width: Int, var height: Int, var radius: Int)

}
