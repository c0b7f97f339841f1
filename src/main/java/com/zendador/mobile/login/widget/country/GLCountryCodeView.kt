package com.zendador.mobile.login.widget.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.mobile.login.databinding.GlViewCountryCodeBinding
import unnamed.LoginConfigHolder

/**
 * @description: 国家区号选择
 */
class GLCountryCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: GlViewCountryCodeBinding

    /**
     * Trimmed text of the code field, so surrounding spaces typed or set by setCountryCode never
     * reach callers.
     */
    val countryCode: String
        get() = binding.codeText.text.toString().trim()

    init {
        binding = GlViewCountryCodeBinding.inflate(LayoutInflater.from(context), this, true)
        updateVisibility()
    }

    fun updateVisibility() {
        val config = LoginConfigHolder.instance.loginConfig()
        // With no login config loaded, the flag is shown and the view stays enabled.
        val show = config?.countryCode() ?: true
        binding.flagIcon.visibility = if (show) VISIBLE else GONE
        isEnabled = show
    }

    fun setCountryCode(countryCode: String) {
        binding.codeText.setText(countryCode)
    }
}
