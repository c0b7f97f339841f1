/*
 * Draws a horizontal button that shows an optional left view (a ZanProgressBar or a custom icon),
 * a Space and a TextView, all found by id in a layout inflated into itself. Construction runs
 * initLayout first, then applyAttributes; the attribute steps run in a fixed order: size style
 * sets progressSize before the progress bar is created, the color style is applied after the bar
 * exists so its colors reach it, and an explicit text color is applied last so it wins. The
 * colorStyle and textSizeStyle setters restyle the views at once. setCustomStyle instead builds a
 * state-based background and text colors from a ButtonStyle. onMeasure moves a child declared
 * inside the button in XML into the left container.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import unnamed.ButtonStyle
import unnamed.ColorResourceIds2
import unnamed.DimenUtil
import unnamed.LayoutRes4
import unnamed.RadiusBorderShape
import unnamed.ResourceIdGroupA
import unnamed.ResourceIdTable
import unnamed.ResourceIds4
import unnamed.ResourceIds5

class LoadingButton @JvmOverloads constructor(context: Context, attr : AttributeSet, defStyleAttr: Int = 0) : LinearLayout(context, attr, defStyleAttr) {


    /**
     * Child count right after inflation; any child at this index or above was added later, from
     * XML, and onMeasure moves it into the left container.
     */
    var leftViewIndex = 0
    /**
     * Pixel side of the square progress bar; it stays 0 unless applySizeStyle matches a size case,
     * and addProgressBar reads it.
     */
    var progressSize = 0
    /**
     * Null until addProgressBar runs, so every color setter reaches it through a safe call.
     */
    var progressBar: ZanProgressBar? = null

    /**
     * The initializer does not run the setter; only later assignments push the value into the
     * TextView.
     */
    var text: String = ""
        set(value) {
            field = value

            showText(value)
        }

    /**
     * Each assignment reapplies the background, text colors and progress colors from the enum's
     * resources.
     */
    var colorStyle: ColorStyle = ColorStyle.NORMAL
        set(value) {
            field = value

            applyColorStyle()
        }

    var textSizeStyle: TextSizeStyle = TextSizeStyle.BIG
        set(value) {
            field = value

            applyTextSize()
        }

    /**
     * initLayout must come first because applyAttributes and the property setters look up the
     * inflated children by id.
     */
    init {
        initLayout()
        applyAttributes(attr)
    }

    /**
     * Builds a four-state background and a matching text ColorStateList from the style's color
     * resources, plus progress bar colors; the result replaces any background set by
     * applyColorStyle until colorStyle is assigned again.
     */
    fun setCustomStyle(style: ButtonStyle) {
        setTextSizeStyle(style.textSizeStyle)
        val primaryColor = context.let { ContextCompat.getColor(it, style.primaryColorRes) }
        val secondaryColor = context.let { ContextCompat.getColor(it, style.secondaryColorRes) }
        val strokeColor = context.let { ContextCompat.getColor(it, style.strokeColorRes) }
        val progressColor = context.let { ContextCompat.getColor(it, style.progressColorRes) }
        val radias = context.resources.getDimension(ResourceIdTable.resourceId49)
        val normalDrawable = RadiusBorderShape()
        val pressedDrawable = RadiusBorderShape()
        val disabledDrawable = RadiusBorderShape()
        // Both StateListDrawable and ColorStateList use the first matching entry, so order
        // matters; for example, enabled, selected and not pressed fails the first entry (needs not
        // selected), the second (needs pressed) and the third (needs disabled), and matches the
        // fourth.
        var states = arrayOf(intArrayOf(-android.R.attr.state_pressed, android.R.attr.state_enabled, -android.R.attr.state_selected), // unpressed
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), // pressed
                intArrayOf(-android.R.attr.state_enabled), // disabled
                intArrayOf(android.R.attr.state_selected) // selected
        )

        // Entries line up by index with states; the selected state reuses the pressed shape.
        var colors = ArrayList<Drawable>()
        colors.add(ShapeDrawable(normalDrawable))
        colors.add(ShapeDrawable(pressedDrawable))
        colors.add(ShapeDrawable(disabledDrawable))
        colors.add(ShapeDrawable(pressedDrawable))

        var textStateList : ColorStateList


        // The filled look uses the same color for fill and stroke with a 1px border, so the edge
        // merges into the fill.
        if (style.isFilled) {
            // 实心
            applyShapeStyle(normalDrawable, primaryColor, primaryColor,
                    1f, radias)
            applyShapeStyle(pressedDrawable, secondaryColor, secondaryColor,
                    1f, radias)
            applyShapeStyle(disabledDrawable, strokeColor, strokeColor,
                    1f, radias)


            // Indexes match states: normal, pressed, disabled, selected.
            val textColor = intArrayOf(Color.WHITE
                    , strokeColor, progressColor, strokeColor)

            textStateList = ColorStateList(states, textColor)

            // White progress over a translucent white track, to sit on the filled background.
            progressBar?.progressColor = Color.WHITE
            progressBar?.cycleColor = Color.argb(0x3D, 0xFF, 0xFF, 0xFF)
        } else {
            // 空心
            val border = context.resources.getDimension(ResourceIdTable.resourceId50)
            applyShapeStyle(normalDrawable, Color.WHITE, primaryColor,
                    border, radias)
            applyShapeStyle(pressedDrawable, secondaryColor,
                    primaryColor, border, radias)
            applyShapeStyle(disabledDrawable,
                    Color.WHITE, strokeColor, border, radias)



            val textColor = intArrayOf(primaryColor,primaryColor, strokeColor, primaryColor)

            textStateList = ColorStateList(states, textColor)


            progressBar?.progressColor = (primaryColor)
            // Keeps the RGB bytes of primaryColor under a fixed alpha; for example, 0xFF3388FF
            // gives red 0x33, green 0x88, blue 0xFF, so the track color is 0x3D3388FF.
            progressBar?.cycleColor = Color.argb(0x3D, primaryColor shr 16 and 0xFF, primaryColor shr 8 and 0xFF, primaryColor and 0xFF)
        }

        // This is the class's own overload, so the colors land on the inner TextView, not on the
        // layout.
        this.setTextColor(textStateList)

        val bgState = StateListDrawable()

        // states and colors both hold four entries, and each state is paired with the drawable at
        // the same index.
        for (i in 0 until states.size) {
            bgState.addState(states[i], colors[i])
        }

        setBackgroundDrawable(bgState)
    }

    /**
     * Configures the given shape in place with fill, stroke, border width and corner radius.
     */
    fun applyShapeStyle(shape: RadiusBorderShape, fillColor: Int,
                        @ColorInt strokeColor: Int, borderWidth: Float, cornerRadius: Float) {
        shape.fillColor = fillColor
        shape.strokeColor = strokeColor
        shape.borderWidth = borderWidth
        shape.setCornerRadius(cornerRadius)
    }


    /**
     * Reads the styled attributes; the order of steps below is needed for later steps to see
     * earlier results.
     */
    fun applyAttributes(attrs: AttributeSet) {
        val typedArray =  getContext().obtainStyledAttributes(attrs, ResourceIds5.loadingButtonStyleable)
        typedArray?.let{
            // 文字大小
            val textSizeStyle = typedArray.getInt(ResourceIds5.textSizeStyleAttr, -1)
            
            setTextSizeStyle(textSizeStyle)

            // When the attribute is absent, the setter still writes an empty string into the
            // TextView.
            text = typedArray.getString(ResourceIds5.textAttr) ?: ""

            val loadingText = typedArray.getString(ResourceIds5.extraTextAttr)

            val loading = typedArray.getBoolean(ResourceIds5.loadingAttr, false)

            // When loading is false, the left container is GONE, and the Space hides with it.
            setLoadingVisible(loading)

            // Null when the attribute is absent; setTextColor then leaves the color style's text
            // colors in place.
            val textColorList = typedArray.getColorStateList(ResourceIds5.textColorAttr)

            // A matching size style also overrides the text size set above; -1 changes nothing.
            applySizeStyle(typedArray.getInt(ResourceIds5.sizeStyleAttr, -1))

            // Must follow applySizeStyle so the bar is created with the resolved progressSize.
            addProgressBar()

            val colorStyleFlag = typedArray.getInt(ResourceIds5.colorStyleAttr, 0)
            // Must follow addProgressBar so applyColorStyle can color the bar.
            setColorStyle(colorStyleFlag)

            // Applied after the color style so an XML text color overrides the style's color.
            setTextColor(textColorList)

            typedArray.recycle()

        }
    }

    /**
     * Replaces whatever the left container holds with a new progress bar sized progressSize by
     * progressSize.
     */
    fun addProgressBar() {
        val progressBar = ZanProgressBar(context)

        val lp = FrameLayout.LayoutParams(progressSize, progressSize)

        this.progressBar?.time = 1000

        // 添加 ZanLoading 到最左侧
        this.addLeftView(progressBar, lp)

        this.progressBar = progressBar
        // The dimension is read in pixels and used as the progress stroke width.
        progressBar.progressWidth = getContext().resources.getDimension(ResourceIdTable.resourceId15)
        this.progressBar?.progressAngle = 180f


    }

    /**
     * Values 0 to 3 select small, middle, big and super big: each sets minimum size, horizontal
     * padding, text size style and progressSize. This numbering differs from setTextSizeStyle,
     * where 0 means BIG.
     */
    fun applySizeStyle(sizeStyle: Int) {
        var width = -1
        var height = -1
        var leftPadding = -1
        var rightPadding = -1
        when (sizeStyle) {
            0 -> {
                width = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId35)
                height = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId21)
                leftPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId36)
                rightPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId36)

                this.textSizeStyle = LoadingButton.TextSizeStyle.SMALL

                progressSize = context.resources.getDimensionPixelSize(ResourceIdTable.resourceId10)
            }

            1 -> {
                width = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId37)
                height = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId20)
                leftPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId08)
                rightPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId08)

                this.textSizeStyle = LoadingButton.TextSizeStyle.MIDDLE

                progressSize = context.resources.getDimensionPixelSize(ResourceIdTable.resourceId13)

            }

            2 -> {
                width = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId40)
                height = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId25)
                leftPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId12)
                rightPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId12)

                this.textSizeStyle = LoadingButton.TextSizeStyle.BIG

                progressSize = context.resources.getDimensionPixelSize(ResourceIdTable.resourceId13)
            }

            3 -> {
                width = DimenUtil.getPixelSize(context, ResourceIdTable.superBigWidth)
                height = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId30)
                leftPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId16)
                rightPadding = DimenUtil.getPixelSize(context, ResourceIdTable.resourceId16)

                this.textSizeStyle = LoadingButton.TextSizeStyle.SUPER_BIG

                progressSize = context.resources.getDimensionPixelSize(ResourceIdTable.resourceId18)
            }
        }

        // A value outside 0 to 3 leaves height at -1, so minimum size and padding stay as they
        // were.
        if (height == -1) return

        minimumHeight = height
        minimumWidth = width

        // Only the left and right padding change; top and bottom stay as they are.
        setPadding(leftPadding, paddingTop, rightPadding, paddingBottom)
    }

    fun showText(text: String) {
        findViewById<TextView>(ResourceIds4.textView).text = text
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout;
     * leftViewIndex is read after inflation so it marks where XML-declared children will begin.
     */
    fun initLayout() {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(LayoutRes4.loadingButton, this)
        leftViewIndex = childCount
    }

    /**
     * Calls made before addProgressBar skip the progress colors because progressBar is still null.
     */
    fun applyColorStyle() {
        setBackgroundResource(colorStyle.background)
        setTextColor(ContextCompat.getColorStateList(context, colorStyle.textColor))

        progressBar?.cycleColor = ContextCompat.getColor(context, colorStyle.progressBgColor)
        progressBar?.progressColor = ContextCompat.getColor(context, colorStyle.progressColor)
    }

    /**
     * 替换左侧容器中的 view，并使用指定的布局参数
     */
    fun addLeftView(view: View, lp: FrameLayout.LayoutParams) {
        findViewById<FrameLayout>(ResourceIds4.leftContainer).removeAllViews()
        findViewById<FrameLayout>(ResourceIds4.leftContainer).addView(view, lp)
    }

    /**
     * 设置左侧 view，可用于加载更多展示自定义或者 ZanLoading
     *
     * @param view loading view
     */
     private fun setLeftView(view: View) {
        // Unlike addLeftView, the view gets default layout params from the FrameLayout.
        findViewById<FrameLayout>(ResourceIds4.leftContainer).removeAllViews()
        findViewById<FrameLayout>(ResourceIds4.leftContainer).addView(view)
    }

    /**
     * 设置加载更多加载中是否展示
     *
     * @param visible 是否可见
     */
     private fun setLoadingVisible(visible: Boolean) {
        // GONE removes the container from layout; the Space is then updated to match.
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(ResourceIds4.leftContainer).visibility = visibility
        updateSpaceVisibility()
    }

    /**
     * 设置文案是否展示
     *
     * @param visible 是否可见
     */
     private fun setTextVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(ResourceIds4.textView).visibility = visibility
        updateSpaceVisibility()
    }

    /**
     * 在 textView，leftContainer 中间加入 space，当 text，leftContainer 都不为 GONE 时展示 space
     */
    fun updateSpaceVisibility() {
        if (findViewById<TextView>(ResourceIds4.textView).visibility == View.GONE || findViewById<FrameLayout>(ResourceIds4.leftContainer).visibility == View.GONE) {
            findViewById<Space>(ResourceIds4.spaceView).visibility = View.GONE
        } else {
            findViewById<Space>(ResourceIds4.spaceView).visibility = View.VISIBLE
        }
    }

    /**
     * 设置文字大小 unit
     *
     * @param textSize value
     * @param unit     尺寸单位，0 为像素
     */
     fun setTextSizeValue(textSize: Float, unit: Int) {
        // unit is a TypedValue unit, and 0 is pixels.
        findViewById<TextView>(ResourceIds4.textView).setTextSize(unit, textSize)
    }

    /**
     * 根据 textSizeStyle 设置文字大小
     */
    fun applyTextSize() {
        // The dimension is already in pixels, hence unit 0.
        setTextSizeValue(resources.getDimensionPixelSize(textSizeStyle.textSize).toFloat(), 0)
    }

    /**
     * 将布局中额外添加的子 view 移入 leftContainer
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the first extra child goes into the left container, though all extras are removed;
        // for example, with leftViewIndex 3 and childCount 5, child 3 is moved and child 4 is
        // dropped.
        if (childCount > leftViewIndex) {
            val view = getChildAt(leftViewIndex)

            // 移除额外添加的子 view
            this.removeViews(leftViewIndex, childCount - leftViewIndex)

            // 添加到左边 view
            setLeftView(view)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the height just measured as a floor for later measures.
        minimumHeight = measuredHeight

        // Keeps the left container at least as tall as it just measured.
        findViewById<FrameLayout>(ResourceIds4.leftContainer).minimumHeight = findViewById<FrameLayout>(ResourceIds4.leftContainer).measuredHeight
    }

    /**
     * 设置左侧图标及间距
     *
     * @param leftIconView 按钮最左侧展示的图标
     */
    fun setLeftIconView(leftIconView: View) {
        // 添加图标到最左侧
        setLeftView(leftIconView)

        // margin
        findViewById<FrameLayout>(ResourceIds4.leftContainer).visibility = View.VISIBLE

        // The cast holds because the container is a direct child of this LinearLayout; the right
        // margin adds the gap between the icon and the text.
        val lp = findViewById<FrameLayout>(ResourceIds4.leftContainer).layoutParams as LayoutParams
        lp.rightMargin = resources.getDimension(ResourceIdTable.resourceId24).toInt()
        lp.gravity = Gravity.CENTER
        findViewById<FrameLayout>(ResourceIds4.leftContainer).layoutParams = lp

    }

    /**
     * 按钮文字
     *
     * @param textId 文字 resource id
     */
    fun setText(@StringRes textId: Int) {
        // Goes through the text setter, so the TextView updates.
        text = resources.getString(textId)
    }

    /**
     * 加载中文案
     *
     * @param text 文字
     */
    fun setLoadingText(text: String) {
    }

    /**
     * 加载中文案
     *
     * @param textId 文字 resource id
     */
    fun setLoadingText(@StringRes textId: Int) {
        // Resolves the string and delegates to the String overload.
        setLoadingText(resources.getString(textId))
    }

    /**
     * 按钮文字颜色
     *
     * @param colorStateList color state list
     */
    fun setTextColor(colorStateList: ColorStateList?) {
        // A null list keeps the current colors.
        if (colorStateList != null) {
            findViewById<TextView>(ResourceIds4.textView).setTextColor(colorStateList)
        }
    }

    /**
     * 按钮文字颜色
     *
     * @param color 颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(ResourceIds4.textView).setTextColor(color)
    }

    /**
     * disable 状态
     *
     * @param enabled enabled
     */
    override fun setEnabled(enabled: Boolean) {
        // The inner TextView gets the same enabled state so its ColorStateList picks the disabled
        // color.
        super.setEnabled(enabled)
        findViewById<TextView>(ResourceIds4.textView).isEnabled = enabled
    }

    /**
     * selected 状态
     *
     * @param selected selected
     */
    override fun setSelected(selected: Boolean) {
    }

    /**
     * button颜色 style
     *
     * @param colorStyle color style
     */
    fun setColorStyle(colorStyle: Int) {
        // Integers match each entry's modeFlag; any other value, such as 7, falls back to NORMAL.
        this.colorStyle = when (colorStyle) {
            0 -> ColorStyle.NORMAL
            1 -> ColorStyle.NORMAL_STROKE
            2 -> ColorStyle.SECONDARY
            3 -> ColorStyle.SECONDARY_STROKE
            4 -> ColorStyle.HINT
            5 -> ColorStyle.WARNING
            else -> ColorStyle.NORMAL
        }
    }

    /**
     * size style
     *
     * @param textSizeStyle size style
     */
    fun setTextSizeStyle(textSizeStyle: Int) {
        // Here 0 is BIG and 1 is SMALL; applySizeStyle numbers sizes the other way round.
        this.textSizeStyle = when (textSizeStyle) {
            0 -> TextSizeStyle.BIG
            1 -> TextSizeStyle.SMALL
            2 -> TextSizeStyle.MIDDLE
            3 -> TextSizeStyle.SUPER_BIG
            else -> TextSizeStyle.BIG
        }
    }

    /**
     * button颜色 style
     *
     *
     */
    enum class ColorStyle(val modeFlag: Int, val background: Int, val textColor: Int, val progressColor: Int, val progressBgColor: Int) {
        /**
         * Each entry holds a background drawable resource, a text ColorStateList resource, and
         * color resources for the progress arc and its track, which applyColorStyle resolves.
         */
        NORMAL(0, ResourceIdGroupA.resId25, ColorResourceIds2.colorRes21, ColorResourceIds2.colorRes21, ColorResourceIds2.colorRes01), NORMAL_STROKE(1, ResourceIdGroupA.resId30, ColorResourceIds2.colorRes23, ColorResourceIds2.colorRes06,
                ColorResourceIds2.colorRes09), SECONDARY(2, ResourceIdGroupA.resId27, ColorResourceIds2.colorRes20, ColorResourceIds2.colorRes21, ColorResourceIds2.colorRes03), SECONDARY_STROKE(3,
                ResourceIdGroupA.resId31, ColorResourceIds2.colorRes20, ColorResourceIds2.colorRes12, ColorResourceIds2.colorRes15), HINT(4, ResourceIdGroupA.resId29, ColorResourceIds2.colorRes21,
                ColorResourceIds2.colorRes21, ColorResourceIds2.colorRes19), WARNING(5, ResourceIdGroupA.resId28, ColorResourceIds2.colorRes21, ColorResourceIds2.colorRes21, ColorResourceIds2.colorRes22)
    }

    /**
     * text size
     *
     *
     */
    enum class TextSizeStyle(val textSize: Int) {
        /**
         * Each value is a dimension resource that applyTextSize reads as a pixel size.
         */
        SMALL(ResourceIdTable.resourceId42), MIDDLE(ResourceIdTable.resourceId42), BIG(ResourceIdTable.resourceId45), SUPER_BIG(ResourceIdTable.resourceId44)
    }

    companion object {

    }
}
