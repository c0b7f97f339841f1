/*
 * Login channel entry that shows an icon and a title read from XML attributes. It is visible only
 * if the session holder has a shareConfig when the view is constructed. setOnClickListener wraps a
 * Kotlin lambda so that each tap on the icon is first reported to the auto-track helper and then
 * runs the lambda.
 */
package com.zendador.mobile.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.mobile.login.databinding.LoginChannelViewBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.AttrIds
import unnamed.SessionHolder2

class GLChannelView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = LoginChannelViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        loadAttributes()
    }

    /**
     * Runs once from init, so the shareConfig check is not repeated and a config set later does
     * not show the view.
     */
    private fun loadAttributes() {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.ChannelStyleable)
        val title = typedArray.getString(AttrIds.ChannelTitle) ?: ""
        // Falls back to 0 when the attribute is unset, and setImageResource(0) leaves the image
        // empty.
        val icon = typedArray.getResourceId(AttrIds.ChannelIcon, 0)
        typedArray.recycle()
        binding.textView.text = title
        binding.imageView.setImageResource(icon)
        // 只有存在授权信息时才显示
        visibility =
            if (SessionHolder2.INSTANCE.shareConfig != null) VISIBLE else GONE
    }

    fun setTitle(text: String) {
        binding.textView.text = text
    }

    fun setIcon(resId: Int) {
        binding.imageView.setImageResource(resId)
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it. Only the icon receives the
     * listener, so taps on the title do not trigger it.
     */
    fun setOnClickListener(listener: () -> Unit) {
        binding.imageView.setOnClickListener(ClickListener(listener))
    }

    private class ClickListener(private val listener: () -> Unit) : View.OnClickListener {
        @AutoTrackInstrumented
        override fun onClick(v: View) {
            // Tracking runs before the lambda, so the tap is recorded even if the lambda throws.
            AutoTrackHelper.trackViewOnClick(v)
            listener.invoke()
        }
    }
}
