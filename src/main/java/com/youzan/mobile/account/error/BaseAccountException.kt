package com.youzan.mobile.account.error

/**
 * A failed account request: the server's code and message.
 */
open class BaseAccountException(val code: Int, message: String) : Exception(message)
