/*
 * Exercises the web page's uploadImage bridge action from dispatch to stored file. The request
 * goes through RemoteCallDispatcher with the help-centre page as its context. The picker entry is
 * clicked, and the album's result is fed back through AlbumActivity.sResult. The answer captured
 * by the Result callback is then checked against what the backend serves at the returned URL. The
 * album result is handed over only after the picker has launched AlbumActivity, the same order a
 * user would follow.
 */
package com.zendador.max.common.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.zendador.max.R;
import com.zendador.max.common.webview.js.common.JsCallUploadImage;
import com.zendador.max.common.webview.view.GuangWebViewActivity;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import unnamed.Navigator2;
import unnamed.RemoteCallDispatcher;
import unnamed.UrlConfig;

/**
 * Image upload from a web page: the page's "uploadImage" action opens the media picker, the photo
 * picked in the album is uploaded, and the page gets the stored picture's URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PageImageUploadTest {

  @Test
  public void thePagesUploadActionAnswersTheStoredPicture() throws Exception {
    // the start: the app holders, the cache, and the page bridge's upload handler (the Router
    // task runs AssetDetailIconService_Impl)
    AppStart.run();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, UrlConfig.INSTANCE.getGoodsHelpRoute(), null, -1, -1, -1, -1);
    Intent started = shadowOf(from).getNextStartedActivity();
    GuangWebViewActivity page = Robolectric.buildActivity(GuangWebViewActivity.class, started).setup().get();

    // Holds the single success map and stays null until the upload answers, which the later Await
    // waits on. notImplemented and failure leave it null, so those outcomes show up as an Await
    // timeout rather than as an assertion.
    AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
    RemoteCallDispatcher.instance.dispatch(
        new MethodCallRequest(page, "uploadImage", Collections.singletonMap("count", 1)),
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
    // The picker view appears after dispatch, not during it, so the test polls for it before
    // clicking.
    Await.until(() -> page.getWindow().getDecorView().findViewById(R.id.pickerText) != null);
    page.getWindow().getDecorView().findViewById(R.id.pickerText).performClick();
    // Only the started component is checked. AlbumActivity is never run, so its result is injected
    // by hand below.
    assertEquals(AlbumActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

    // the photo the user picks in the album, handed back as the album does
    byte[] photo = {(byte) 0xFF, (byte) 0xD8, 5, 6, 7};
    // Arbitrary bytes are written to a temp .jpg, and the same array is compared byte for byte
    // with what the upload URL returns.
    File file = File.createTempFile("picked", ".jpg");
    Files.write(file.toPath(), photo);
    AlbumFile picked = new AlbumFile();
    picked.setPath(file.getPath());
    picked.setMediaType(AlbumFile.TYPE_IMAGE);
    ArrayList<AlbumFile> files = new ArrayList<>();
    files.add(picked);
    // Handing the list to the album's static result callback is what resumes the upload flow.
    AlbumActivity.sResult.onAction(files);
    Await.until(() -> answer.get() != null);

    List<?> images = (List<?>) answer.get().get("images");
    assertEquals(1, images.size());
    // Each entry of images is a JsCallUploadImage.UploadResult object, not a map, so this cast
    // fails if the answer's shape changes.
    String url = ((JsCallUploadImage.UploadResult) images.get(0)).getUrl();
    // Reading the URL back proves the file was stored, not merely that a URL was produced.
    try (InputStream in = new URL(url).openStream()) {
      assertArrayEquals(photo, in.readAllBytes());
    }
  }
}
