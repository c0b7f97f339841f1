/*
 * Loads an avatar into an ImageView once it is laid out, sized to the view and showing the bundled
 * default avatar while loading or when no URL is given.
 */
package com.youzan.mobile.zanim.ext

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R

fun safeLoadAvatar(glide: Glide, context: Context, imageUrl: String?, imageView: ImageView) {
    // Posting defers the work until after layout, so width and height are measured. A destroyed
    // hosting Activity is skipped because Glide refuses loads for it.
    imageView.post {
        if ((imageView.context as? Activity)?.isDestroyed == true) return@post
        val imageHeight = imageView.height
        val imageWidth = imageView.width
        // A null or empty URL loads the bundled default drawable instead of a remote image.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView)
                    .load(R.drawable.zanim_avatar_default)
                    .override(imageWidth, imageHeight)
                    .placeholder(R.drawable.zanim_avatar_default)
                    .into(imageView)
        } else Glide.with(imageView)
                .load(imageUrl)
                .override(imageWidth, imageHeight)
                .placeholder(R.drawable.zanim_avatar_default)
                .into(imageView)
    }
}
