/*
 * Describes a user profile; it implements Serializable, so its fields are kept to String, number
 * and Boolean types.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON key userId into guangUserId. Only avatar and nickname can be changed after
 * construction.
 */
@Keep
data class UserInfo(
    var avatar: String?,
    val countryCode: String?,
    val city: String?,
    val country: String?,
    val deletedFlag: Int,
    val gender: Int,
    val mobile: String?,
    var nickname: String?,
    val province: String?,
    @SerializedName("userId") val guangUserId: Long,
    val yzUserId: Long,
    val userCode: String?,
    val registerTime: Long?,
    val guangBusinessId: Long?,
    val initPasswordCertificate: String?, //  初始化密码证书
    val newUserFlag: Boolean, //  是否注册新用户 true=注册新用户
    val wxAuthBindMobileCert: String?, // 授权绑定手机号证书
    val mobileAccountFlag: Boolean?,
) : Serializable
