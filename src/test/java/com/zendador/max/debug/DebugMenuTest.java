package com.zendador.max.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.zendador.max.DebugActivity;
import com.zendador.max.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import unnamed.CacheManager;
import unnamed.Navigator2;

/**
 * The debug menu (agmax://dev) opens from its route with its rows, and the mini program row's
 * choice (preview or release build) is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class DebugMenuTest {

  @Test
  public void theMenuOpensFromItsRouteAndKeepsTheMiniProgramChoice() throws Exception {
    AppStart.run();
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
