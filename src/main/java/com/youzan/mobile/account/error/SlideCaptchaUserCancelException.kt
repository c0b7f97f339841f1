package com.youzan.mobile.account.error

/**
 * Slide captcha failure: the user closed the captcha.
 */
class SlideCaptchaUserCancelException : Exception("the user closed the captcha")
