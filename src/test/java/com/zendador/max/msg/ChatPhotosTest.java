/*
 * A customer sends two image messages, with urls ending -1.jpg and -2.jpg, and then opens the
 * conversation. The test waits until both photo views are laid out in the chat list and taps the
 * second. The viewer dialog's pager must then hold both photos and start at index 1.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.youzan.mobile.zanim.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Await;
import standin.Views;

/** A photo the customer sent, tapped in the chat, opens the viewer of the chat's photos at that one. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatPhotosTest {

  @Test
  public void tappedPhotoOpensTheViewer() throws Exception {
    ImSession.startSignedIn();
    String question = "these two " + UUID.randomUUID();
    String photos = System.getProperty("max.backend") + "/standin/im/photo-" + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      customer.send("image", photos + "-1.jpg");
      customer.send("image", photos + "-2.jpg");
      Activity conversation = customer.openFromTab(question);

      RecyclerView list = conversation.findViewById(R.id.conversation_view);
      List<View> images = new ArrayList<>();
      // until both photos are laid out in the chat (the match never holds: it gathers every photo)
      Await.until(() -> {
        // Cleared on every poll, so views found in earlier passes are not counted twice.
        images.clear();
        // add always returns true, so the negated predicate never matches and find visits every
        // view. Each visited photo view is collected along the way.
        Views.find(list, View.class, v -> v.getId() == R.id.message_image && !images.add(v));
        return images.size() == 2;
      });
      images.get(1).performClick();
      // Idling 200 ms lets the tap's delayed work show the viewer dialog.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

      Dialog viewer = ShadowDialog.getLatestDialog();
      assertTrue(viewer.isShowing());
      // The pager is the first child of the dialog's content view.
      ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
      assertEquals(2, pager.getAdapter().getCount());
      assertEquals(1, pager.getCurrentItem());
    }
  }
}
