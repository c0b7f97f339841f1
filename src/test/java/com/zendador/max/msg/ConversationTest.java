/*
 * Drives one signed-in IM session end to end through the seller's chat screen, with a simulated
 * customer on the other side whose say, send and nextPush calls stand for that customer's client.
 * Each test starts the session, opens the conversation from the messages tab (by hand or through
 * openFromTab) and then checks both what the chat's views draw and what JSON the customer
 * receives. Most waits go through Await.until or explicit idling of the paused main looper,
 * because the looper runs only when the test lets it. The shown helper counts exact text matches,
 * so a line drawn twice is caught.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youzan.mobile.weexmodule.WeexModuleManager;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.picker.core.MediaEntity;
import com.youzan.mobile.zanim.picker.core.MediaOption;
import com.youzan.mobile.zanim.picker.ui.PickerActivity;
import com.youzan.mobile.zaninput.Emotion;
import com.youzan.mobile.zaninput.EmotionPadAdapter;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.ActivityLifecycleAdapter;
import unnamed.WeexEvent;

/**
 * A conversation opened from the list shows the customer's words, sends the reply and
 * recalls it, takes an emoji from the pad and sends a picture and a video picked in the album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is compressed as on a phone
public class ConversationTest {

  /**
   * Follows one conversation through receiving, replying, recalling both ways, the emoji pad and
   * album sends, so later steps rely on the state the earlier ones leave.
   */
  @Test
  public void openFromListAndReply() throws Exception {
    ImSession.startSignedIn();
    // The random suffix keeps each text unique, so a findText match can only be this test's
    // message.
    String question = "is it in stock " + UUID.randomUUID();
    String answer = "yes " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      customer.say(question);
      Fragment tab = ImSession.showTab();
      Await.until(() -> ImSession.findText(tab.requireView(), question) != null);

      // Tapping the row only records the started intent; Robolectric does not launch it, so the
      // test resolves the target class through the package manager and builds that activity with
      // the same intent.
      ImSession.clickRow(ImSession.findText(tab.requireView(), question));
      Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertNotNull(open);
      Activity conversation = Robolectric.buildActivity(
          Class.forName(open.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName())
              .asSubclass(Activity.class), open).setup().get();
      Await.until(() -> ImSession.findText(conversation.getWindow().getDecorView(), question) != null);
      // a line the customer adds while it is open shows, and the earlier one still shows once
      String more = "in red " + UUID.randomUUID();
      // The returned push carries the server's msg_id, kept so the backend can recall this exact
      // line later.
      long moreId = customer.say(more).get("msg_id").getAsLong();
      Await.until(() -> ImSession.findText(conversation.getWindow().getDecorView(), more) != null);
      // About one second of idling plus sleeping, so an older-page fetch finishing off the main
      // thread can post its result before the count below.
      for (int i = 0; i < 20; i++) { // the list's fetch of older pages, if any, lands
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
      }
      // Exactly one match proves the page fetch did not append a second copy of the first
      // question.
      assertEquals(1, shown(conversation.getWindow().getDecorView(), question));

      EditText input = conversation.findViewById(android.R.id.edit);
      input.setText(answer);
      conversation.findViewById(R.id.btn_send).performClick();

      // The reply must reach the customer before the bubble check, and its msg_id is reused to
      // match the recall notice.
      JsonObject pushed = customer.nextPush();
      assertEquals(answer, pushed.get("content").getAsString());
      Await.until(() -> ImSession.findText(conversation.getWindow().getDecorView(), answer) != null);

      // the reply is recalled from its long-press menu: the customer is told
      View bubble = ImSession.findText(conversation.getWindow().getDecorView(), answer);
      // The TextView holding the reply may not itself take long clicks, so the loop climbs to the
      // first ancestor that does, which is the bubble owning the menu.
      while (!bubble.isLongClickable()) {
        bubble = (View) bubble.getParent();
      }
      bubble.performLongClick();
      Await.until(() -> ((FragmentActivity) conversation).getSupportFragmentManager().findFragmentByTag("CommonBubbleDialogFragment") != null);
      DialogFragment menu = (DialogFragment) ((FragmentActivity) conversation).getSupportFragmentManager().findFragmentByTag("CommonBubbleDialogFragment");
      menu.requireDialog().findViewById(R.id.action_revert).performClick();
      // A recall arrives as a notice whose content is a JSON string, and that notice's own content
      // is another JSON string holding the recalled msg_id, hence the two parses.
      JsonObject notice = JsonParser.parseString(customer.nextPush().get("content").getAsString()).getAsJsonObject();
      assertEquals("recallMsg", notice.get("notice_type").getAsString());
      assertEquals(pushed.get("msg_id").getAsLong(),
          JsonParser.parseString(notice.get("content").getAsString()).getAsJsonObject().get("msg_id").getAsLong());
      // the seller's chat draws it recalled, and a line the customer recalls goes from it too
      Await.until(() -> ImSession.findText(conversation.getWindow().getDecorView(), answer) == null);
      // The customer recalls the earlier "more" line through the backend, addressed by the
      // customer's id, the conversation id and the id saved when it was said.
      ImSession.backend("/gw/oauthentry/youzan.message.msg/1.0.0/recall", "adminId=" + customer.id
          + "&conversationId=" + customer.conversationId + "&msgId=" + moreId);
      // Both halves must hold: the recalled line is gone and the notice text the chat shows for
      // the other side's recall has replaced it.
      Await.until(() -> ImSession.findText(conversation.getWindow().getDecorView(), more) == null
          && ImSession.findText(conversation.getWindow().getDecorView(), "对方撤回了一条消息") != null);

      // an emoji tapped in the pad goes into the input
      View page = conversation.getWindow().getDecorView();
      // The toggle switches the input area to the emoji pad; only the shown GridView backed by
      // EmotionPadAdapter is the pad itself.
      conversation.findViewById(android.R.id.toggle).performClick();
      GridView pad = Views.find(page, GridView.class, g -> g.getAdapter() instanceof EmotionPadAdapter && g.isShown());
      pad.performItemClick(pad.getChildAt(0), 0, 0);
      shadowOf(Looper.getMainLooper()).idle();
      // An exact match also shows the input was left empty after the reply was sent, so the emoji
      // is its only content.
      assertEquals(((Emotion) pad.getAdapter().getItem(0)).getValue(), input.getText().toString());

      // a picture picked in the album goes to the customer as its uploaded link with its size
      shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
      // The permission is granted first so the album entry goes straight to the picker instead of
      // asking for it.
      conversation.findViewById(R.id.btn_extra).performClick();
      Await.until(() -> ImSession.findText(page, "相册") != null);
      ((View) ImSession.findText(page, "相册").getParent()).findViewById(R.id.icon).performClick();
      // The picker is started for a result, so the test peeks the request and later answers it
      // with receiveResult instead of running the picker.
      Intent album = shadowOf(conversation).peekNextStartedActivityForResult().intent;
      assertEquals(PickerActivity.class.getName(), album.getComponent().getClassName());
      File picture = new File(conversation.getCacheDir(), "picked.png");
      try (FileOutputStream out = new FileOutputStream(picture)) {
        // A real 64 by 48 PNG, drawn under native graphics, so the size read back is the one the
        // upload link must report.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      ArrayList<MediaEntity> picked = new ArrayList<>();
      picked.add(new MediaEntity.Builder().localPath(picture.getPath()).mimeType("image/png").build());
      shadowOf(conversation).receiveResult(album, Activity.RESULT_OK,
          new Intent().putParcelableArrayListExtra(MediaOption.EXTRA_RESULT, picked));
      JsonObject sent = customer.nextPush();
      // The backend recall above also pushes a notice to the customer, which may still be queued;
      // notices are skipped until the image push arrives.
      while (sent.get("msg_type").getAsString().equals("notice")) { // the customer's own recall is told back
        sent = customer.nextPush();
      }
      assertEquals("image", sent.get("msg_type").getAsString());
      java.net.URI link = java.net.URI.create(sent.get("content").getAsString());
      assertEquals("/upload/file", link.getPath());
      // The link's fragment carries the picture's size, 64 by 48 from the bitmap written above.
      assertEquals("width=64&height=48", link.getFragment());

      // and a video picked there goes as its link, its cover's and its length (a 12.5 s MP4 header)
      ((View) ImSession.findText(page, "相册").getParent()).findViewById(R.id.icon).performClick();
      File clip = new File(conversation.getCacheDir(), "clip.mp4");
      // Two nested boxes: moov (size 36 = its 8-byte header + the 28-byte mvhd), then mvhd with
      // version and flags, creation and modification times, timescale 1000 and duration 12500, so
      // 12500 / 1000 = 12.5 seconds.
      ByteBuffer mp4 = ByteBuffer.allocate(36).putInt(36).put("moov".getBytes(StandardCharsets.US_ASCII))
          .putInt(28).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(12500);
      Files.write(clip.toPath(), mp4.array());
      // The frame is registered under the same content URI the chat builds through this
      // FileProvider authority, so the retriever returns the 32 by 24 bitmap as the cover.
      ShadowMediaMetadataRetriever.addFrame(conversation, // the cover frame a phone would decode
          FileProvider.getUriForFile(conversation, conversation.getPackageName() + ".zanim.fileprovider", clip), 1,
          Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
      // The album entry was tapped again above, so the newest picker request is answered with the
      // clip in place of the picture.
      picked.set(0, new MediaEntity.Builder().localPath(clip.getPath()).mimeType("video/mp4").build());
      shadowOf(conversation).receiveResult(shadowOf(conversation).peekNextStartedActivityForResult().intent,
          Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(MediaOption.EXTRA_RESULT, picked));
      JsonObject video = JsonParser.parseString(customer.nextPush().get("content").getAsString()).getAsJsonObject();
      // The 12.5 s clip is reported as 12, so the length is cut to whole seconds rather than
      // rounded up.
      assertEquals(12, video.get("duration").getAsInt());
      assertEquals("width=32&height=24", java.net.URI.create(video.get("thumb").getAsString()).getFragment());
    }
  }

  /** The long-press menu open when the chat is recreated (the phone turned) closes; the chat shows again. */
  @Test
  public void menuClosesWhenTheChatIsRecreated() throws Exception {
    // Checks that a recreated chat drops the open long-press menu instead of restoring it.
    ImSession.startSignedIn();
    String question = "do you ship abroad " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      Activity conversation = customer.openFromTab(question);
      View bubble = ImSession.findText(conversation.getWindow().getDecorView(), question);
      while (!bubble.isLongClickable()) {
        bubble = (View) bubble.getParent();
      }
      bubble.performLongClick();
      Await.until(() -> ((FragmentActivity) conversation).getSupportFragmentManager().findFragmentByTag("CommonBubbleDialogFragment") != null);
      // A one-slot array lets the lifecycle callback hand the new activity instance out to the
      // waits below.
      FragmentActivity[] recreated = new FragmentActivity[1];
      conversation.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle state) {
          recreated[0] = (FragmentActivity) activity;
        }
      });
      // recreate builds a new activity; the callback catches it, because the old conversation
      // reference no longer shows anything.
      conversation.recreate();
      Await.until(() -> recreated[0] != null && ImSession.findText(recreated[0].getWindow().getDecorView(), question) != null);
      // The menu is looked up by its tag in the new activity's fragment manager, where it would
      // reappear if it were restored.
      Await.until(() -> recreated[0].getSupportFragmentManager().findFragmentByTag("CommonBubbleDialogFragment") == null);
    }
  }

  /** Coupons: those picked on the marketing weex page go to the customer as a coupon-list card. */
  @Test
  public void sendCouponsPickedOnTheWeexPage() throws Exception {
    // Sends a coupon chosen on the marketing page through the Weex notification the chat listens
    // for.
    ImSession.startSignedIn();
    String question = "any coupon " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      customer.openFromTab(question);

      // The keys mirror one entry of the page's selectedList; only title and the link derived from
      // shareUrl are checked below.
      java.util.Map<String, Object> coupon = new java.util.HashMap<>();
      coupon.put("couponId", 77);
      coupon.put("shareUrl", "https://h5.example/coupon?id=77");
      coupon.put("title", "10 off");
      coupon.put("formatContent", "over 100");
      coupon.put("valueText", "10");
      coupon.put("valueUnit", "yuan");
      WeexModuleManager.get().postNotification("marketing-center-coupon-promote-send",
          new WeexEvent(java.util.Collections.singletonMap("selectedList", java.util.Collections.singletonList(coupon))));

      JsonObject pushed = customer.nextPush();
      assertEquals("coupon_list", pushed.get("msg_type").getAsString());
      JsonObject card = JsonParser.parseString(pushed.get("content").getAsString()).getAsJsonObject();
      JsonObject sent = card.getAsJsonArray("data").get(0).getAsJsonObject();
      assertEquals("10 off", sent.get("title").getAsString());
      // The scene parameter is appended with "&" because the share URL already has a query
      // ("?id=77").
      assertEquals("https://h5.example/coupon?id=77&scene=customer_service_send_card", sent.get("fetch_url").getAsString());
    }
  }

  /**
   * Counts, depth first, the TextViews under view whose whole text equals text; a view that is not
   * a ViewGroup adds only its own 0 or 1.
   */
  private static int shown(View view, String text) {
    int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      n += shown(((ViewGroup) view).getChildAt(i), text);
    }
    return n;
  }
}
