/*
 * A titled text field built on an inflated ZanEditText, with an optional error line below it. On
 * each afterTextChanged, the inner edit text's watcher reruns the error checker and then forwards
 * all three callbacks to the edit listener. Child views are found through an id cache, so initView
 * must inflate the layout before applyAttributes or any accessor touches them. The text colour is
 * set as a state list, so enabling or disabling the field switches the edit text between the
 * chosen colour and the hint colour without setting it again.
 */
package com.youzan.wantui.widget.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import unnamed.ColorResourceIds
import unnamed.DimenResourceIds
import unnamed.ErrorFormatChecker
import unnamed.LayoutResourceIds
import unnamed.OnEditListener
import unnamed.ResourceIdTable
import unnamed.StyleableResourceIds

class TitleEditText : ConstraintLayout {

    private var onEditListener: OnEditListener? = null

    val text : String
        get() = zanEditText.editText.text.toString()

    private var mErrorFormatChecker: ErrorFormatChecker? = null
        set(value) {
            field = value
            // Assigning a checker validates the current text at once.
            updateErrorText(editText.text.toString())
        }

    val editText: AppCompatEditText
        get() = zanEditText.editText
    val title: TextView
        get() = findCachedView(ResourceIdTable.tv_title) as AppCompatTextView



    /**
     * The edit_text id resolves to a ZanEditText here, and both text and editText read through its
     * editText.
     */
    private val zanEditText : ZanEditText
        get() = findCachedView(ResourceIdTable.edit_text) as ZanEditText


    /**
     * Reads true, and ignores writes, when the ZanEditText cannot be found.
     */
    var editTextFocusable : Boolean
        get() = (findCachedView(ResourceIdTable.edit_text) as ZanEditText?)?.editTextFocusable ?: true
        set(value) {
            (findCachedView(ResourceIdTable.edit_text) as ZanEditText?)?.editTextFocusable = value
        }


