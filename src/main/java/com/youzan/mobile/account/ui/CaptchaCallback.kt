/*
 * Each outcome is its own method with no arguments, so an implementation learns what happened only
 * from which method is called.
 */
package com.youzan.mobile.account.ui

/**
 * Hears the slide captcha: its image loaded, the slide passed, failed or errored, and the click
 * check's result.
 */
interface CaptchaCallback {
    fun captchaImageLoadSuccess()

    fun sliderCaptchaSuccess()

    fun sliderCaptchaFailed()

    fun sliderCaptchaError()

    fun checkClickSuccess()

    fun checkClickFailed()
}
