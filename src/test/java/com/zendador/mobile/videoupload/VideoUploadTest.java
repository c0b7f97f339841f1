/*
 * Both tests start the app through AppStart.run and then wait with Await.until, which idles the
 * paused main looper while background work finishes. The first calls AppHelper.uploadVideo
 * directly and collects either outcome in two AtomicReferences, then checks the stored bytes and
 * the backend's record for the returned id. The second dispatches a mediaPicker/openPickerVideo
 * call from a real activity, plays the album's answer by calling its static result action, and
 * gathers the bridge's answers in order. Every stored file is checked by downloading its URL with
 * fetch and comparing the bytes with what was written to a temp file.
 */
package com.zendador.mobile.videoupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.Await;
import standin.AppStart;
import standin.backend.Backend;
import unnamed.AppHelper;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * Video upload: after the start's Http task, a video and its cover go through the app's upload
 * entry (the one the media picker bridge uses): the backend opens an upload record, the video cloud
 * keeps both files, and the app reports the upload complete. From a page, the media picker bridge
 * answers the picked video's thumbnail, then the stored video's URLs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoUploadTest {

  @Test
  public void videoAndCoverAreStoredAndTheUploadCompleted() throws Exception {
    AppStart.run(); // its Http task sets up the upload stack
    // AppStart.run has already started the backend, so this only returns the max.backend address,
    // which the record lookup at the end needs.
    String backend = Backend.start();
    // Known contents let each returned URL be checked byte for byte against what was uploaded.
    byte[] videoBytes = "a short video".getBytes();
    byte[] coverBytes = "its cover".getBytes();
    File video = File.createTempFile("clip", ".mp4");
    File cover = File.createTempFile("clip", ".jpg");
    Files.write(video.toPath(), videoBytes);
    Files.write(cover.toPath(), coverBytes);

    // Only bizType is asserted to come back in the response; the other arguments are passed as
    // given.
    VideoUploadRequest request = new VideoUploadRequest(UUID.randomUUID().toString(), video.getPath(),
        cover.getPath(), 5, "goods", "{\"alias\":\"clip\"}");
    // Atomic references, as the callbacks may run off the test thread while Await polls them from
    // it.
    AtomicReference<VideoUploadResp> done = new AtomicReference<>();
    AtomicReference<String> failed = new AtomicReference<>();
    AppHelper.INSTANCE.uploadVideo(request, new VideoUploadRequest.UploadCallback() {
      @Override
      public void onSuccess(VideoUploadRequest r, VideoUploadResp resp) {
        done.set(resp);
      }

      @Override
      public void onFailure(int code, String message, Throwable throwable) {
        // Kept as "code message" so that assertNull below prints the failure in its message.
        failed.set(code + " " + message);
      }
    }).start();
    // Either outcome ends the wait, so a failed upload fails fast at assertNull instead of running
    // out Await's 20 s.
    Await.until(() -> done.get() != null || failed.get() != null);

    assertNull(failed.get());
    VideoUploadResp resp = done.get();
    assertArrayEquals(videoBytes, fetch(resp.getVideoUrl()));
    assertArrayEquals(coverBytes, fetch(resp.getCoverUrl()));
    assertEquals("goods", resp.getBizType());
    // The backend's record for this upload id, read from its "data" object.
    JsonObject record = JsonParser.parseString(new String(fetch(backend + "/standin/share/video?id=" + resp.getId())))
        .getAsJsonObject().getAsJsonObject("data");
    assertEquals(resp.getFileId(), record.get("fileId").getAsString());
    assertTrue(record.get("completed").getAsBoolean());
  }

  @Test
  public void pageGetsTheThumbnailThenTheStoredVideosUrls() throws Exception {
    AppStart.run(); // its Router task registers the media picker bridge (MediaPickerRouter)
    // setup drives the activity to resumed; it is the host the bridge starts the picker from.
    FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Map<String, Object> args = new HashMap<>();
    args.put("recordObjectType", 5);
    args.put("bizType", "goods");
    // Copy-on-write, as answers may be added from other threads while the test thread reads the
    // size.
    List<Map<String, ?>> answers = new CopyOnWriteArrayList<>();
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, "mediaPicker/openPickerVideo", args),
        new RemoteCall.Result() {
          @Override
          public void success(Map<String, ?> map) {
            answers.add(map);
          }

          @Override
          public void notImplemented() {
          }

          @Override
          public void failure(RemoteCall.Error error) {
          }
        });
    // Robolectric records the started intent without running the album, so the test plays the
    // user's pick itself below.
    assertEquals(AlbumActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    // the video the user picks in the album, with its thumbnail, handed back as the album does
    byte[] videoBytes = "a picked video".getBytes();
    byte[] thumbnailBytes = "its thumbnail".getBytes();
    File video = File.createTempFile("picked", ".mp4");
    File thumbnail = File.createTempFile("picked", ".jpg");
    Files.write(video.toPath(), videoBytes);
    Files.write(thumbnail.toPath(), thumbnailBytes);
    AlbumFile picked = new AlbumFile();
    picked.setPath(video.getPath());
    picked.setThumbPath(thumbnail.getPath());
    picked.setMediaType(AlbumFile.TYPE_VIDEO);
    ArrayList<AlbumFile> files = new ArrayList<>();
    files.add(picked);
    // The static result action the album invokes on a confirmed pick; calling it hands the list to
    // the bridge.
    AlbumActivity.sResult.onAction(files);
    // Exactly two answers: the thumbnail first, then the upload's result.
    Await.until(() -> answers.size() == 2);

    assertEquals("thumbnail", answers.get(0).get("__callbackType"));
    // The second answer carries code 0 and the stored video under "data".
    assertEquals(0, answers.get(1).get("code"));
    Map<?, ?> data = (Map<?, ?>) answers.get(1).get("data");
    assertArrayEquals(videoBytes, fetch((String) data.get("url")));
    assertArrayEquals(thumbnailBytes, fetch((String) data.get("coverUrl")));
    assertEquals("goods", data.get("bizType"));
  }

  private static byte[] fetch(String url) throws Exception {
    // Reads the whole body; any HTTP or I/O failure propagates and fails the test.
    try (InputStream in = new URL(url).openStream()) {
      return in.readAllBytes();
    }
  }
}
