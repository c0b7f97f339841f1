package com.youzan.mobile.account.error

/**
 * Passes code and message through, and VerifySmsAction forwards its code to onFailed.
 */
class VerifyErrorException(code: Int, message: String) : BaseAccountException(code, message)
