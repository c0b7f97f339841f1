/*
 * Deprecated SMS captcha client. fetchCaptcha first reads the server time, then sends a captcha
 * request whose sms_token is derived from the mobile, biz and that time. verifyCaptcha posts the
 * user's code for the same biz. The BIZ_ constants are the values for the biz parameter; each
 * overload below just fixes the biz or country code.
 */
package com.youzan.mobile.account.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.AppInfo;
import com.youzan.mobile.account.CryptoUtil;
import com.youzan.mobile.account.remote.response.ServerTimeResponse;
import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.account.remote.response.VerifyCaptchaResponse;
import com.youzan.mobile.account.remote.services.CaptchaService;
import com.youzan.mobile.remote.CarmenServiceFactory;
import com.youzan.mobile.remote.rx.transformer.RemoteTransformer;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * 此类已废弃
 */
@Deprecated
public class CaptchaAPI extends BaseAPI {

    private CaptchaService captchaEntryService; // CaptchaService 入口


    public static final String BIZ_CREATE_COMPANY = "create_company_captcha"; // 创建公司信息时使用
    public static final String BIZ_REGISTER = "kdt_account_captcha"; // 注册
    public static final String BIZ_CREATE_TEAM = "create_team_captcha"; // 创建团队身份信息时使用
    public static final String BIZ_RESET_CERTIFICATION = "reset_team_certification"; // 重置团队身份信息时使用
    public static final String BIZ_WITHDREWAL = "set_trade_captcha"; // 提现验证码
    public static final String BIZ_TEAM_MOBILE = "reset_team_mobile_captcha"; // 修改手机号
    public static final String BIZ_UIC_LOGIN_WITHOUT_PASSWORD ="uic_login_without_password"; // 免密码登录
    public static final String BIZ_UPDATE_CASH_ACCOUNT ="update_cash_account"; // 更改提现账户验证码


    public CaptchaAPI(Context context, AppInfo appInfo, AccountStore accountStore) {
        super(context,appInfo,accountStore);
        captchaEntryService = CarmenServiceFactory.createEntry(CaptchaService.class);
    }

    /**
     * The serverTime must be the server's millisecond stamp from fetchCaptcha, since
     * CryptoUtil.smsToken mixes it with mobile and biz. send_times is always "0", and country_code
     * is omitted when empty.
     */
    private Observable<Boolean> retrieveCaptchaInternal(final String mobile, final String biz, long serverTime, final String countryCode) {
        final Context context = getContext();
        Map<String, String> map = new HashMap<>(4);
        map.put("biz", biz);
        map.put("sms_token", CryptoUtil.smsToken(mobile, biz, serverTime));
        map.put("mobile", mobile);
        map.put("send_times", "0");
        if (!TextUtils.isEmpty(countryCode)) {
            map.put("country_code", countryCode);
        }
        return captchaEntryService.retrieveCaptcha(map).compose(new RemoteTransformer<SuccessOrNotResponse>(context)).map(new Func1<SuccessOrNotResponse, Boolean>() {
            @Override
            public Boolean call(SuccessOrNotResponse successOrNotResponse) {
                return successOrNotResponse.isSuccessful();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param mobile    手机号码
     * @param biz       业务类型
     * @return 消息发送状态
     */
    public Observable<Boolean> fetchCaptcha(final String mobile, final String biz) {
        // A null country code means no country_code key is sent.
        return fetchCaptcha(mobile, biz, null);
    }

    /**
     * 注册时获取手机验证码
     * @param mobile 手机号码
     */
    public void signUpCaptcha(String mobile) {
        // The request is subscribed here; its result and any error are ignored.
        fetchCaptcha(mobile, BIZ_REGISTER).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean sent) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * 验证验证码是否正确
     *
     * @param mobile       手机号码
     * @param smsCaptcha   短信验证码
     * @param biz          业务类型
     * @return 验证码是否正确
     */
    public Observable<Boolean> verifyCaptcha(String mobile, String smsCaptcha, String biz) {
        // An empty country code fails TextUtils.isEmpty, so no country_code is sent.
        return verifyCaptcha(mobile, smsCaptcha, biz, "");
    }

    /**
     * 验证注册时的验证码
     *
     * @param mobile       手机号码
     * @param smsCaptcha   验证码
     * @return 验证码是否正确
     */
    public Observable<Boolean> verifySignUpCaptcha(String mobile,String smsCaptcha) {
        return verifyCaptcha(mobile, smsCaptcha, BIZ_REGISTER, "");
    }

    /**
     *  获取验证码
     *
     * @param mobile      获取验证码的手机号
     * @param biz         业务类型
     * @param countryCode 国家或地区电话区号
     * @return 消息发送是否成功
     */
    public Observable<Boolean> fetchCaptcha(final String mobile, final String biz , final String countryCode){
        // Two chained requests: the map takes the inner time object, and flatMap starts the
        // captcha request only after the time arrives. An error in either step ends the whole
        // Observable.
        return captchaEntryService.retrieveServerTime().compose(new RemoteTransformer<ServerTimeResponse>(getContext())).map(new Func1<ServerTimeResponse, ServerTimeResponse.Response>() {
            @Override
            public ServerTimeResponse.Response call(ServerTimeResponse serverTimeResponse) {
                return serverTimeResponse.response;
            }
        }).flatMap(new Func1<ServerTimeResponse.Response, Observable<? extends Boolean>>() {
            @Override
            public Observable<? extends Boolean> call(ServerTimeResponse.Response serverTime) {
                return retrieveCaptchaInternal(mobile, biz, serverTime.stampMillisecond , countryCode);
            }
        });
    }

    /**
     * 注册时获取手机验证码
     *
     * @param mobile      手机号码
     * @param countryCode 国家或地区电话区号
     * @return 消息发送状态
     */
    public Observable<Boolean> signUpCaptcha(String mobile, String countryCode) {
        return fetchCaptcha(mobile, BIZ_REGISTER,countryCode);
    }

    /**
     * 验证验证码是否正确
     *
     * @param mobile       手机号码
     * @param smsCaptcha   短信验证码
     * @param biz          业务类型
     * @param countryCode 国家或地区电话区号
     * @return 验证码是否正确
     */
    public Observable<Boolean> verifyCaptcha(@NonNull final String mobile, @NonNull final String smsCaptcha, @NonNull final String biz , @Nullable final String countryCode) {
        final Context context = getContext();
        HashMap<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("sms_code",smsCaptcha);
        map.put("biz",biz);
        if (!TextUtils.isEmpty(countryCode)) {
            map.put("country_code",countryCode);
        }
        return captchaEntryService.verifyCaptcha(map).compose(new RemoteTransformer<VerifyCaptchaResponse>(context)).map(new Func1<VerifyCaptchaResponse, Boolean>() {
            @Override
            public Boolean call(VerifyCaptchaResponse verifyCaptchaResponse) {
                // The result is response.success of the verify reply.
                return verifyCaptchaResponse.response.success;
            }
        });
    }

    /**
     * 验证注册时的验证码，带国际电话区号
     *
     * @param mobile       手机号码
     * @param smsCaptcha   短信验证码
     * @param countryCode 国家或地区电话区号
     * @return 验证码是否正确
     */
    public Observable<Boolean> verifySignUpCaptcha(String mobile,String smsCaptcha, String countryCode) {
        return verifyCaptcha(mobile, smsCaptcha, BIZ_REGISTER,countryCode);
    }
}
