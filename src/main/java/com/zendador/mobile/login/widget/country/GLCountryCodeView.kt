/*
 * Inflates its country-code layout into itself and returns the entered code as trimmed text. The
 * picker image and the view's enabled state both follow `updateVisibility`, which runs once at
 * construction and can be called again later.
 */
package com.zendador.mobile.login.widget.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.mobile.login.databinding.GlViewCountryCodeBinding
import unnamed.SessionHolder2

/**
 * @description: 国家区号选择
 */
class GLCountryCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: GlViewCountryCodeBinding

    val countryCode: String
        get() = binding.codeTextView.text.toString().trim()

    init {
        binding = GlViewCountryCodeBinding.inflate(LayoutInflater.from(context), this, true)
        updateVisibility()
    }

    fun updateVisibility() {
        val config = SessionHolder2.INSTANCE.imageConfig
        // If there is no image config, the image is shown and the view stays enabled. Otherwise
        // the config's `countryCode()` result sets both the image and the enabled state.
        val show = config?.countryCode() ?: true
        binding.codeImageView.visibility = if (show) VISIBLE else GONE
        isEnabled = show
    }

    fun setCountryCode(countryCode: String) {
        binding.codeTextView.setText(countryCode)
    }
}
