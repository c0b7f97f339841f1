package com.zendador.max.msg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.dornevik.kdt.sticker.StickerEmotionPadAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.frontend.constant.IMConstants;
import com.youzan.mobile.zanim.picker.adapter.AddEmaticonAdapter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Await;
import standin.Views;

/** The chat's media: a customer's video played from the chat; the seller's stickers sent and managed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMediaTest {

  private static final String STICKERS = "/gw/oauthentry/youzan.message.emoticon/1.0.0/";

  /** A tapped video opens the player, which downloads it from where the customer uploaded it and plays the copy. */
  @Test
  public void tappedVideoIsDownloadedAndPlayed() throws Exception {
    ImSession.startSignedIn();
    byte[] video = ("video " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
    try (ImSession.Customer customer = new ImSession.Customer()) {
      String url = customer.upload(video) + "&name=clip.mp4"; // the buyer's client names its file
      Activity player = playerOfVideo(customer, url);

      VideoView view = player.findViewById(R.id.zanvvVideo);
      Await.until(() -> shadowOf(view).getVideoURIString() != null);
      File copy = new File(shadowOf(view).getVideoURIString());
      assertEquals(url.substring(url.lastIndexOf('/') + 1), copy.getName());
      assertArrayEquals(video, Files.readAllBytes(copy.toPath()));
    }
  }

  /** A video the storage no longer serves (it answers an error) is told as failed, not saved and played as the video. */
  @Test
  public void goneVideoIsToldFailed() throws Exception {
    ImSession.startSignedIn();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      String url = System.getProperty("max.backend") + "/upload/file?id=" + Integer.MAX_VALUE + "&name=" + UUID.randomUUID() + ".mp4";
      Activity player = playerOfVideo(customer, url);

      Await.until(() -> ImSession.findText(player.getWindow().getDecorView(), "视频下载失败") != null);
      assertNull(shadowOf((VideoView) player.findViewById(R.id.zanvvVideo)).getVideoURIString());
    }
  }

  /** The player that a tap on the customer's video message (the video at the url) opens. */
  private static Activity playerOfVideo(ImSession.Customer customer, String url) throws Exception {
    customer.send("video", "{\"media\":\"" + url + "\",\"size\":2.0,\"duration\":3}");
    Activity conversation = customer.openFromTab("watch this " + UUID.randomUUID());

    Await.until(() -> conversation.findViewById(R.id.message_image) != null);
    conversation.findViewById(R.id.message_image).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    return ImSession.startNext();
  }

  /**
   * A sticker the seller has (added on another device) shows in the chat's sticker panel and goes
   * to the customer when tapped; the panel's add button opens the sticker page, where it is deleted.
   */
  @Test
  public void stickerSentThenDeletedOnTheStickerPage() throws Exception {
    ImSession.startSignedIn();
    String pic = System.getProperty("max.backend") + "/standin/sticker-" + UUID.randomUUID() + ".png";
    ImSession.backend(STICKERS + "add", "pic_urls=" + java.net.URLEncoder.encode("[\"" + pic + "\"]", "UTF-8"));
    long id = stickerId(pic);
    try (ImSession.Customer customer = new ImSession.Customer()) {
      Activity conversation = customer.openFromTab("a smile please " + UUID.randomUUID());
      GridView grid = stickerGrid(conversation, id);

      grid.performItemClick(null, position(grid, id), id);
      JsonObject pushed = customer.nextPush();
      assertEquals("image", pushed.get("msg_type").getAsString());
      assertEquals(pic, pushed.get("content").getAsString());

      int add = grid.getAdapter().getCount() - 1;
      grid.performItemClick(null, add, grid.getAdapter().getItemId(add));
      Activity page = ImSession.startNext();
      RecyclerView list = page.findViewById(R.id.pickRecyclerView);
      AddEmaticonAdapter stickers = (AddEmaticonAdapter) list.getAdapter();
      Await.until(() -> stickers.getAllMediaList().stream().anyMatch(m -> pic.equals(m.getLocalPath())));

      page.findViewById(R.id.pickTvCancel).performClick(); // 整理: pick mode
      int row = 1; // row 0 is the add button
      while (!pic.equals(stickers.getAllMediaList().get(row - 1).getLocalPath())) {
        row++;
      }
      list.scrollToPosition(row);
      int shown = row;
      Await.until(() -> list.findViewHolderForAdapterPosition(shown) != null);
      list.findViewHolderForAdapterPosition(shown).itemView.performClick();
      page.findViewById(R.id.pickTvOk).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Await.until(() -> stickerId(pic) < 0);
      Await.until(() -> stickers.getAllMediaList().stream().noneMatch(m -> pic.equals(m.getLocalPath())));
    }
  }

  /**
   * A sticker the server refuses (the page is of a conversation the server no longer has) is told
   * to the message list as failed only, never as delivered.
   */
  @Test
  public void refusedStickerIsToldFailed() throws Exception {
    ImSession.startSignedIn();
    String pic = System.getProperty("max.backend") + "/standin/sticker-" + UUID.randomUUID() + ".png";
    ImSession.backend(STICKERS + "add", "pic_urls=" + java.net.URLEncoder.encode("[\"" + pic + "\"]", "UTF-8"));
    long id = stickerId(pic);
    try (ImSession.Customer customer = new ImSession.Customer()) {
      String text = "gone soon " + UUID.randomUUID();
      customer.say(text);
      androidx.fragment.app.Fragment tab = ImSession.showTab();
      Await.until(() -> ImSession.findText(tab.requireView(), text) != null);
      ImSession.clickRow(ImSession.findText(tab.requireView(), text));
      shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().putExtra("conversationId", "gone-" + UUID.randomUUID());
      Activity conversation = ImSession.startNext();
      List<Integer> states = new CopyOnWriteArrayList<>();
      LocalBroadcastManager.getInstance(conversation).registerReceiver(new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
          states.add(intent.getIntExtra("delivery_state", 0));
        }
      }, new IntentFilter(IMConstants.ACTION_SEND_MSG));

      GridView grid = stickerGrid(conversation, id);
      grid.performItemClick(null, position(grid, id), id);

      Await.until(() -> !states.isEmpty());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      assertEquals(List.of(2), states);
    }
  }

  /** The conversation's sticker panel (the input's emotion toggle, then the tab after the emoji) once it shows that sticker. */
  private static GridView stickerGrid(Activity conversation, long id) throws Exception {
    conversation.findViewById(android.R.id.toggle).performClick();
    TabLayout tabs = conversation.findViewById(R.id.input_emotion_tab);
    tabs.getTabAt(tabs.getTabCount() - 1).select(); // the stickers come after the emoji
    GridView[] grid = new GridView[1];
    Await.until(() -> (grid[0] = Views.find(conversation.getWindow().getDecorView(), GridView.class,
        g -> g.getAdapter() instanceof StickerEmotionPadAdapter && position(g, id) >= 0)) != null);
    return grid[0];
  }

  /** The sticker of that picture at the stand-in, or -1. */
  private static long stickerId(String pic) {
    try {
      for (JsonElement sticker : ImSession.backend(STICKERS + "list", null).getAsJsonArray("response")) {
        if (pic.equals(sticker.getAsJsonObject().get("pic_url").getAsString())) {
          return sticker.getAsJsonObject().get("id").getAsLong();
        }
      }
      return -1;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private static int position(GridView grid, long id) {
    for (int i = 0; i < grid.getAdapter().getCount(); i++) {
      if (grid.getAdapter().getItemId(i) == id) {
        return i;
      }
    }
    return -1;
  }
}
