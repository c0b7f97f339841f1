/*
 * Notice subclass listing message ids; msgIds starts empty, so a frame without msg_ids yields no
 * ids.
 */
package com.youzan.mobile.zanim.model.notice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The peer has read up to these messages.
 */
@Keep
class MarkReadCursorNotice : Notice() {
    @SerializedName("msg_ids")
    var msgIds: List<Long> = emptyList()
}
