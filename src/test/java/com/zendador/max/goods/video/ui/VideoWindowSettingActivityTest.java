/*
 * Opens the showcase setting page by its route, waits for the auto-up status the view model loads,
 * and checks that the switch mirrors that status. It then clicks the switch and builds a second
 * page from the same route, to confirm the backend now reports the opposite value. The local await
 * polls until a LiveData holds a non-null value, so it returns whatever is present first, even a
 * value set before the call.
 */
package com.zendador.max.goods.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.lifecycle.LiveData;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.video.data.AutoUpWindowStatusDTO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.AppStart;
import standin.Await;
import unnamed.Navigator2;

/** The Channels showcase's auto-sync setting, opened by its route, read from and changed on the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class VideoWindowSettingActivityTest {

  /**
   * Polls through Await.until until the value is non-null. Unlike Answers.await it does not wait
   * for a change, so a value already present is returned at once.
   */
  private static <T> T await(LiveData<T> data) throws Exception {
    Await.until(() -> data.getValue() != null);
    return data.getValue();
  }

  private static VideoWindowSettingActivity open() throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, "/window/settings", null, -1, -1, -1, -1);
    // Navigation only records the intent on the shadow application, and the activity is built from
    // that intent below, so a null here means the route did not resolve.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to a page", intent);
    return Robolectric.buildActivity(VideoWindowSettingActivity.class, intent).setup().get();
  }

  @Test
  public void switchShowsTheBackendSettingAndChangesIt() throws Exception {
    VideoWindowSettingActivity page = open();
    AutoUpWindowStatusDTO status = await(page.getViewModel().getAutoUpStatus());
    assertNotNull(status);
    // A null auto-sync flag counts as off, since only Boolean.TRUE compares equal.
    boolean before = Boolean.TRUE.equals(status.getAutoSyncChannel());
    assertEquals(before, page.getViewBinding().videoWindowSettingSwitch.isChecked());

    // The switch is marked pressed before the click, so the click looks like a finger's tap.
    page.getViewBinding().videoWindowSettingSwitch.setPressed(true);
    page.getViewBinding().videoWindowSettingSwitch.performClick();
    GoodsViewModel viewModel = page.getViewModel();
    assertEquals(Boolean.TRUE, await(viewModel.getWindowState()));

    // A second page from the same route loads the status again, so its switch shows what the
    // backend kept, not the first page's local state.
    VideoWindowSettingActivity again = open();
    assertNotNull(await(again.getViewModel().getAutoUpStatus()));
    assertEquals(!before, again.getViewBinding().videoWindowSettingSwitch.isChecked());
  }
}
