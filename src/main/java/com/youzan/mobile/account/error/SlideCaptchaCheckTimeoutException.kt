package com.youzan.mobile.account.error

/**
 * Slide captcha failure: checking the slide took too long.
 */
class SlideCaptchaCheckTimeoutException : Exception("checking the slide took too long")
