package com.mobile.auth.gatewayauth;

/**
 * Stand-in (see PhoneNumberAuthHelper): result of the environment check and of the token request,
 * as TokenRet JSON.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
