/*
 * Wraps the account endpoints: reading account info, changing the password, getting a pre-login
 * token, signing in by password or SMS captcha, signing up, and checking whether the access token
 * is unique. Each method builds a parameter map and calls one of three service entries: SSO, plain
 * gateway, or OAuth gateway. The reply goes through a transformer into a typed Observable.
 * Passwords are encrypted with the CryptoUtil built in the constructor before they are sent. Both
 * sign-in methods rewrite the shared AccountStore before subscribers see the result, so later
 * OAuth calls can use the new login.
 */
package com.youzan.mobile.account.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.AppInfo;
import com.youzan.mobile.account.CryptoUtil;
import com.youzan.mobile.account.PasswordChecker;
import com.youzan.mobile.account.R;
import com.youzan.mobile.account.model.AccountInfoModel;
import com.youzan.mobile.account.model.AccountModel;
import com.youzan.mobile.account.model.SignInModel;
import com.youzan.mobile.account.model.TokenModel;
import com.youzan.mobile.account.remote.response.AccountInfoResponse;
import com.youzan.mobile.account.remote.response.SignUpResponse;
import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.account.remote.services.AccountService;
import com.youzan.mobile.account.remote.services.UICTransformer;
import com.youzan.mobile.account.uic.SSOFactory;
import com.youzan.mobile.account.uic.SsoTokenService;
import com.youzan.mobile.remote.CarmenServiceFactory;
import com.youzan.mobile.remote.interceptor.RemoteSigner;
import com.youzan.mobile.remote.rx.transformer.RemoteTransformer;
import com.youzan.mobile.security.ZanSecurity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class AccountAPI extends BaseAPI {

    private AccountService accountOAuthEntryService;  // AccountService OAuth 请求入口
    private AccountService accountEntryService; // AccountService 非OAuth 请求入口
    private SsoTokenService accountSSOService; // 登录服务入口
    private CryptoUtil cryptoUtil; // 密码加密工具
    private AppInfo appInfo; // 应用信息

    /**
     * Builds all three service entries and the cipher once per instance. The cipher's key, IV and
     * cipher name are read from the ACCOUNT_SECURITY_GROUP secure strings, so every
     * password-carrying method shares the same CryptoUtil.
     */
    public AccountAPI(Context context, AppInfo appInfo, AccountStore accountStore) {
        super(context, appInfo, accountStore);
        this.appInfo = appInfo;
        accountSSOService = SSOFactory.create(SsoTokenService.class);
        accountEntryService = CarmenServiceFactory.createEntry(AccountService.class);
        accountOAuthEntryService = CarmenServiceFactory.createOauthEntry(AccountService.class);
        cryptoUtil = new CryptoUtil(ZanSecurity.getSecString("ACCOUNT_SECURITY_GROUP", "YZ_AES_KEY"),
                ZanSecurity.getSecString("ACCOUNT_SECURITY_GROUP", "YZ_AES_IV"),
                ZanSecurity.getSecString("ACCOUNT_SECURITY_GROUP", "YZ_CIPHER"));
    }

    /**
     * 获取用户账号信息接口，该接口有登录态
     *
     * @return 返回支持Accounts返回的信息
     */
    public Observable<AccountInfoModel> accountInfo() {
        final Context context = getContext();
        // Uses the OAuth entry, so it needs a logged-in store. RemoteTransformer turns the
        // retrofit response into AccountInfoResponse, and the map keeps only the nested account
        // object.
        return accountOAuthEntryService.info().compose(new RemoteTransformer<AccountInfoResponse>(context)).map(new Func1<AccountInfoResponse, AccountInfoModel>() {
            @Override
            public AccountInfoModel call(AccountInfoResponse accountInfoResponse) {
                return accountInfoResponse.response.account;
            }
        });
    }



    /**
     * 修改密码
     *
     * @param oldPassword     旧密码
     * @param newPassword     新密码
     * @param confirmPassword 确认密码
     * @return 是否修改成功；旧密码为空、新密码长度或格式错误、新旧密码相同、确认密码错误时发出 IllegalArgumentException
     */
    public Observable<Boolean> changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // Checks run in a fixed order, and the first failure becomes Observable.error without any
        // request being sent. Take old "a1b2c3d4", new "abc" and confirm "xyz": the length check
        // (8 to 20 characters) fails first, so the caller sees the length message, not the confirm
        // mismatch.
        final Context context = getContext();
        if (TextUtils.isEmpty(oldPassword)) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_old_password_required)));
        }
        int passwordLength = newPassword.length();
        if (passwordLength > 20 || passwordLength < 8) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_new_password_length_invalid)));
        }
        if (oldPassword.equals(newPassword)) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_password_cannot_repeat)));
        }
        if (!PasswordChecker.check(context, newPassword, false)) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_password_format_invalid)));
        }
        if (!newPassword.equals(confirmPassword)) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_password_confirm_invalid)));
        }
        // Passes both the old and the new password through the shared CryptoUtil before placing
        // them in the request body.
        Map<String, String> map = new HashMap<>();
        //校验成功，修改密码
        String encryptedOldPassword = cryptoUtil.encrypt(oldPassword);
        map.put("old_password", encryptedOldPassword != null ? encryptedOldPassword : oldPassword);
        String encryptedNewPassword = cryptoUtil.encrypt(newPassword);
        map.put("new_password", encryptedNewPassword != null ? encryptedNewPassword : newPassword);
        // The Boolean is the server's response.success flag. Transport and gateway errors reach
        // the subscriber through RemoteTransformer rather than as false.
        return accountOAuthEntryService.changePassword(map).compose(new RemoteTransformer<SuccessOrNotResponse>(context))
                .map(new Func1<SuccessOrNotResponse, Boolean>() {
                    @Override
                    public Boolean call(SuccessOrNotResponse accountModes) {
                        return accountModes.response.success;
                    }
                });
    }

    /**
     * Asks the SSO service for an initial token using only the client id and secret. Nothing is
     * written to the AccountStore, so the caller decides what to do with the TokenModel.
     */
    public Observable<TokenModel> fetchAccessTokenWhenUnLogin() {
        return accountSSOService.fetchInitToken(ZanSecurity.getSecString("CLIENT_ID"),
                ZanSecurity.getSecString("CLIENT_SECRET"))
                .compose(new UICTransformer<TokenModel>(getContext()));
    }

    /**
     * 使用注册使用的账号密码登录
     *
     * @param username    登录账号名
     * @param password    登录密码
     * @param countryCode 国家或地区电话区号
     * @return 账号信息和凭证
     */
    public Observable<SignInModel> signIn(@NonNull final String username, @NonNull final String password, @Nullable final String countryCode) {
        // Builds an OAuth password grant: client credentials, username, device id from the AppInfo
        // callback, and the device type from AppInfo. country_code is added only when the argument
        // is non-empty, so null and "" send the same request.
        String deviceId = getDeviceId();
        String deviceType = appInfo.deviceType;
        final AccountStore accountStore = getAccountStore();
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "password");
        map.put("client_id", ZanSecurity.getSecString("CLIENT_ID"));
        map.put("client_secret", ZanSecurity.getSecString("CLIENT_SECRET"));
        map.put("username", username);
        map.put("device_id", deviceId);
        map.put("device_type", deviceType);
        String encryptedPassword = cryptoUtil.encrypt(password);
        map.put("password", encryptedPassword != null ? encryptedPassword : password);
        if (!TextUtils.isEmpty(countryCode)) {
            map.put("country_code", countryCode);
        }
        // doOnNext runs before downstream subscribers get the model. The store is cleared and then
        // saved with the username as both AccountModel names, so any earlier account data is gone
        // by the time the caller reacts.
        return accountSSOService.signIn(map).compose(new UICTransformer<SignInModel>(getContext())).doOnNext(new Action1<SignInModel>() {
            @Override
            public void call(SignInModel model) {
                accountStore.clearAll();
                accountStore.save(model, new AccountModel(username, username, countryCode));
            }
        });
    }

    /**
     * 通过验证码登陆
     *
     * @param mobile      手机号
     * @param smsCaptcha  验证码
     * @param countryCode 国家或地区电话区号
     * @return 账号信息和凭证
     */
    public Observable<SignInModel> signInByCaptcha(@NonNull final String mobile, @NonNull final String smsCaptcha, @Nullable final String countryCode) {
        String deviceId = getDeviceId();
        final AccountStore accountStore = getAccountStore();
        // This endpoint uses camelCase keys and a fixed deviceType of "1", unlike signIn's
        // snake_case keys and AppInfo.deviceType. Keep the two maps separate when editing.
        Map<String, String> map = new HashMap<String, String>();
        map.put("clientId", ZanSecurity.getSecString("CLIENT_ID"));
        map.put("clientSecret", ZanSecurity.getSecString("CLIENT_SECRET"));
        map.put("mobile", mobile);
        map.put("smsCaptcha", smsCaptcha);
        map.put("deviceId", deviceId);
        map.put("deviceType", "1");
        if (!TextUtils.isEmpty(countryCode)) {
            map.put("countryCode", countryCode);
        }

        // Same store handling as signIn, but the mobile number fills both AccountModel names.
        return accountSSOService.signInByCaptcha(map).compose(new UICTransformer<SignInModel>(getContext())).doOnNext(new Action1<SignInModel>() {
            @Override
            public void call(SignInModel model) {
                accountStore.clearAll();
                accountStore.save(model, new AccountModel(mobile, mobile, countryCode));
            }
        });
    }

    /**
     * 注册账号
     *
     * @param mobile      手机号码
     * @param password    密码
     * @param nickname    昵称
     * @param countryCode 国家或地区电话区号
     * @return 注册成功返回用户的admin id表示
     */
    public Observable<Long> signUp(@NonNull final String mobile, @NonNull final String password, @NonNull final String nickname, @Nullable final String countryCode, @AccountSource int accountType) {

        // Validation here uses only the 8 to 20 length rule and the regex below, not
        // PasswordChecker, so sign-up and change-password can accept different passwords.
        Context context = getContext();
        int passwordLength = password.length();
        if (passwordLength > 20 || passwordLength < 8) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_new_password_length_invalid)));
        }
        // With find() and the leading anchor, the two lookaheads reject passwords made only of
        // non-letters or only of non-digits. "abc12345" passes, while "abcdefgh" and "12345678"
        // fail.
        Pattern pattern = Pattern.compile("^(?![^a-zA-Z]+$)(?!\\D+$).");
        Matcher matcher = pattern.matcher(password);
        if (!matcher.find()) {
            return Observable.error(new IllegalArgumentException(context.getString(R.string.zanaccount_new_password_format_invalid)));
        }
        // A TreeMap keeps the keys in alphabetical order when they go to getParamsWithDigest. That
        // call adds a digest computed for the sign-up gateway path. source carries accountType as
        // a decimal string.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("nickname", nickname);
        map.put("verify", "1");
        String encryptedPassword = cryptoUtil.encrypt(password);
        map.put("password", encryptedPassword != null ? encryptedPassword : password);
        map.put("source", accountType + "");
        if (!TextUtils.isEmpty(countryCode)) {
            map.put("country_code", countryCode);
        }
        return accountEntryService.signUp(RemoteSigner.getParamsWithDigest("/gw/entry/kdtpartner.account.reg/1.0.0/post", map))
                .compose(new RemoteTransformer<SignUpResponse>(context))
                .map(new Func1<SignUpResponse, Long>() {
                    @Override
                    public Long call(SignUpResponse signUpResponse) {
                        return signUpResponse.response.adminId;
                    }
                });
    }

    /**
     * 判断登录的 accessToken 是否唯一
     *
     * @return 是否是唯一
     */
    public Observable<Boolean> uniqueAccessToken() {

        Context context = getContext();
        // Success here means the response's isSuccessful(), not a response.success field as in
        // changePassword.
        return accountOAuthEntryService.uniqueAccessToken().compose(new RemoteTransformer<SuccessOrNotResponse>(context)).map(new Func1<SuccessOrNotResponse, Boolean>() {
            @Override
            public Boolean call(SuccessOrNotResponse successOrNotResponse) {
                return successOrNotResponse.isSuccessful();
            }
        });
    }



}
