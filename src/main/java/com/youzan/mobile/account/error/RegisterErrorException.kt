package com.youzan.mobile.account.error

/**
 * Passes code and message through, and RegisterAction forwards its code to onFailed.
 */
class RegisterErrorException(code: Int, message: String) : BaseAccountException(code, message)
