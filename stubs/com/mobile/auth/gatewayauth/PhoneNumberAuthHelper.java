package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Stand-in for Aliyun's number auth SDK (carrier one-key login), which no registry serves. There
 * is no carrier gateway here: the environment check, the pre-fetch and the token request each
 * report a failure, so the app's login pages fall back to SMS login. The auth page is never shown.
 */
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private TokenResultListener authListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * The key is ignored here, whereas the SDK needs it before any auth call.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void checkEnvAvailable(int type) {
        reportFailure();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed(TokenRet.UNAVAILABLE_CODE, TokenRet.unavailableJson());
        }
    }

    public void getLoginToken(Context context, int timeout) {
        reportFailure();
    }

    /**
     * Always empty here, whereas the SDK names the current carrier.
     */
    public String getCurrentCarrierName() {
        return "";
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    private void reportFailure() {
        TokenResultListener listener = authListener;
        if (listener != null) {
            listener.onTokenFailed(TokenRet.unavailableJson());
        }
    }

    /** The SDK's log switch. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