    var maxInputLines: Int = 0

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
        applyAttributes(attributeSet)
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Only views that were found are stored, so a missing id is searched again on later calls.
     */
    private fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        val viewCache = viewCache ?: return null
        return viewCache[id] ?: findViewById<View>(id)?.apply { viewCache[id] = this }
    }

    /**
     * A private alias used by applyAttributes that only forwards to setTextColor.
     */
    private fun setMTextColor (@ColorInt color: Int) {
        setTextColor(color)
    }

    fun setTextColor (@ColorInt color: Int) {
        // The first matching state wins: enabled uses color and disabled uses the hint colour. For
        // example, setTextColor(red) followed by setEnabled(false) shows hint-coloured text, and
        // enabling the field again shows red without another call.
        val editTextColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                color,
                ContextCompat.getColor(context, ColorResourceIds.wt_hint_color)
            )
        )
        editText.setTextColor(editTextColors)
    }


    fun setTitle(@StringRes stringRes: Int){
        (findCachedView(ResourceIdTable.tv_title) as AppCompatTextView).run{
            setText(stringRes)
            setHint(stringRes)
        }
    }

    fun setTitle(s: String?){
        (findCachedView(ResourceIdTable.tv_title) as AppCompatTextView).run {
            text = s
            hint = s
        }
    }

    fun setText(@StringRes stringRes: Int){
        editText.setText(stringRes)
    }

    fun setText(s : String?){
        editText.setText(s)
    }

    fun setHint(@StringRes stringRes: Int) {
        editText.setHint(stringRes)
    }

    fun setHint(s: String?) {
        editText.hint = s
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setOnEditListener(listener: OnEditListener?) {
        onEditListener = listener
    }

    fun setErrorFormatChecker(checker: ErrorFormatChecker?) {
        mErrorFormatChecker = checker
    }

    fun setErrorFormatChecker(formatter : (s : String) -> String?){
        mErrorFormatChecker = TitleErrorFormatAdapter(formatter)
    }

    /**
     * Takes the text as a parameter because afterTextChanged passes the edited value. A null or
     * empty checker result hides the error line with GONE, so it takes no space.
     */
    fun updateErrorText(originText : String){
        val errorText = this.mErrorFormatChecker?.invokeFormatter(originText)
        if (errorText.isNullOrEmpty()) (findCachedView(ResourceIdTable.error_text) as AppCompatTextView).visibility = View.GONE
        else {
            (findCachedView(ResourceIdTable.error_text) as AppCompatTextView).run {
                text = errorText
                visibility = View.VISIBLE
            }
        }
    }

    private fun applyAttributes(attributeSet: AttributeSet?) = context.obtainStyledAttributes(attributeSet, StyleableResourceIds.TitleEditText)?.run {
        setTitle(getString(StyleableResourceIds.TitleEditText_wt_title))
        setHint(getString(StyleableResourceIds.TitleEditText_wt_android_hint))
        setText(getString(StyleableResourceIds.TitleEditText_wt_android_text))
        // isEnabled goes through the override below, which recolours the title. The edit text
        // colour is set next as a state list that already covers both states.
        isEnabled= getBoolean(StyleableResourceIds.TitleEditText_wt_android_enabled, true)
        setMTextColor(
            getColor(
                StyleableResourceIds.TitleEditText_wt_android_textColor,
                ContextCompat.getColor(context, ColorResourceIds.wt_text_color)
            )
        )


        // Without the attribute, the field is plain text with the multi-line flag.
        val inputType = getInt(
            StyleableResourceIds.TitleEditText_wt_android_inputType,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        )
        setInputType(inputType)

        if (background == null) setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.wt_transparent))
        recycle()
    }

    private fun initView(){
        // Must run before zanEditText is read, because the cache lookup below needs the inflated
        // children.
        LayoutInflater.from(context).inflate(LayoutResourceIds.wt_layout_title_edit, this)
        zanEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Validation runs before the listener's afterTextChanged, so the error line is
                // already up to date when the listener is called.
                updateErrorText(text)
                onEditListener?.afterTextChanged(s)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                onEditListener?.beforeTextChanged(s,start,count,after)
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onEditListener?.onTextChanged(s,start,before,count)
            }
        })
        applyPadding()
    }

    /**
     * Both overloads only forward to the ZanEditText.
     */
    fun setRightViewClickListener(clickListener: OnClickListener){
        zanEditText.setRightViewClickListener(clickListener)
    }

    fun setRightViewClickListener(clickListener: (listener: OnClickListener, v: View) -> Unit){
        zanEditText.setRightViewClickListener(clickListener)
    }

    private fun setRightPadding(value: Int) {
        setPadding(paddingLeft, paddingTop, value, paddingBottom)
    }

    private fun applyPadding() {

        // getDimensionPixelSize rounds to whole pixels. A side still at 0 takes the default, so
        // top 0 and bottom 12 become the vertical default and 12.
        val horizontal = context.resources.getDimensionPixelSize(DimenResourceIds.wt_content_padding_horizontal)
        val vertical = context.resources.getDimensionPixelSize(DimenResourceIds.wt_content_padding_vertical)

        val paddingStart = if (paddingLeft == 0) horizontal else paddingLeft
        val paddingTop = if (paddingTop == 0) vertical else paddingTop
        val paddingEnd = if (paddingRight == 0) horizontal else paddingRight
        val paddingBottom = if (paddingBottom == 0) vertical else paddingBottom
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The title gets a fixed enabled or hint colour here. The edit text only has its enabled
        // flag changed and relies on the state list from setTextColor for its colour.
        val textColorResId = if (enabled) ColorResourceIds.wt_text_color else ColorResourceIds.wt_hint_color
        (findCachedView(ResourceIdTable.tv_title) as AppCompatTextView).apply {
            isEnabled = enabled
            setTextColor(ContextCompat.getColor(context, textColorResId))
        }
        zanEditText.editText.isEnabled = enabled
    }


    /**
     * Wraps a lambda as an ErrorFormatChecker. A null or empty return means no error is shown.
     */
    class TitleErrorFormatAdapter(private val formatter : (s : String) -> String?) :
        ErrorFormatChecker {
        override fun invokeFormatter(s: String): String? {
            return formatter.invoke(s)
        }
    }
}
