/*
 * A guide page view. Its owner sets a load listener and the last-page flag, then calls
 * loadGuideImage; the image view's load callback reports true or false to that listener.
 */
package com.zendador.max.homepage.ad.guide

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendador.max.homepage.databinding.HomeLauncherGuideViewBinding
import unnamed.AnimationType
import unnamed.LoadCallback

/**
 * One page of the launch guide: a full-page image. It tells its listener whether the image
 * loaded, and knows whether it is the last page.
 */
class LauncherGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HomeLauncherGuideViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var onLoadResult: ((Boolean) -> Unit)? = null

    /**
     * Written only through setState; false until it is set.
     */
    var isLastPage = false
        private set

    fun setOnLoadSuccessListener(listener: (Boolean) -> Unit) {
        onLoadResult = listener
    }

    fun setState(isLast: Boolean) {
        isLastPage = isLast
    }

    fun loadGuideImage(imageUri: String) {
        // The callback is attached before the load starts, so it is in place when the result comes
        // back.
        binding.ivGuide.setListener(object : LoadCallback<Drawable> {
            override fun onSuccess(resource: Drawable) {
                onLoadResult?.invoke(true)
            }

            override fun onFailure() {
                onLoadResult?.invoke(false)
            }
        })
        // A listener set after this call may miss the result, and with no listener set the result
        // is dropped.
        binding.ivGuide.loadResource(imageUri, 0, -1, AnimationType.CHANGE_NONE, false)
    }
}
