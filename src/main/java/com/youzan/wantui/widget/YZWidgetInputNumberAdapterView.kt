/*
 * Binds the amount EditText and the decorator view of the number input base view so that typing,
 * focus and keyboard state keep the committed value in step. onInitLayout creates a text watcher
 * and a focus listener and attaches them; typed text passes through inputFilter and commitValue
 * into applyValue. Gaining focus attaches an OutsideTouchHelper to the decorator, and a touch
 * outside clears focus. That runs the losing-focus path, which validates, commits and reports the
 * value and then releases the helper. setText writes a value with the watcher detached so it is
 * not committed again.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.youzan.wantui.widget.inputview.YZWidgetInputNumberBaseView
import unnamed.InputConstants
import unnamed.InputMethodUtils
import unnamed.OutsideTouchHelper

abstract class YZWidgetInputNumberAdapterView : YZWidgetInputNumberBaseView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * These wrappers reach the private members through an explicit instance; the listeners below
     * call them instead of the members directly.
     */
    private fun getAmountOf(self: YZWidgetInputNumberAdapterView): EditText? = self.amountView
    private fun commitValueOf(self: YZWidgetInputNumberAdapterView, valueOf: String) =
        self.commitValue(valueOf)
    private fun observeDecoratorOf(self: YZWidgetInputNumberAdapterView) =
        self.observeDecorator()
    private fun releaseHelperOf(self: YZWidgetInputNumberAdapterView) = self.releaseHelper()

    override fun initAttributes(attrs: AttributeSet?) {
        super.initAttributes(attrs)
        // The cursor is hidden and soft input is suppressed, so the decorator's touch listener
        // decides when the keyboard appears.
        amountView?.isCursorVisible = false
        InputMethodUtils.suppressSoftInput(amountView)
        // Done on the keyboard hides it and consumes the action; any other action returns false so
        // default handling proceeds.
        amountView?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideKeyboard(amountView)
                true
            } else {
                false
            }
        }
    }

    /**
     * 用来隐藏键盘时，使decorator和输入的值同步
     */
    private var outsideTouchHelper: OutsideTouchHelper? = null

    private lateinit var mFocusChangeListener: View.OnFocusChangeListener
    private lateinit var mTextWatch: TextWatcher

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitLayout() {
        super.onInitLayout()
        createTextWatcher()
        createFocusChangeListener()

        setEditorActionListener()

        amountView?.addTextChangedListener(mTextWatch)
        amountView?.onFocusChangeListener = mFocusChangeListener
        // Consumes every touch on the decorator. On ACTION_DOWN it either reports the click with
        // currentValueBd when mShowKeyboard is false, or shows the keyboard for the amount field
        // and appends the decorator span.
        decoratorView?.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!mShowKeyboard) {
                        mInputClickListener?.onInputClick(currentValueBd)
                    } else {
                        InputMethodUtils.showKeyboard(getAmountOf(this))
                        appendDecoratorSpan()
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    private fun observeDecorator() {
        outsideTouchHelper = OutsideTouchHelper.attach(
            decoratorView,
            object : OutsideTouchHelper.Callback {
                override fun onInsideTouch() {
                    // nothing need to do.
                }

                override fun onOutsideTouch() {
                    // Clearing focus triggers the focus listener's losing-focus branch, which
                    // commits the value and releases this helper.
                    if (amountView?.hasFocus() == true) {
                        amountView?.clearFocus()
                    }
                }
            }
        )
    }

    private fun commitValue(value: String) {
        // An input equal to InputConstants.INVALID_INPUT is replaced by currentValue, so
        // applyValue receives either the input or the existing value.
        val validValue = if (value != InputConstants.INVALID_INPUT) value else currentValue
        applyValue(validValue)
    }

    private fun createFocusChangeListener() {
        mFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    observeDecoratorOf(this@YZWidgetInputNumberAdapterView)
                    appendDecoratorSpan()
                } else {
                    // On losing focus, the decorator shows currentValue without the span. The
                    // value is validated, but it is committed through commitValue only when it is
                    // below the minimum, before the listener receives getFixCurrentValue().
                    decoratorView?.text = currentValue
                    val value = getValidatedValue(true)
                    if (isBelowMinValue()) {
                        commitValueOf(this@YZWidgetInputNumberAdapterView, value)
                    }
                    onValueDidChangeListener?.onValueChanged(getFixCurrentValue())
                    // Pairs with the attach in the focus-gained branch; without it the
                    // outside-touch callback would stay registered after focus is gone.
                    releaseHelperOf(this@YZWidgetInputNumberAdapterView)
                }
            }

        }
    }

    private fun setEditorActionListener() {
        amountView?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideKeyboard(getAmountOf(this@YZWidgetInputNumberAdapterView))
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    private fun releaseHelper() {
        outsideTouchHelper?.release()
        outsideTouchHelper = null
    }

    private fun createTextWatcher() {
        mTextWatch = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.apply {
                    // Deletions and same-length edits are committed as typed; longer text first
                    // goes through inputFilter. Example: with currentValue "12", typing up to
                    // "123" is filtered, while deleting down to "1" is committed directly.
                    if (this.length <= currentValue.length) {
                        commitValueOf(this@YZWidgetInputNumberAdapterView, this.toString())
                    } else {
                        commitValueOf(this@YZWidgetInputNumberAdapterView, inputFilter.filter(this.toString()))
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing need to do.
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing need to do.
            }

        }
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling the view also hides the keyboard for the amount field.
        if (!enabled && amountView != null) {
            InputMethodUtils.hideKeyboard(amountView)
        }
    }

    override fun setText(text: String) {
        // The watcher is detached around the write so this programmatic value does not go through
        // commitValue again; the selection then moves to the end of the new text.
        amountView?.removeTextChangedListener(mTextWatch)
        amountView?.setText(text)
        amountView?.setSelection(text.length)
        amountView?.addTextChangedListener(mTextWatch)
        decoratorView?.text = text
        // The span is appended only while the field has focus, matching the focus-gained branch.
        if (amountView?.hasFocus() == true) {
            appendDecoratorSpan()
        }
    }
}
