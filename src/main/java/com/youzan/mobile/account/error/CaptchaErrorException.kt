package com.youzan.mobile.account.error

/**
 * Adds no members and passes its code and message straight to BaseAccountException.
 */
class CaptchaErrorException(code: Int, message: String) :BaseAccountException(code, message)
