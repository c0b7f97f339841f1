package com.zendador.mobile.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.youzan.mobile.config.ConfigCenter;
import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.backend.Backend;
import unnamed.ActivityMonitor;
import unnamed.AppContextHolder;
import unnamed.AppContextProvider;
import unnamed.AppInfoProvider;
import unnamed.CacheTask;
import unnamed.TaskConfig;
import unnamed.ZanAccountTask;
import unnamed.EventRegistry;
import unnamed.GuangLoginConfig;
import unnamed.HttpClientProvider;
import unnamed.LoadingController;
import unnamed.LoginCallbacks;
import unnamed.LoginComponentImpl;
import unnamed.LoginManager2;
import unnamed.LoginRedirectAction;
import unnamed.ModelHolder;
import unnamed.Navigator2;
import unnamed.NodeSessionInterceptor;
import unnamed.OneKeyLoginConfig;
import unnamed.PrivacyAgreement;
import unnamed.SessionCookieJar;
import unnamed.TaskConfig2;
import unnamed.UserSession;
import unnamed.WxLoginProvider;

/**
 * The app's start for the login jobs, as its start-up tasks do it (Router, HTTP, Login and bridge
 * tasks), until the start path is in the build; the setting max.backend points the app's hosts at
 * the backend stand-in. Then pages opened by route, and the SMS inbox of the stand-in (the phone
 * that receives the codes).
 */
public final class LoginJobs {
  private static boolean started;
  private static final List<Activity> pages = new ArrayList<>();
  public static String backend;
  public static Application app;

  private LoginJobs() {}

