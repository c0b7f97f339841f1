/*
 * Sends an openPicker call through the app's method-call dispatcher and checks that the album
 * activity starts. It then feeds the album's static result callback a picked temporary file, as
 * the album's confirm would. The bridge uploads the file and answers with code 0 and a list of
 * URLs. Fetching the single URL must return the file's exact bytes.
 */
package com.zendador.max.common.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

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
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.Await;
import standin.AppStart;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * Picking from the album: the media picker bridge opens the album, and the photo picked there is
 * uploaded, its stored URL answered to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class AlbumPickTest {

  @Test
  public void thePhotoPickedInTheAlbumIsUploaded() throws Exception {
    AppStart.run(); // its Router task registers the media picker bridge (MediaPickerRouter)
    FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Map<String, Object> args = new HashMap<>();
    // These are the arguments the openPicker bridge reads from the call.
    args.put("type", 1);
    args.put("photoCount", 1);
    // An AtomicReference lets the answer set by the callback be seen by the polling wait,
    // whichever thread calls success.
    AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, "mediaPicker/openPicker", args),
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

    // The bridge must start the album activity from the page; this reads the intent it started.
    Intent album = shadowOf(page).getNextStartedActivity();
    assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
    // the photo the user picks in the album, handed back as the album does
    byte[] photo = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7};
    File file = File.createTempFile("picked", ".jpg");
    Files.write(file.toPath(), photo);
    AlbumFile picked = new AlbumFile();
    picked.setPath(file.getPath());
    picked.setMediaType(AlbumFile.TYPE_IMAGE);
    ArrayList<AlbumFile> files = new ArrayList<>();
    files.add(picked);
    // Calling the album's static result callback with the list delivers the picked file to the
    // bridge.
    AlbumActivity.sResult.onAction(files);
    Await.until(() -> answer.get() != null);

    // Code 0 is the success answer, and data holds one URL per picked file.
    assertEquals(0, answer.get().get("code"));
    List<?> urls = (List<?>) answer.get().get("data");
    assertEquals(1, urls.size());
    // Reading the stored URL back proves the bytes were uploaded unchanged.
    try (InputStream in = new URL((String) urls.get(0)).openStream()) {
      assertArrayEquals(photo, in.readAllBytes());
    }
  }
}
