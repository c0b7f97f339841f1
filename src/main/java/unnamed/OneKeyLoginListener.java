/*
 * Receives token results from the phone-number auth SDK and moves their handling onto the
 * activity's UI thread. A success is wrapped in a TokenSuccessRunnable, which posts a
 * LoginSuccessAction that reads the argument and callback back through the static accessors here.
 * A failure resets the auth state, logs the JSON, detaches the listener, tracks the failure for
 * most codes, hides the loading indicator, calls the callback's onFallback except for code 700000,
 * and finally quits the login page.
 */
package unnamed;

import android.app.Activity;

import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument;
import com.zendador.mobile.login.onekey.alibaba.OneKeyType;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import kotlin.jvm.internal.Intrinsics;

public final class OneKeyLoginListener implements TokenResultListener {

    public final Activity activity;
    public final OneKeyArgument argument;
    public final LoginCallback callback;

    /**
     * All three references are required, so a null one fails at construction before any result can
     * arrive.
     */
    public OneKeyLoginListener(Activity activity, OneKeyArgument argument, LoginCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(argument, "argument");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.argument = argument;
        this.callback = callback;
    }

    /**
     * Static accessors give the success action and the failure runnable access to this listener's
     * fields.
     */
    public static final Activity getActivity(OneKeyLoginListener listener) {
        return listener.activity;
    }

    public static final OneKeyArgument getArgument(OneKeyLoginListener listener) {
        return listener.argument;
    }

    public static final LoginCallback getCallback(OneKeyLoginListener listener) {
        return listener.callback;
    }

    @Override
    public void onTokenSuccess(final String resultJson) {
        // Defers all success handling to the UI thread, passing the raw JSON on unparsed.
        activity.runOnUiThread(new TokenSuccessRunnable(this, resultJson));
    }

    @Override
    public void onTokenFailed(final String resultJson) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Marks the auth flow inactive before anything else, even when the JSON cannot be
                // parsed.
                OneKeyLoginManager.INSTANCE.onAuthStateChanged(false);
                // The result may be null, so every code and message read below is null-guarded.
                TokenRet tokenRet = TokenRet.fromJson(resultJson);
                AppLogger.INSTANCE.logError(
                    "login",
                    "[一键登录] login: onTokenFailed ：" + resultJson,
                    OneKeyLoginManager.INSTANCE.getLogParams()
                );
                PhoneNumberAuthHelper authHelper = OneKeyLoginManager.INSTANCE.getAuthHelper();
                if (authHelper != null) {
                    authHelper.setAuthListener(null);
                }
                // Codes 700000, 600007 and 600008 skip failure tracking; a null result or code
                // goes to the tracked branch with empty strings.
                if (Intrinsics.areEqual(tokenRet == null ? null : tokenRet.getCode(), "700000") ||
                    Intrinsics.areEqual(tokenRet == null ? null : tokenRet.getCode(), "600007") ||
                    Intrinsics.areEqual(tokenRet == null ? null : tokenRet.getCode(), "600008")) {
                    // These result codes are not tracked.
                } else {
                    // Login and bind flows report to separate tracker events with the same
                    // carrier, message and code fields, each defaulting to an empty string.
                    if (OneKeyLoginListener.getArgument(OneKeyLoginListener.this).getOneKeyType() == OneKeyType.ONEKEY_LOGIN) {
                        LoginTracker oneKeyTracker = LoginTracker.INSTANCE;
                        String carrierName = OneKeyLoginManager.INSTANCE.getCarrierName();
                        if (carrierName == null) {
                            carrierName = "";
                        }
                        String msg = tokenRet == null ? null : tokenRet.getMsg();
                        if (msg == null) {
                            msg = "";
                        }
                        String code = tokenRet == null ? null : tokenRet.getCode();
                        if (code == null) {
                            code = "";
                        }
                        oneKeyTracker.trackLoginTokenFailed(carrierName, msg, code);
                    } else {
                        LoginTracker oneKeyTracker2 = LoginTracker.INSTANCE;
                        String carrierName2 = OneKeyLoginManager.INSTANCE.getCarrierName();
                        if (carrierName2 == null) {
                            carrierName2 = "";
                        }
                        String msg2 = tokenRet == null ? null : tokenRet.getMsg();
                        if (msg2 == null) {
                            msg2 = "";
                        }
                        String code2 = tokenRet == null ? null : tokenRet.getCode();
                        if (code2 == null) {
                            code2 = "";
                        }
                        oneKeyTracker2.trackBindTokenFailed(carrierName2, msg2, code2);
                    }
                }

                PhoneNumberAuthHelper authHelper2 = OneKeyLoginManager.INSTANCE.getAuthHelper();
                if (authHelper2 != null) {
                    authHelper2.hideLoginLoading();
                }
                // Every failure except code 700000 triggers the fallback with the activity,
                // including a null parse result.
                if (!Intrinsics.areEqual("700000", tokenRet == null ? null : tokenRet.getCode())) {
                    OneKeyLoginListener.getCallback(OneKeyLoginListener.this)
                        .onFallback(OneKeyLoginListener.getActivity(OneKeyLoginListener.this));
                }
                // The login page is quit on every failure, after any fallback call.
                OneKeyLoginManager.INSTANCE.quitLoginPage();
            }
        });
    }
}
