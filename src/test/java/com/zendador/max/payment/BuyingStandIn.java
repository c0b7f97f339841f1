package com.zendador.max.payment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.backend.Backend;

/** Test helpers of the buying part: the start's first steps, and the stand-in's own endpoints. */
final class BuyingStandIn {

  private BuyingStandIn() {}

  /**
   * Starts the backend stand-in, and does what the app's start does first (AppInitializer: the app
   * for the resource and font helpers; the start task Cache, which the in-app browser reads), as
   * com.zendador.max.App is not in the build yet.
   */
  static void startPath() throws Exception {
    Backend.start();
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    unnamed.AppInfoProvider.setApp(app);
    unnamed.FontManager.INSTANCE.setApp(app);
    unnamed.AppContextHolder.INSTANCE.init(app);
    new unnamed.CacheTask(new unnamed.TaskConfig("Cache", true, true, 0, 0, "Cache",
        java.util.Collections.emptyList(), java.util.Collections.emptyList())).execute();
  }

  /** Calls one of the stand-in's endpoints (form-encoded body, or GET when body is null). */
  static JsonObject call(String path, String body) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
    if (body != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    try (InputStream in = connection.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }
}
