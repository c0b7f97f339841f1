/*
 * Uploads a small file through SimpleUpload, which returns the stored URL. It opens
 * GuangPreviewActivity on that one URL through the companion's start method. It then builds the
 * activity from the recorded intent and taps the first page's download button. The save is
 * asynchronous, so the test waits for a file named from the URL's MD5 in the app's pictures
 * directory, then compares its bytes with the upload.
 */
package com.zendador.max.common.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPicFragment;
import com.zendador.max.common.media.ui.GuangPreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import unnamed.SimpleUpload;

/**
 * Full-screen preview and save: a picture the shop uploaded is opened in the preview page the way
 * the app opens it, and its download button saves the picture, fetched back from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class PreviewSaveTest {

  @Test
  public void previewedPictureIsSavedFromTheBackend() throws Exception {
    AppStart.run();
    byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 7, 7, 7, 7};
    File picture = File.createTempFile("preview", ".png");
    Files.write(picture.toPath(), bytes);
    // runBlocking drives the suspending uploadImage from Java by passing the lambda's continuation
    // through, and returns the URL it resumes with.
    String url = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> {
          try {
            return SimpleUpload.INSTANCE.uploadImage(picture, 1, 1, continuation);
          } catch (SimpleUpload.UploadException e) {
            // A failed upload becomes an AssertionError, so the test fails here and not later on a
            // null URL.
            throw new AssertionError(e);
          }
        });

    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // start only records the intent on from; the activity is built from that intent below.
    GuangPreviewActivity.Companion.start(from,
        Collections.singletonList(new GuangPreviewEntry(url, GuangPreviewEntry.ITEM_PIC, null, null, false, null, true)),
        GuangPreviewActivity.HORIZONTAL, 0, true, true, 1, null, null);
    Intent intent = shadowOf(from).getNextStartedActivity();
    GuangPreviewActivity preview = Robolectric.buildActivity(GuangPreviewActivity.class, intent).setup().get();
    // Idling lets the pager create its first fragment before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();

    TextView indicator = preview.findViewById(com.zendador.max.R.id.current);
    assertEquals("1/1", indicator.getText().toString());
    // f0 is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 0.
    Fragment page = preview.getSupportFragmentManager().findFragmentByTag("f0");
    assertNotNull(page);
    ((GuangPicFragment) page).getViewBinding().guideTip.performClick();

    // The file name, MD5 of the URL plus .jpg, matches how the preview page names the saved
    // picture.
    File saved = new File(preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        unnamed.Md5Utils2.md5(url) + ".jpg");
    // The download runs asynchronously; the test polls until the file exists.
    Await.until(saved::exists);
    assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
  }
}
