/*
 * Verification-code input made of a row of codeLength cells that draw the digits, while a hidden
 * numeric EditText on top receives the actual typing. Construction reads sizes, colors and
 * backgrounds from attributes, then setupViews builds the cells, adds the EditText and highlights
 * the first cell. Each text change copies the characters into the cells and moves the highlight to
 * the next empty cell, or to the last cell when full. It then calls either onCodeComplete or
 * onCodeChanged. reconfigure rebuilds everything with new item dimensions.
 */
package com.zendador.mobile.login.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zendador.max.agfont.proxy.FontTextView
import unnamed.AttrIds
import unnamed.ColorIds2

/**
 * 验证码控件
 */
class GLVerifyCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Optional. afterTextChanged fires callbacks only while this is non-null.
     */
    private var verificationListener: OnVerificationCodeCompleteListener? = null
    /**
     * Last non-empty text, set by setInputData and onTextChanged. It is not cleared when the text
     * becomes empty.
     */
    private var inputText: String? = null
    private var editText: EditText? = null
    /**
     * Defaults to 6 cells, and the CodeLength attribute overrides it before the cells are built.
     * It sizes codeViews, the input length filter and the completion check.
     */
    private var codeLength = 6
    /**
     * Cells in left-to-right order, where index i shows character i of the input.
     */
    private val codeViews: ArrayList<TextView> = ArrayList()

    private var itemBackground = ColorIds2.defaultItemBackground
    private var selectedBackground = ColorIds2.defaultSelectedBackground
    /**
     * Converted from dp to pixels once, so 10dp at density 3.0 becomes 30px.
     */
    private var itemMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.resources.displayMetrics
    ).toInt()
    private var itemWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 45.0f, context.resources.displayMetrics
    ).toInt()
    private var itemHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 45.0f, context.resources.displayMetrics
    ).toInt()
    /**
     * 8sp in whole pixels, stored as Float because cells apply it with COMPLEX_UNIT_PX.
     */
    private var textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 8f, context.resources.displayMetrics
    ).toInt().toFloat()
    private var textColor = Color.BLACK


    init {
        context.theme
            .obtainStyledAttributes(attrs, AttrIds.VerifyCodeStyleable, defStyleAttr, 0).apply {
                // Only attributes present in XML or the style are visited through getIndex, so
                // unset ones keep the field defaults above.
                val count: Int = indexCount
                for (i in 0 until count) {
                    val index = getIndex(i)
                    if (index == AttrIds.CodeLength) {
                        this@GLVerifyCodeView.codeLength = getInteger(index, 6)
                    } else if (index == AttrIds.TextColor) {
                        this@GLVerifyCodeView.textColor = getColor(index, Color.BLACK)
                    } else if (index == AttrIds.TextSize) {
                        this@GLVerifyCodeView.textSize = getDimensionPixelSize(
                            index,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics
                            ).toInt()
                        ).toFloat()
                    } else if (index == AttrIds.ItemWidth) {
                        this@GLVerifyCodeView.itemWidth = getDimensionPixelSize(
                            index,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 45.0f, resources.displayMetrics
                            ).toInt()
                        )
                    } else if (index == AttrIds.ItemHeight) {
                        this@GLVerifyCodeView.itemHeight = getDimensionPixelSize(
                            index,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 45.0f, resources.displayMetrics
                            ).toInt()
                        )
                    } else if (index == AttrIds.ItemMargin) {
                        this@GLVerifyCodeView.itemMargin = getDimensionPixelSize(
                            index,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.displayMetrics
                            ).toInt()
                        )
                    } else if (index == AttrIds.ItemBackground) {
                        this@GLVerifyCodeView.itemBackground = getResourceId(
                            index,
                            ColorIds2.defaultItemBackground
                        )
                    } else if (index == AttrIds.SelectedBackground) {
                        this@GLVerifyCodeView.selectedBackground = getResourceId(
                            index,
                            ColorIds2.defaultSelectedBackground
                        )
                    }
                }
                // Recycled only after every attribute has been copied into a field.
                recycle()
            }
        // Runs last, so codeLength and the sizes are final when the cells are built.
        setupViews()
    }

    private fun initEditText() {
        // Stored in the field so that focusCell can focus it and open the keyboard.
        val editText = EditText(context).apply { this@GLVerifyCodeView.editText = this }
        // Added after the cell row, so it lies on top and receives touches, while its hidden text
        // and empty background leave the cells visible.
        addView(editText)
        val layoutParams = editText.layoutParams as LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = itemHeight
        editText.layoutParams = layoutParams
        // Keeps the keyboard from switching to a full-screen editor, which would cover the cells.
        editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
        editText.isCursorVisible = false
        // 设置最大长度，达到此长度不能再输入
        editText.filters = arrayOf(InputFilter.LengthFilter(codeLength))
        // 设置输入类型为数字
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // 字体大小设为0，隐藏输入的文字
        editText.textSize = 0f
        editText.setBackgroundResource(0)
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text blanks every cell and moves the highlight back to the first cell.
                if (TextUtils.isEmpty(s.toString())) {
                    focusCell(0)
                    for (i in 0 until codeLength) {
                        codeViews[i].text = ""
                    }
                } else {
                    inputText = s.toString()
                    inputText?.let {
                        // When full, the highlight stays on the last cell because index codeLength
                        // has no cell. With 6 cells, 3 digits highlight cell 3 and 6 digits
                        // highlight cell 5.
                        if (it.length == codeLength) {
                            focusCell(codeLength - 1)
                        } else {
                            focusCell(it.length)
                        }
                        val length: Int = it.length
                        // The length filter keeps the text at most codeLength long, so the indexes
                        // stay within codeViews. Trailing cells are blanked, so a deleted digit
                        // disappears from its cell.
                        for (i in 0 until length) {
                            codeViews[i].text = it.substring(i, i + 1)
                        }
                        for (i in length until codeLength) {
                            codeViews[i].text = ""
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
                // do nothing
            }

            // Runs after onTextChanged has updated the cells. One callback fires per change:
            // onCodeComplete at full length, otherwise onCodeChanged, even for empty text.
            override fun afterTextChanged(s: Editable) {
                // 校验回调
                if (verificationListener != null) {
                    if (s.length == codeLength) {
                        verificationListener?.onCodeComplete(s.toString())
                    } else {
                        verificationListener?.onCodeChanged(s.toString())
                    }
                }
            }
        })
    }

    /**
     * Order matters: the cells must exist before focusCell(0) indexes codeViews, and the EditText
     * must be added after the row so it sits above it.
     */
    private fun setupViews() {
        addCodeViews()
        initEditText()
        focusCell(0)
    }

    private fun addCodeViews() {
        val linearLayout = LinearLayout(context)
        addView(linearLayout)
        (linearLayout.layoutParams as LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        linearLayout.orientation = LinearLayout.HORIZONTAL
        // 使所有子View居中
        linearLayout.gravity = Gravity.CENTER
        // Every cell except the last gets itemMargin on its right, so n cells span n*itemWidth +
        // (n-1)*itemMargin. For example, 6 cells of 45dp with 10dp gaps take 320dp.
        for (i in 0 until codeLength) {
            val codeView = FontTextView(context).also { codeViews.add(it) }
            linearLayout.addView(codeView)
            (codeView.layoutParams as LinearLayout.LayoutParams).apply {
                width = itemWidth
                height = itemHeight
                if (i == codeLength - 1) {
                    rightMargin = 0
                } else {
                    rightMargin = itemMargin
                }
            }
            // Cells start with the normal background, and highlightCell swaps in the selected one.
            codeView.setBackgroundResource(itemBackground)
            codeView.gravity = Gravity.CENTER
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            codeView.setTextColor(textColor)
        }
    }

    /**
     * Rebuilds from scratch. removeAllViews drops both the row and the EditText, and clearing
     * codeViews keeps the indexes aligned with the new cells. Typed text is lost with the old
     * EditText.
     */
    fun reconfigure(itemWidth: Int, itemHeight: Int, itemMargin: Int) {
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
        this.itemMargin = itemMargin
        removeAllViews()
        codeViews.clear()
        setupViews()
    }

    /**
     * Highlights the cell at once, but focuses the EditText and shows the keyboard only after
     * 500ms on the calling thread's looper. Every text change schedules another such request, so
     * position must be within 0 until codeLength.
     */
    fun focusCell(position: Int) {
        val codeView = codeViews[position]
        highlightCell(codeView)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                editText?.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 500L)
    }

    /**
     * Resets every cell to the normal background first, so only one cell is highlighted at a time.
     */
    private fun highlightCell(codeView: TextView) {
        for (i in 0 until codeLength) {
            codeViews[i].setBackgroundResource(itemBackground)
        }
        codeView.setBackgroundResource(selectedBackground)
    }

    /**
     * setText triggers the watcher, so the cells and the listener update as if the user had typed.
     * Null acts as empty text, and the length filter cuts off anything beyond codeLength.
     */
    fun setInputData(data: String?) {
        inputText = data
        editText?.setText(data)
    }

    /**
     * Passing null stops the callbacks.
     */
    fun setOnVerificationCodeCompleteListener(listener: OnVerificationCodeCompleteListener?) {
        verificationListener = listener
    }

    /**
     * 验证码校验回调
     */
    interface OnVerificationCodeCompleteListener {
        /**
         * Receives the whole code once its length equals codeLength.
         */
        fun onCodeComplete(codeStr: String)
        /**
         * Receives the partial code, possibly empty, on every other change.
         */
        fun onCodeChanged(codeStr: String)
    }
}
