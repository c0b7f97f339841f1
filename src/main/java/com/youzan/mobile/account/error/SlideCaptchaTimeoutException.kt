package com.youzan.mobile.account.error

/**
 * Slide captcha failure: the captcha took too long to load.
 */
class SlideCaptchaTimeoutException : Exception("the captcha took too long to load")
