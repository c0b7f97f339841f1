package com.zendador.max.homepage.store;

import static com.zendador.max.homepage.Answers.await;
import static com.zendador.max.homepage.Answers.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendador.max.homepage.guide.model.GuideModel;
import com.zendador.max.homepage.store.vm.StoreControllerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;

/**
 * The store dashboard's popups: the official accounts guide behind the daily entry and the
 * WeChat channel upgrade guide, each from the backend with the action its button takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class StorePopupsTest {

  @Test
  public void dashboardLoadsBothGuidesAndTheDailyEntry() throws Exception {
    AppStart.run();
    StoreControllerViewModel vm = viewModel(StoreControllerViewModel.class);

    vm.loadGuide();
    GuideModel official = await(vm.getSecondaryGuide());
    assertEquals("Follow the official account", official.getTitle());
    assertTrue(official.getDoAction().getParams().getTargetKey().startsWith("agmax://common/webview?url="));

    vm.loadSecondaryGuide();
    GuideModel upgrade = await(vm.getGuideLiveData());
    assertEquals("agmax://window/settings", upgrade.getDoAction().getParams().getTargetKey());

    vm.loadFlag();
    assertTrue(await(vm.getLoading()));
  }
}
