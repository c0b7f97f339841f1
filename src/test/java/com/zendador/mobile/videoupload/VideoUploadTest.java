package com.zendador.mobile.videoupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.Await;
import standin.AppStart;
import standin.backend.Backend;
import unnamed.AppHelper;

/**
 * Video upload: after the start's Http task, a video and its cover go through the app's upload
 * entry (the one the media picker bridge uses): the backend opens an upload record, the video cloud
 * keeps both files, and the app reports the upload complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoUploadTest {

  @Test
  public void videoAndCoverAreStoredAndTheUploadCompleted() throws Exception {
    AppStart.run(); // its Http task sets up the upload stack
    String backend = Backend.start();
    byte[] videoBytes = "a short video".getBytes();
    byte[] coverBytes = "its cover".getBytes();
    File video = File.createTempFile("clip", ".mp4");
    File cover = File.createTempFile("clip", ".jpg");
    Files.write(video.toPath(), videoBytes);
    Files.write(cover.toPath(), coverBytes);

    VideoUploadRequest request = new VideoUploadRequest(UUID.randomUUID().toString(), video.getPath(),
        cover.getPath(), 5, "goods", "{\"alias\":\"clip\"}");
    AtomicReference<VideoUploadResp> done = new AtomicReference<>();
    AtomicReference<String> failed = new AtomicReference<>();
    AppHelper.INSTANCE.uploadVideo(request, new VideoUploadRequest.UploadCallback() {
      @Override
      public void onSuccess(VideoUploadRequest r, VideoUploadResp resp) {
        done.set(resp);
      }

      @Override
      public void onFailure(int code, String message, Throwable throwable) {
        failed.set(code + " " + message);
      }
    }).start();
    Await.until(() -> done.get() != null || failed.get() != null);

    assertNull(failed.get());
    VideoUploadResp resp = done.get();
    assertArrayEquals(videoBytes, fetch(resp.getVideoUrl()));
    assertArrayEquals(coverBytes, fetch(resp.getCoverUrl()));
    assertEquals("goods", resp.getBizType());
    JsonObject record = JsonParser.parseString(new String(fetch(backend + "/standin/share/video?id=" + resp.getId())))
        .getAsJsonObject().getAsJsonObject("data");
    assertEquals(resp.getFileId(), record.get("fileId").getAsString());
    assertTrue(record.get("completed").getAsBoolean());
  }

  private static byte[] fetch(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      return in.readAllBytes();
    }
  }
}
