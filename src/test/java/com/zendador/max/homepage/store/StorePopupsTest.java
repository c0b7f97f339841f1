package com.zendador.max.homepage.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zendador.max.homepage.guide.model.GuideModel;
import com.zendador.max.homepage.store.vm.StoreControllerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

/**
 * The store dashboard's popups: the official accounts guide behind the daily entry and the
 * WeChat channel upgrade guide, each from the backend with the action its button takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class StorePopupsTest {

  @Test
  public void dashboardLoadsItsShopAndBothGuides() throws Exception {
    Backend.start();
    StoreControllerViewModel vm = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory())
        .get(StoreControllerViewModel.class);

    vm.loadGuide();
    GuideModel official = await(vm.getSecondaryGuide());
    assertEquals("Follow the official account", official.getTitle());
    assertTrue(official.getDoAction().getAction().startsWith("agmax://common/webview?url="));

    vm.loadSecondaryGuide();
    GuideModel upgrade = await(vm.getGuideLiveData());
    assertEquals("agmax://window/settings", upgrade.getDoAction().getAction());

    vm.loadFlag();
    assertTrue(await(vm.getLoading()));
  }

  private static <T> T await(LiveData<T> data) throws InterruptedException {
    T before = data.getValue();
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (data.getValue() != null && data.getValue() != before) {
        return data.getValue();
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no answer from the backend");
  }
}
