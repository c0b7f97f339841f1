package com.youzan.mobile.account.error

/**
 * Slide captcha failure: the captcha service gave no token.
 */
class SlideCaptchaTokenNullException : Exception("the captcha service gave no token")
