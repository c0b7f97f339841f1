package com.zendador.max.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.R;
import com.zendador.max.goods.detail.data.GoodsDetailVm;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialDetailFragment;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialPicFragment;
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
 * Job 55: the goods' promotion materials, opened by the detail page's bridge ("goods/openPromotion")
 * on the detail the view model fetched; a picture selected there is downloaded into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PromoteMaterialDownloadTest {

  @Test
  public void selectedPictureIsSavedToTheGallery() throws Exception {
    Application app = AppStart.run();
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GoodsDetailVm vm = new ViewModelProvider(page).get(GoodsDetailVm.class);
    vm.loadDetail(false, 5004L, "supply4", 72L, null, null, "");
    Await.until(() -> vm.getDetail().getValue() != null);
    CacheManager.INSTANCE.getCache().putString("supply4", JsonTool.INSTANCE.toJson(vm.getDetail().getValue()));
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, "goods/openPromotion", Map.of("alias", "supply4")),
        new RemoteCall.Result() {
          @Override public void success(Map<String, ?> map) { }
          @Override public void notImplemented() { throw new AssertionError("not implemented"); }
          @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
        });

    Await.until(() -> picPage(page) != null && picPage(page).getView() != null);
    RecyclerView grid = picPage(page).getViewBinding().recyclerView;
    Await.until(() -> grid.getChildCount() == 1);
    grid.getChildAt(0).findViewById(R.id.imageFrame).performClick(); // select the one picture
    PromoteMaterialDetailFragment sheet =
        (PromoteMaterialDetailFragment) page.getSupportFragmentManager().findFragmentByTag("PromoteMaterialDetailFragment");
    TextView download = sheet.getViewBinding().subtitleText;
    assertEquals(app.getString(R.string.downloadPictureCount, 1), download.getText().toString());
    download.performClick();

    String url = picPage(page).getMaterials().get(0).getMaterialUrl();
    File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName()),
        FileResolver.INSTANCE.fileName(url, ""));
    // done: the selection is cleared, and the gallery holds the picture the backend serves
    Await.until(() -> download.getText().toString().equals(app.getString(R.string.downloadPictureCount, 0)));
    try (InputStream served = new URL(System.getProperty("max.backend") + "/img/supply4.png").openStream()) {
      assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
    }
  }

  private static PromoteMaterialPicFragment picPage(AppCompatActivity page) {
    return (PromoteMaterialPicFragment) page.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof PromoteMaterialPicFragment).findFirst().orElse(null);
  }
}
