/*
 * Handles a one-key token success result on the main thread: it hides the loading indicator,
 * parses the stored result JSON and reacts to two result codes. Code 600001 marks the auth state
 * active and records an open-success event, while code 600000 records a token-success event,
 * detaches the auth listener and hands the token to the login manager with the listener's argument
 * and callback. Whether login or bind tracking is used depends on the argument's one-key type.
 */
package unnamed;

import com.zendador.mobile.login.onekey.alibaba.OneKeyType;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.TokenRet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessAction extends Lambda<Unit> implements Function0<Unit> {

    public final TokenSuccessRunnable runnable;

    @Override
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        PhoneNumberAuthHelper authHelper = OneKeyLoginManager.INSTANCE.getAuthHelper();
        if (authHelper != null) {
            authHelper.hideLoginLoading();
        }
        // A null parse result makes both code comparisons below false, so only the loading
        // indicator is hidden.
        TokenRet tokenRet = TokenRet.fromJson(runnable.resultJson);
        if (Intrinsics.areEqual("600001", tokenRet == null ? null : tokenRet.getCode())) {
            AppLogger.INSTANCE.info(
                "login",
                "[一键登录] 唤起授权页成功：" + runnable.resultJson,
                OneKeyLoginManager.INSTANCE.getLogParams()
            );
            OneKeyLoginManager.INSTANCE.onAuthStateChanged(true);
            if (OneKeyLoginListener.getArgument(runnable.listener).getOneKeyType() ==
                OneKeyType.ONEKEY_LOGIN) {
                LoginTracker.INSTANCE.trackLoginOpenSuccess();
            } else {
                LoginTracker.INSTANCE.trackBindOpenSuccess();
            }
        }
        // Checked independently of the 600001 branch; tokenRet is non-null inside because areEqual
        // with a non-null literal matches only a non-null code.
        if (Intrinsics.areEqual("600000", tokenRet == null ? null : tokenRet.getCode())) {
            AppLogger.INSTANCE.info(
                "login",
                "[一键登录] login: onTokenSuccess ：" + tokenRet.getCode(),
                OneKeyLoginManager.INSTANCE.getLogParams()
            );
            if (OneKeyLoginListener.getArgument(runnable.listener).getOneKeyType() ==
                OneKeyType.ONEKEY_LOGIN) {
                LoginTracker oneKeyTracker = LoginTracker.INSTANCE;
                String carrierName = OneKeyLoginManager.INSTANCE.getCarrierName();
                // A missing carrier name is tracked as an empty string rather than null.
                if (carrierName == null) {
                    carrierName = "";
                }
                oneKeyTracker.trackLoginTokenSuccess(carrierName);
            } else {
                LoginTracker oneKeyTracker2 = LoginTracker.INSTANCE;
                String carrierName2 = OneKeyLoginManager.INSTANCE.getCarrierName();
                oneKeyTracker2.trackBindTokenSuccess(carrierName2 != null ? carrierName2 : "");
            }
            // The helper is fetched again for each call and null-checked each time, since the
            // manager may hold no helper.
            PhoneNumberAuthHelper authHelper1 = OneKeyLoginManager.INSTANCE.getAuthHelper();
            if (authHelper1 != null) {
                authHelper1.setAuthListener(null);
            }
            PhoneNumberAuthHelper authHelper2 = OneKeyLoginManager.INSTANCE.getAuthHelper();
            if (authHelper2 != null) {
                authHelper2.hideLoginLoading();
            }
            // Passes the raw token from the parsed result along with the same argument and
            // callback the listener was built with.
            OneKeyLoginManager.INSTANCE.requestLogin(
                tokenRet.getToken(),
                OneKeyLoginListener.getArgument(runnable.listener),
                OneKeyLoginListener.getCallback(runnable.listener)
            );
        }
    }

    public LoginSuccessAction(TokenSuccessRunnable runnable) {
        super(0);
        this.runnable = runnable;
    }
}
