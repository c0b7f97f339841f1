/*
 * Holds one static helper that calls the backend's own HTTP endpoints from the buying tests. It
 * sends a form-encoded POST when a body is given and a GET when it is not, and it parses the
 * response body as one JSON object.
 */
package com.zendador.max.payment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.backend.Backend;

/** Test helpers of the buying part: the stand-in's own endpoints. */
final class BuyingStandIn {

  /**
   * A private constructor, so that the class is only used through its static method.
   */
  private BuyingStandIn() {}

  /** Calls one of the stand-in's endpoints (form-encoded body, or GET when body is null). */
  static JsonObject call(String path, String body) throws Exception {
    // Backend.start() supplies the base URL, and path is appended to it as given, so path must
    // begin with the slash and carry any query.
    HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
    if (body != null) {
      // Turning output on makes HttpURLConnection send a POST; with no body the request stays a
      // GET.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // getInputStream throws on an HTTP error status, so a failing endpoint fails the test instead
    // of returning a JSON object.
    try (InputStream in = connection.getInputStream()) {
      // The whole body must be a JSON object; getAsJsonObject throws for an array or a primitive.
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }
}
