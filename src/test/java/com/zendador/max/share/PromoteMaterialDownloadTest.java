/*
 * Opens the promotion materials sheet on a bare activity. GoodsDetailVm fetches a detail, the
 * detail is cached as JSON under the alias, and the "goods/openPromotion" bridge call is
 * dispatched with that alias. The tests then find the picture, video and article tab fragments by
 * class among the activity's fragments, select materials and tap the sheet's subtitle to download.
 * The saved files are compared byte for byte with what the backend serves. The subtitle's count
 * returning to 0 marks the end of a download.
 */
package com.zendador.max.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.R;
import com.zendador.max.goods.detail.data.GoodsDetailVm;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialDetailFragment;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialPicFragment;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialPublicFragment;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialVideoFragment;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppStart;
import standin.Await;
import unnamed.CacheManager;
import unnamed.FileResolver;
import unnamed.JsonTool;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * The goods' promotion materials, opened by the detail page's bridge ("goods/openPromotion")
 * on the detail the view model fetched; the pictures or video selected there are downloaded into the
 * gallery, and an article opens in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PromoteMaterialDownloadTest {

  @Test
  public void selectedPictureIsSavedToTheGallery() throws Exception {
    Application app = AppStart.run();
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Item 5004, alias supply4 and supplier 72 select a detail with three pictures.
    PromoteMaterialDetailFragment sheet = openMaterials(page, 5004L, "supply4", 72L);

    // The tab fragments are added after the sheet opens, so the lookup is polled until both the
    // fragment and its view exist.
    Await.until(() -> page(page, PromoteMaterialPicFragment.class) != null && page(page, PromoteMaterialPicFragment.class).getView() != null);
    RecyclerView grid = page(page, PromoteMaterialPicFragment.class).getViewBinding().recyclerView;
    // Waiting for three child rows makes sure the clicks on the first and third land on rows that
    // are laid out.
    Await.until(() -> grid.getChildCount() == 3); // the item's three pictures
    grid.getChildAt(0).findViewById(R.id.imageFrame).performClick(); // select the first and the last
    grid.getChildAt(2).findViewById(R.id.imageFrame).performClick();
    TextView download = sheet.getViewBinding().subtitleText;
    // The subtitle serves as the download button and shows the selected count, which is 2 after
    // the two taps.
    assertEquals(app.getString(R.string.downloadPictureCount, 2), download.getText().toString());
    download.performClick();

    // done: the selection is cleared, and the gallery holds both pictures as the backend serves them
    Await.until(() -> download.getText().toString().equals(app.getString(R.string.downloadPictureCount, 0)));
    // Each saved file sits in the app's package folder under DCIM and is named by FileResolver
    // from the image URL. The expected bytes are fetched from the max.backend URL with the same
    // path.
    for (String picture : new String[] {"/img/supply4.png", "/img/supply4-3.png"}) {
      File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName()),
          FileResolver.INSTANCE.fileName("https://img.shop.example" + picture, ""));
      try (InputStream served = new URL(System.getProperty("max.backend") + picture).openStream()) {
        assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
      }
    }
  }

  @Test
  public void selectedVideoIsSavedAndAnArticleOpens() throws Exception {
    Application app = AppStart.run();
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    PromoteMaterialDetailFragment sheet = openMaterials(page, 5001L, "supply1", 71L); // opens on its video tab

    Await.until(() -> page(page, PromoteMaterialVideoFragment.class) != null && page(page, PromoteMaterialVideoFragment.class).getView() != null);
    RecyclerView videos = page(page, PromoteMaterialVideoFragment.class).getViewBinding().recyclerView;
    Await.until(() -> videos.getChildCount() == 1);
    videos.getChildAt(0).findViewById(R.id.imageFrame).performClick();
    TextView download = sheet.getViewBinding().subtitleText;
    assertEquals(app.getString(R.string.downloadVideoCount, 1), download.getText().toString());
    download.performClick();
    // The saved file's name is derived from the material's own URL, read from the fragment.
    String url = page(page, PromoteMaterialVideoFragment.class).getMaterials().get(0).getMaterialUrl();
    File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName()),
        FileResolver.INSTANCE.fileName(url, ""));
    Await.until(() -> download.getText().toString().equals(app.getString(R.string.downloadVideoCount, 0)));
    try (InputStream served = new URL(System.getProperty("max.backend") + "/video/supply1.mp4").openStream()) {
      assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
    }

    // the article tab: no download there; its article opens in the in-app browser
    sheet.getViewBinding().tabLayout.getTabAt(2).view.performClick();
    Await.until(() -> page(page, PromoteMaterialPublicFragment.class) != null && page(page, PromoteMaterialPublicFragment.class).getView() != null);
    assertEquals(View.GONE, sheet.getViewBinding().fragmentContainer.getVisibility());
    RecyclerView articles = page(page, PromoteMaterialPublicFragment.class).getViewBinding().recyclerView;
    Await.until(() -> articles.getChildCount() == 1);
    articles.getChildAt(0).performClick();
    // Tapping the article starts the in-app browser route, carrying the article address as its url
    // parameter.
    assertEquals("agmax://common/webview?url=https://h5.shop.example/article/supply1",
        shadowOf(page).getNextStartedActivity().getData().toString());
  }

  /** The detail page's promotion bridge ("goods/openPromotion") on the detail its view model fetched: the materials sheet. */
  private static PromoteMaterialDetailFragment openMaterials(AppCompatActivity page, long itemId, String alias, long supplierId)
      throws InterruptedException {
    // The view model is scoped to the bare activity; its detail is loaded for the item, alias and
    // supplier and then awaited.
    GoodsDetailVm vm = new ViewModelProvider(page).get(GoodsDetailVm.class);
    vm.loadDetail(false, itemId, alias, supplierId, null, null, "");
    Await.until(() -> vm.getDetail().getValue() != null);
    // The bridge request carries only the alias, so the fetched detail is first put in the cache
    // under that alias.
    CacheManager.INSTANCE.getCache().putString(alias, JsonTool.INSTANCE.toJson(vm.getDetail().getValue()));
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, "goods/openPromotion", Map.of("alias", alias)),
        new RemoteCall.Result() {
          @Override public void success(Map<String, ?> map) { }
          @Override public void notImplemented() { throw new AssertionError("not implemented"); }
          @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
        });
    // The sheet is added asynchronously, so its tag is polled before the cast.
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("PromoteMaterialDetailFragment") != null);
    return (PromoteMaterialDetailFragment) page.getSupportFragmentManager().findFragmentByTag("PromoteMaterialDetailFragment");
  }

  /**
   * Returns the first of the activity's fragments that is an instance of kind, or null; the waits
   * above poll on this.
   */
  private static <T> T page(AppCompatActivity page, Class<T> kind) {
    return page.getSupportFragmentManager().getFragments().stream()
        .filter(kind::isInstance).map(kind::cast).findFirst().orElse(null);
  }
}
