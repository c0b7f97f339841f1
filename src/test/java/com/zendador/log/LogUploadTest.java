/*
 * Signs a user in, writes a unique line at error level and waits until it reaches the log
 * directory on external storage. It then dispatches the upload bridge call and polls the backend's
 * log list for this device until an uploaded entry appears, and checks that its archive holds the
 * line. Next it registers a request for today's logs, runs the upload check and polls for an entry
 * with that request's id. Both phases depend on the login and the line written at the start.
 */
package com.zendador.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youzan.mobile.analytics.ZanAnalytics;
import com.youzan.mobile.zanloggercpp.util.DateUtil;
import com.zendador.mobile.login.LoginFlows;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * Upload diagnostic logs: a signed-in user's app, asked by a page (bridge app/uploadLog),
 * zips its log files and uploads them to the storage with a token from the log service, which then
 * keeps the archive's URL for the device. Asked by the log service for the logs of some days, the
 * app's check finds the ask and uploads those days' logs under the ask's id.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class LogUploadTest {

  @Test
  public void uploadLogBridgeSendsTheLogFilesToTheLogService() throws Exception {
    LoginFlows.start();
    // The phone number is "137" plus the last eight digits of nanoTime, zero padded: nanoTime
    // 123456789012 gives 56789012, so "13756789012", a different account on each run.
    LoginFlows.login("137" + String.format("%08d", System.nanoTime() % 100000000));
    String line = "diagnose-" + System.nanoTime();
    Luke.INSTANCE.error("LogUploadTest", line);
    // The line reaches the file asynchronously, so the files are polled rather than read once.
    File logs = new File(LoginFlows.app.getExternalFilesDir(null), "GuangLog/logan_v1");
    Await.until(() -> written(logs, line));

    // success needs no check because the upload's outcome is read from the backend below;
    // notImplemented and failure fail the test at once.
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(null, "app/uploadLog", Collections.emptyMap()),
        new RemoteCall.Result() {
          @Override public void success(Map<String, ?> map) { }
          @Override public void notImplemented() { throw new AssertionError("app/uploadLog not registered"); }
          @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
        });
    // The device id keys both the kept uploads and the log request.
    String device = ZanAnalytics.getDeviceId(LoginFlows.app);
    AtomicReference<JsonArray> kept = new AtomicReference<>();
    Await.until(() -> {
      kept.set(logsOf(device));
      // Waits for an entry that has uploadType, not just any entry, and reads only the list's
      // first entry.
      return kept.get().size() > 0 && kept.get().get(0).getAsJsonObject().has("uploadType");
    });

    JsonObject log = kept.get().get(0).getAsJsonObject();
    assertEquals(LoginFlows.app.getPackageName(), log.get("bundleId").getAsString());
    assertEquals("0", log.get("uploadType").getAsString());
    try (ZipInputStream zip = new ZipInputStream(new URL(log.get("url").getAsString()).openStream())) {
      assertTrue(zip.getNextEntry() != null);
      assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains(line));
    }

    // asked by the log service for this device's logs of today, the app's check uploads them under the ask
    String ask;
    // The request's days value is today's date in DateUtil's log date format; the backend answers
    // with the request id the upload must carry.
    try (InputStream in = new URL(LoginFlows.backend + "/standin/share/log-ask?deviceId=" + URLEncoder.encode(device, "UTF-8")
        + "&days=" + DateUtil.getLogDate(System.currentTimeMillis())).openStream()) {
      ask = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
    }

    Luke.INSTANCE.uploadReports(); // the app's check for the logs the service asks for
    AtomicReference<JsonObject> asked = new AtomicReference<>();
    Await.until(() -> {
      // Scans every entry on each poll, keeping one whose logId matches the request and which has
      // been uploaded.
      for (com.google.gson.JsonElement each : logsOf(device)) {
        JsonObject one = each.getAsJsonObject();
        if (one.has("logId") && one.get("logId").getAsString().equals(ask) && one.has("uploadType")) {
          asked.set(one);
        }
      }
      return asked.get() != null;
    });

    assertEquals("1", asked.get().get("uploadType").getAsString());
    try (ZipInputStream zip = new ZipInputStream(new URL(asked.get().get("url").getAsString()).openStream())) {
      assertTrue(zip.getNextEntry() != null);
      assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains(line));
    }
  }

  private static boolean written(File dir, String line) {
    // listFiles returns null when the directory does not exist yet, which counts as not written.
    File[] days = dir.listFiles();
    try {
      for (File day : days == null ? new File[0] : days) {
        // Each file is read whole and matched as UTF-8 text; a read error ends this poll round
        // with false.
        if (new String(Files.readAllBytes(day.toPath()), StandardCharsets.UTF_8).contains(line)) {
          return true;
        }
      }
    } catch (java.io.IOException e) {
      return false;
    }
    return false;
  }

  private static JsonArray logsOf(String device) {
    try (InputStream in = new URL(LoginFlows.backend + "/standin/share/logs?deviceId="
        + URLEncoder.encode(device, "UTF-8")).openStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonArray("data");
    } catch (java.io.IOException e) {
      // A failed request counts as an empty list, so the poll just tries again.
      return new JsonArray();
    }
  }
}
