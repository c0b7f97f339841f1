/*
 * Login button view that inflates its layout into itself and reads its text, start and end icons
 * and icon gap from XML attributes at construction. showNormal and showLoading switch it between a
 * clickable text state and a non-clickable progress state.
 */
package com.zendador.mobile.login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zendador.mobile.login.databinding.LoginButtonBinding
import unnamed.AttrIds
import unnamed.DrawableIds

class GLButton @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block, so the layout is already inflated when applyAttributes runs.
     * The inflated views are attached directly to this layout.
     */
    private var binding = LoginButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes()
    }

    fun showNormal() {
        isClickable = true
        binding.progressBar.visibility = GONE
        binding.textView.visibility = VISIBLE
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes() {
        // The background is read at construction and is not re-read later.
        background = ContextCompat.getDrawable(
            context,
            DrawableIds.button
        )
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.ButtonStyleable)
        val text = typedArray.getString(AttrIds.ButtonText) ?: ""
        val startIcon = typedArray.getDrawable(AttrIds.ButtonStartIcon)
        val endIcon = typedArray.getDrawable(AttrIds.ButtonEndIcon)
        val iconPadding = typedArray.getDimension(AttrIds.ButtonIconPadding, 0f)
        typedArray.recycle()
        binding.textView.apply {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(startIcon, null, endIcon, null)
            // A missing padding attribute gives 0, and toInt truncates, so 12.7px becomes 12.
            compoundDrawablePadding = iconPadding.toInt()
        }
    }

    /**
     * Hides the text, shows the progress bar and turns clickable off. showNormal undoes all three.
     */
    fun showLoading() {
        isClickable = false
        binding.progressBar.visibility = VISIBLE
        binding.textView.visibility = GONE
    }

    fun setText(text: String) {
        binding.textView.text = text
    }
}
