/*
 * Loads avatars into IMAvatarItemView after it is laid out, sized to the view with a bundled
 * default avatar as placeholder. Both loaders skip the load when the hosting Activity is already
 * destroyed. The dkf loader also swaps blank URLs, and one known stock avatar address, for the
 * local drawable. A top-level wrapper exposes that loader to Java with the view as first argument.
 */
package com.youzan.mobile.zanim.ext

import android.app.Activity
import android.os.Build
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView

fun IMAvatarItemView.loadGuangAvatar(imageUrl: String?) {
    this.post {
        // isDestroyed exists only from API 17, so the check is guarded by version. Contexts that
        // are not Activities always proceed to load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context is Activity) {
            if ((context as Activity).isDestroyed) {
                return@post
            }
        }
        val imageHeight = this.height
        val imageWidth = this.width
        // There is no blank-URL check here: whatever imageUrl holds goes straight to Glide, with
        // the default drawable only as placeholder.
        Glide.with(this)
                .load(imageUrl)
                .override(imageWidth, imageHeight)
                .placeholder(R.drawable.zanim_guang_avatar_default)
                .into(this)
    }
}

fun IMAvatarItemView.safeLoadDkfAvatar(imageUrl: String?) {
    post {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context is Activity) {
            if ((context as Activity).isDestroyed) {
                return@post
            }
        }
        val imageHeight = height
        val imageWidth = width
        // A URL containing the server's stock avatar address is treated like no avatar, so the
        // bundled drawable is shown instead of downloading it.
        if (imageUrl.isNullOrBlank() || imageUrl.contains("https://img.shop.example/upload_files/avatar.png")) {
            Glide.with(this)
                    .load(R.drawable.zanim_guang_avatar_default)
                    .override(imageWidth, imageHeight)
                    .placeholder(R.drawable.zanim_guang_avatar_default)
                    .into(this)
        } else {
            Glide.with(this)
                    .load(imageUrl)
                    .override(imageWidth, imageHeight)
                    .placeholder(R.drawable.zanim_guang_avatar_default)
                    .into(this)
        }
    }
}

/**
 * The same with the view passed first.
 */
@JvmName("safeLoadDkfAvatarOf")
fun safeLoadDkfAvatar(view: IMAvatarItemView, imageUrl: String?) = view.safeLoadDkfAvatar(imageUrl)
