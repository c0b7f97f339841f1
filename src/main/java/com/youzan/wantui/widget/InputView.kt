/*
 * Abstract LinearLayout base for amount-entry widgets, where subclasses supply the decorator
 * TextView, the EditText, the value setter and the autosize ceiling. The amount is read from the
 * decorator's text after every '#' is stripped, because '#' is the character that carries the
 * drawn cursor span. It implements AmountInputHost, and the AmountInputFilter built with this view
 * reads the min, max and precision from it and calls back notifyMaxReached or notifyMinReached,
 * which forward to the boundary hint listener. getValidatedValue passes the current text through
 * the filter and falls back to the formatted minimum or "0".
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import java.math.BigDecimal
import unnamed.AmountInputFilter
import unnamed.AmountInputHost
import unnamed.CenteredImageSpan
import unnamed.ColorIds
import kotlin.text.Regex
import unnamed.ResourceIdTable

abstract class InputView : LinearLayout, AmountInputHost {
    /**
     * Created during field initialization with this view as host, before any subclass initializer
     * has run.
     */
    val inputFilter: AmountInputFilter = AmountInputFilter(this)

    // 设置事件监听对象
    var listener: ValueCheckListener? = null

    // 当前输入的金额最小值
    var mMinValue: String? = null

    // 当前输入的金额最大值
    var mMaxValue: String? = null

    // 控制金额数值是否有小数点
    // 默认是0不允许有小数点
    var precisionBits = 0

    // 内容变化监听
    var onValueDidChangeListener: ValueChangeListener? = null

    // 最大/最小值提示监听
    private var boundaryHintListener: BoundaryHintListener? = null

    /**
     * mShowKeyboard gates appendDecoratorSpan; outInput, when true, suppresses both boundary hint
     * callbacks.
     */
    var mShowKeyboard = false
    var outInput = false
    /**
     * Built once by createDecoratorSpan and returned on every later call.
     */
    private var decoratorSpan: SpannableString? = null

    // 控件初始点击
    var mInputClickListener: InputClickListener? = null


    /**
     * Only consulted by applyDecoratorAutoSize.
     */
    open var autoFontFit = false


    companion object {
        private const val ONE_ZERO = "0"
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Appends the cursor span only while mShowKeyboard is set; the text '#' it adds is removed
     * again by currentValue, so it never reaches the amount.
     */
    fun appendDecoratorSpan() {
        if (mShowKeyboard.not())
            return
        decoratorView?.append(createDecoratorSpan())
    }

    /**
     * Reports the current amount and the parsed maximum; does nothing without a listener or while
     * outInput is true.
     */
    override fun notifyMaxReached() {
        if (boundaryHintListener != null && !outInput) {
            boundaryHintListener?.onMaxReached(currentValueBd, getMaxValue())
        }
    }

    override fun notifyMinReached() {
        if (boundaryHintListener != null && !outInput) {
            boundaryHintListener?.onMinReached(currentValueBd, getMinValue())
        }
    }

    /**
     * Uniform autosize in pixels (unit 0): the decoratorSpanWidth dimension is the minimum size,
     * the subclass value the maximum, and the decoratorCursorWidth dimension the step.
     */
    fun applyDecoratorAutoSize() {
        if (autoFontFit) {
            decoratorView?.let { decoratorView ->
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    decoratorView,
                    decoratorView.resources.getDimensionPixelSize(ResourceIdTable.decoratorSpanWidth), autoSizeMaxTextsizeTypePX,
                    decoratorView.resources.getDimensionPixelSize(ResourceIdTable.decoratorCursorWidth), 0
                )
            }
        }
    }
    /**
     * Returns a one-character "#" string whose image span is a rectangle tinted with the cursor
     * color; because it is cached, later text size changes do not resize it.
     */
    open fun createDecoratorSpan(): SpannableString {
        return decoratorSpan ?: SpannableString("#").also { span ->
            val shapeDrawable = ShapeDrawable(RectShape()).also { shapeDrawable ->
                DrawableCompat.setTint(
                    shapeDrawable, ContextCompat.getColor(
                        context,
                        ColorIds.decoratorCursorColor
                    )
                )
            }
            // Height follows the decorator's text size in pixels, or the view's measured height
            // when there is no decorator, which is 0 before the first measure.
            val ImageHeight = decoratorView?.textSize?.toInt() ?: measuredHeight
            val shapeDrawableWidth =
                resources.getDimensionPixelSize(ResourceIdTable.decoratorCursorWidth)
            val realDrawableWidth =
                resources.getDimensionPixelSize(ResourceIdTable.decoratorSpanWidth)
            shapeDrawable.setBounds(0, 0, shapeDrawableWidth, ImageHeight)
            // The left inset of cursor width leaves a transparent gap, so the visible bar fills
            // the rest of the span width; with widths 2 and 6, the bar covers x 2 to 6.
            val insetDrawable = InsetDrawable(
                shapeDrawable,
                shapeDrawableWidth,
                0,
                0,
                0
            ).apply {
                setBounds(0, 0, realDrawableWidth, ImageHeight)
            }

            // The span covers exactly the single '#' character.
            span.setSpan(CenteredImageSpan(insetDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            decoratorSpan = span
        }
    }

    /**
     * Empty text counts as below the minimum; mMinValue must be set, and non-numeric text makes
     * BigDecimal throw.
     */
    fun isBelowMinValue(): Boolean {
        return currentValueBd == null || (currentValueBd!!.compareTo(getMinValue()!!) < 0)
    }

    /**
     * 获取已修正的金额数据
     */
    fun getValidatedValue(updateView: Boolean): String {
        // A non-empty value goes through correctValue; the INVALID_INPUT result, empty text or any
        // thrown exception all end in the default value.
        val workMoney: String = try {
            if (currentValue.isNotEmpty()) {
                val moneyString = inputFilter.correctValue(
                    currentValue, updateView
                )
                if (moneyString == AmountInputFilter.INVALID_INPUT) defaultValidatedValue() else moneyString
            } else defaultValidatedValue()
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValidatedValue()
        }

        return workMoney
    }

    private fun defaultValidatedValue(): String {
        // Uses "0" when the minimum is null or formatValue yields null.
        return inputFilter.formatValue(getMinValue()?.toPlainString()) ?: ONE_ZERO
    }

    abstract fun setCurrentValue(money: String)

    /**
     * 根据检测传入文本内容是否在指定区间
     */
    fun isInRange(value: String): Boolean {
        // Both bounds are inclusive and compareTo ignores scale, so with min 1 and max 100,
        // "100.00" is in range; non-numeric text or a null bound lands in the catch and gives
        // false.
        try {
            val moneyBd = BigDecimal(value)
            return moneyBd.compareTo(getMinValue()!!) >= 0 && moneyBd.compareTo(getMaxValue()!!) <= 0
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * 从父组件获取金额控件的内容
     *
     * @return 去除占位符后的文本
     */
    val currentValue: String
        get() {
            // Removes every '#', for example "12.5#" becomes "12.5"; a null decorator gives "".
            val mixedNumber = decoratorView?.text
                ?.let { Regex("#").replace(it, "") }
            val money = if (mixedNumber == null) "" else mixedNumber
            return money
        }

    /**
     * 从父组件获取金额控件的内容
     *
     * @return 转换后的金额文本
     */
    val currentValueBd: BigDecimal?
        get() {
            // Empty text maps to null; any other non-numeric text makes the BigDecimal constructor
            // throw.
            if (TextUtils.isEmpty(currentValue)) {
                return null
            }
            return BigDecimal(currentValue)
        }

    override fun getMinValue(): BigDecimal? {
        // Parsed anew on each call, so a malformed mMinValue throws here rather than when it is
        // set.
        return if (mMinValue != null) BigDecimal(
            mMinValue
        ) else null
    }

    override fun getMaxValue(): BigDecimal? {
        return if (mMaxValue != null) BigDecimal(
            mMaxValue
        ) else null
    }

    /**
     * Always returns precisionBits, never null despite the nullable type.
     */
    override fun getDigitsAfterZero(): Int? {
        return precisionBits
    }

    fun setInputClickListener(listener: InputClickListener?) {
        mInputClickListener = listener
    }

    fun setOnBoundaryValueHintListener(listener: BoundaryHintListener?) {
        boundaryHintListener = listener
    }

    abstract fun setDecoratorViewWidth(width: Int)

    abstract val decoratorView: TextView?

    abstract val amountView: EditText?

    abstract val autoSizeMaxTextsizeTypePX: Int

    interface ValueCheckListener {
        /**
         * 金额检测
         *
         * @param value     当前金额
         * @param boundaryValue  边界金额
         */
        fun checkBoundary(
            value: BigDecimal?,
            boundaryValue: BigDecimal?
        ): Boolean

        /**
         * 金额检测
         *
         * @param value     当前金额
         * @param boundaryValue  边界金额
         * @param maxMoneyDigits 金额位数
         */
        fun checkBoundaryWithScale(
            value: BigDecimal?,
            boundaryValue: BigDecimal?,
            maxMoneyDigits: Int
        ): Boolean

        /**
         * 数值失效
         *
         * @param currentValue 当前数值
         */
        fun onValueInvalid(currentValue: BigDecimal?)
    }

    interface ValueChangeListener {
        /**
         * 金额改变
         *
         * @param currentValue 当前金额
         */
        fun onValueChanged(currentValue: BigDecimal?)
    }

    interface InputClickListener {
        /**
         * 点击控件的数值回调
         *
         * @param currentValue 当前金额
         */
        fun onInputClick(currentValue: BigDecimal?)
    }

    /**
     * Each callback receives the current amount first and the crossed boundary second, in the
     * order notifyMaxReached and notifyMinReached pass them.
     */
    interface BoundaryHintListener {
        /**
         * 超过金额最大值提示
         *
         * @param curMaxValue 拟定进行设置的最大金额
         * @param maxValue    最大金额
         */
        fun onMaxReached(curMaxValue: BigDecimal?, maxValue: BigDecimal?)

        /**
         * 低于金额最小值提示
         *
         * @param curMinValue 拟定进行设置的最小金额
         * @param minValue    最小金额
         */
        fun onMinReached(curMinValue: BigDecimal?, minValue: BigDecimal?)
    }
}
