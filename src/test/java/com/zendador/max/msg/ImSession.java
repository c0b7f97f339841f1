/*
 * Shared harness for the IM tests. startSignedIn boots the app and signs in a fresh mobile number
 * through the password page. showTab opens the messages tab on a new home page. findText, clickRow
 * and startNext find exact text, click its row and launch whatever it started. Peer speaks the IM
 * socket protocol, one JSON frame per line matched by a random reqId. Customer is a buyer Peer
 * that holds one conversation with the signed-in shop. Two things persist across tests in one
 * process: the sign-in, which happens once, and the last home page controller, which showTab
 * destroys before building the next.
 */
package com.zendador.max.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youzan.mobile.account.ZanAccount;
import com.youzan.mobile.zanim.state.AdminIdStore;
import com.zendador.max.App;
import com.zendador.max.bottomtab.item.BaseTabItem;
import com.zendador.max.homepage.MainActivity;
import com.zendador.mobile.login.databinding.LoginActivityByPwdBinding;
import com.zendador.mobile.login.ui.LoginByPwdActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;

/**
 * The app from its own start, signed in through its password page as a user signs in (the IM,
 * started at launch with no account, signs in after the login); the messages tab from the home
 * page's tab; and a customer who writes to the shop over the IM socket, as a buyer's client would.
 */
final class ImSession {

  private ImSession() {}

  /**
   * Starts the app and signs it in, once a process as on a phone; waits until the IM signed in.
   * Answers the account's token.
   */
  static String startSignedIn() throws Exception {
    App app = AppStart.run();
    // Signs in only when no account is logged in, so only the first test in a process pays for it.
    if (!ZanAccount.services().accountStore().isLogin()) {
      // Builds an 11-digit number from the clock. For example, nanoTime/1000 = 123456789012 gives
      // 56789012 and the number 13956789012; %08d pads small values such as 42 to 00000042.
      String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
      String number = "mobile=" + mobile + "&countryCode=%2B86";
      // Sends an SMS code, reads it back through the backend's helper endpoint, and trades it for
      // a certificate. Setting pass1234 with that certificate gives the new number a known
      // password.
      backend("/biz/login/send-sms-common", number + "&sceneType=1");
      String code = backend("/standin/sms?" + number, null).get("data").getAsString();
      String cert = backend("/biz/login/reset/reset-pwd-cert-by-sms", number + "&smsCaptcha=" + code)
          .getAsJsonObject("data").get("initPasswordCertificate").getAsString();
      backend("/biz/login/reset/reset-pwd-by-cert", number + "&initPasswordCertificate=" + cert + "&password=pass1234");
      Navigator2.instance.navigate(app, "agmax://login/pwd", null, -1, -1, -1, -1);
      // The navigation above only records an intent; startNext builds the login activity from it.
      LoginActivityByPwdBinding login = ((LoginByPwdActivity) startNext()).getViewBinding();
      // The number goes into the field named passwordInputEt and the password into textInputEt,
      // and the login works with exactly this pairing.
      login.passwordInputEt.setText(mobile);
      login.textInputEt.setText("pass1234");
      login.privacyView.setChecked(true);
      login.loginButton.performClick();
      Await.until(() -> ZanAccount.services().accountStore().isLogin()); // the first login in a process is slow
      // After login the app starts the home page; the wait stops once that start is recorded.
      Await.until(() -> shadowOf(app).peekNextStartedActivity() != null); // the home page, opened below
    }
    // The IM signs in after the account does, and a non-empty admin id marks that it has finished.
    // The check also runs on later calls that skip the login.
    Await.until(() -> AdminIdStore.INSTANCE.getAdminId() != null && !AdminIdStore.INSTANCE.getAdminId().isEmpty());
    return ZanAccount.services().accountStore().token();
  }

  /** A view under root showing exactly this text, or null. */
  static TextView findText(View root, String text) {
    return Views.find(root, TextView.class, view -> text.contentEquals(view.getText()));
  }

