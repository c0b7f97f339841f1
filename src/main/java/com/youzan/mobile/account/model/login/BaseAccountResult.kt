/*
 * Base for account responses; ok() reports success only when code is 0, which is also its default.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseAccountResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String = ""
) {

    fun ok(): Boolean {
        return code == 0
    }
}
