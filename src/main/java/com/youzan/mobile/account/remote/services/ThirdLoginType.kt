/*
 * Lowercase provider names that can fill the {type} path segment of loginByThird.
 */
package com.youzan.mobile.account.remote.services

object ThirdLoginType {
    // login by type.
    val THIRD_TYPE_WEIXIN = "weixin"
    val THIRD_TYPE_KUAISHOU = "kuaishou"
}
