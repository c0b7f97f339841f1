/*
 * A vertical multi-line text field that shows a length counter such as "12/200" and an error line
 * under the input. Each edit flows from the inner edit text through onTextChanged to the edit
 * listener and then to updateCounter. updateCounter reruns the error checker before it recolours
 * the counter. initView inflates the children, which are looked up through an id cache, so it must
 * run before anything touches them. setEnabled resets the text colour and redraws the counter.
 */
package com.youzan.wantui.widget.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import unnamed.ColorResourceIds
import unnamed.DimenResourceIds
import unnamed.ErrorFormatChecker
import unnamed.LayoutResourceIds
import unnamed.OnEditListener
import unnamed.ResourceIdTable
import unnamed.StringResourceIds
import unnamed.StyleableResourceIds

class MultiLineWithNumberEditText : LinearLayout, TextWatcher {
    /**
     * Assigning through the setter also refreshes maxText and redraws the counter. A value of -1
     * clears the counter.
     */
    var max : Int = 200
        set(value) {
            field = value
            maxText = field.toString()
            updateCounter()
        }

    var min : Int = -1
    /**
     * Stays empty until max is assigned through its setter, which applyAttributes does during
     * construction.
     */
    private var maxText = ""
    /**
     * Holds the last result of the error checker. updateCounter reads it to decide whether the
     * built-in max-length message may be shown.
     */
    private var errorText: String? = ""

    var mOnEditListener: OnEditListener? = null

    val text : String
        get() = editText.text.toString()

