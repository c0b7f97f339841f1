package com.youzan.mobile.account.model.captcha

/**
 * Holds string keys for slide captcha events (exposure, retries, success, failure) and login
 * events (button clicks, results). Each value is identical to its property name. They are declared
 * as plain val instead of const val, so Kotlin callers read them through getters.
 */
object AccountAnalyseConstants {
    //滑块加载页曝光
    val slide_captcha_exposure_time = "slide_captcha_exposure_time"

    //登录滑块验证重试次数
    val login_slide_captcha_retry = "login_slide_captcha_retry"

    //登录滑块验证失败
    val login_slide_captcha_fail = "login_slide_captcha_fail"

    //登录滑块验证成功
    val login_slide_captcha_success = "login_slide_captcha_success"

    //登录接口调用失败
    val login_button_verify_fail = "login_button_verify_fail"

    //登录接口调用成功
    val login_button_verify_success = "login_button_verify_success"

    //登录失败
    val login_fail = "login_fail"

    //登录成功
    val login_success = "login_success"

    //登录按钮点击
    val login_button_click = "login_button_click"

}
