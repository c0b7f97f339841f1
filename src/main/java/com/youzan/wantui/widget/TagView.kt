/*
 * Renders a tag as a FrameLayout that inflates an inner layout holding a text view, an icon-font
 * view, a flag image and a ConstraintLayout container, then styles them from XML attributes.
 * Construction runs findViews before parseAttributes. parseAttributes applies a TagMode, an
 * optional background flag, mode-specific overrides, a TagStyle2 and the icon choice in that
 * order, so each later step can replace the background, text size or colour an earlier one set.
 * TagSize is applied lazily in onMeasure, and only once. setEnabled and setSelected copy their
 * state onto the child views; when the chosen TagStyle2 carries resources, they also swap the
 * background and text colour from it.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.youzan.wantui.iconfont.YZIconFontView
import unnamed.ColorIds
import unnamed.DimenUtils
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.MaxLengthFilter
import unnamed.ResourceIdTable
import unnamed.StyleableIds
import unnamed.ViewIds

class TagView : FrameLayout {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers run before this body, so tagMode, maxLength and the -1 indices already
     * hold their defaults when init reads them. Inflating comes first because findViews looks the
     * children up inside the inflated layout.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, LayoutIds.tagLayout, this)
        init(context, attrs)
    }

    /**
     * Starts as BIG, but parseAttributes always replaces it with resolveTagMode's result.
     */
    private var tagMode: TagMode = TagMode.BIG
    private var contentText: TextView? = null
    private var flagImage: AppCompatImageView? = null
    private var iconFont: YZIconFontView? = null
    private var containerLayout: ConstraintLayout? = null
    /**
     * Raw attribute value, -1 when absent. It is kept until onMeasure, where applySize turns it
     * into tagSize.
     */
    private var tagSizeIndex = -1
    /**
     * Non-null once applySize has run, which stops any later measure from applying the size again.
     */
    private var tagSize: TagSize? = null
    private var tagStyleIndex = -1
    /**
     * Set by applyStyle and never reset. setEnabled and setSelected go no further than the child
     * states while it is null.
     */
    private var tagStyle: TagStyle2? = null
    // 3 表示使用字体图标，其余为图片标记
    private var tagIconType = -1
    /**
     * Passed to the MaxLengthFilter installed by applyTagMode.
     */
    private var maxLength = 7

    companion object

    private fun init(context: Context?, attrs: AttributeSet?) {
        findViews()
        parseAttributes(attrs)
    }

    private fun applyTagMode() {
        // Only the text and icon-font views are checked; the calls on containerLayout below use ?.
        // and are skipped when it is absent.
        if (hasMissingViews()) {
            return
        }
        // setTextSize with a bare float is in scaled pixels, so 16f on BIG means 16sp.
        contentText?.setTextSize(this.tagMode.textSize)
        val margin = resources.getDimensionPixelSize(this.tagMode.margin)
        // The !! reads are only evaluated when containerLayout is non-null, because a ?. call
        // skips its arguments. The layout's own top and bottom padding are kept.
        containerLayout?.setPadding(margin, containerLayout!!.paddingTop, margin, containerLayout!!.paddingBottom)
        contentText?.maxLines = this.tagMode.textMaxLines
        // A value of -1 (SMALL and SMALL_STROKE) leaves the current text colour unchanged.
        if (this.tagMode.textCorlor != -1) contentText?.setTextColor(ContextCompat.getColorStateList(context, this.tagMode.textCorlor))
        // Replaces whatever background was set before; applyBackgroundFlag and later steps in
        // parseAttributes may replace it again.
        setTagBackground(this.tagMode.background.backgroundDes)
        //限制最大长度
        contentText?.filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength))
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        val context = getContext()
        // Every attribute is read into a local before recycle, since the TypedArray cannot be used
        // afterwards.
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.tagStyleable)

        // With no attribute the default is 1, which resolveTagMode maps to PHONE_NORMAL through
        // its else branch.
        val modeFlag = ta.getInt(StyleableIds.tagModeAttr, TagMode.BIG.modeFlag)
        val contentRes = ta.getString(StyleableIds.contentAttr)
        val isUseIcon = ta.getBoolean(StyleableIds.useIconAttr, false)
        // -1 means no background flag, so applyBackgroundFlag keeps the mode's background.
        val bgFlag = ta.getInt(StyleableIds.bgFlagAttr, -1)
        // bgRes, textSize and textColor are only used for SMALL, SMALL_STROKE and SPECIAL below;
        // textSize is read in pixels.
        val bgRes = ta.getResourceId(StyleableIds.backgroundAttr, DrawableIds.tagBgStrokeMc4)
        val textSize = ta.getDimensionPixelSize(StyleableIds.textSizeAttr, (resources.getDimensionPixelSize(ResourceIdTable.defaultTagTextSize)))
        val textColor = ta.getColor(StyleableIds.colorAttr, (ContextCompat.getColor(context, ColorIds.tagTextSelected)))
        // -1 keeps the line count set by the mode.
        val contentMaxLine = ta.getInt(StyleableIds.maxLinesAttr, -1)
        tagSizeIndex = ta.getInt(StyleableIds.tagSizeIndexAttr, -1)
        tagStyleIndex = ta.getInt(StyleableIds.tagStyleIndexAttr, -1)
        tagIconType = ta.getInt(StyleableIds.iconTypeAttr, -1)
        ta.recycle()

        tagMode = resolveTagMode(modeFlag)
        // Runs before setContent, so the length filter is already installed when the text arrives,
        // as TextView passes text given to setText through its filters.
        applyTagMode()
        applyBackgroundFlag(bgFlag)
        setContent(contentRes)
        if (isUseIcon) {
            showIconView()
        } else {
            hideIcons()
        }
        // For these three modes the attribute size, colour and background override what
        // applyTagMode and applyBackgroundFlag set. The size is in pixels and replaces the mode's
        // sp size.
        if (tagMode == TagMode.SMALL || tagMode == TagMode.SMALL_STROKE || tagMode == TagMode.SPECIAL) {
            setContentTextSize(textSize.toFloat())
            setContentTextColor(ColorStateList.valueOf(textColor))
            setTagBackground(bgRes)
        }
        if (contentMaxLine != -1) setContentMaxLine(contentMaxLine)
        // An absent index gives DEFAULT, whose -1 background leaves the current look untouched.
        applyStyle(tagStyleIndex)
        // Runs last, so when flagImage exists its visibility choice for both icons replaces the
        // one made by showIconView or hideIcons.
        updateIconType()
    }

    private fun hasMissingViews() = contentText == null || iconFont == null

    private fun findViews() {
        contentText = findViewById(ViewIds.contentTextId)
        iconFont = findViewById(ViewIds.iconFontId)
        flagImage = findViewById(ViewIds.flagImageId)
        containerLayout = findViewById(ViewIds.containerLayoutId)
    }

    private fun hideIcons() {
        iconFont?.visibility = View.GONE
        flagImage?.visibility = View.GONE
    }

    /**
     * PAD_* and PHONE_* entries share flags 3, 4 and 5, so the literals 4 and 5 select the PHONE
     * variants. Flag 3, like 1, 2 or any unknown flag, lands on PHONE_NORMAL, so BIG, MIDDLE and
     * PAD_* are reached only through setTagMode.
     */
    private fun resolveTagMode(flag: Int): TagMode = when (flag) {
        TagMode.SPECIAL.modeFlag -> TagMode.SPECIAL
        TagMode.SMALL.modeFlag -> TagMode.SMALL
        TagMode.SMALL_STROKE.modeFlag -> TagMode.SMALL_STROKE
        4 -> TagMode.PHONE_NORMAL_OUTSTANDING
        5 -> TagMode.PHONE_NORMAL_STROKE
        else -> TagMode.PHONE_NORMAL
    }

    private fun applyStyle(index: Int) {
        // Applies once; a later call keeps the first style.
        if (tagStyle != null) {
            return
        }
        tagStyle = when (index) {
            0 -> TagStyle2.COMMON
            1 -> TagStyle2.OPERATION
            else -> TagStyle2.DEFAULT
        }
        // DEFAULT has no resources, so neither the background nor the text colour changes.
        if (tagStyle!!.backgroundResId == -1) {
            return
        }
        background = ContextCompat.getDrawable(context, tagStyle!!.backgroundResId)
        contentText?.setTextColor(ContextCompat.getColor(context, tagStyle!!.textColorResId))
    }

    /**
     * Turns tagSizeIndex into tagSize on the first measure and writes height, horizontal padding,
     * text size and icon geometry from it. For example, index 1 gives NORMAL: the tag height
     * becomes normalTagHeight, both paddings padTagMargin, and the icon font's left margin
     * smallTagMargin. Later setTagMode calls reset padding and text size from the mode without
     * re-applying these values, because tagSize stays set.
     */
    private fun applySize(index: Int) {
        if (tagSize != null) {
            return
        }
        tagSize = when (index) {
            0 -> TagSize.SMALL
            1 -> TagSize.NORMAL
            2 -> TagSize.BIG
            else -> TagSize.DEFAULT
        }
        // DEFAULT has every value at -1, so nothing is written and the mode's layout stays.
        if (tagSize == TagSize.DEFAULT) {
            return
        }
        layoutParams.height = DimenUtils.toPixelSize(context, tagSize!!.height)
        containerLayout?.setPadding(DimenUtils.toPixelSize(containerLayout!!.context, tagSize!!.marginLeft), containerLayout!!.paddingTop, DimenUtils.toPixelSize(containerLayout!!.context, tagSize!!.marginRight), containerLayout!!.paddingBottom)

        // Reassigning the same params makes setLayoutParams request a new layout, so the changed
        // height is picked up.
        layoutParams = layoutParams
        // Text size here is in pixels and replaces the sp size from applyTagMode.
        contentText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.toPixelSize(context, tagSize!!.textSize).toFloat())
        if (tagIconType == 3) {
            // SMALL has no icon size, so the icon font keeps its current text size.
            if (tagSize!!.iconSize != -1) {
                iconFont?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.toPixelSize(context, tagSize!!.iconSize).toFloat())
            }
            val iconFontLayoutParams: ConstraintLayout.LayoutParams? = iconFont?.layoutParams as ConstraintLayout.LayoutParams
            // Only the left margin changes; SMALL uses its default iconMarginLeft.
            iconFontLayoutParams?.setMargins(DimenUtils.toPixelSize(context, tagSize!!.iconMarginLeft), iconFontLayoutParams.topMargin, iconFontLayoutParams.rightMargin, iconFontLayoutParams.bottomMargin)
            iconFont?.layoutParams = iconFontLayoutParams
        } else {
            val flagImageLayoutParams: FrameLayout.LayoutParams? = flagImage?.layoutParams as FrameLayout.LayoutParams
            // The flag image is sized as a square from the mode's flagSize, not from tagSize.
            flagImageLayoutParams?.width = resources.getDimensionPixelSize(tagMode.flagSize)
            flagImageLayoutParams?.height = resources.getDimensionPixelSize(tagMode.flagSize)
            flagImage?.layoutParams = flagImageLayoutParams
        }
    }

    /**
     * Sets both icons' visibility from tagIconType. 3 shows the icon font and hides the flag; 0, 1
     * or 2 show the flag with its matching drawable; anything else hides both. When there is no
     * flag image, it returns right after hiding the icon font.
     */
    private fun updateIconType() {
        if (tagIconType == 3) {
            iconFont?.visibility = View.VISIBLE
            flagImage?.visibility = View.GONE
        } else {
            iconFont?.visibility = View.GONE
            if (flagImage == null) {
                return
            }
            when (tagIconType) {
                0 -> {
                    flagImage?.visibility = View.VISIBLE
                    flagImage?.setImageResource(DrawableIds.flagIconType0)
                }
                1 -> {
                    flagImage?.visibility = View.VISIBLE
                    flagImage?.setImageResource(DrawableIds.flagIconType1)
                }
                2 -> {
                    flagImage?.visibility = View.VISIBLE
                    flagImage?.setImageResource(DrawableIds.flagIconType2)
                }
                else -> flagImage?.visibility = View.GONE
            }
        }
    }

    /**
     * Makes one icon visible by tagIconType without choosing a flag drawable. For the default -1
     * this shows the flag image with whatever image it already holds.
     */
    private fun showIconView() {
        if (tagIconType == 3) {
            flagImage?.visibility = View.GONE
            iconFont?.visibility = View.VISIBLE
        } else {
            iconFont?.visibility = View.GONE
            flagImage?.visibility = View.VISIBLE
        }
    }


    /**
     * Maps a flag from 1 to 6 to its TagBackground drawable; for example, 4 gives STROKE_MC4. Any
     * other value except -1 falls back to SOLID_MC2, and -1 leaves the background alone.
     */
    private fun applyBackgroundFlag(flag: Int) {
        if (flag != -1) {
            val bgResId = when (flag) {
                TagBackground.BORDER_SOLID_MC2.bgFlag -> TagBackground.BORDER_SOLID_MC2.backgroundDes
                TagBackground.BORDER_SOLID_MC1.bgFlag -> TagBackground.BORDER_SOLID_MC1.backgroundDes
                TagBackground.SOLID_MC2.bgFlag -> TagBackground.SOLID_MC2.backgroundDes
                TagBackground.SOLID_MC4.bgFlag -> TagBackground.SOLID_MC4.backgroundDes
                TagBackground.STROKE_MC4.bgFlag -> TagBackground.STROKE_MC4.backgroundDes
                TagBackground.SOLID_MC1.bgFlag -> TagBackground.SOLID_MC1.backgroundDes
                else -> TagBackground.SOLID_MC2.backgroundDes
            }
            setTagBackground(bgResId)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs before super.onMeasure, so the new text size and padding count in this pass. The
        // height change takes effect through the layout request it makes, and after the first call
        // applySize returns at once.
        applySize(tagSizeIndex)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 设置 tag 的文字
     */
    fun setContent(content: String?) {
        // Text set here passes through the length filter installed by applyTagMode.
        if (contentText == null) {
            return
        }
        this.contentText?.text = content
    }

    fun setContent(contentRes: Int) {
        // Resolves a string resource and hands it to the String overload.
        setContent(context.getString(contentRes))
    }

    /**
     * 设置 tag 的最大支持
     */
    fun setContentMaxLine(maxLine: Int) {
        if (contentText == null) {
            return
        }
        contentText?.maxLines = maxLine
    }

    fun setContentTextColor(color: ColorStateList) {
        if (contentText == null) {
            return
        }
        contentText?.setTextColor(color)
    }

    fun setContentTextColor(@ColorRes res: Int) {
        if (contentText == null) {
            return
        }
        // Resolves the resource to a single colour, so a colour-state-list resource loses its
        // per-state colours here.
        contentText?.setTextColor(ContextCompat.getColor(context, res.also { it })!!)
    }

    fun setContentTextSize(size: Float) {
        if (contentText == null) {
            return
        }
        // The size is taken as raw pixels, unlike the sp value applyTagMode uses.
        contentText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (hasMissingViews()) {
            return
        }

        // Child states follow the tag, so state-dependent drawables or colours on the children
        // react as well.
        contentText?.isEnabled = enabled
        iconFont?.isEnabled = enabled
        flagImage?.isEnabled = enabled

        if (tagStyle == null) {
            return
        }
        if (tagStyle!!.backgroundResId == -1) {
            return
        }
        // Enabling restores the unselected background and text colour regardless of the selected
        // state.
        if (enabled) {
            background = ContextCompat.getDrawable(context, tagStyle!!.backgroundResId)
            contentText?.setTextColor(ContextCompat.getColor(context, tagStyle!!.textColorResId))
            return
        }
        // Only OPERATION has a disabled background different from its normal one; the icon font
        // also switches to the disabled text colour.
        background = ContextCompat.getDrawable(context, tagStyle!!.unClickableBackgroundResId)
        contentText?.setTextColor(ContextCompat.getColor(context, tagStyle!!.unClickableTextColorResId))
        iconFont?.setTextColor(ContextCompat.getColor(context, ColorIds.tagTextDisabled))
    }

    fun setFlagSrc(@DrawableRes res: Int) {
        flagImage?.setImageResource(res)
    }

    override fun setMinimumWidth(minWidth: Int) {
        super.setMinimumWidth(minWidth)
        // The inner container gets the same minimum, so the content area, not only the frame,
        // reaches that width.
        containerLayout?.minWidth = minWidth
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (hasMissingViews()) {
            return
        }
        contentText?.isSelected = selected
        iconFont?.isSelected = selected
        flagImage?.isSelected = selected

        if (tagStyle == null) {
            return
        }
        if (tagStyle!!.backgroundResId == -1) {
            return
        }
        // Selection switches between the style's selected and normal pairs and does not consult
        // the enabled state.
        background = ContextCompat.getDrawable(context, if (selected) tagStyle!!.selectBackgroundResId else tagStyle!!.backgroundResId)
        contentText?.setTextColor(ContextCompat.getColor(context, if (selected) tagStyle!!.selectTextColorResId else tagStyle!!.textColorResId))
    }

    /**
     * Takes a drawable resource id and replaces the whole background, including one set by a
     * TagStyle2.
     */
    fun setTagBackground(res: Int) {
        setBackgroundResource(res)
    }

    /**
     * Re-applies the mode's text size, padding, max lines, colour, background and length filter.
     * The tagSize values set during measure are not re-applied.
     */
    fun setTagMode(mode: TagMode) {
        tagMode = mode
        applyTagMode()
    }

    /**
     * Resolves colours like setContentTextColor(Int) but has no null check; the ?. call skips a
     * missing text view anyway.
     */
    fun setTextColor(@ColorRes res: Int) {
        contentText?.setTextColor(ContextCompat.getColor(context, res.also { it })!!)
    }

    /**
     * Each value is a resource handle passed to DimenUtils.toPixelSize, and -1 marks an unset
     * value that applySize skips. DEFAULT uses the empty constructor and stays fully unset. SMALL
     * uses the four-value one, so it has no icon size and keeps the default iconMarginLeft.
     */
    enum class TagSize {
        //小标签
        SMALL(height = ResourceIdTable.phoneFlagSize, marginLeft = ResourceIdTable.smallTagMargin, marginRight = ResourceIdTable.smallTagMargin, textSize = ResourceIdTable.smallTagTextSize),

        NORMAL(height = ResourceIdTable.normalTagHeight, marginLeft = ResourceIdTable.padTagMargin, marginRight = ResourceIdTable.padTagMargin, textSize = ResourceIdTable.normalTagTextSize, iconSize = ResourceIdTable.normalIconSize, iconMarginLeft = ResourceIdTable.smallTagMargin),

        BIG(height = ResourceIdTable.bigTagHeight, marginLeft = ResourceIdTable.bigTagMargin, marginRight = ResourceIdTable.bigTagMargin, textSize = ResourceIdTable.bigTagTextSize, iconSize = ResourceIdTable.middleFlagSize, iconMarginLeft = ResourceIdTable.bigIconMarginLeft), DEFAULT();

        var height = -1

        var marginLeft = -1

        var marginRight = -1

        var textSize = -1

        var iconSize = -1

        /**
         * Default left icon margin for entries built without one, here SMALL and DEFAULT.
         */
        var iconMarginLeft = ResourceIdTable.smallFlagSize

        constructor()

        constructor(height: Int, marginLeft: Int, marginRight: Int, textSize: Int) {
            this.height = height
            this.marginLeft = marginLeft
            this.marginRight = marginRight
            this.textSize = textSize
        }

        constructor(height: Int, marginLeft: Int, marginRight: Int, textSize: Int, iconSize: Int, iconMarginLeft: Int) {
            this.height = height
            this.marginLeft = marginLeft
            this.marginRight = marginRight
            this.textSize = textSize
            this.iconSize = iconSize
            this.iconMarginLeft = iconMarginLeft
        }

    }

    /**
     * modeFlag identifies a mode in resolveTagMode, and textSize is in sp. A textCorlor of -1
     * keeps the current colour. flagSize and margin are dimension resources read with
     * getDimensionPixelSize, and background supplies the drawable applyTagMode sets.
     */
    enum class TagMode(val modeFlag: Int,
                       val textSize: Float,
                       val textMaxLines: Int,
                       val textCorlor: Int,
                       /**
                        * 仅供了图片标签时使用
                        */
                       val flagSize: Int,
                       val margin: Int,
                       var background: TagBackground) {

        //大模式
        BIG(1, 16f, 2, ColorIds.tagTextDefault, ResourceIdTable.bigFlagSize, ResourceIdTable.bigTagMargin, TagBackground.SOLID_MC2),

        //中模式
        MIDDLE(2, 14f, 2, ColorIds.tagTextDefault, ResourceIdTable.middleFlagSize, ResourceIdTable.middleTagMargin, TagBackground.SOLID_MC2),

        PAD_NORMAL(3, 14f, 1, ColorIds.tagTextDefault, ResourceIdTable.middleFlagSize, ResourceIdTable.padTagMargin, TagBackground.SOLID_MC2),
        PAD_NORMAL_OUTSTANDING(4, 14f, 1, ColorIds.tagTextOutstanding, ResourceIdTable.middleFlagSize, ResourceIdTable.padTagMargin, TagBackground.SOLID_MC4),
        PAD_NORMAL_STROKE(5, 14f, 1, ColorIds.tagTextDefault, ResourceIdTable.middleFlagSize, ResourceIdTable.padTagMargin, TagBackground.STROKE_MC4),

        SMALL(6, 12f, 1, -1, ResourceIdTable.smallFlagSize, ResourceIdTable.smallTagMargin, TagBackground.SOLID_MC1),
        SMALL_STROKE(7, 12f, 1, -1, ResourceIdTable.smallFlagSize, ResourceIdTable.smallTagMargin, TagBackground.SOLID_MC1),
        SPECIAL(8, 16f, 1, ColorIds.tagTextSpecial, ResourceIdTable.smallFlagSize, ResourceIdTable.specialTagMargin, TagBackground.SOLID_MC1),

        PHONE_NORMAL(3, 13f, 1, ColorIds.tagTextDefault, ResourceIdTable.phoneFlagSize, ResourceIdTable.smallTagMargin, TagBackground.SOLID_MC2),
        PHONE_NORMAL_OUTSTANDING(4, 13f, 1, ColorIds.tagTextOutstanding, ResourceIdTable.phoneFlagSize, ResourceIdTable.smallTagMargin, TagBackground.SOLID_MC4),
        PHONE_NORMAL_STROKE(5, 13f, 1, ColorIds.tagTextDefault, ResourceIdTable.phoneFlagSize, ResourceIdTable.smallTagMargin, TagBackground.STROKE_MC4),
    }

    /**
     * bgFlag is the attribute value applyBackgroundFlag matches, and backgroundDes is the drawable
     * resource set on the tag.
     */
    enum class TagBackground(var bgFlag: Int, val backgroundDes: Int) {
        BORDER_SOLID_MC2(1, DrawableIds.tagBgBorderSolidMc2),
        SOLID_MC2(2, DrawableIds.tagBgSolidMc2),
        SOLID_MC4(3, DrawableIds.tagBgSolidMc4),
        STROKE_MC4(4, DrawableIds.tagBgStrokeMc4),
        SOLID_MC1(5, DrawableIds.tagBgSolidMc1),
        BORDER_SOLID_MC1(6, DrawableIds.tagBgBorderSolidMc1)
    }

    /**
     * Holds the normal, selected and disabled background and text-colour resources used by
     * applyStyle, setEnabled and setSelected. DEFAULT keeps every value at -1, which those methods
     * treat as having no style.
     */
    enum class TagStyle2 {
        COMMON(backgroundResId = DrawableIds.tagStyleCommonBg,
                textColorResId = ColorIds.tagTextCommon,
                selectBackgroundResId = DrawableIds.tagStyleCommonSelectedBg,
                selectTextColorResId = ColorIds.tagTextSelected,
                unClickableBackgroundResId = DrawableIds.tagStyleCommonBg,
                unClickableTextColorResId = ColorIds.tagTextDisabled),
        /**
         * Reads COMMON's fields, which works because enum entries are constructed in declaration
         * order, so COMMON is complete first. Only the disabled background differs from COMMON.
         */
        OPERATION(backgroundResId = COMMON.backgroundResId,
                textColorResId = COMMON.textColorResId,
                selectBackgroundResId = COMMON.selectBackgroundResId,
                selectTextColorResId = COMMON.selectTextColorResId,
                unClickableBackgroundResId = DrawableIds.tagStyleOperationDisabledBg,
                unClickableTextColorResId = COMMON.unClickableTextColorResId), DEFAULT;

        var backgroundResId = -1
        var textColorResId = -1
        var selectBackgroundResId = -1
        var selectTextColorResId = -1
        var unClickableBackgroundResId = -1
        var unClickableTextColorResId = -1

        constructor()

        constructor(backgroundResId: Int, textColorResId: Int, selectBackgroundResId: Int, selectTextColorResId: Int, unClickableBackgroundResId: Int, unClickableTextColorResId: Int) {
            this.backgroundResId = backgroundResId
            this.textColorResId = textColorResId
            this.selectBackgroundResId = selectBackgroundResId
            this.selectTextColorResId = selectTextColorResId
            this.unClickableBackgroundResId = unClickableBackgroundResId
            this.unClickableTextColorResId = unClickableTextColorResId
        }
    }
}