  /** Calls the backend stand-in (not the app): a GET, or a POST of a form; answers the JSON. */
  static JsonObject backend(String path, String form) throws Exception {
    // The base URL comes from the max.backend system property.
    java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("max.backend") + path).openConnection();
    // A non-null form turns the request into a url-encoded POST; a null form leaves it a GET.
    if (form != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    }
    // HttpURLConnection throws here for an error status, so a refused call fails the test.
    try (java.io.InputStream in = http.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  /** Starts the activity the last navigation asked for, from its intent. */
  static android.app.Activity startNext() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Takes the recorded intent off Robolectric's list of started activities, and fails when
    // nothing was started.
    android.content.Intent open = shadowOf(app).getNextStartedActivity();
    if (open == null) {
      throw new AssertionError("nothing was started");
    }
    // Robolectric never launches activities on its own, so the class is resolved and the activity
    // is built and set up directly.
    return org.robolectric.Robolectric.buildActivity(
        Class.forName(open.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(android.app.Activity.class), open)
        .setup().get();
  }

  /** Clicks the nearest clickable view holding v (a list row holding its text). */
  static void clickRow(View v) {
    View row = v;
    // Walks up to the first clickable ancestor, starting from v itself.
    while (!row.isClickable()) {
      row = (View) row.getParent();
    }
    row.performClick();
  }

  /** The home page showTab opened last; the next one replaces it, as on a phone. */
  private static org.robolectric.android.controller.ActivityController<MainActivity> homePage;

  /** The messages tab as the user opens it: the home page from its route, then its messages tab. */
  static Fragment showTab() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Records the home page intent that the builder below consumes.
    Navigator2.instance.navigate(app, "agmax://main/home", null, -1, -1, -1, -1);
    // Only one home page is kept alive: the previous one is torn down before a new one is built.
    if (homePage != null && !homePage.get().isDestroyed()) {
      homePage.pause().stop().destroy(); // a home page left open counts the unread again on each IM event
    }
    // visible() attaches the window, so the views get laid out and the tab can be clicked.
    homePage = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
    MainActivity home = homePage.get();
    Await.until(() -> home.getViewBinding().pagerView.getAdapter() != null);
    // The navigation view's first child holds the tab items; the messages tab is chosen by
    // MainActivity.TAB_INDEX_MSG.
    Views.find(((ViewGroup) home.getViewBinding().navigationView.getChildAt(0)).getChildAt(MainActivity.TAB_INDEX_MSG), BaseTabItem.class).performClick();
    // A one-element array lets the lambda hand back the fragment it found.
    Fragment[] tab = new Fragment[1];
    // Waits for a MsgFragment2 whose view has been created, not just for the fragment to be added.
    Await.until(() -> (tab[0] = home.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof MsgFragment2 && f.getView() != null).findFirst().orElse(null)) != null);
    return tab[0];
  }

  /** A buyer on the IM socket (channel "wsc"): signs in, opens its conversation with the app's shop. */
  static final class Customer extends Peer {
    /**
     * Set once from the conversation-opening call and used by every send and by close.
     */
    final String conversationId;

    Customer() throws Exception {
      // A random buyer name serves as the sign-in token on the wsc channel, so each Customer is a
      // different buyer.
      super("buyer-" + UUID.randomUUID(), "wsc");
      // Call 13, given the signed-in shop's kdt id, answers the conversation_id for this buyer.
      conversationId = call(13, "{\"kdt_id\":\"" + AdminIdStore.INSTANCE.getKdtId() + "\"}").get("conversation_id").getAsString();
    }

    /**
     * Says the text, then opens this conversation as the seller does: the messages tab, the row
     * showing the text; answers the conversation page once it shows the text.
     */
    android.app.Activity openFromTab(String text) throws Exception {
      say(text);
      androidx.fragment.app.Fragment tab = showTab();
      Await.until(() -> findText(tab.requireView(), text) != null);
      clickRow(findText(tab.requireView(), text));
      // Builds the conversation activity that the row click recorded.
      android.app.Activity conversation = startNext();
      Await.until(() -> findText(conversation.getWindow().getDecorView(), text) != null);
      return conversation;
    }

    /** Uploads a file as the buyer's client does (an upload token, then the file); answers its URL. */
    String upload(byte[] file) throws Exception {
      // Fetches an upload token first, then posts the file as multipart to the backend's root
      // path, and answers the attachment_url from the reply.
      String uploadToken = backend("/biz/upload/qiniu/token", null).getAsJsonObject("data").get("token").getAsString();
      okhttp3.RequestBody form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
          .addFormDataPart("token", uploadToken)
          .addFormDataPart("file", "upload", okhttp3.RequestBody.create(file, null))
          .build();
      okhttp3.Request post = new okhttp3.Request.Builder().url(System.getProperty("max.backend") + "/").post(form).build();
      try (okhttp3.Response rsp = new okhttp3.OkHttpClient().newCall(post).execute()) {
        return JsonParser.parseString(rsp.body().string()).getAsJsonObject().getAsJsonObject("data").get("attachment_url").getAsString();
      }
    }

    /** Sends a text message to the shop; answers the message as the server kept it. */
    JsonObject say(String text) throws Exception {
      return send("text", text);
    }

    /** Sends a message of a type (its content as the type's JSON or text) to the shop. */
    JsonObject send(String msgType, String content) throws Exception {
      // content is sent as a plain string, so a JSON payload travels as text inside the frame.
      JsonObject body = new JsonObject();
      body.addProperty("conversation_id", conversationId);
      body.addProperty("msg_type", msgType);
      body.addProperty("content", content);
      body.addProperty("user_type", "wsc");
      // The call answers the message as the server kept it, msg_id included.
      return call(4, GSON.toJson(body));
    }

    /**
     * Leaves, and the seller (from another device) ends its reception: an admin takes 10 customers
     * at once unless set otherwise, so a later test's customer would wait in the queue, off the tab.
     */
    @Override
    public void close() throws Exception {
      // Opens a second seller connection with the app's own token to end this conversation's
      // reception.
      try (Peer seller = new Peer(ZanAccount.services().accountStore().token(), "dkf")) {
        seller.call(21, "{\"conversation_id\":\"" + conversationId + "\"}");
      } finally {
        // The buyer's socket is closed even when ending the reception fails.
        super.close();
      }
    }
  }

  /** A client of the IM stand-in signed in with a token, as another device of a user would be. */
  static class Peer implements AutoCloseable {
    static final Gson GSON = new Gson();
    /**
     * One socket per Peer; call and nextPush both read from it.
     */
    final Socket socket;
    final BufferedReader in;
    final String channel;
    /** This user's IM id. */
    final String id;

    Peer(String token, String channel) throws Exception {
      this.channel = channel;
      URI backend = new URI(System.getProperty("max.backend"));
      // The IM socket listens one port above the backend's: a backend on 8080 means the socket is
      // on 8081.
      socket = new Socket(backend.getHost(), backend.getPort() + 1);
      // The 10 s read timeout makes a missing reply fail the read instead of hanging the test.
      socket.setSoTimeout(10000);
      in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
      // Call 7 signs in with the token, and its reply gives this Peer's admin_id.
      id = call(7, "{\"token\":\"" + token + "\"}").get("admin_id").getAsString();
    }

    /** The next message pushed to this customer (reqType 11), idling the app while it comes. */
    JsonObject nextPush() throws Exception {
      // Reads frames until a push arrives; replies and other frame types are dropped.
      while (true) {
        // Await.until keeps idling the app until data is waiting. An IOException also ends the
        // wait, so the readLine below raises it.
        Await.until(() -> {
          try {
            return in.ready();
          } catch (java.io.IOException e) {
            return true;
          }
        });
        JsonObject frame = JsonParser.parseString(in.readLine()).getAsJsonObject();
        if (frame.get("reqType").getAsInt() == 11) {
          // A push's body is itself a JSON string, which is parsed into the message.
          return JsonParser.parseString(frame.get("body").getAsString()).getAsJsonObject();
        }
      }
    }

    JsonObject call(int reqType, String body) throws Exception {
      // The random reqId pairs this request with its reply among the other frames on the same
      // socket.
      String reqId = UUID.randomUUID().toString();
      JsonObject frame = new JsonObject();
      frame.addProperty("version", 9);
      frame.addProperty("reqType", reqType);
      frame.addProperty("reqId", reqId);
      frame.addProperty("channel", channel);
      frame.addProperty("body", body);
      OutputStream out = socket.getOutputStream();
      // Each frame is one CRLF-terminated line of JSON.
      out.write((GSON.toJson(frame) + "\r\n").getBytes(StandardCharsets.UTF_8));
      out.flush();
      // Frames that arrive before the matching reply, pushes included, are read and discarded, so
      // nextPush never sees them.
      while (true) {
        JsonObject reply = JsonParser.parseString(in.readLine()).getAsJsonObject();
        if (reply.has("reqId") && reqId.equals(reply.get("reqId").getAsString())) {
          // A non-zero status fails the test and shows the whole reply frame.
          if (reply.get("status").getAsInt() != 0) {
            throw new AssertionError("refused: " + reply);
          }
          // A body that is not a JSON object is answered as an empty JsonObject.
          return JsonParser.parseString(reply.get("body").getAsString()).isJsonObject()
              ? JsonParser.parseString(reply.get("body").getAsString()).getAsJsonObject() : new JsonObject();
        }
      }
    }

    @Override
    public void close() throws Exception {
      // Closing the socket ends this Peer's IM session.
      socket.close();
    }
  }
}
