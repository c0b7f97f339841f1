/*
 * Groups nullable integer authorization and login statuses, each null unless set.
 */
package com.zendador.max.common.wxvideowindow

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing these fields.
 */
@Keep
data class AuthInfo(
    var allAuthed: Int? = null,
    var bindPidStatus: Int? = null,
    var exclusiveAuthStatus: Int? = null,
    var shopWindowAuthStatus: Int? = null,
    var weChatLoginStatus: Int? = null,
)
