/*
 * Holds the third-party login reply: a login token plus a user session and a client session, each
 * filled by Gson from matching JSON keys.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * With every field defaulted, absent keys keep these values; only an explicit JSON null makes them
 * null.
 */
@Keep
data class ThirdLoginData(
    @field:SerializedName("loginToken")
    val loginToken: String? = "",
    @field:SerializedName("userSession")
    val userSession: UserSession? = UserSession(),
    @field:SerializedName("carmenClientSession")
    val carmenClientSession: CarmenClientSession? = CarmenClientSession()
)
