/*
 * String constants naming the SMS send types, covering login, registration, password rewrite and
 * security checks.
 */
package com.youzan.mobile.account.remote.services

object SmsType {
    // send sms type.
    val SMS_TYPE_LOGIN = "login"
    val SMS_TYPE_REGISTER = "register"
    val SMS_TYPE_REWRITE = "rewrite"
    val SMS_TYPE_LOGIN_AND_REGISTER = "login-and-register"
    val SMS_TYPE_SECURITY = "auth/security"
}
