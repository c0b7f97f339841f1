package com.youzan.mobile.account.error

/**
 * Declared open so it can be subclassed, and it carries only a message, with no code.
 */
open class SlideException(message: String) : Exception(message)
