/*
 * Base of the notice hierarchy; every subclass inherits noticeType, the discriminator value Gson
 * read in order to choose that subclass.
 */
package com.youzan.mobile.zanim.model.notice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The content of a "notice" message. notice_type picks the subclass Gson builds (see
 * FactoryImpl's RuntimeTypeAdapterFactory); unknown types become UnknownNotice.
 */
@Keep
open class Notice {
    @SerializedName("notice_type")
    var noticeType: String? = null
}
