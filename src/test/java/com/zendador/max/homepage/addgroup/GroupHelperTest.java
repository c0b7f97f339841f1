package com.zendador.max.homepage.addgroup;

import static com.zendador.max.homepage.Answers.await;
import static com.zendador.max.homepage.Answers.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zendador.max.homepage.addgroup.bean.AddGroupHelperSettingBean;
import com.zendador.max.homepage.addgroup.viewmodel.GuideScene;
import com.zendador.max.homepage.addgroup.viewmodel.GuideViewModel;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

/**
 * Inviting buyers to a group: the shop turns the invitation on for a scene, saves its text and
 * uploads the group's QR code; the settings page reads all of it back from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupHelperTest {

  @Test
  public void settingsTextAndQrCodeAreKeptByTheBackend() throws Exception {
    Backend.start();
    GuideViewModel vm = viewModel(GuideViewModel.class);

    File qr = File.createTempFile("group-qr", ".png");
    Files.write(qr.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    vm.queryCount(qr.getPath());
    int count = await(vm.getCount());
    assertTrue(count >= 1);

    vm.submitSettingText(GuideScene.PAY_ORDER, true);
    AddGroupHelperSettingBean setting = await(vm.getSetting());
    assertEquals(Integer.valueOf(1), setting.getPayOrderState());
    assertEquals(Integer.valueOf(1), setting.getQrCodeState());
    assertTrue(setting.getQrCodeUrl().contains("/upload/file?id="));

    vm.submitText(GuideScene.PAY_ORDER, "Join our buyers' group");
    assertTrue(await(vm.getSubmitSuccess()));
    vm.loadSetting();
    assertEquals("Join our buyers' group", await(vm.getSetting()).getPayOrderText());
  }
}
