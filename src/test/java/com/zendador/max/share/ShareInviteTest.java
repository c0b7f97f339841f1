package com.zendador.max.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.zendador.max.share.ui.activity.ShareGuangBActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import unnamed.AppInfoProvider;
import unnamed.CacheManager;
import unnamed.MmkvStore;

/**
 * Inviting others to open a shop: the invite poster page shows the shop and an invite text from
 * the backend, and its save button puts the poster into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareInviteTest {

  @Test
  public void invitePosterShowsTheShopAndIsSaved() throws Exception {
    Backend.start();
    // a phone's display (Device), and what the
    // app's start does first (AppInitializer, the app font), until App is in the build
    standin.Device.prepare();
    unnamed.AppInfoProvider.setApp(org.robolectric.RuntimeEnvironment.getApplication());
    unnamed.FontManager.INSTANCE.setApp(org.robolectric.RuntimeEnvironment.getApplication());
    // what the start tasks do (the app's start path isn't in the build yet)
    Application app = RuntimeEnvironment.getApplication();
    CacheManager.instance.init(app, (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, null,
        new MmkvStore(), MMKV.SINGLE_PROCESS_MODE, null);
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    ShareGuangBActivity page = Robolectric.buildActivity(ShareGuangBActivity.class).setup().get();
    TextView shop = page.getViewBinding().priceText;
    for (int i = 0; i < 100 && shop.getText().length() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("My shop", shop.getText().toString());
    assertTrue(page.getViewBinding().shopText.getText().length() > 0);

    page.getViewBinding().labelText.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(page.getString(com.zendador.max.R.string.saveSucceeded), ShadowToast.getTextOfLatestToast());
    File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName());
    assertTrue(gallery.list().length > 0);
  }
}
