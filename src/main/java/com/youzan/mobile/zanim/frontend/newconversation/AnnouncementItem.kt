/*
 * Gson model for one announcement segment; JSON keys match property names.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import androidx.annotation.Keep

@Keep
data class AnnouncementItem(
        val text: String?,
        val actionType: String?,
        val actionData: String?
)
