/*
 * Helpers for the order tests. call speaks JSON over HTTP to the backend whose base URL
 * Backend.start() returns, and checkout, pay and order are built on it. open and next turn a route
 * or a started intent into a visible Robolectric activity. A test usually runs checkout, sometimes
 * pay, then open, then awaitText or order.
 */
package com.zendador.business.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import standin.AppStart;
import standin.Views;
import standin.backend.Backend;
import unnamed.Navigator2;

/**
 * What the order pages' tests share: the buyer's checkout and the stand-in's state over HTTP, a
 * page opened from its route as the app opens it, and waiting for what a page shows.
 */
final class OrderPages {

  private OrderPages() {}

  /** Sends a request to the stand-in as the app would; returns the envelope's data. */
  static JsonElement call(String path, String json) throws Exception {
    // Backend.start() is called on every request and gives the base URL that the path is appended
    // to.
    HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
    // A null body leaves the request a GET; any body makes it a JSON POST, since enabling output
    // switches HttpURLConnection to POST.
    if (json != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    // A status of 400 or more reads the error stream, so a failed call still returns its JSON
    // envelope instead of throwing from getInputStream.
    try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      in.transferTo(body);
    }
    // Only the envelope's data member is returned; a body that is not a JSON object makes
    // getAsJsonObject throw.
    return JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject().get("data");
  }

  /**
   * A buyer's checkout of one of the stand-in's goods to a new address of theirs (the extra
   * members go into the order as given): the order's number.
   */
  static String checkout(String buyer, long goodsId, String extra) throws Exception {
    // Every checkout adds a new address under the buyer's name, so addresses build up across
    // tests; the returned id becomes the order's delivery address.
    long addressId = call("/v4/guangApp/liveUIC/api/addAddress", "{\"userName\":\"" + buyer + "\","
        + "\"tel\":\"13900000000\",\"province\":\"North\",\"city\":\"Harbour\",\"county\":\"Old Town\","
        + "\"addressDetail\":\"2 Mill Lane\"}").getAsJsonObject().get("addressId").getAsLong();
    // extra is spliced in raw after a comma, so it must be whole JSON members such as
    // "config":{...}; null adds nothing.
    String json = "{\"buyer\":{\"fansNickname\":\"" + buyer + "\",\"buyerPhone\":\"13900000000\"},"
        + "\"items\":[{\"goodsId\":" + goodsId + ",\"num\":1,\"kdtId\":1}],"
        + "\"delivery\":{\"address\":{\"addressId\":" + addressId + "}}" + (extra == null ? "" : "," + extra) + "}";
    return call("/v4/guangApp/order/api/createOrder", json).getAsJsonObject().get("orderNo").getAsString();
  }

  /** The buyer's payment arrived (the test's own call: the app's pay service is not rebuilt). */
  static void pay(String orderNo) throws Exception {
    call("/standin/buying/pay?orderNo=" + orderNo, null);
  }

  /**
   * Fetches the order's detail again on each call; nothing is cached.
   */
  static JsonObject order(String orderNo) throws Exception {
    return call("/biz/order/order-detail?orderNo=" + orderNo, null).getAsJsonObject();
  }

  /** Starts the app (once a sandbox), navigates to the route through its router and starts the page it resolves to. */
  static <T extends Activity> T open(String route) throws Exception {
    Application app = AppStart.run();
    // Under Robolectric the router's start is only recorded on the application's shadow, which the
    // next line takes.
    Navigator2.INSTANCE.navigate(app, route, null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    if (intent == null) {
      throw new AssertionError("no page for " + route);
    }
    @SuppressWarnings("unchecked")
    Class<T> page = (Class<T>) Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
        : intent.resolveActivity(app.getPackageManager()).getClassName());
    // setup runs the lifecycle through resume, and visible attaches the window so the decor view
    // can be searched.
    return Robolectric.buildActivity(page, intent).setup().visible().get();
  }

  /** Starts the page that the last action started (in-app, from the activity). */
  static <T extends Activity> T next(Activity from) throws Exception {
    // Reads the given activity's own shadow, so only starts made from that activity are seen, not
    // the application's.
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
    }
    @SuppressWarnings("unchecked")
    Class<T> page = (Class<T>) Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
        : intent.resolveActivity(from.getPackageManager()).getClassName());
    return Robolectric.buildActivity(page, intent).setup().visible().get();
  }

  /** The shown text view whose text holds the text, once the page shows it. */
  static TextView awaitText(Activity page, String text) throws InterruptedException {
    return Views.awaitText(page.getWindow().getDecorView(), text);
  }
}
