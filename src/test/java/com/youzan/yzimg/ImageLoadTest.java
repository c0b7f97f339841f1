/*
 * Runs the app's startup, stores a PNG on the local backend and loads it through the app's memory
 * cache provider by a URL on an image CDN host. The test reaches the backend for that URL only
 * through the app's shared client and its host setting, so a returned bitmap shows that the
 * redirection covers image loading too. A plain client stores the file first: an upload token,
 * then a multipart upload that returns the file's URL.
 */
package com.youzan.yzimg;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.AppContext;
import unnamed.LoadCallback;

/**
 * The image loader (yzimg) as the start sets it up (its YzImg task after Http): a picture on the
 * app's image hosts loads through the app's shared client (Glide's generated module registers it),
 * which the setting max.backend points at the stand-in that keeps the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageLoadTest {

  /**
   * These are the bytes of the file to upload, decoded once for the class.
   */
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

  @Test
  public void aPictureOnTheImageHostLoadsThroughTheAppsClient() throws Exception {
    AppStart.run(); // its YzImg task (after Http) sets up the image loader
    String backend = Backend.start();
    String stored = store(backend);
    String url = "https://img01.cdn.example" + stored.substring(stored.indexOf("/upload/"));

    // The reference carries the bitmap from the loader's callback, which may run on another
    // thread, to the waiting test.
    AtomicReference<Bitmap> loaded = new AtomicReference<>();
    AppContext.getMemoryCacheProvider().loadAsBitmapAsync(url, new LoadCallback<Bitmap>() {
      @Override
      public void onSuccess(Bitmap bitmap) {
        loaded.set(bitmap);
      }
    }, Integer.MIN_VALUE, Integer.MIN_VALUE, null);
    Await.until(() -> loaded.get() != null);
    assertNotNull(loaded.get());
  }

  /** Puts the picture on the storage stand-in (a token, then the file); its URL there. */
  private static String store(String backend) throws Exception {
    // A plain client, not the app's shared one, so these setup calls go straight to the backend's
    // own address.
    OkHttpClient http = new OkHttpClient();
    String token;
    // OkHttp's POST needs a body, so an empty one is sent for the token request.
    try (Response r = http.newCall(new Request.Builder().url(backend + "/biz/upload/qiniu/token")
        .post(RequestBody.create(new byte[0])).build()).execute()) {
      // The token sits at data.token in the reply; a reply without it throws here and fails the
      // test during setup.
      token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }
    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
        .addFormDataPart("file", "p.png", RequestBody.create(PNG, MediaType.get("image/png"))).build();
    // The multipart form with the token and the file goes to the backend's root path, and
    // data.attachment_url in the reply is the stored file's URL.
    try (Response r = http.newCall(new Request.Builder().url(backend + "/").post(body).build()).execute()) {
      JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
      return data.get("attachment_url").getAsString();
    }
  }
}
