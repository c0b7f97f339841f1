package com.youzan.mobile.account.error

/**
 * Passes code and message through, and SMSAction forwards its code to onFailed.
 */
class SmsErrorException(code: Int, message: String) : BaseAccountException(code, message)
