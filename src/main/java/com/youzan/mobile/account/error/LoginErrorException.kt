package com.youzan.mobile.account.error

/**
 * Passes code and message to BaseAccountException, and the login actions forward that code to
 * onFailed.
 */
class LoginErrorException(code: Int, message: String) : BaseAccountException(code, message)
