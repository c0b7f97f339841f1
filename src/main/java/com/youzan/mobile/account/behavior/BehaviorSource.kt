/*
 * Each sub-interface adds what its request needs to the page, phone, country code and captcha
 * business type that every check shares. Common actions add an SMS code, a password and a source,
 * and login-and-register also adds a session id. Third-party login adds the handed-over user data
 * and its type, and sending a code adds an SMS purpose.
 */
package com.youzan.mobile.account.behavior

import androidx.fragment.app.FragmentActivity

/**
 * What an account action is about: the page it runs on, the phone number and country code, and
 * the captcha business type of its check.
 */
interface BehaviorSource {
    val hostActivity: FragmentActivity

    fun phone(): String

    fun countryCode(): String

    fun bizType(): Int

    /** Whether the input is complete enough to start the check. */
    fun checkEnable(): Boolean
}

/**
 * Login, registration, password change and verification by SMS code or password.
 */
interface CommonSource : BehaviorSource {
    fun getCaptcha(): String

    fun passWord(): String

    /** Where the action comes from (an @AccountSource value). */
    fun source(): Int
}

/**
 * Login that registers an unknown number, within an existing session.
 */
interface LoginAndRegisterSource : CommonSource {
    fun sessionId(): String
}

/**
 * Login with a third-party account (a ThirdLoginType) and the user data it handed over.
 */
interface ThirdLoginSource : BehaviorSource {
    /**
     * Values may be null, as the map's type allows.
     */
    fun getThirdInformation(): Map<String, Any?>

    fun getThirdLoginType(): String

    fun source(): Int
}

/**
 * Sending an SMS code for one of the SmsType purposes.
 */
interface SmsSource : BehaviorSource {
    val smsType: String
}
