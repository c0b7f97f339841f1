package com.mobile.auth.gatewayauth;

/**
 * Stand-in (see PhoneNumberAuthHelper): result of pre-fetching the phone number.
 */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
