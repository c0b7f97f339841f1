/*
 * Title bar that shows a left icon and a title, both read from XML attributes at construction.
 * setOnClickListener attaches a lambda to the icon, and each tap is reported to the auto-track
 * helper before the lambda runs.
 */
package com.zendador.mobile.login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.mobile.login.databinding.LoginTitleBarBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.AttrIds

class GLTitleBar @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public and mutable, so callers can reach the inflated views directly.
     */
    var viewBinding = LoginTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        loadAttributes()
    }

    @SuppressLint("CustomViewStyleable")
    private fun loadAttributes() {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.TitleBarStyleable)
        val leftIcon = typedArray.getResourceId(AttrIds.TitleBarIcon, -1)
        // getString returns null for a missing title, and a null text shows an empty title.
        val title = typedArray.getString(AttrIds.TitleBarTitle)
        typedArray.recycle()
        viewBinding.imageView.setImageResource(leftIcon)
        viewBinding.textView.text = title
    }

    /**
     * Only the icon gets this listener. View.setOnClickListener on the bar itself is a separate
     * method that takes a View.OnClickListener.
     */
    fun setOnClickListener(listener: () -> Unit) {
        viewBinding.imageView.setOnClickListener(ClickListener(listener))
    }

    private class ClickListener(private val listener: () -> Unit) : View.OnClickListener {
        @AutoTrackInstrumented
        override fun onClick(v: View) {
            AutoTrackHelper.trackViewOnClick(v)
            listener.invoke()
        }
    }
}
