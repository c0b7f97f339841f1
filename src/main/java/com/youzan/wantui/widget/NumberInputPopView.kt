/*
 * Provides a numeric keypad whose keys build up the text of a display TextView, and each candidate
 * value passes through an optional NumberInputFilter before it is shown. A key press goes from
 * keyClickListener to updateDisplay, which either shows the filtered value or keeps the old text,
 * then copies the result to an outer InputView if one is set. firstValidInput decides whether a
 * key replaces the initial "0" or is appended to it. The confirm button trims the last character
 * and forces the result onto the display without filtering.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.NumberFormatConfig
import unnamed.NumberInputFilter
import unnamed.R

class NumberInputPopView : ConstraintLayout {
    private var displayView: TextView? = null
    private var outerDisplayView: InputView? = null

    //仅作为删除时候的标记位, 如果输入框为空或者"0" 再输入的时候显示最新输入值
    internal var firstValidInput = true

    // 对应的输入的过滤
    private var inputFilter: NumberInputFilter? = null
    private var viewCache: HashMap<Int, View?>? = null

    // 监听每个按键事件
    private val keyClickListener = View.OnClickListener { v ->
        try {
            val newInput = (v as? TextView)?.text?.toString() ?: ""
            // While firstValidInput is set, ".", "0" and "00" are appended and any other key text
            // replaces the display: with "0" shown, pressing 5 gives "5" and pressing "." gives
            // "0.". Once a value has been accepted, every key is appended.
            val currentInput = if (firstValidInput) {
                if (newInput == "." || newInput == "0" || newInput == "00") { // "." 或"0"时都认为是需要拼接的
                    displayView?.text.toString() + newInput
                } else {
                    newInput
                }
            } else {
                displayView?.text.toString() + newInput
            }
            updateDisplay(currentInput)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {}

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.WHITE)
        LayoutInflater.from(context).inflate(R.layout.number_input_layout, this, true).apply {
            displayView = findViewById(R.id.display_text)
        }.also {
            displayView?.text = "0"
        }
        // 递归绑定所有按钮的回调
        bindKeyListeners(this)
        // 去掉最后一位后强制刷新显示
        (findViewCached(R.id.confirm_button) as FrameLayout).setOnClickListener {
            // Skips the filter: "12.5" becomes "12.", and firstValidInput is cleared so later keys
            // append.
            updateDisplay(formatValue(displayView?.text?.toString()), true)
        }
    }

    private fun setDotBtnFun(text: String) {
        (findViewCached(R.id.dot_button) as TextView).text = text
    }

    fun setInputRange(uiComponent: NumberFormatConfig) {
        // When no digits are allowed after the point, the dot key shows "00", which the key
        // handler treats as appendable.
        setDotBtnFun(if (uiComponent.digitsAfterZero != null && uiComponent.digitsAfterZero!! <= 0) "00" else ".")
    }

    fun setOuterDisplayView(view: InputView) {
        outerDisplayView = view
    }

    fun getInput(): String {
        return displayView?.text.toString()
    }

    /**
     * 设置输入框显示文本
     */
    fun setInput(input: String) {
        val result = inputFilter?.filterInput(input)
        // Unlike updateDisplay, this neither changes firstValidInput nor updates the outer view.
        displayView?.text = if (result != NumberInputFilter.NOT_SET_VALUE) result else input
    }

    /**
     * 校验输入, 设置到对应IView, 并更新输入框显示
     */
    private fun updateDisplay(newInput: String, isForce: Boolean = false) {
        if (isForce) {
            displayView?.text = newInput
            firstValidInput = false
        } else {
            val received = inputFilter?.filterInput(newInput)
            displayView?.let {
                // A rejected value keeps the current text, and firstValidInput stays set until a
                // value is accepted.
                val value = if (received == NumberInputFilter.NOT_SET_VALUE) {
                    displayView?.text
                } else {
                    firstValidInput = false
                    received
                }
                it.text = value
            }
        }
        // Runs for rejected input too, so the outer view always mirrors the displayed text.
        outerDisplayView?.setCurrentValue(displayView?.text.toString())
    }

    fun setInputFilter(inputFilter: NumberInputFilter?) {
        this.inputFilter = inputFilter
    }

    private fun bindKeyListeners(layout: View?) {
        if (layout is ViewGroup) {
            (layout.childCount - 1 downTo 0).forEach {
                bindKeyListeners(layout.getChildAt(it))
            }
        } else if (layout is TextView && layout != displayView) { // 保留展示内容区域的默认点击事件
            layout.setOnClickListener(keyClickListener)
        }
    }

    private fun formatValue(value: String?): String {
        try {
            return value?.let { it.dropLast(1) }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, falls back to the filter's minimum in plain notation, or to an empty
            // string if there is no filter or no minimum.
            return inputFilter?.minValue?.toPlainString() ?: ""
        }
    }

    /**
     * Same lazy per-id cache as in NoticeBar; ids with no view found are searched for again on
     * each call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }


}
