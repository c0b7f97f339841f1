package com.youzan.mobile.account.model.captcha

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped check result. Because every parameter has a default, a missing captchaType stays -1,
 * and nodeError() then returns true.
 */
data class SlidingCheckData(@SerializedName("captchaType")
                            val captchaType: Int = -1,
                            @SerializedName("success")
                            val success: Boolean = false) {

    fun nodeError(): Boolean {
        return captchaType == -1
    }
}
