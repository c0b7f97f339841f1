/*
 * Holds the shared setup and value handling for the numeric input widgets: subclasses supply the
 * layout, minimum height and how text is shown, while this class inflates that layout in its
 * constructor, styles the decorator and unit views from attributes and fixes the inherited limits.
 * Typed values pass through setCurrentValue, which parses old and new strings to BigDecimal, asks
 * the listener's checkBoundary, then applies them. Values set from code go through weightValue and
 * the input filter, and reading weightValue yields a number even when the field is empty.
 */
package com.youzan.wantui.widget.inputview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.youzan.wantui.widget.InputView
import java.math.BigDecimal
import unnamed.Constants
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.StyleableIds
import unnamed.ViewIds

abstract class YZWidgetInputNumberBaseView : InputView {


    /**
     * Backing field for showError; the background is rebuilt only in the showError setter and,
     * when none was set, during initAttributes.
     */
    private var errorShown = false

    open fun createBackground(isError: Boolean): Drawable? {
        return if (isError) {
            ContextCompat.getDrawable(context, DrawableIds.wm_widget_input_bg_red)
        } else {
            ContextCompat.getDrawable(context, DrawableIds.wm_widget_input_bg)
        }
    }

    public override val amountView: EditText get() {
        return findViewById(ViewIds.etAmount) as EditText
    }

    public override val decoratorView: TextView? get() {
        return findViewById(ViewIds.tvDecorator) as AppCompatTextView
    }

    fun getHint(): CharSequence? {
        return decoratorView?.hint
    }

    fun setHint(hint: CharSequence) {
        decoratorView?.hint = hint
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * initAttributes runs inside this constructor, so subclass overrides of getLayoutId and
     * getMinHeight are called before the subclass's own property initializers and must rely only
     * on resources.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    open fun applyValue(value: String?) {
        setText(value ?: "")
        applyDecoratorAutoSize()
    }

    open fun applyInputValue(value: String) {
        applyValue(value)
    }

    fun validateChange(oldValue: String, newValue: String): Boolean {
        // An empty string stands for no value and becomes null; any other text that is not a plain
        // decimal, such as "-" alone, makes BigDecimal throw.
        val old = if (oldValue.isEmpty()) null else BigDecimal(oldValue)
        val new = if (newValue.isEmpty()) null else BigDecimal(newValue)

        // With no listener every change passes. Example: going from "" to "12" calls
        // checkBoundary(null, 12).
        return listener?.checkBoundary(old, new) ?: true
    }

    override fun setCurrentValue(it: String) {

        // A parse failure in validateChange is only printed, and the new text is then not applied.
        try {
            if (validateChange(currentValue, it)) {
                applyInputValue(it)
                if (isInRange(it)) {
                    listener?.onValueInvalid(getFixCurrentValue())
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }


    }

    /**
     * 校正当前值
     */
    fun getFixCurrentValue(): BigDecimal {
        val currentValue = this.currentValue
        // Example: an empty field with minValue null yields 0, with minValue 5 yields 5; "3.25"
        // yields 3.25.
        return if (currentValue.isEmpty()) minValue ?: BigDecimal("0") else BigDecimal(currentValue)
    }

    open fun initAttributes(attrs: AttributeSet?) {
        // Inflation comes first because weightUnit and the decorator and unit lookups below all
        // use findViewById.
        View.inflate(context, getLayoutId(), this)
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, StyleableIds.YZWidgetInputView)
        weightUnit = array.getString(StyleableIds.YZWidgetInputView_wmInputUnit)

        val defaultDecoratorTextSize = resources.getDimensionPixelSize(DimenIds.yz_widget_input_number_decorator_text_size)
        val defaultPadding = resources.getDimensionPixelSize(DimenIds.yz_widget_input_number_decorator_padding)

        val decoratorTextSize = array.getDimensionPixelSize(StyleableIds.YZWidgetInputView_wmDecoratorTextSize, defaultDecoratorTextSize)
        val decoratorTextStyle = array.getInteger(StyleableIds.YZWidgetInputView_wmDecoratorTextStyle, 0) // 默认 normal
        val decoratorPadding = array.getDimensionPixelSize(StyleableIds.YZWidgetInputView_wmDecoratorPadding, defaultPadding)
        val showError: Boolean = array.getBoolean(StyleableIds.YZWidgetInputView_wmIsError, false)

        // Falls back to the subclass's getMinHeight when android:minHeight is not given; the
        // result is applied last as minimumHeight.
        val inputHeight: Int = array.getLayoutDimension(StyleableIds.YZWidgetInputView_android_minHeight, getMinHeight())
        array.recycle()
        onInitLayout()
        // These fixed values are written after the attributes are read, so they are the same for
        // every instance.
        mMaxValue = "99999999"
        mMinValue = "0"
        precisionBits = 3
        mShowKeyboard = true
        // A background given in XML or by a superclass is kept; only a missing one gets the
        // non-error drawable.
        if (background == null) {
            background = createBackground(false)
        }
        this.decoratorView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, decoratorTextSize.toFloat())
        this.decoratorView?.setPadding(decoratorPadding, 0, 0, 0)
        unitView!!.setPadding(decoratorPadding, 0, decoratorPadding, 0)

        // The attribute defaults to 0, so without it the normal style is still applied; only an
        // explicit -1 leaves both typefaces untouched.
        if (decoratorTextStyle != -1) {
            decoratorView?.setTypeface(decoratorView?.typeface, decoratorTextStyle)
            unitView!!.setTypeface(unitView!!.typeface, decoratorTextStyle)
        }

        minimumHeight = inputHeight
    }

    open fun onInitLayout() {}

    public override val autoSizeMaxTextsizeTypePX: Int get() {
        // getDimensionPixelOffset truncates the dimension to whole pixels rather than rounding it.
        return resources.getDimensionPixelOffset(DimenIds.yz_widget_input_number_amount_text_size_max)
    }

    @LayoutRes
    abstract fun getLayoutId() : Int

    abstract fun setText(text: String)

    var weightValue: BigDecimal
        set(value) {
            // outInput is true only while the filtered value is applied, so code reached from
            // applyValue can tell this change came through weightValue.
            outInput = true
            val amountFinal = inputFilter.processString(value.toString())
            // When the filter returns Constants.NEGATIVE_MAX_VALUE, the unfiltered string is shown
            // instead of the filter's result.
            applyValue(if (amountFinal == Constants.NEGATIVE_MAX_VALUE) value.toString() else amountFinal)
            outInput = false

        }
        get() {
            return getFixCurrentValue()
        }

    abstract fun getMinHeight(): Int

    val unitView
        get() = findViewById(ViewIds.tvUnit) as TextView?

    final override fun setBackgroundResource(resid: Int) {
        // Final so subclasses cannot change how a resource background is set.
        super.setBackgroundResource(resid)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (findViewById(ViewIds.tvUnit) as TextView).isEnabled = enabled
        decoratorView?.isEnabled = enabled
    }

    var weightUnit : CharSequence?
        get(){
            return unitView?.text
        }set(value){
            unitView?.text = value
    }

    /**
     * 是否为出错误
     */
    var showError : Boolean
        get() = errorShown
        set(value){
            errorShown = value
            // Each assignment replaces the whole background, including one set from XML, with the
            // drawable createBackground returns.
            background = createBackground(value)
    }

    override fun setDecoratorViewWidth(width : Int) {
        decoratorView?.width = width
    }
}
