/*
 * Adds a View extension that starts a Glide load tied to this view and passes the decoded drawable
 * to a callback once it is ready.
 */
package com.zendador.max.homepage.tab.widget

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a tab icon from its url and hands the drawable to onLoaded; a blank url loads nothing.
 */
internal fun View.loadTabIcon(url: String?, onLoaded: (Drawable) -> Unit) {
    // Null, empty or whitespace-only urls return before Glide is called. The callback then never
    // fires, and the caller's slot keeps whatever drawable it had.
    if (url.isNullOrBlank()) {
        return
    }
    Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            onLoaded(resource)
        }

        // When Glide clears the request, the drawable already handed over is not taken back from
        // the tab.
        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}
