package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Box for a weex-rendered message card (recommended goods, cash payment, ...). It keeps the page
 * url and the data of the card and its size. The weex engine is not part of this build, so the
 * card renders no content of its own; an empty url hides it.
 */
class WeexCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var instanceUri: String? = null
        private set
    var pageUrl: String? = null
        private set
    var jsonData: String? = null
        private set

    /** Binds the view to the weex instance registered under [uri] (see WeexCardManager). */
    fun initWeexRender(uri: String) {
        instanceUri = uri
        WeexCardRender.register(this)
    }

    fun rend(url: String, options: Map<String, Any>?, jsonData: String?) {
        pageUrl = url
        this.jsonData = jsonData
        visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setSize(width: Int, height: Int) {
        val params = layoutParams ?: LayoutParams(width, height)
        params.width = width
        params.height = height
        layoutParams = params
    }

    fun destroy() {
        removeAllViews()
        pageUrl = null
        jsonData = null
    }
}
