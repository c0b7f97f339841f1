/*
 * Runs the group helper page through three backend round trips in order: uploading a QR code
 * through the crop result, turning the home page invitation on, and saving its text in the editor
 * page. Each step is confirmed by polling the view model's setting live data, because the page
 * loads its settings again after a change. When the switch is already on it is turned off first,
 * so the off-to-on change is always exercised. setting and tap are the shared helpers these waits
 * use.
 */
package com.zendador.max.homepage.addgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.homepage.addgroup.bean.AddGroupHelperSettingBean;
import com.zendador.max.homepage.addgroup.guidetext.GuideTextEditActivity;
import com.zendador.max.homepage.databinding.HomeActivityInviteAddGroupBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.StringRes;

/**
 * Inviting buyers to a group: on the group helper page the shop sets the group's QR code
 * (the cropper's result), turns the home page invitation on, and saves its text in the editor the
 * page opens; the backend keeps each step and the page shows it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupHelperTest {

  @Test
  public void qrCodeSwitchAndTextAreKeptByTheBackend() throws Exception {
    AppStart.run(); // its UserTrack task sets up the analytics the page's clicks are tracked by
    // The controller is kept so the page can be paused and resumed later, which makes it load its
    // settings again.
    ActivityController<InviteAddGroupActivity> opened = Robolectric.buildActivity(InviteAddGroupActivity.class).setup().visible();
    InviteAddGroupActivity page = opened.get();
    HomeActivityInviteAddGroupBinding view = page.getViewBinding();
    // Settings are loaded after setup, so the page is not ready until the first value has arrived.
    Await.until(() -> setting(page) != null);

    // what the crop page hands back (the served cropper is Support Library based and not run here)
    File qr = File.createTempFile("group-qr", ".png");
    // A few bytes written to a temp file give the upload some real content.
    Files.write(qr.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    // The code from before the upload is remembered, so the wait below can tell the new one apart.
    String before = setting(page).getQrCodeUrl();
    // The crop page's result is fed straight into onActivityResult with the page's request code,
    // and the list extra holds the file's path.
    page.onActivityResult(InviteAddGroupActivity.REQUEST_CODE, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", new ArrayList<>(List.of(qr.getPath()))));
    Await.until(() -> page.getViewModel().getCount().getValue() != null && setting(page).getQrCodeUrl() != null
        && !setting(page).getQrCodeUrl().equals(before)); // the page loads its settings twice: wait for the new code
    // The backend answers with its upload URL, which carries the file id as a query.
    assertTrue(setting(page).getQrCodeUrl().contains("/upload/file?id="));
    assertEquals(page.getString(StringRes.helperEnabledHint), view.tvUploadQrCode.getText().toString());
    assertTrue(view.switchHomePage.isEnabled());

    if (view.switchHomePage.isChecked()) { // the stand-in keeps the state of earlier tests of this run
      tap(view.switchHomePage);
      // Every tap is followed by a wait for the backend's state, so the next tap never races the
      // one before it.
      Await.until(() -> setting(page).getHomePageState() == 0);
    }
    tap(view.switchHomePage);
    Await.until(() -> setting(page).getHomePageState() == 1);
    // The text entry is checked as visible once the invitation is on.
    assertEquals(View.VISIBLE, view.homePageTextLayout.getVisibility());

    view.homePageTextLayout.performClick();
    Intent edit = shadowOf(page).getNextStartedActivity();
    // The text layout opens the editor through a deep link, so the route is checked before the
    // activity is built from it.
    assertEquals("agmax://addgroup/textedit", edit.getDataString());
    GuideTextEditActivity editor = Robolectric.buildActivity(GuideTextEditActivity.class, edit).setup().visible().get();
    // nanoTime makes the text unique on each run, so the final check cannot pass on a value saved
    // earlier.
    String text = "Join our buyers' group " + System.nanoTime();
    // the input is the header of the editor's list
    BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) editor.getViewBinding().recyclerView.getAdapter();
    Views.find(list.getHeaderLayout(), EditText.class).setText(text);
    editor.getViewBinding().button.performClick();
    // The wait ends only once getSubmitSuccess holds TRUE, which the save is expected to set after
    // the backend accepts it.
    Await.until(() -> Boolean.TRUE.equals(editor.getGuideViewModel().getSubmitSuccess().getValue()));

    // Pause and resume stand for the return from the editor, when the page fetches its settings
    // again.
    opened.pause().resume(); // back on the page, which loads the settings again
    Await.until(() -> text.equals(setting(page).getHomePageText()));
  }

  /**
   * Returns null before the first load, so callers wait on it.
   */
  private static AddGroupHelperSettingBean setting(InviteAddGroupActivity page) {
    return page.getViewModel().getSetting().getValue();
  }

  /** A finger's tap: the switch is pressed while it toggles. */
  private static void tap(View button) {
    // Pressed is set for the click and cleared afterwards, so the next tap also starts unpressed.
    button.setPressed(true);
    button.performClick();
    button.setPressed(false);
  }
}
