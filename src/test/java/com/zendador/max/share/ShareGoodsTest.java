/*
 * Drives the share board that a web or Flutter page opens through the bridge. openBoard dispatches
 * a share/dialog call for goods supply2, runs the main looper and looks the board up by tag. Each
 * test then lays out the board's channel list so its rows exist as views, and clicks one of them.
 * The copy-link test follows the clipboard text to the backend and reads what the short link
 * resolves to. The custom-material test waits for the editor page to appear among the activity's
 * fragments and checks its lists.
 */
package com.zendador.max.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.share.manager.ShareChannel;
import com.zendador.max.share.ui.customMaterialComponents.PictureAndTextFragment;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.MethodCallRequest;
import unnamed.PlatformItem;
import unnamed.RemoteCallDispatcher;

/**
 * Sharing a goods item from H5/Flutter ("share/dialog"): the share board opens with the channels
 * asked for, and "copy link" puts the short link the backend made for the goods on the clipboard;
 * "custom material" opens the editor on the goods' material, whose pictures can all be picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareGoodsTest {

  @Test
  public void shareBoardCopiesTheGoodsShortLink() throws Exception {
    AppStart.run(); // its JsHandler task registers the share bridge, its AppStartup and Share tasks the clipboard and WeChat
    String backend = Backend.start();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Four channels are asked for, so the adapter must hold four rows; openBoard returns null when
    // no board was shown.
    DialogFragment board = openBoard(activity, "\"WECHAT\",\"MOMENT\",\"LINK\",\"SAVE\"");
    assertNotNull(board);
    RecyclerView channels = board.requireDialog().findViewById(com.zendador.max.R.id.boardShareList);
    // A RecyclerView creates its row views only when it is measured and laid out; without this,
    // getChildAt returns null. A 1080 by 400 pixel area leaves room for all four rows.
    channels.measure(0, 0);
    channels.layout(0, 0, 1080, 400);
    assertEquals(4, channels.getAdapter().getItemCount());
    int link = -1;
    // Child i is read as adapter item i, which holds while the list starts at its first row. The
    // child whose item has the LINK channel is the one clicked.
    for (int i = 0; i < channels.getChildCount(); i++) {
      if (((PlatformItem) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) channels.getAdapter()).getItem(i)).getChannel() == ShareChannel.LINK) {
        link = i;
      }
    }
    channels.getChildAt(link).performClick();

    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The text is copied only after the backend has answered with a short link, so the test waits
    // for the clipboard instead of reading it at once.
    Await.until(clipboard::hasPrimaryClip);
    String shortLink = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    assertTrue(shortLink, shortLink.startsWith(backend + "/s?id="));
    // The expected address carries from=goodsDetailLink, while the request sent from=goodsDetail.
    try (InputStream in = new URL(shortLink).openStream()) {
      assertEquals("https://h5.shop.example/goods/detail?alias=supply2&from=goodsDetailLink",
          new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  @Test
  public void customMaterialOpensTheEditorOnTheGoodsPictures() throws Exception {
    AppStart.run();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    DialogFragment board = openBoard(activity, "\"WECHAT\",\"CUSTOM_MATERIAL\"");
    RecyclerView channels = board.requireDialog().findViewById(com.zendador.max.R.id.boardShareList);
    channels.measure(0, 0);
    channels.layout(0, 0, 1080, 400);
    // The channels were asked for as WECHAT, then CUSTOM_MATERIAL, so child 1 is the custom
    // material row.
    channels.getChildAt(1).performClick(); // custom material

    // the editor's picture-and-text page, on the material the backend keeps for the goods
    Await.until(() -> page(activity) != null && page(activity).getView() != null);
    PictureAndTextFragment page = page(activity);
    Await.until(() -> page.getViewBinding().pictureList.getAdapter() != null);
    assertEquals(3, page.getViewBinding().pictureList.getAdapter().getItemCount()); // the item's own three
    assertEquals(2, page.getViewBinding().textList.getAdapter().getItemCount());
    page.getViewBinding().tagText.performClick(); // pick them all
    assertEquals(3, page.getSelectedPictures().size());
  }

  /** Opens the share board of goods supply2 through the bridge, as a page does, on the given channels. */
  private static DialogFragment openBoard(FragmentActivity activity, String platforms) {
    Map<String, Object> args = new HashMap<>();
    // The platform names are spliced into the JSON array as given, so callers pass them already
    // quoted and comma-separated.
    args.put("ShareParamsJsonStr", "{\"shareType\":\"GOODS\",\"platformList\":[" + platforms + "],"
        + "\"h5proxyParams\":{\"h5proxyObj\":{\"alias\":\"supply2\",\"from\":\"goodsDetail\"}}}");
    // The success map is ignored. notImplemented and failure throw, so a bridge that refuses the
    // call fails the test.
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(activity, "share/dialog", args), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { }
      @Override public void notImplemented() { throw new AssertionError("not implemented"); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
    // Runs the queued main-thread work, including the fragment transaction that shows the board,
    // before the board is looked up by tag.
    shadowOf(Looper.getMainLooper()).idle();
    return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("IGPosterShareBoard");
  }

  /**
   * Returns the first PictureAndTextFragment among the activity's fragments, or null while none is
   * added; the custom-material test polls it.
   */
  private static PictureAndTextFragment page(FragmentActivity activity) {
    for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof PictureAndTextFragment) {
        return (PictureAndTextFragment) fragment;
      }
    }
    return null;
  }
}
