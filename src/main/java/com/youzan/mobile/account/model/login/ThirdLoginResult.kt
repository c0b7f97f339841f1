/*
 * Wraps the third-party login payload under the "data" key of an account result.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ThirdLoginResult(
    @field:SerializedName("data")
    val data: ThirdLoginData = ThirdLoginData()
) : BaseAccountResult() {

    /**
     * Shortcut to the nested client session; yields null when the JSON sent it as null.
     */
    fun carmen(): CarmenClientSession? = data.carmenClientSession

}
