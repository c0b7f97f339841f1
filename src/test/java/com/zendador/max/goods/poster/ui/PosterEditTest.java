/*
 * Runs the poster editor against the backend from Backend.start(), with the main looper paused:
 * posted tasks run only when a test idles the looper or waits in Await. The editor's system
 * WebView runs under Robolectric's shadow, extended by DrawnWebView so a page capture yields a
 * sized picture. Tests drive the H5 page by handing JSON call strings to the JsBridgeManager
 * registered on the engine, then read the app's reply from the last JavaScript evaluated on it.
 * bridgeCalls takes the page's own two bridge calls from the editor HTML, openEditor opens the
 * editor through the poster route, and rowOf climbs from a text view to its list row.
 */
package com.zendador.max.goods.poster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Picture;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.youzan.x5web.YZBaseWebView;
import com.zendador.max.R;
import com.zendador.max.goods.poster.data.PosterToolsModel;
import com.zendador.max.goods.poster.vm.PosterToolsVm;
import com.zendador.max.goods.poster.widget.PosterPriceTextEditDialog;
import com.zendador.max.goods.poster.widget.PosterTextEditDialog;
import com.zendador.max.pickgoods.PickGoodsTest;
import com.zendador.max.pickgoods.databinding.PickGoodsFragmentPickGoodsWithBottomBarBinding;
import com.zendador.max.pickgoods.ui.fragment.PickGoodsWithBottomBarFragment;
import com.zendador.mobile.webview.impl.AgWebview;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.AppStart;
import standin.Await;
import standin.Views;
import standin.backend.Backend;
import unnamed.Navigator2;

