/*
 * A number stepper: an input view with minus and add buttons that move a decimal value by one per
 * tap, with bounds defaulting to "0" and "99999999". Subclasses supply the layout, colors and
 * button views. The constructor inflates the layout before `onInitViews` and `initButtons`, since
 * both reach into its children. A tap builds the next value with `BigDecimal`, runs it through
 * `inputFilter`, clamps it if the filter rejects it and asks the listener through
 * `beforeValueChange`. `applyValue` then writes the text and recomputes `addEnabled` and
 * `minusEnabled`, which gate the next tap.
 */
package com.youzan.wantui.widget.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.wantui.widget.InputView
import unnamed.ResourceIdTable
import unnamed.ValueInputFilter
import java.math.BigDecimal
import java.util.ArrayList

abstract class StepperView : InputView {

    /**
     * This runs during the base constructor, before the subclass's own fields are set, so the
     * color overrides must not rely on subclass state.
     */
    private val colorRes = intArrayOf(getEnableColorRes(), getDisableColorRes())

    /**
     * When filled, index 0 is the enabled color and index 1 the disabled color, and these win over
     * `colorRes`.
     */
    protected var textColors = ArrayList<Int>()

    private var minusEnabled: Boolean = true

    private var addEnabled: Boolean = true

    private var buttonEnable = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, getLayoutId(), this)
        onInitViews()
        initButtons(context)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // input
        mShowKeyboard = true
        mMaxValue = "99999999"
        mMinValue = "0"
        precisionBits = 0
    }

    abstract fun getEnableColorRes(): Int

    abstract fun getDisableColorRes(): Int

    abstract fun getLayoutId(): Int

    abstract fun getMinusView(): TextView?

    abstract fun getAddView() : TextView?

    protected open fun onInitViews() {

    }

    /**
     * Empty text counts as zero, so the first add gives "1", and "41" gives "42". Text that is not
     * a number makes `BigDecimal` throw.
     */
    private var IncrementFunction: (String) -> String = { curValueText ->
        if (curValueText.isNotEmpty()) {
            BigDecimal(curValueText).add(BigDecimal.ONE).toString()
        } else  BigDecimal.ONE.toString()
    }

    /**
     * The listener is asked with flag 1 before writing. Any throwable, such as from text that is
     * not a number, is printed and swallowed.
     */
    override fun setCurrentValue(value: String) {
        try {
            if (beforeValueChange(currentValue, value)) {
                changeValue(value)
                if (isInRange(value)) {
                    listener?.onValueInvalid(getFixCurrentValue())
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    /**
     * Empty strings become null, so the listener sees "no value" rather than zero. With no
     * listener, every change is accepted. Direct sets pass flag 1 and button taps pass 2.
     */
    protected open fun beforeValueChange(curValue: String, newValue: String, flags: Int = 1): Boolean {
        val cur = if (curValue.isEmpty()) null else BigDecimal(curValue)
        val new = if (newValue.isEmpty()) null else BigDecimal(newValue)
        return listener?.checkBoundaryWithScale(cur, new, flags) ?: true
    }

    fun setKeyboardEnabled(showKeyboard: Boolean) {
        mShowKeyboard = showKeyboard
        amountView?.apply {
            isClickable = showKeyboard
            isFocusable = showKeyboard
        }

    }

    /**
     * Both the caller's switch and the view's own enabled state must be on.
     */
    fun isButtonEnabled(): Boolean = buttonEnable && isEnabled

    protected open fun initButtons(context: Context) {
        // Moves the value to the nearest bound: with max 99999999 a next value of "100000000"
        // becomes "99999999", and empty text becomes the min.
        val clampValue: (String) -> String = { value ->
            if (value.isEmpty()) {
                "$minValue"
            } else if (BigDecimal(value) > maxValue) {
                "$maxValue"
            } else if (BigDecimal(value) < minValue) {
                "$minValue"
            } else {
                value
            }

        }
        getAddView()?.setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(view: View) {
                AutoTrackHelper.trackViewOnClick(view)
                // `addEnabled` turns false once the value reaches `mMaxValue`, so further taps do
                // nothing.
                if (isButtonEnabled() && addEnabled) {
                    val curValueText = currentValue
                    val newValueText = IncrementFunction(curValueText)
                    var targetValue: String =
                        inputFilter.filter(newValueText, isCurrentValue = true)
                    // On the filter's rejection marker, the raw next value is clamped instead of
                    // dropped.
                    if (targetValue == ValueInputFilter.INVALID_VALUE) {
                        targetValue = clampValue(newValueText)
                    }
                    // If the listener refuses, the text stays as it was, yet
                    // `onValueDidChangeListener` below is still called.
                    if (beforeValueChange(curValueText, targetValue, 2)) {
                        applyValue(targetValue)
                        listener?.onValueInvalid(getFixCurrentValue())
                    }
                    onValueDidChangeListener?.onValueChanged(getFixCurrentValue())
                }
            }

        })

        getMinusView()?.setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(view: View) {
                AutoTrackHelper.trackViewOnClick(view)
                // Empty text has nothing to subtract from, so minus does nothing until a value
                // exists.
                if (isButtonEnabled() && minusEnabled && currentValue.isNotEmpty()) {
                    val curValueText = currentValue
                    // For example, "1" gives "0"; with min "0", the next `updateMinusButton` then
                    // turns minus off.
                    val newValueText = BigDecimal(curValueText).subtract(BigDecimal.ONE).toString()
                    var targetValue: String =
                        inputFilter.filter(newValueText, isCurrentValue = true)
                    if (targetValue == ValueInputFilter.INVALID_VALUE) {
                        targetValue = clampValue(newValueText)
                    }
                    if (beforeValueChange(curValueText, targetValue, 2)) {
                        applyValue(targetValue)
                        listener?.onValueInvalid(getFixCurrentValue())
                    }
                    onValueDidChangeListener?.onValueChanged(getFixCurrentValue())
                }
            }
        })
    }


    protected fun updateDecoratorEnabled() {
        decoratorView?.apply {
            isEnabled = this@StepperView.isEnabled
        }
    }

    /**
     * Null becomes empty text, and both buttons are recomputed after every write so their state
     * follows the new value.
     */
    protected open fun applyValue(valueText: String?) {
        val text: String = valueText ?: ""
        setText(text)
        applyDecoratorAutoSize()
        // 更新按钮
        updateAddButton()
        updateMinusButton()

    }

    protected abstract fun setText(text: String)

    protected fun setTextColorByState(textView: TextView?, enabled: Boolean) {
        if (textColors.isNotEmpty()) {
            textView?.setTextColor(if (enabled) textColors[0] else textColors[1])
        } else {
            textView?.setTextColor(
                if (enabled) ContextCompat.getColor(
                    context,
                    colorRes[0]
                ) else ContextCompat.getColor(context, colorRes[1])
            )
        }
    }

    protected fun updateAddButton() {
        addEnabled = run {
            // Add stays on only while the value is below the max, and a null max turns it off.
            // With max "99999999" and value 99999999 it is false.
            isButtonEnabled() && (mMaxValue?.let { maxValue ->
                BigDecimal(maxValue) > getFixCurrentValue()
            } ?: false)
        }
        setTextColorByState(getAddView(), addEnabled)
    }

    protected fun updateMinusButton() {
        minusEnabled = run {
            // Minus stays on only while the value is above the min, so at value 0 with min "0" it
            // is off.
            isButtonEnabled() && (mMinValue?.let { minValue ->
                BigDecimal(minValue) < getFixCurrentValue()
            } ?: false)
        }
        setTextColorByState(getMinusView(), minusEnabled)
    }

    override val autoSizeMaxTextsizeTypePX get() = resources.getDimensionPixelSize(ResourceIdTable.yzwtDimen15)

    protected open fun changeValue(valueText: String) {
        applyValue(valueText)
    }

    /**
     * Empty text reads as the min value, or 0 if there is none, so the button checks always have a
     * number to compare.
     */
    fun getFixCurrentValue(): BigDecimal = currentValue.run {
        if (this.isEmpty()) minValue ?: BigDecimal("0") else BigDecimal(this)
    }

    /**
     * Both button flags include `buttonEnable`, so both are recomputed.
     */
    fun setButtonEnable(enable: Boolean) {
        buttonEnable = enable
        updateMinusButton()
        updateAddButton()
    }

    override fun setDecoratorViewWidth(paddingX: Int) {
        decoratorView?.apply {
            width = paddingX
        }
    }

    /**
     * Both button flags and the decorator depend on `isEnabled`, so they are refreshed after the
     * change.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAddButton()
        updateMinusButton()
        updateDecoratorEnabled()
    }

    fun setTextAmountMaxWidth(maxWidthPX: Int) {
        decoratorView?.apply {
            maxWidth = maxWidthPX
        }
    }

    /**
     * A `TextView` keeps its own `minWidth` apart from the `View` minimum width, so both are set.
     */
    fun setTextAmountMinWidth(minWidth: Int) {
        decoratorView?.apply {
            minimumWidth = minWidth
        }
        decoratorView?.apply {
            this.minWidth = minWidth
        }
    }

    /**
     * 仅仅为数字，不带单位
     *
     * 外部携带单位的话，会出现类型转换失败
     */
    fun setValue(value: BigDecimal) {
        // Unlike `setCurrentValue` and the buttons, this path does not ask `beforeValueChange`, so
        // the listener can't refuse it.
        outInput = true
        var valueText = inputFilter.format(value.toPlainString())
        // If the filter rejects the formatted text, `value.toString()` is shown instead, which can
        // be in exponent form such as "1E+3".
        if (valueText == ValueInputFilter.INVALID_VALUE) {
            valueText = value.toString()
        }
        applyValue(valueText)
        outInput = false
    }
}
