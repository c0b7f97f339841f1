package com.youzan.mobile.account.error

/**
 * Slide captcha failure: the captcha service could not be reached.
 */
class SlideCaptchaNetworkException : Exception("the captcha service could not be reached")
