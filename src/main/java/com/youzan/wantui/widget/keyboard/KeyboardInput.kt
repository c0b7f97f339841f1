/*
 * Wraps an inner keyboard view with a text display, a tip line and one icon that switches between
 * a scan button and a clear button. Keys typed on the keyboard come back to this view through its
 * listener role. Each text change is offered to an outside listener, which may accept or reject
 * it, and the display shows whichever text won. After every change the tip and the icon are
 * refreshed, so the icon follows whether the display is empty.
 */
package com.youzan.wantui.widget.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import unnamed.DisplayUtils
import unnamed.InputListener
import unnamed.LayoutRes4
import unnamed.ResourceIdGroupA
import unnamed.ResourceIdTable
import unnamed.ResourceIds4
import unnamed.ResourceIds5

class KeyboardInput @SuppressLint("CustomViewStyleable") constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
) :
        RelativeLayout(context, attrs, defStyleAttr),
        InputListener {

    /**
     * Outside receiver of forwarded events; while it is null every text change is accepted and
     * scan clicks do nothing.
     */
    private var keyboardListener: InputListener? = null
    private var showScanIcon = true
    private var fixedSize = false

    /**
     * Each of these properties calls findViewById on every access instead of caching the child, so
     * they only work after the layout is inflated in init.
     */
    private val tvInput: TextView
        get() = findViewById(ResourceIds4.tvInput)

    private val tvTip: TextView
        get() = findViewById(ResourceIds4.tvTip)

    private val keyboardView: KeyboardView
        get() = findViewById(ResourceIds4.keyboard)

    private val vScan: AppCompatImageView
        get() = findViewById(ResourceIds4.vScan)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Inflation must come first, because every accessor used below looks its child up in this
        // inflated tree.
        View.inflate(context, LayoutRes4.view_keyboard_input, this)
        context?.let {
            minimumHeight = DisplayUtils.dp2px(it, 394.0)
        }
        // Registering here routes key input from the keyboard back through onCharInput and
        // onTextChanged.
        keyboardView.setInputListener(this)
        val typedArray = context!!.obtainStyledAttributes(attrs, ResourceIds5.KeyboardInput)
        tvInput.hint = typedArray.getText(ResourceIds5.KeyboardInput_hint)
        // A missing attribute gives false, which replaces the field's initial true.
        showScanIcon = typedArray.getBoolean(ResourceIds5.KeyboardInput_showScanIcon, false)
        vScan.visibility = if (showScanIcon) View.VISIBLE else View.GONE
        fixedSize = typedArray.getBoolean(ResourceIds5.KeyboardInput_fixedSize, false)

        // Runs while the display is still empty, so at this point only showScanIcon decides
        // whether the scan icon shows or the icon is hidden.
        updateIcons()

        typedArray.recycle()
        // Dark mode is switched on for every new instance; callers can turn it off afterwards with
        // setDarkMode(false).
        setDarkMode(true)
    }

    // When the flag is not set, the view is forced to the keyboard's own dimensions.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the flag set, the parent's measure specs are used as given.
        if (fixedSize) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(ResourceIdTable.keyboard_input_width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(ResourceIdTable.keyboard_input_height), MeasureSpec.EXACTLY))
        }
    }

    fun getConfirmBtn() = keyboardView.confirmBtn

    fun getKeyBoardView() = keyboardView

    fun getKeyboard() = keyboardView

    fun getScanIcon() = vScan

    fun getValue() = keyboardView.getValue()

    override fun onCharInput(text: String?) {
        keyboardListener?.onCharInput(text)
    }

    override fun onTextChanged(oldText: String?, newText: String?): Boolean {
        // A missing listener counts as approval. Example: old "12", new "123", listener returns
        // false, so the display goes back to "12" and false is returned to the keyboard.
        val result = keyboardListener?.onTextChanged(oldText, newText) ?: true
        if (result) {
            tvInput.text = newText
        } else {
            tvInput.text = oldText
        }
        // The tip is cleared only once the display is empty; a tip set while text is present
        // stays.
        if (tvInput.text.toString().isEmpty()) {
            tvTip.text = ""
        }
        updateIcons()
        return result
    }

    private fun updateIcons() {
        // Typed text takes priority over the scan option: with any text the icon becomes a clear
        // button, even when showScanIcon is false.
        if (tvInput.text.toString().isNotEmpty()) {
            vScan.visibility = View.VISIBLE
            vScan.setImageResource(ResourceIdGroupA.close_keyboard)
            vScan.setOnClickListener {
                // Clears the keyboard's value rather than writing to the display directly.
                keyboardView.setValue("")
            }
        } else if (showScanIcon) {
            vScan.visibility = View.VISIBLE
            vScan.setImageResource(ResourceIdGroupA.ic_keyboard_scan)
            vScan.setOnClickListener {
                keyboardListener?.onScanClick()
            }
        } else {
            vScan.visibility = View.GONE
        }
    }

    fun setConfirmText(text: String) = keyboardView.setConfirmText(text)

    fun setDarkMode(enableDarkMode: Boolean) = keyboardView.setDarkMode(enableDarkMode)

    fun setDigitalKeyboard(isDigitalKeyboard: Boolean) = keyboardView.setKeyboardMode(
            if (isDigitalKeyboard) {
                2
            } else {
                1
            }
    )

    fun setHint(hint: String?) {
        tvInput.hint = hint
    }

    fun setKeyboardListener(listener: InputListener?) {
        keyboardListener = listener
    }

    fun setTip(tip: CharSequence) {
        tvTip.text = tip
    }

    fun setValue(inputKeyboardText: String?) {
        // Null is turned into an empty string before it reaches the keyboard.
        keyboardView.setValue(inputKeyboardText ?: "")
    }
}
