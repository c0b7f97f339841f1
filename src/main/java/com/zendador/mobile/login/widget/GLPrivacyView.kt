/*
 * Privacy-consent row that inflates a layout holding a checkbox and a text view. It fills the text
 * from the privacy text builder as tappable links and exposes the checkbox state as isChecked.
 */
package com.zendador.mobile.login.widget

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.mobile.login.databinding.LoginPrivacyViewBinding
import unnamed.LayoutIds5
import unnamed.PrivacyTextBuilder.INSTANCE as PrivacyTextBuilder

class GLPrivacyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var viewBinding: LoginPrivacyViewBinding

    init {
        // This inflates by resource id instead of through the binding, so setupViews must bind to
        // this view after the inflate call.
        LayoutInflater.from(context).inflate(LayoutIds5.privacyView, this, true)
        setupViews()
    }

    /**
     * Reads and writes the checkbox directly, so the view keeps no copy of the state.
     */
    var isChecked: Boolean
        get() = viewBinding.checkBox.isChecked
        set(value) {
            viewBinding.checkBox.isChecked = value
        }

    private fun setupViews() {
        viewBinding = LoginPrivacyViewBinding.bind(this)
        viewBinding.textView.text = PrivacyTextBuilder.createPrivacyText(context, viewBinding.checkBox)
        viewBinding.textView.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod makes the link spans tappable, and the transparent highlight color
        // hides the tint on a pressed link.
        viewBinding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object
}
