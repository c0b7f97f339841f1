/*
 * Starts the app and opens the invite poster page, then waits for text from the backend to fill
 * its views. It then clicks the save control and checks for the success toast and for a file in
 * the app's gallery folder.
 */
package com.zendador.max.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.zendador.max.App;
import com.zendador.max.share.ui.activity.ShareGuangBActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.AppStart;
import standin.Await;

/**
 * Inviting others to open a shop: the invite poster page shows the shop and an invite text from
 * the backend, and its save button puts the poster into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareInviteTest {

  @Test
  public void invitePosterShowsTheShopAndIsSaved() throws Exception {
    App app = AppStart.run(); // its start tasks set up the key-value cache the page keeps its texts in
    // Storage writing is granted before the page opens, since the save writes into public storage
    // below.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    ShareGuangBActivity page = Robolectric.buildActivity(ShareGuangBActivity.class).setup().get();
    TextView shop = page.getViewBinding().priceText;
    // The shop name arrives after the page is set up, so the test waits for priceText to be
    // non-empty before comparing.
    Await.until(() -> shop.getText().length() > 0);
    assertEquals("My shop", shop.getText().toString());
    assertTrue(page.getViewBinding().shopText.getText().length() > 0);

    page.getViewBinding().labelText.performClick();
    // Runs the main looper so that the toast posted by the save exists before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(page.getString(com.zendador.max.R.string.saveSucceeded), ShadowToast.getTextOfLatestToast());
    // The poster is expected in a folder named after the package, under the public DCIM directory.
    File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName());
    assertTrue(gallery.list().length > 0);
  }
}
