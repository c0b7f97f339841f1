package com.zendador.max.common.wxvideowindow

import androidx.annotation.Keep

/**
 * #File: ExclusiveAuthInfo  专属授权信息
 */
@Keep
data class ExclusiveAuthInfo(
    var authResult : Int? = null,	//	授权结果 1-等待授权中 2-授权成功 -10104 -未绑定微信
    var errcode: Int ?= null,
    var errmsg: String ?= null,
    var authTime: String ?= null,		//	授权时间
    var authUrl: String ?= null,		//	授权H5 URL
    var authWxaPath: String ?= null,	//	受权小程序path
    var authWxaUsername: String ?= null,//	授权小程序username
    var expiredTime: String ?= null,	//	授权到期时间
) {
    /**
     * Codes compared against authResult; a null authResult matches none of them, including
     * AUTH_NO.
     */
    companion object{
        const val AUTH_NO = 0
        const val AUTH_AWAIT = 1
        const val AUTH_OK = 2
        /**
         * Negative code meaning no WeChat account is bound.
         */
        const val WECHAT_UNBIND = -10104
    }
}
