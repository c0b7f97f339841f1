/*
 * Nullable invite fields: a URL, avatar, name and list of strings.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class InviteObj(
    var inviteUrl: String? = null,
    var avatar: String? = null,
    var name: String? = null,
    var items: List<String>? = null
)
