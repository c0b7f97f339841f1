/*
 * Returns the current user's avatar URL with an 80 by 80 resize suffix, or an empty string when no
 * avatar is set.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.text.TextUtils

import com.youzan.mobile.zanim.ZanIMManager

internal object SenderAvatarProvider : () -> String {
    override fun invoke(): String {
        return if (TextUtils.isEmpty(ZanIMManager.imConfig.userConfig.userAvatar())) {
            ""
        } else {
            // For example, a.png becomes a.png?imageView2/2/w/80/h/80.
            ZanIMManager.imConfig.userConfig.userAvatar() + "?imageView2/2/w/" + 80 + "/h/" + 80
        }
    }

}
