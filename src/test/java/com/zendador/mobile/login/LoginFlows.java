/*
 * Shared steps for the login tests. start() runs the app's start, starts the backend and forgets
 * earlier pages; it must come first, because the other methods read app and backend. Pages are not
 * opened directly: a route is navigated or a click starts an activity. next() then takes that
 * start from the Robolectric queue of the app or of a page built earlier, builds the activity and
 * remembers it, so that starts made from it are found too. The HTTP helpers call the backend's
 * test endpoints to read SMS codes, end sessions and give a number a password.
 */
package com.zendador.mobile.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.Navigator2;
import unnamed.UserSession;

/**
 * The login flows under the app's own start ({@link AppStart}): pages opened by route as the app
 * opens them, and the SMS inbox of the stand-in (the phone that receives the codes).
 */
public final class LoginFlows {
  /**
   * Activities built by next(), oldest first. The list is static across tests and is cleared only
   * by start().
   */
  private static final List<Activity> pages = new ArrayList<>();
  public static String backend;
  public static Application app;

  private LoginFlows() {}

  public static void start() throws Exception {
    app = AppStart.run();
    backend = Backend.start();
    pages.clear();
  }

  /** The next activity the app started, created and resumed; fails when none was started. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next(Class<T> expected) throws Exception {
    Intent intent = nextStarted();
    // An explicit intent names its class. A route intent is resolved through the package manager
    // to the activity that handles it.
    String cls = intent.getComponent() != null ? intent.getComponent().getClassName()
        : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    if (!cls.equals(expected.getName())) {
      throw new AssertionError("started " + cls + ", expected " + expected.getName());
    }
    // setup() creates, starts and resumes the activity with the intent that was started, so the
    // activity reads the same data and extras as when the app starts it.
    T page = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), intent).setup().get();
    pages.add(page);
    return page;
  }

  /** The route of the next page the app started (not opened here). */
  public static String nextRoute() throws Exception {
    // Takes the start off the queue without building the page, for routes whose page the test does
    // not need.
    return nextStarted().getDataString();
  }

  /** Waits for the next activity started from the app or from one of the pages shown, and takes it. */
  private static Intent nextStarted() throws InterruptedException {
    Await.until(() -> startedFrom() != null);
    // getNextStartedActivity removes the intent from that context's queue, so each start is
    // returned only once.
    return ((ShadowContextWrapper) Shadow.extract(startedFrom())).getNextStartedActivity();
  }

  private static Context startedFrom() {
    // The app is checked before the pages, and the pages newest first, so when several starts are
    // pending the app's comes out first.
    if (shadowOf(app).peekNextStartedActivity() != null) {
      return app;
    }
    for (int i = pages.size() - 1; i >= 0; i--) {
      if (shadowOf(pages.get(i)).peekNextStartedActivity() != null) {
        return pages.get(i);
      }
    }
    return null;
  }

  /** Opens a route as the app does, and returns the page it opened. */
  public static <T extends Activity> T open(String route, Class<T> expected) throws Exception {
    // Navigates with the application as context, so the start lands in the app's queue, the first
    // one startedFrom checks.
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
    Await.until(() -> mobile.equals(UserSession.instance.getMobile()));
    if (!"agmax://main/home".equals(nextRoute())) {
      throw new AssertionError("the login did not go on to the home page");
    }
  }

  /** The user's finger: presses the view, drags it right and lets go. */
  public static void slide(View view) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // Twelve moves go from x 10 to x 120, one millisecond of event time apart, and the finger
    // lifts at x 120 at 200 ms.
    for (int x = 10; x <= 120; x += 10) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 1, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 120, 1, 0));
  }

  /** The last SMS code the stand-in sent to the number. */
  public static String smsCode(String mobile) {
    return smsCode("+86", mobile);
  }

  /** The last SMS code the stand-in sent to the number of that country. */
  public static String smsCode(String countryCode, String mobile) {
    // The plus of the country code is written as %2B, because a bare plus in a query string reads
    // as a space; +86 becomes %2B86.
    Request request = new Request.Builder().url(backend + "/standin/sms?countryCode=" + countryCode.replace("+", "%2B")
        + "&mobile=" + mobile).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      // Returns null when the response has no data, which the SMS login test polls on. Any failure
      // is rethrown unchecked, so lambdas can call this method without a throws clause.
      return new JSONObject(response.body().string()).optString("data", null);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** The service ends the session it issued (as when it times out there); the app is not told. */
  public static void expireSession(String guangSid) throws Exception {
    try (Response response = new OkHttpClient().newCall(new Request.Builder()
        .url(backend + "/standin/session/expire?guangSid=" + guangSid).build()).execute()) {
      // Only data true counts as success; any other answer fails the test at once.
      if (!new JSONObject(response.body().string()).optBoolean("data")) {
        throw new AssertionError("the stand-in did not issue the session " + guangSid);
      }
    }
  }

  /** Test data: gives the number a password on the stand-in, as its reset-password pages would. */
  public static void setPassword(String mobile, String password) throws Exception {
    // Sends a reset code, trades that code for a certificate, then sets the password with the
    // certificate. The three calls depend on each other and must run in this order.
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
    // Takes the last eight digits of the time in microseconds. For example, 123456789012345 ns
    // gives 123456789012 microseconds, whose last eight digits 56789012 give 13956789012. %08d
    // pads smaller remainders with leading zeros to eight digits.
    return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
  }
}