/**
 * A template on the poster templates page opens the H5 editor; the page's posterGoods asks
 * the app for goods, which the seller picks from the shop's goods on the backend, and the page
 * gets them back; its savePoster saves the page as an image in the gallery, its saveDraft uploads
 * it for the seller's posters; its textChange takes a text or price from the app's edit dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX, // under the app's own start
    shadows = PosterEditTest.DrawnWebView.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PosterEditTest {

  /**
   * The system web view, which Robolectric neither measures nor draws: its picture is blank, the
   * size of the page's view that holds it.
   */
  @Implements(WebView.class)
  public static class DrawnWebView extends ShadowWebView {
    @RealObject private WebView view;

    @Implementation
    protected Picture capturePicture() {
      // The engine's parent must be a View; its laid-out width and height set the picture size, so
      // an unmeasured parent gives 0 by 0.
      View page = (View) view.getParent();
      Picture picture = new Picture();
      picture.beginRecording(page.getWidth(), page.getHeight());
      // Nothing is recorded between begin and end, so the picture is blank but carries the
      // holder's dimensions.
      picture.endRecording();
      return picture;
    }
  }

  @Test
  public void theEditorGetsThePickedGoodsAndSavesThePoster() throws Exception {
    Application app = AppStart.run();
    String backend = Backend.start();
    // publish puts a goods item titled "Editor tee" on the backend and returns its alias for the
    // picker step.
    String alias = PickGoodsTest.publish("Editor tee");
    // Granting write storage lets savePoster write its image into the public gallery folder.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    // the templates page, and a tap on its first template
    PosterTemplateActivity templates = Robolectric.buildActivity(PosterTemplateActivity.class).setup().get();
    // rowOf turns the matched title text into its row, because the row view takes the click.
    rowOf(Views.awaitText(templates.getWindow().getDecorView(), "New arrivals")).performClick();
    Intent opened = shadowOf(templates).getNextStartedActivity();
    assertEquals(PosterEditActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    PosterEditActivity editor = Robolectric.buildActivity(PosterEditActivity.class, opened).setup().get();
    // With the looper paused, idling runs the setup's posted work so the web view has loaded its
    // URL.
    shadowOf(Looper.getMainLooper()).idle();

    AgWebview web = Views.find(editor.getWindow().getDecorView(), AgWebview.class);
    WebView engine = (WebView) web.getView();
    String loaded = shadowOf(engine).getLastLoadedUrl();
    // The editor URL carries templateCode tpl1, the code of the first template the backend lists.
    assertEquals(backend + "/live/shop/poster-tool/edit?templateCode=tpl1", loaded);
    List<String> calls = bridgeCalls(loaded);
    // The bridge object is the one the engine registered under JsBridgeManager.NAME, so calls on
    // it enter the same path the page's script uses.
    YZBaseWebView.JsBridgeManager bridge =
        (YZBaseWebView.JsBridgeManager) shadowOf(engine).getJavascriptInterface(YZBaseWebView.JsBridgeManager.NAME);

    // posterGoods: the picker lists the shop's goods; the seller picks one and the page gets it
    bridge.call(calls.get(1));
    shadowOf(Looper.getMainLooper()).idle();
    Intent pick = shadowOf(editor).getNextStartedActivity();
    PickGoodsPosterActivity picker = Robolectric.buildActivity(PickGoodsPosterActivity.class, pick).setup().get();
    // showRow brings the published item's row into view before its title is awaited.
    PickGoodsTest.showRow(picker.getWindow().getDecorView(), alias);
    rowOf(Views.awaitText(picker.getWindow().getDecorView(), "Editor tee")).performClick();
    PickGoodsWithBottomBarFragment bar =
        (PickGoodsWithBottomBarFragment) picker.getSupportFragmentManager().findFragmentByTag("PickGoodsPosterActivity");
    ((PickGoodsFragmentPickGoodsWithBottomBarBinding) bar.getViewBinding()).confirmButton.performClick();
    // Idling delivers the picker's result back to the editor, which answers the page by evaluating
    // JavaScript.
    shadowOf(Looper.getMainLooper()).idle();
    String answer = shadowOf(engine).getLastEvaluatedJavascript();
    // The reply must name the onGoods callback and carry the picked alias and title as JSON
    // fields.
    assertTrue(answer, answer.contains("onGoods") && answer.contains("\"alias\":\"" + alias + "\"")
        && answer.contains("\"title\":\"Editor tee\""));

    // savePoster: the page, drawn, lands in the gallery
    File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName());
    // Files present beforehand are recorded so the new one is found by difference; a missing album
    // counts as empty.
    List<File> before = album.exists() ? List.of(album.listFiles()) : List.of();
    // calls.get(0) is the page's savePoster call, which carries the page height the save needs.
    bridge.call(calls.get(0));
    Await.until(() -> shadowOf(engine).getLastEvaluatedJavascript().contains("onSaved"));
    // In the success form the callback's first argument is null; the failing save in the next test
    // puts an object with a code there.
    assertTrue(shadowOf(engine).getLastEvaluatedJavascript().contains("fun(null,{})")); // no error
    // Exactly one new file must appear, which rules out both a missing save and a double save.
    Await.until(() -> album.listFiles() != null && album.listFiles().length == before.size() + 1);
    List<File> saved = new ArrayList<>(List.of(album.listFiles()));
    // Removing the earlier files leaves only the file this save wrote.
    saved.removeAll(before);
    Await.until(() -> saved.get(0).length() > 0); // written after it is created

    // the page's draft: saveDraft uploads the page's picture and thumbnail and gives the page their
    // addresses, which its script keeps among the seller's posters (saveUserPoster)
    bridge.call("{\"name\":\"doAction\",\"params\":{\"action\":\"saveDraft\",\"pageHeight\":640,\"needAlbum\":0},"
        + "\"callback\":\"onDraft\"}");
    // The wait ends once the onDraft callback has been evaluated on the engine.
    Await.until(() -> shadowOf(engine).getLastEvaluatedJavascript().contains("onDraft"));
    String draft = shadowOf(engine).getLastEvaluatedJavascript();
    // Each pattern captures one quoted JSON value, the poster path and the thumbnail path, and
    // both must be found.
    Matcher poster = Pattern.compile("\"posterPath\":\"([^\"]+)\"").matcher(draft);
    Matcher thumbnail = Pattern.compile("\"thumbnailPath\":\"([^\"]+)\"").matcher(draft);
    assertTrue(draft, poster.find() && thumbnail.find());
    // The test acts as the page's script here: it posts both paths to saveUserPoster as a form
    // body.
    HttpURLConnection keep = (HttpURLConnection) new URL(backend + "/v4/maxApp/poster/api/saveUserPoster").openConnection();
    keep.setRequestMethod("POST");
    keep.setDoOutput(true);
    keep.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = keep.getOutputStream()) {
      // The paths are URL-encoded because they sit inside a form-encoded body.
      out.write(("templateCode=tpl1&posterImage=" + URLEncoder.encode(poster.group(1), "UTF-8")
          + "&thumbnailImage=" + URLEncoder.encode(thumbnail.group(1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, keep.getResponseCode());
    // A PosterToolsVm on the templates activity reloads the seller's posters; the wait ends once
    // one has the uploaded poster path as its image.
    PosterToolsVm posters = new ViewModelProvider(templates).get(PosterToolsVm.class);
    posters.loadUserPosters(true, false, true);
    Await.until(() -> posters.getUserPosters().stream().anyMatch(p -> poster.group(1).equals(((PosterToolsModel.UserPoster) p).getPosterImage())));

    // textChange: a text and a price edited in the app's dialogs pass the text check, reach the page,
    // and the dialog closes (a price edit first shows its one-time tip)
    bridge.call("{\"name\":\"doAction\",\"params\":{\"action\":\"textChange\",\"text\":\"New arrivals\"},\"callback\":\"onText\"}");
    // Idling lets the text dialog commit, so it can be found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    PosterTextEditDialog text = (PosterTextEditDialog) editor.getSupportFragmentManager().findFragmentByTag("PosterTextEditDialog");
    text.getViewBinding().textInput.setText("Summer picks");
    // IME_ACTION_DONE submits the text as the keyboard's done key would.
    text.getViewBinding().textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    Await.until(() -> shadowOf(engine).getLastEvaluatedJavascript().contains("Summer picks"));
    // A null lookup shows the dialog left the fragment manager after submitting.
    assertNull(editor.getSupportFragmentManager().findFragmentByTag("PosterTextEditDialog"));
    bridge.call("{\"name\":\"doAction\",\"params\":{\"action\":\"textChange\",\"text\":\"59\",\"isPrice\":true},\"callback\":\"onPrice\"}");
    shadowOf(Looper.getMainLooper()).idle();
    // The latest dialog is the tip, and its button is found by the app's confirm string; the price
    // dialog opens after that button is clicked.
    Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.confirm)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PosterPriceTextEditDialog price =
        (PosterPriceTextEditDialog) editor.getSupportFragmentManager().findFragmentByTag("PosterPriceTextEditDialog");
    // The price goes into the right-hand field of priceValue before confirming.
    price.getViewBinding().priceValue.getRightEditText().setText("49.90");
    price.getViewBinding().confirmAction.performClick();
    Await.until(() -> shadowOf(engine).getLastEvaluatedJavascript().contains("49.90"));
    assertNull(editor.getSupportFragmentManager().findFragmentByTag("PosterPriceTextEditDialog"));
  }

  @Test
  public void aSaveWithoutThePageHeightFails() throws Exception {
    // openEditor needs the app started and the backend running before the route is followed.
    AppStart.run();
    Backend.start();
    PosterEditActivity editor = openEditor();
    WebView engine = (WebView) Views.find(editor.getWindow().getDecorView(), AgWebview.class).getView();
    YZBaseWebView.JsBridgeManager bridge =
        (YZBaseWebView.JsBridgeManager) shadowOf(engine).getJavascriptInterface(YZBaseWebView.JsBridgeManager.NAME);

    // This savePoster call omits pageHeight, so the save cannot go ahead.
    bridge.call("{\"name\":\"doAction\",\"params\":{\"action\":\"savePoster\"},\"callback\":\"onSaved\"}");
    shadowOf(Looper.getMainLooper()).idle();
    String answer = shadowOf(engine).getLastEvaluatedJavascript();
    // The failure reaches the 'onSaved' callback with an object holding a code as its first
    // argument.
    assertTrue(answer, answer.contains("'onSaved'") && answer.contains("fun({\"code\""));
  }

  @Test
  public void thePriceFieldTakesATypedOverPriceAndRefusesAPasteWithTwoDots() throws Exception {
    Application app = AppStart.run();
    Backend.start();
    PosterEditActivity editor = openEditor();
    WebView engine = (WebView) Views.find(editor.getWindow().getDecorView(), AgWebview.class).getView();
    YZBaseWebView.JsBridgeManager bridge =
        (YZBaseWebView.JsBridgeManager) shadowOf(engine).getJavascriptInterface(YZBaseWebView.JsBridgeManager.NAME);
    // The same price call and tip confirmation as in the first test lead to the price dialog.
    bridge.call("{\"name\":\"doAction\",\"params\":{\"action\":\"textChange\",\"text\":\"59\",\"isPrice\":true},\"callback\":\"onPrice\"}");
    shadowOf(Looper.getMainLooper()).idle();
    Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.confirm)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PosterPriceTextEditDialog price =
        (PosterPriceTextEditDialog) editor.getSupportFragmentManager().findFragmentByTag("PosterPriceTextEditDialog");
    // Editing the field's Editable through replace runs its input filters, as typing or pasting
    // would.
    Editable field = price.getViewBinding().priceValue.getRightEditText().getText();

    // the seller selects the whole price and types 4; a pasted "1.2.3" is no number and leaves it
    field.replace(0, field.length(), "4");
    assertEquals("4", field.toString());
    // Inserting "1.2.3" after the 4 would give "41.2.3", which is no number, so the field stays
    // "4".
    field.replace(1, 1, "1.2.3");
    assertEquals("4", field.toString());
    // a decimal, then a digit typed over its last one
    field.replace(1, 1, ".25");
    // Replacing index 3 to 4, the final 5, with 9 gives "4.29".
    field.replace(3, 4, "9");
    assertEquals("4.29", field.toString());
  }

  /** The editor as the poster route opens it, on the stand-in's editor page. */
  private static PosterEditActivity openEditor() {
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // The posterUrl query names the editor page for the route; the started intent is read from the
    // bare activity's shadow.
    Navigator2.instance.navigate(from, "agmax://marketing/poster/edit?posterUrl=https://h5.example/live/shop/poster-tool/edit",
        null, -1, -1, -1, -1);
    PosterEditActivity editor = Robolectric.buildActivity(PosterEditActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    // Idling lets the editor load its page before the test looks up the web view.
    shadowOf(Looper.getMainLooper()).idle();
    return editor;
  }

  /** The list row a view sits in. */
  private static View rowOf(View view) {
    // The view must sit inside a RecyclerView, or the climb reaches a parent that is not a View
    // and the cast fails.
    while (!(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    return view;
  }

  /** The bridge calls the editor page makes, as the stand-in serves it: savePoster, then posterGoods. */
  private static List<String> bridgeCalls(String url) throws Exception {
    String html;
    // The editor HTML is read from the URL the engine loaded, as the backend serves it.
    try (InputStream in = new URL(url).openStream()) {
      html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    List<String> calls = new ArrayList<>();
    // The lazy group captures the text between YZJsBridge.call(' and the nearest '), so each match
    // is one call's JSON string.
    Matcher call = Pattern.compile("YZJsBridge\\.call\\('(.*?)'\\)").matcher(html);
    while (call.find()) {
      calls.add(call.group(1));
    }
    // Exactly two calls are required, so get(0) and get(1) refer to savePoster and posterGoods.
    assertEquals(2, calls.size());
    return calls;
  }
}
