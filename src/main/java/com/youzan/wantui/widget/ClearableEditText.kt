/*
 * Adds a clear icon as the right compound drawable of an edit text, shown while the field has
 * focus and holds text, or at all times when alwaysShowIcon is set. The constructor reads two
 * styled attributes and then runs initClearIcon, which sizes the icon and registers the focus
 * listener. The text watcher and the helper are attached when the view joins a window and detached
 * when it leaves. Every focus change and every text change ends in updateClearIcon. A tap that
 * ends inside the icon's horizontal span empties the text and notifies the optional
 * ClearTextListener.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.InvalidCharWatcher
import unnamed.StyleableIds
import unnamed.TextWatcherAdapter

class ClearableEditText : AppCompatEditText {
    private val helper : InvalidCharWatcher
    private lateinit var clearIcon: Drawable
    private val delegateEnabled : Boolean
    private val alwaysShowIcon : Boolean

    /**
     * Kotlin runs the property initializers, including focusListener and textWatcher, before this
     * body, so initClearIcon can register them. Without the attributes, delegation is on and the
     * icon is hidden while unfocused.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        helper = InvalidCharWatcher(context, "")
        val a = context.obtainStyledAttributes(attrs, StyleableIds.styleableClearable)
        delegateEnabled = a.getBoolean(StyleableIds.delegateEnabledAttr, true)
        alwaysShowIcon = a.getBoolean(StyleableIds.alwaysShowIconAttr, false)
        a.recycle()
        initClearIcon()
    }

    fun initClearIcon() {
        val padding = context.resources.getDimension(DimenIds.clearableEditTextPadding).toInt()
        // If any one of the four paddings is zero, both sides get the dimension value and top and
        // bottom become zero.
        if (paddingLeft == 0 || paddingRight == 0
            || paddingBottom == 0 || paddingTop == 0) {
            setPadding(padding, 0, padding, 0)
        }
        if (compoundDrawablePadding == 0) {
            setCompoundDrawablePadding(padding)
        }
        // A right drawable already set in XML becomes the icon; otherwise the bundled clear
        // drawable is loaded.
        clearIcon = compoundDrawables[2] ?: ResourcesCompat.getDrawable(resources, DrawableIds.icClear, null)!!
        if (gravity == Gravity.NO_GRAVITY) {
            setGravity(Gravity.CENTER_VERTICAL)
        }
        // Shrink the clear icon to 4/5 of its intrinsic size
        val minSize = clearIcon.intrinsicWidth * 4 / 5
        clearIcon.setBounds(0, 0, minSize, clearIcon.intrinsicHeight * 4 / 5)
        setOnFocusChangeListener(focusListener)
        updateClearIcon()
    }

    private val focusListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Losing focus hides the icon, but the updateClearIcon call below shows it again when
            // alwaysShowIcon is set.
            if (!hasFocus) {
                setClearIconVisible(false)
            }
            updateClearIcon()
        }
    }

    fun setClearIconVisible(isVisible: Boolean) {
        setCompoundDrawables(compoundDrawables[0],
            compoundDrawables[1],
            if(isVisible) clearIcon else null,
            compoundDrawables[3])
    }

    fun updateClearIcon() {
        val height = height
        // Before layout the height is 0, so the 4/5 bounds stay. After layout, an icon at least as
        // tall as the view becomes a square of the view height, e.g. 30x30 for a 30 px view and a
        // 48 px icon.
        if (height != 0 && clearIcon.intrinsicHeight >= height) {
            clearIcon.setBounds(0, 0, height, height)
        }
        setClearIconVisible(alwaysShowIcon || hasFocus() && !TextUtils.isEmpty(text.toString()))
    }

    private val textWatcher = object : TextWatcherAdapter() {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            updateClearIcon()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textWatcher.attach(this)
        // The helper is attached only when delegateEnabled, but onDetachedFromWindow detaches it
        // in every case.
        if (delegateEnabled) {
            helper.attach(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textWatcher.detach()
        helper.detach()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_UP -> {
                if (compoundDrawables[2] == null) {
                    return super.onTouchEvent(event)
                }
                // Horizontal range covered by the right compound drawable
                val i1 = width - (totalPaddingRight - compoundDrawablePadding)
                val i2 = width - paddingRight
                if (event.x > i1 && event.x < i2) {
                    setText(null)
                    clearTextListener?.onClearText()
                }
            }
        }
        // The event still reaches the superclass after a clear, so normal touch handling runs as
        // well.
        return super.onTouchEvent(event)
    }

    /**
     * While this is null, a tap on the icon only empties the text.
     */
    private var clearTextListener : ClearTextListener ?= null

    interface ClearTextListener {
        fun onClearText()
    }

    fun setClearTextListener(listener: ClearTextListener?) {
        this.clearTextListener = listener
    }
}
