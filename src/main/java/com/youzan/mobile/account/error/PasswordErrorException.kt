package com.youzan.mobile.account.error

/**
 * Passes code and message through, and LoginPasswordAction forwards its code to onFailed.
 */
class PasswordErrorException(code: Int, message: String) : BaseAccountException(code, message)
