/*
 * Logs a fresh number in through LoginFlows for each test, then changes the session around it. The
 * tests cover a save time written before a request, a session ended on the backend, bridge calls
 * for login state and logout, and a forced logout confirmed in a dialog. The checks read
 * UserSession's id, mobile and save time, and the page the app starts next.
 */
package com.zendador.mobile.login;

import static com.zendador.mobile.login.LoginFlows.newMobile;
import static com.zendador.mobile.login.LoginFlows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.zendador.address.ui.mine.AddressActivity;
import com.zendador.mobile.login.ui.LoginByWxActivity;
import java.util.Collections;
import java.util.Map;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import org.robolectric.shadows.ShadowDialog;
import unnamed.CacheManager;
import unnamed.HttpClientProvider;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;
import unnamed.UserSession;

/** The session kept alive through the stand-in, logout and forced logout from the bridge. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class SessionTest {

  @Before
  public void setUp() throws Exception {
    LoginFlows.start();
  }

  @Test
  public void staleSessionIsRenewed() throws Exception {
    String mobile = newMobile();
    LoginFlows.login(mobile);
    String sid = UserSession.instance.getGuangSessionId();
    // a day after it was saved
    CacheManager.instance.getCache().putLong("guang_session_save_time", System.currentTimeMillis());
    request();
    // The request through the app's client must replace the session id with a new one while
    // keeping the same user.
    assertNotEquals(sid, UserSession.instance.getGuangSessionId());
    assertEquals(mobile, UserSession.instance.getMobile());
    // The stored save time must now lie more than 20 hours, that is 72,000,000 ms, past the
    // current time.
    assertTrue(UserSession.instance.getGuangSessionSaveTime() > System.currentTimeMillis() + 20 * 3600 * 1000L);
  }

  /**
   * The service ended the session: the next page asking for the user's data (the address list)
   * gets its expired-session code, and the app logs out to the login home.
   */
  @Test
  public void expiredSessionLogsOutToTheLoginHome() throws Exception {
    LoginFlows.login(newMobile());
    LoginFlows.expireSession(UserSession.instance.getGuangSessionId());
    // The address list asks the backend for user data with the ended session; the app then clears
    // the session and starts the login home.
    LoginFlows.open("agmax://address/list?addressType=0", AddressActivity.class);
    Await.until(UserSession.instance::isGuangSessionIdEmpty);
    next(LoginByWxActivity.class);
  }

  /** A page asks the bridge whether and who is logged in, then logs out through it. */
  @Test
  public void logoutFromTheBridge() throws Exception {
    String mobile = newMobile();
    LoginFlows.login(mobile);
    // bridge() passes no callback and reads the map that dispatch returns, so these bridge methods
    // must answer at once.
    assertEquals(true, bridge("login/state").get("isLogin"));
    assertEquals(mobile, bridge("login/info").get("mobile"));
    // Logout answers with an empty map, clears the session id and starts the login home.
    assertTrue(bridge("login/logout").isEmpty());
    assertTrue(UserSession.instance.isGuangSessionIdEmpty());
    assertEquals(false, bridge("login/state").get("isLogin"));
    next(LoginByWxActivity.class);
  }

  private static Map<String, Object> bridge(String method) {
    return RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(LoginFlows.app, method, Collections.emptyMap()), null);
  }

  @Test
  public void forcedLogoutAsksThenOpensLogin() throws Exception {
    LoginFlows.login(newMobile());
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(LoginFlows.app, "login/forceLoginOff",
        Collections.singletonMap("message", "账号已在其他设备登录")), null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The session survives while the dialog is showing; only its positive button ends it.
    assertFalse(UserSession.instance.isGuangSessionIdEmpty());
    dialog.findViewById(R.id.alert_positive_btn).performClick();
    Await.until(() -> !dialog.isShowing());
    assertTrue(UserSession.instance.isGuangSessionIdEmpty());
    next(LoginByWxActivity.class);
  }

  /** Any request of the app's client carrying the token. */
  private static void request() throws Exception {
    Request request = new Request.Builder().url("https://gw.shopapp.example/v4/guangApp/login/api/getCountryCodeAndName").build();
    // Goes through the app's own client, not a new OkHttpClient, so that client's session handling
    // sees the request; the body is read fully and closed.
    try (Response response = HttpClientProvider.Companion.getClient().newCall(request).execute()) {
      response.body().string();
    }
  }
}
