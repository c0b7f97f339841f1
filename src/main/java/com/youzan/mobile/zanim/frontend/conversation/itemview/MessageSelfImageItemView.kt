/*
 * Self-side image message item: isSelf() returns true. The thumbnail flag, the image-viewer
 * callback, resend and showUnread are all forwarded to MessageImageItemView.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * showThumbnail defaults to true, so callers pass false only to turn thumbnails off. showImages is
 * required and has no default.
 */
class MessageSelfImageItemView(showUnread: Boolean,
                               resend: (m: MessageEntity) -> Unit,
                               showThumbnail: Boolean = true,
                               showImages: (m: MessageEntity) -> Unit
) : MessageImageItemView(showThumbnail = showThumbnail, showImages = showImages, resend = resend, showUnread = showUnread) {
    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }

}
