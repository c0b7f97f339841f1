package com.zendador.mobile.login;

import static com.zendador.mobile.login.LoginFlows.newMobile;
import static com.zendador.mobile.login.LoginFlows.next;
import static com.zendador.mobile.login.LoginFlows.open;
import static com.zendador.mobile.login.LoginFlows.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendador.mobile.login.databinding.LoginActivityByPwdBinding;
import com.zendador.mobile.login.databinding.LoginActivityBySmsBinding;
import com.zendador.mobile.login.ui.LoginActivityBySms;
import com.zendador.mobile.login.ui.LoginByPwdActivity;
import com.zendador.mobile.login.ui.LoginResetPwdActivity;
import com.zendador.mobile.login.ui.LoginResetSuccessActivity;
import com.zendador.mobile.login.ui.LoginSendSmsActivity;
import com.zendador.mobile.login.ui.LoginSetPwdActivity;
import com.zendador.mobile.login.widget.slide.GLCaptchaFragment;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendador.max.wxapi.WXEntryActivity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import org.robolectric.Robolectric;
import com.zendador.mobile.login.ui.CountryCodeDialog;
import com.zendador.mobile.login.ui.LoginBindWxMobileActivity;
import com.zendador.mobile.login.ui.LoginByWxActivity;
import com.zendador.mobile.logincore.repo.data.CountryDTO;
import com.zendador.mobile.logincore.repo.data.UserInfo;
import java.util.Collections;
import android.util.Pair;
import okhttp3.Dispatcher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import standin.AppStart;
import standin.Await;
import unnamed.HttpClientProvider;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;
import unnamed.UserSession;

