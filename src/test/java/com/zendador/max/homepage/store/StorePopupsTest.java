/*
 * Drives the store dashboard's view model, created in a fresh store, and the dashboard fragment
 * hosted in a bare activity, both against the backend. The first test loads each guide and checks
 * its title or target, then turns the business daily push setting off and on and polls the daily
 * entry flag until it follows. The second test waits for the backend's tools and the bottom bar,
 * taps the showcase tool and checks that the started intent resolves to VideoWindowActivity. shows
 * is the polling step: it reloads the flag whenever the answer is not yet the expected one.
 */
package com.zendador.max.homepage.store;

import static com.zendador.max.homepage.Answers.await;
import static com.zendador.max.homepage.Answers.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.zendador.max.goods.video.ui.VideoWindowActivity;
import com.zendador.max.homepage.guide.model.GuideModel;
import com.zendador.max.homepage.store.vm.StoreControllerViewModel;
import com.zendador.max.msg.api.vo.MsgPushReq;
import com.zendador.max.msg.viewmodel.MsgSetViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.Views;

/**
 * The store dashboard's popups: the official accounts guide behind the daily entry and the
 * WeChat channel upgrade guide, each from the backend with the action its button takes; the daily
 * entry shows while the shop gets the business daily. The dashboard page shows the
 * backend's figures, tools and daily entry, with the Channels showcase's tool while the
 * backend says the window is open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class StorePopupsTest {

  @Test
  public void dashboardLoadsBothGuidesAndTheDailyEntry() throws Exception {
    AppStart.run();
    StoreControllerViewModel vm = viewModel(StoreControllerViewModel.class);

    // loadGuide's answer is read from getSecondaryGuide, and loadSecondaryGuide's answer from
    // getGuideLiveData.
    vm.loadGuide();
    GuideModel official = await(vm.getSecondaryGuide());
    assertEquals("关注服务号", official.getTitle());
    // The official accounts guide's button opens a web view deep link.
    assertTrue(official.getDoAction().getParams().getTargetKey().startsWith("agmax://common/webview?url="));

    vm.loadSecondaryGuide();
    GuideModel upgrade = await(vm.getGuideLiveData());
    // The upgrade guide's button goes to the showcase settings route.
    assertEquals("agmax://window/settings", upgrade.getDoAction().getParams().getTargetKey());

    vm.loadFlag();
    // getLoading holds whether the daily entry shows; after loadFlag it is expected to be true.
    assertTrue(await(vm.getLoading()));

    // the daily entry follows the business daily switch of the message settings
    MsgSetViewModel settings = viewModel(MsgSetViewModel.class);
    // Only the last constructor argument is set, with the others null: 0 turns the business daily
    // off here, and 1 turns it back on below.
    settings.savePushSetting(new MsgPushReq(null, null, null, null, null, null, null, null, null, 0));
    // The save is asynchronous, so shows keeps asking instead of the test asserting once.
    Await.until(() -> shows(vm, false));
    settings.savePushSetting(new MsgPushReq(null, null, null, null, null, null, null, null, null, 1));
    Await.until(() -> shows(vm, true));
  }

  @Test
  public void theDashboardShowsTheShopsFiguresToolsAndDailyEntry() throws Exception {
    Application app = AppStart.run();
    // A plain FragmentActivity hosts the fragment, so the dashboard runs outside the main page.
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
    StoreMainFragment store = new StoreMainFragment();
    // commitNow attaches the fragment synchronously, so its view exists before the waits start.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
    View page = host.getWindow().getDecorView();
    Views.awaitText(page, "订单管理"); // a tool of the backend's dashboard
    // isShown is true only when the bar and all its parents are visible, so this wait also covers
    // the window.
    Await.until(() -> store.getViewBinding().bottomBar.isShown());
    // The first sales figure's title must match the backend's first figure.
    assertEquals("今日", store.sales.get(0).getTitle());

    // the backend says the Channels window is open: its tool shows and, the window authorised, opens the showcase
    Views.tap((View) Views.awaitText(page, "视频号橱窗").getParent());
    Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    // resolveActivity maps the started intent to the concrete activity class, whichever way the
    // intent names its target.
    assertEquals(VideoWindowActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().resolveActivity(app.getPackageManager()).getClassName());
  }

  /** Asks again whether the daily entry shows until the answer is the one expected. */
  private static boolean shows(StoreControllerViewModel vm, boolean expected) {
    // Boolean.valueOf(expected).equals treats a null flag as a mismatch.
    if (!Boolean.valueOf(expected).equals(vm.getLoading().getValue())) {
      // A mismatch starts a new load, and the next poll reads its answer.
      vm.loadFlag();
      return false;
    }
    return true;
  }
}
