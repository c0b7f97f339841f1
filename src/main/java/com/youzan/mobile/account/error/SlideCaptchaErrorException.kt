package com.youzan.mobile.account.error

/**
 * Slide captcha failure: the slide did not match.
 */
class SlideCaptchaErrorException : Exception("the slide did not match")
