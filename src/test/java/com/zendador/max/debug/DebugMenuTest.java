package com.zendador.max.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import com.zendador.max.DebugActivity;
import com.zendador.max.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.Device;
import unnamed.AppInfoProvider;
import unnamed.CacheManager;
import unnamed.CacheTask;
import unnamed.Navigator2;
import unnamed.TaskConfig;

/**
 * The debug menu (agmax://dev) opens from its route with its rows, and the mini program row's
 * choice (preview or release build) is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class DebugMenuTest {

  @Test
  public void theMenuOpensFromItsRouteAndKeepsTheMiniProgramChoice() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // what App's start does first (App is not in the build yet): the app holder and the cache
    AppInfoProvider.setApp(app);
    new CacheTask(new TaskConfig("Cache", true, true, 0, 0, "Cache", Collections.emptyList(), Collections.emptyList())).execute();
    Device.prepare();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, "agmax://dev", null, -1, -1, -1, -1);
    DebugActivity menu = Robolectric.buildActivity(DebugActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(6, menu.adapter.getItemCount());

    menu.adapter.getOnItemClickListener().onItemClick(menu.adapter, menu.getWindow().getDecorView(), 5);
    Dialog choice = ShadowDialog.getLatestDialog();
    assertTrue(choice.isShowing());
    choice.findViewById(R.id.preview).performClick();
    assertTrue(CacheManager.instance.getCache().getBoolean("wechat_mini_program_preview", false));
  }
}