/** The login pages, opened by their routes, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class LoginTest {

  @Before
  public void setUp() throws Exception {
    LoginFlows.start();
  }

  /** A wrong password is refused with the service's message; the right one logs in. */
  @Test
  public void passwordLogin() throws Exception {
    String mobile = newMobile();
    LoginFlows.setPassword(mobile, "pass1234");
    LoginByPwdActivity page = open("agmax://login/pwd", LoginByPwdActivity.class);
    LoginActivityByPwdBinding views = page.getViewBinding();
    views.passwordInputEt.setText(mobile);
    views.textInputEt.setText("word1234");
    views.privacyView.setChecked(true);
    views.loginButton.performClick();
    Await.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(mobile.equals(UserSession.instance.getMobile()));

    views.textInputEt.setText("pass1234");
    views.loginButton.performClick();
    Await.until(() -> mobile.equals(UserSession.instance.getMobile()));
    assertFalse(UserSession.instance.isGuangSessionIdEmpty());
    assertEquals("agmax://main/home", LoginFlows.nextRoute());
  }

  /** Phone number, slide captcha, the SMS code the stand-in sent, logged in. */
  @Test
  public void smsLoginWithSlideCaptcha() throws Exception {
    String mobile = newMobile();
    LoginActivityBySms page = open("agmax://login/sms", LoginActivityBySms.class);
    LoginActivityBySmsBinding views = page.getViewBinding();
    views.clearEditText.setText(mobile);
    views.privacyView.setChecked(true);
    views.button.performClick();
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("CaptchaFragment") != null);
    GLCaptchaFragment captcha = (GLCaptchaFragment) page.getSupportFragmentManager().findFragmentByTag("CaptchaFragment");
    View square = captcha.requireView().findViewById(R.id.square);
    // the piece slides once its images are in; till then the user tries again
    Await.until(() -> {
      if (smsCode(mobile) != null) {
        return true;
      }
      LoginFlows.slide(square);
      return false;
    });
    LoginSendSmsActivity codePage = next(LoginSendSmsActivity.class);
    codePage.getViewBinding().verifyCodeView.setInputData(smsCode(mobile));
    Await.until(() -> mobile.equals(UserSession.instance.getMobile()));
    assertFalse(UserSession.instance.isGuangSessionIdEmpty());
  }

  /**
   * A number of another country (picked on the page), its SMS code, a new password, the
   * success page; the new password logs in.
   */
  @Test
  public void resetPassword() throws Exception {
    String mobile = newMobile();
    CountryDTO.Item hongKong = new CountryDTO.Item("+852", "中国香港", "中国香港", "Hong Kong");
    LoginResetPwdActivity page = open("agmax://login/resetpwd", LoginResetPwdActivity.class);
    page.onFragmentInteraction(hongKong); // what the country list answers when a row is picked
    page.getViewBinding().clearEditText.setText(mobile);
    page.getViewBinding().button.performClick();
    LoginSendSmsActivity codePage = next(LoginSendSmsActivity.class);
    codePage.getViewBinding().verifyCodeView.setInputData(smsCode("+852", mobile));
    LoginSetPwdActivity setPage = next(LoginSetPwdActivity.class);
    setPage.getViewBinding().clearEditText.setText("12345678");
    setPage.getViewBinding().button.performClick();
    assertEquals(View.VISIBLE, setPage.getViewBinding().textView.getVisibility());
    setPage.getViewBinding().clearEditText.setText("new12345");
    setPage.getViewBinding().button.performClick();
    next(LoginResetSuccessActivity.class);

    LoginByPwdActivity login = open("agmax://login/pwd", LoginByPwdActivity.class);
    login.onFragmentInteraction(hongKong);
    login.getViewBinding().passwordInputEt.setText(mobile);
    login.getViewBinding().textInputEt.setText("new12345");
    login.getViewBinding().privacyView.setChecked(true);
    login.getViewBinding().loginButton.performClick();
    Await.until(() -> mobile.equals(UserSession.instance.getMobile()));
  }

  /**
   * The bridge's login/login opens the login home; one-tap is unavailable there, so it
   * leads to the SMS login; WeChat login says WeChat is missing.
   */
  @Test
  public void loginHomeFromTheBridge() throws Exception {
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(LoginFlows.app, "login/login", Collections.emptyMap()), null);
    LoginByWxActivity home = next(LoginByWxActivity.class);
    home.getViewBinding().privacyView.setChecked(true);
    home.getViewBinding().button.performClick();
    assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    home.getViewBinding().channelView.findViewById(R.id.channel_image).performClick();
    next(LoginActivityBySms.class);
  }

  /** WeChat's code for an unbound user leads to binding a number by SMS, then logged in. */
  @Test
  public void bindMobileAfterWechatLogin() throws Exception {
    String mobile = newMobile();
    LoginActivityBySms page = open("agmax://login/sms", LoginActivityBySms.class);
    // what the OpenSDK hands the app's callback page when WeChat returns its authorisation
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "wx-" + mobile;
    resp.state = WXEntryActivity.STATE_LOGIN;
    Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    LoginBindWxMobileActivity bind = next(LoginBindWxMobileActivity.class);
    bind.getViewBinding().clearEditText.setText(mobile);
    bind.getViewBinding().button.performClick();
    LoginSendSmsActivity codePage = next(LoginSendSmsActivity.class);
    codePage.getViewBinding().verifyCodeView.setInputData(smsCode(mobile));
    Await.until(() -> mobile.equals(UserSession.instance.getMobile()));
  }

  /** On the login home, WeChat's code for an unbound user asks for a number: no user is kept yet. */
  @Test
  public void wechatLoginOnTheHomeAsksForTheNumberFirst() throws Exception {
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(LoginFlows.app, "login/login", Collections.emptyMap()), null);
    next(LoginByWxActivity.class);
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "wx-" + newMobile();
    resp.state = WXEntryActivity.STATE_LOGIN;
    Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    next(LoginBindWxMobileActivity.class);
    UserInfo user = UserSession.instance.getUserInfo();
    assertTrue(user == null || user.getWxAuthBindMobileCert() == null);
  }

  /**
   * The country list comes from the service; the code picked is the page's, and none
   * picked is the default one.
   */
  @Test
  public void pickCountryCode() throws Exception {
    LoginActivityBySms page = open("agmax://login/sms", LoginActivityBySms.class);
    page.getViewBinding().countryCodeView.performClick();
    // The dialog asks for the list as its view is made, and Retrofit answers on OkHttp's thread here
    // (it has no main-thread executor off a phone), setting the list's adapter there: run the main
    // looper only up to the dialog's view, and lay the list out once that answer is handled, or
    // both threads are in the ListView at once.
    CountryCodeDialog dialog = null;
    for (int i = 0; i < 50 && (dialog == null || dialog.getView() == null); i++) {
      shadowOf(Looper.getMainLooper()).runOneTask();
      dialog = (CountryCodeDialog) page.getSupportFragmentManager().findFragmentByTag("app_country_code_dialog");
    }
    Dispatcher http = HttpClientProvider.Companion.getClient().dispatcher();
    for (int i = 0; i < 250 && http.runningCallsCount() + http.queuedCallsCount() > 0; i++) {
      Thread.sleep(20);
    }
    ListView list = dialog.requireView().findViewById(R.id.country_list);
    Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    int position = -1;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object row = ((Pair<?, ?>) list.getAdapter().getItem(i)).second;
      if (row instanceof CountryDTO.Item && "+852".equals(((CountryDTO.Item) row).getCode())) {
        position = i;
      }
    }
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("+852", page.getViewBinding().countryCodeView.getCountryCode());
    // a group's header row picks no country: the page goes back to the default code
    page.onFragmentInteraction(null);
    assertEquals("+86", page.getViewBinding().countryCodeView.getCountryCode());
  }
}
