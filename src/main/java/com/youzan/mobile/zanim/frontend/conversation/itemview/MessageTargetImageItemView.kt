/*
 * Target-side image message item: isSelf() returns false, showUnread is fixed to false, and the
 * user-select callback replaces resend. Thumbnail and image-viewer settings are forwarded as
 * given.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * showThumbnail defaults to true, while showImages and userSelect must always be supplied.
 */
class MessageTargetImageItemView(userSelect: (m: MessageEntity) -> Unit,
                              showThumbnail: Boolean = true,
                              showImages: (m: MessageEntity) -> Unit
) : MessageImageItemView(showThumbnail = showThumbnail, showImages = showImages, userSelect = userSelect, showUnread = false) {

    private var isSelf = false
    override fun isSelf(): Boolean {
        return isSelf
    }


}
