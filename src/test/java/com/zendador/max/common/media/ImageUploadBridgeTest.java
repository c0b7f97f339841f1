/*
 * Sends raw picture bytes through the dispatcher's uploadImage method. It waits for the
 * asynchronous answer, then fetches the answered URL to check that the stored bytes match.
 */
package com.zendador.max.common.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import androidx.fragment.app.FragmentActivity;

import com.zendador.mobile.methodcall.RemoteCall;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * Image upload from a page: the media picker bridge the start registers takes the picture's bytes,
 * uploads them with a token from the backend, and answers the stored picture's URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageUploadBridgeTest {

  @Test
  public void bridgeUploadAnswersTheStoredPicturesUrl() throws Exception {
    AppStart.run(); // its Router task registers the media picker bridge (MediaPickerRouter)
    FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4};

    AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
    RemoteCallDispatcher.instance.dispatch(
        new MethodCallRequest(page, "mediaPicker/uploadImage", Collections.singletonMap("fileBytes", picture)),
        new RemoteCall.Result() {
          @Override
          public void success(Map<String, ?> map) {
            answer.set(map);
          }

          @Override
          public void notImplemented() {
          }

          @Override
          public void failure(RemoteCall.Error error) {
          }
        });
    // The upload finishes asynchronously, so the test polls until success has stored the answer.
    Await.until(() -> answer.get() != null);

    // Unlike openPicker's list, uploadImage's data is a single URL string.
    assertEquals(0, answer.get().get("code"));
    // Fetching the URL proves the stored picture holds exactly the bytes sent.
    try (InputStream in = new URL((String) answer.get().get("data")).openStream()) {
      assertArrayEquals(picture, in.readAllBytes());
    }
  }
}
