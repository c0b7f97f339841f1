/*
 * Builds one form row in code: a fixed title view, and an edit field that takes the remaining
 * width. Title and hint are read from layout attributes. Callers work on the field through setters
 * for text, input type, IME action and listeners. Each input callback adds another watcher instead
 * of replacing the last one.
 */
package com.zendador.max.goods.publish.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.zendador.max.R
import unnamed.ResultProducer

/**
 * One input line of the publish form: a title and its text field (the content child). A line
 * given a click listener is a picker: its field doesn't take focus and a tap goes to the listener.
 * The layout gives the title (publishInputTitle) and the field's hint (android:hint).
 */
class GuangShopPublishInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = AppCompatTextView(context)
    private val contentChild = AppCompatEditText(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Sizes are in dp turned into pixels: at density 3 the row is at least 144 px tall and the
        // title at least 264 px wide.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        titleView.minWidth = (88 * resources.displayMetrics.density).toInt()
        titleView.textSize = 14f
        titleView.setTextColor(0xFF333333.toInt())
        contentChild.textSize = 14f
        contentChild.background = null
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the field all the width the title leaves.
        addView(contentChild, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        context.obtainStyledAttributes(attrs, R.styleable.GuangShopPublishInputView).apply {
            titleView.text = getText(R.styleable.GuangShopPublishInputView_publishInputTitle)
            contentChild.hint = getText(R.styleable.GuangShopPublishInputView_android_hint)
            // The typed array is recycled once both values are read.
            recycle()
        }
    }

    fun getContentChild(): AppCompatEditText = contentChild

    fun getText(): CharSequence? = contentChild.text

    fun setText(text: CharSequence?) = contentChild.setText(text)

    fun setHint(hint: CharSequence?) {
        contentChild.hint = hint
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun reset() = contentChild.setText(null)

    /** An InputType value (1 is plain text). */
    fun setEditTextType(type: Int) {
        // This replaces the whole input type, so whichever of this, setGoodsType or setupInput
        // runs last decides it.
        contentChild.inputType = type
    }

    /** An EditorInfo IME action (5 next, 6 done). */
    fun setEditorAction(action: Int) {
        contentChild.imeOptions = action
    }

    fun setOnEditorAction(action: () -> Unit) {
        contentChild.setOnEditorActionListener { _, _, _ ->
            action()
            // Returning false leaves the action unconsumed, so the IME's own handling, such as
            // moving to the next field, still follows.
            false
        }
    }

    /** A price field: decimal numbers. */
    fun setGoodsType(goodsType: Int) {
        contentChild.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /** A stock field: whole numbers. */
    fun setupInput() {
        contentChild.inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setOnInputChanged(callback: ResultProducer<Unit>) = addInputCallback(callback)

    /**
     * Runs after every change of the field's text, setText and reset included. Each call adds one
     * more watcher, so calling twice runs the callback twice.
     */
    fun addInputCallback(callback: ResultProducer<Unit>) {
        contentChild.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                callback.invoke()
            }
        })
    }

    fun setOnFocusChangeListener(listener: (Boolean) -> Unit) {
        contentChild.setOnFocusChangeListener { _, hasFocus -> listener(hasFocus) }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The field stops taking focus, so no keyboard opens, and its own taps are passed on with
        // this row as the clicked view. A null listener still makes the field unfocusable.
        contentChild.isFocusable = false
        contentChild.isFocusableInTouchMode = false
        contentChild.setOnClickListener { l?.onClick(this) }
    }
}
