package com.zendador.max.goods.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.video.data.AutoUpWindowStatusDTO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;
import android.view.Display;
import unnamed.AppInfoProvider;
import standin.backend.Backend;
import unnamed.Navigator2;

/** Job 33: the Channels showcase's auto-sync setting, opened by its route, read from and changed on the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoWindowSettingActivityTest {

  @Before
  public void phone() {
    // what App's start path does first (App is not in the build yet), on a screen with a display mode
    AppInfoProvider.setApp(RuntimeEnvironment.getApplication());
    ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
        ShadowDisplayManager.ModeBuilder.modeBuilder(1).setWidth(1080).setHeight(2340).setRefreshRate(60f).build());
  }

  private static <T> T await(LiveData<T> data) throws InterruptedException {
    for (int i = 0; i < 100 && data.getValue() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return data.getValue();
  }

  private static VideoWindowSettingActivity open() {
    Application app = RuntimeEnvironment.getApplication();
    Navigator2.INSTANCE.navigate(app, "/window/settings", null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    return Robolectric.buildActivity(VideoWindowSettingActivity.class, intent).setup().get();
  }

  @Test
  public void switchShowsTheBackendSettingAndChangesIt() throws Exception {
    Backend.start();
    VideoWindowSettingActivity page = open();
    AutoUpWindowStatusDTO status = await(page.getViewModel().getAutoUpStatus());
    assertNotNull(status);
    boolean before = Boolean.TRUE.equals(status.getAutoSyncChannel());
    assertEquals(before, page.getViewBinding().videoWindowSettingSwitch.isChecked());

    page.getViewBinding().videoWindowSettingSwitch.setPressed(true);
    page.getViewBinding().videoWindowSettingSwitch.performClick();
    GoodsViewModel viewModel = page.getViewModel();
    assertEquals(Boolean.TRUE, await(viewModel.getWindowState()));

    VideoWindowSettingActivity again = open();
    assertNotNull(await(again.getViewModel().getAutoUpStatus()));
    assertEquals(!before, again.getViewBinding().videoWindowSettingSwitch.isChecked());
  }
}