    /**
     * Setting a checker validates the current text at once instead of waiting for the next edit.
     */
    private var mErrorFormatChecker: ErrorFormatChecker? = null
        set(value) {
            field = value
            updateErrorText()
        }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * initView comes first because applyAttributes sets the text, max and enabled state, and all
     * of these reach the inflated children.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        applyAttributes(attrs)
    }

    val editText : AppCompatEditText
        get() = findCachedView(ResourceIdTable.edit_text) as AppCompatEditText


    private var viewCache: HashMap<Int, View>? = null
    /**
     * Only views that are found get stored, so a missing id is searched again on each call rather
     * than cached as null.
     */
    private fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        val viewCache = viewCache ?: return null
        return viewCache[id] ?: findViewById<View>(id)?.apply { viewCache[id] = this }
    }

    private fun setErrorText(s: String?) {
        // Hiding with INVISIBLE keeps the line's space reserved, so the input does not shift when
        // an error appears.
        if(s.isNullOrEmpty()) (findCachedView(ResourceIdTable.error_text) as AppCompatTextView).visibility = View.INVISIBLE
        else {
            (findCachedView(ResourceIdTable.error_text) as AppCompatTextView).text = s
            (findCachedView(ResourceIdTable.error_text) as AppCompatTextView).visibility = View.VISIBLE
        }
    }

    fun setErrorFormatChecker(checker: ErrorFormatChecker?) {
        mErrorFormatChecker = checker
    }

    fun setErrorFormatChecker(formatter : (s : String) -> String?){
        mErrorFormatChecker = MultiLineErrorFormatAdapter(formatter)
    }

    fun setOnEditListener(listener: OnEditListener?) {
        mOnEditListener = listener
    }

    fun setText(@StringRes stringRes: Int){
        editText.setText(stringRes)
    }

    fun setText(s : String?){
        editText.setText(s)
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setHint(@StringRes stringRes: Int) {
        editText.setHint(stringRes)
    }

    fun setHint(s: String?) {
        editText.hint = s
    }

    /**
     * Applied only while the field is enabled. For a disabled field, setDisableTextColor is the
     * matching setter.
     */
    fun setTextColor(@ColorInt color: Int) {
        if((findCachedView(ResourceIdTable.edit_text) as AppCompatEditText).isEnabled){
            (findCachedView(ResourceIdTable.edit_text) as AppCompatEditText).setTextColor(color)
        }
    }

    fun updateErrorText() {
        // The nullable cast lets this run before inflation, and then the checker gets an empty
        // string.
        val originalText = (findCachedView(ResourceIdTable.edit_text) as AppCompatEditText?)?.text?.toString().orEmpty()
        val errorText = mErrorFormatChecker?.invokeFormatter(originalText)
        this.errorText = errorText
        setErrorText(errorText)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(attributeSet, StyleableResourceIds.MultiLineWithNumberEditText)?.apply {
            min = getInt(StyleableResourceIds.MultiLineWithNumberEditText_wt_min, -1)
            max = getInt(StyleableResourceIds.MultiLineWithNumberEditText_wt_max, 200)
            setText(getString(StyleableResourceIds.MultiLineWithNumberEditText_wt_android_text))
            setHint(getString(StyleableResourceIds.MultiLineWithNumberEditText_wt_android_hint))
            ContextCompat.getColor(context, ColorResourceIds.wt_text_color).let {
                setTextColor(getColor(StyleableResourceIds.MultiLineWithNumberEditText_wt_android_textColor, it))
            }

            val inputType = getInt(
                StyleableResourceIds.MultiLineWithNumberEditText_wt_android_inputType,
                InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            val enabled = getBoolean(StyleableResourceIds.MultiLineWithNumberEditText_wt_android_enabled, true)
            setEnabled(enabled)
            setInputType(inputType)
            // Applied after the input type so the field stays multi-line whatever input type the
            // attributes supplied.
            editText.setSingleLine(false)

            if (background == null) setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.wt_transparent))
            recycle()
        }
    }

    private fun initView() {
        orientation = LinearLayout.VERTICAL
        applyPadding()

        // The inflated layout provides the edit_text, error_text and counter_view children used
        // throughout.
        LayoutInflater.from(context).inflate(LayoutResourceIds.wt_layout_multi_line_with_number_input, this)
        editText.addTextChangedListener(this)
    }

    private fun updateCounter() {
        // errorText is refreshed first so the max-length branch below knows whether the checker
        // already reported something.
        updateErrorText()
        val length = editText.text?.length ?: 0

        if (max == -1){
            (findCachedView(ResourceIdTable.counter_view) as AppCompatTextView).text = null
            return
        }

        val lengthText = length.toString()

        // Example with max 200 and min 10: 0 characters gives the hint colour, 5 or 205 gives the
        // error colour, and 50 gives the normal colour. A disabled field uses the hint colour
        // whatever the length.
        val colorRes =
        if (!isEnabled) ColorResourceIds.wt_hint_color
        else when {
            length == 0 ->ColorResourceIds.wt_hint_color
            length < min || (max != -1 && length > max) ->{
                // The built-in message appears only when the checker returned nothing and the text
                // is too long. It is not stored in errorText, so the next checker run can replace
                // or hide it.
                if(TextUtils.isEmpty(errorText) && length > max){
                    setErrorText(
                        context.getString(
                            StringResourceIds.wt_max_length_error_with_format,
                            max
                        )
                    )
                }
                ColorResourceIds.wt_error
            }
            else -> ColorResourceIds.wt_text_color
        }

        val displayText = "$lengthText/$maxText"
        val spannable = SpannableStringBuilder(displayText)
        // Only the count digits are coloured. For "205/200" the span covers indexes 0 to 3, which
        // leaves "/200" in the counter view's own colour.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            0,
            lengthText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        (findCachedView(ResourceIdTable.counter_view) as AppCompatTextView).text = spannable
    }

    private fun applyPadding() {
        val horizontal = context.resources.getDimension(DimenResourceIds.wt_content_padding_horizontal).toInt()
        val vertical = context.resources.getDimension(DimenResourceIds.wt_content_padding_vertical).toInt()

        // A side left at 0 takes the dimension default, so left 0 and right 8 become the
        // horizontal default and 8. Each local is initialised from the View property of the same
        // name.
        val paddingStart = if (paddingLeft == 0) horizontal else paddingLeft
        val paddingTop = if (paddingTop == 0) vertical else paddingTop
        val paddingEnd = if (paddingRight == 0) horizontal else paddingRight
        val paddingBottom = if (paddingBottom == 0) vertical else paddingBottom
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    override fun afterTextChanged(s: Editable) {
        mOnEditListener?.afterTextChanged(s)
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        mOnEditListener?.beforeTextChanged(s,start,count,after)
    }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The listener sees the change before the counter and the error line are refreshed.
        mOnEditListener?.onTextChanged(s,start,before,count)
        updateCounter()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A wrap_content height is replaced with the fixed default height
        val layoutParams = layoutParams
        // The params object is changed in place, so only the first pass that still finds
        // wrap_content triggers the extra requestLayout.
        if (layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT){
            layoutParams.height = context.resources.getDimension(DimenResourceIds.wt_0dp1).toInt()
            requestLayout()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The inner edit text's enabled flag follows this layout, and its colour is reset to the
     * enabled or hint colour. The counter is then redrawn so its colour follows too.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (findCachedView(ResourceIdTable.edit_text) as AppCompatEditText).isEnabled = enabled
        if (enabled){
            (findCachedView(ResourceIdTable.edit_text) as AppCompatEditText).setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResourceIds.wt_text_color
                )
            )
        } else {
            (findCachedView(ResourceIdTable.edit_text) as AppCompatEditText).setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResourceIds.wt_hint_color
                )
            )
        }
        updateCounter()
    }

    fun setDisableTextColor (@ColorInt color: Int) {
        // The counterpart of setTextColor: applied only while the field is disabled, so call it
        // after setEnabled(false).
        if(!(findCachedView(ResourceIdTable.edit_text) as AppCompatEditText) .isEnabled)
            (findCachedView(ResourceIdTable.edit_text) as AppCompatEditText) .setTextColor(color)
    }


    /**
     * Adapts a plain lambda to ErrorFormatChecker. A null or empty return means no error is shown.
     */
    class MultiLineErrorFormatAdapter(private val formatter : (s : String) -> String?) :
        ErrorFormatChecker {
        override fun invokeFormatter(s: String): String? {
            return formatter.invoke(s)
        }
    }
}