  public static void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    pages.clear();
    AppInfoProvider.setApp(app);
    ActivityMonitor.initialized = false;
    AppContextHolder.INSTANCE.init(app);
    AppContextProvider.INSTANCE.init(app);
    Navigator2.INSTANCE.init(app, "agmax", null);
    Router.INSTANCE.init(app);
    if (!started) {
      started = true;
      // Retrofit tells a phone by the VM's name and then answers callbacks on the main thread, as
      // the app's pages expect; the host's VM is named otherwise
      String vm = System.getProperty("java.vm.name");
      System.setProperty("java.vm.name", "Dalvik");
      try {
        Class.forName("retrofit2.Platform", true, LoginJobs.class.getClassLoader());
      } finally {
        System.setProperty("java.vm.name", vm);
      }
      Router.INSTANCE.register(Login.class, LoginComponentImpl.class);
      backend = Backend.start();
      new CacheTask(task("Cache")).execute();
      new ZanAccountTask(task("ZanAccount")).execute();
      ConfigCenter.Companion.init(app);
      com.youzan.mobile.logger.Tracker.init(app, false, new com.youzan.mobile.logger.interfaces.Config());
      HttpClientProvider.Companion.getClientBuilder().addInterceptor(NodeSessionInterceptor.INSTANCE).cookieJar(new SessionCookieJar());
      ModelHolder.INSTANCE.setModel(new LoginRedirectAction());
      LoginManager2.INSTANCE.init(app, new GuangLoginConfig.Builder().platformConfig(new TaskConfig2())
          .privacyConfig(new PrivacyAgreement()).pageConfig(new LoadingController()).dialogConfig(null)
          .hookConfig(new WxLoginProvider()).callback(new OneKeyLoginConfig()).build());
      LoginManager2.INSTANCE.addCallback(new LoginCallbacks());
      EventRegistry.INSTANCE.registerListeners();
    }
  }

  private static TaskConfig task(String name) {
    return new TaskConfig(name, true, true, 0, 0, name, Collections.emptyList(), Collections.emptyList());
  }

  /** Idles the main looper until the condition holds (background calls to the stand-in finish). */
  public static boolean await(BooleanSupplier condition) throws InterruptedException {
    return await(condition, 150);
  }

  public static boolean await(BooleanSupplier condition, int tries) throws InterruptedException {
    for (int i = 0; i < tries; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(40);
    }
    return false;
  }

  /** The next activity the app started, created and resumed; fails when none was started. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next(Class<T> expected) throws Exception {
    Intent[] intent = new Intent[1];
    await(() -> (intent[0] = nextStarted()) != null);
    if (intent[0] == null) {
      throw new AssertionError("no activity started, expected " + expected.getSimpleName());
    }
    String cls = intent[0].getComponent() != null ? intent[0].getComponent().getClassName()
        : app.getPackageManager().resolveActivity(intent[0], 0).activityInfo.name;
    if (!cls.equals(expected.getName())) {
      throw new AssertionError("started " + cls + ", expected " + expected.getName());
    }
    T page = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), intent[0]).setup().get();
    pages.add(page);
    return page;
  }

  /** The next activity started from the app or from one of the pages shown. */
  private static Intent nextStarted() {
    Intent intent = shadowOf(app).getNextStartedActivity();
    for (int i = pages.size() - 1; intent == null && i >= 0; i--) {
      intent = shadowOf(pages.get(i)).getNextStartedActivity();
    }
    return intent;
  }

  /** The route of the next page the app started (not opened here). */
  public static String nextRoute() throws Exception {
    Intent[] intent = new Intent[1];
    await(() -> (intent[0] = nextStarted()) != null);
    return intent[0] == null ? null : intent[0].getDataString();
  }

  /** Opens a route as the app does, and returns the page it opened. */
  public static <T extends Activity> T open(String route, Class<T> expected) throws Exception {
    Navigator2.INSTANCE.navigate(app, route, null, -1, -1, -1, -1);
    return next(expected);
  }

  /** Logs the number in through the password page (its password set first). */
  public static void login(String mobile) throws Exception {
    setPassword(mobile, "pass1234");
    com.zendador.mobile.login.ui.LoginByPwdActivity page = open("agmax://login/pwd", com.zendador.mobile.login.ui.LoginByPwdActivity.class);
    page.getViewBinding().passwordInputEt.setText(mobile);
    page.getViewBinding().textInputEt.setText("pass1234");
    page.getViewBinding().privacyView.setChecked(true);
    page.getViewBinding().loginButton.performClick();
    if (!await(() -> mobile.equals(UserSession.instance.getMobile()))) {
      throw new AssertionError("not logged in");
    }
    if (!"agmax://main/home".equals(nextRoute())) {
      throw new AssertionError("the login did not go on to the home page");
    }
  }

  /** The user's finger: presses the view, drags it right and lets go. */
  public static void slide(View view) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    for (int x = 10; x <= 120; x += 10) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 1, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 120, 1, 0));
  }

  /** The last SMS code the stand-in sent to the number. */
  public static String smsCode(String mobile) throws Exception {
    Request request = new Request.Builder().url(backend + "/standin/sms?countryCode=%2B86&mobile=" + mobile).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      return new JSONObject(response.body().string()).optString("data", null);
    }
  }

  /** Test data: gives the number a password on the stand-in, as its reset-password pages would. */
  public static void setPassword(String mobile, String password) throws Exception {
    post("/biz/login/send-sms-common", "mobile=" + mobile + "&sceneType=1");
    String cert = post("/biz/login/reset/reset-pwd-cert-by-sms", "mobile=" + mobile + "&smsCaptcha=" + smsCode(mobile))
        .getJSONObject("data").getString("initPasswordCertificate");
    post("/biz/login/reset/reset-pwd-by-cert", "mobile=" + mobile + "&initPasswordCertificate=" + cert + "&password=" + password);
  }

  private static JSONObject post(String path, String form) throws Exception {
    Request request = new Request.Builder().url(backend + path)
        .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form + "&countryCode=%2B86")).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      return new JSONObject(response.body().string());
    }
  }

  /** A number no other test uses. */
  public static String newMobile() {
    return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
  }
}
