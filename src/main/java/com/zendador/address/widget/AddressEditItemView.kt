/*
 * Provides a titled text input row that is configured from XML attributes and can validate its own
 * contents. The init block reads the styled attributes and passes each one through the matching
 * public setter, and focusing the field hides the error label. validate runs checkRule, which by
 * default flags empty text, and handleValidation toasts the error text and inverts the answer, so
 * validate returns true for valid input.
 */
package com.zendador.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zendador.address.databinding.AdViewMineAddressInputItemBinding
import unnamed.DensityUtils
import unnamed.Styleable
import unnamed.ToastUtils

class AddressEditItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Returns true when the input is invalid.
    var checkRule: () -> Boolean = ::defaultRule
    /**
     * Passing true attaches the inflated layout to this FrameLayout as its child.
     */
    private val binding = AdViewMineAddressInputItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val array = context.obtainStyledAttributes(attrs, Styleable.AddressEditItemView)
        val editable = array.getBoolean(Styleable.editable, true)
        val title = array.getString(Styleable.title) ?: ""
        val hint = array.getString(Styleable.hint) ?: ""
        val error = array.getString(Styleable.error) ?: ""
        val gravity = array.getInt(Styleable.gravity, 0)
        val multiLine = array.getBoolean(Styleable.multiLine, false)
        // Every attribute has to be read before recycle; the setters below only use the copied
        // values.
        array.recycle()

        setTitle(title)
        setHint(hint)
        setError(error)
        setEditable(editable)
        setGravity(gravity)
        setMultiLine(multiLine)

        binding.apply {
            clearEditText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // The error is hidden once the user starts editing and reappears only if a
                    // caller calls setErrorVisible(true).
                    setErrorVisible(false)
                }
            }
        }

        val pointLayoutTransition = binding.root.layoutTransition
        // Keeps visibility changes inside the row, such as the error label, from animating
        // ancestor layouts; a root with no transition is skipped.
        pointLayoutTransition?.setAnimateParentHierarchy(false)
    }


    fun setEditTextType(inputType: Int) {
        binding.clearEditText.inputType = inputType
    }

    fun setTitle(style: String) {
        binding.secondText.text = style
    }

    fun setGravity(style: Int) {}

    fun setHint(style: String) {
        binding.clearEditText.hint = style
    }

    fun setError(style: String) {
        binding.firstText.text = style
    }

    fun setMaxLines(maxLines: Int) {
        binding.clearEditText.maxLines = maxLines
    }

    fun setMultiLine(multiLine: Boolean) {
        binding.clearEditText.apply {
            if (multiLine) {
                // Multi-line mode fixes three lines and sets the field height to 40dp converted to
                // pixels.
                setLines(3)
                maxLines = 3
                isSingleLine = false
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = DensityUtils.dp2px(40)
                }
            } else {
                maxLines = 1
                maxLines = 1
                isSingleLine = true
            }
        }
    }

    fun setEditable(editable: Boolean) {
        binding.clearEditText.apply {
            // A non-editable field cannot gain focus, so the focus listener that hides the error
            // never runs for it.
            isFocusable = editable
            isFocusableInTouchMode = editable
            isLongClickable = editable
            isClickable = editable
            isEnabled = editable
        }
    }

    fun setErrorVisible(visible: Boolean) {
        binding.firstText.isVisible = visible
    }


    /**
     * Inverts checkRule's convention: true here means the input passed.
     */
    fun validate(): Boolean {
        return handleValidation(checkRule())

    }

    // Shows the error text when the rule reports invalid input.
    fun handleValidation(it:Boolean):Boolean{
        if (it){
            // For example, empty text under the default rule makes checkRule return true, so the
            // error text is toasted and validate returns false; the toast shows even when the
            // label is hidden.
            ToastUtils.show(binding.firstText.text)
        }
        return !it
    }

    private fun defaultRule() : Boolean{
        // Whitespace counts as content, so " " passes the default rule.
        return text.isEmpty()
    }

    /**
     * Reads and writes the edit text directly; setting it replaces the whole contents.
     */
    var text : String
        get() = binding.clearEditText.text.toString()
        set(value) {binding.clearEditText.setText(value)}


    companion object
}
