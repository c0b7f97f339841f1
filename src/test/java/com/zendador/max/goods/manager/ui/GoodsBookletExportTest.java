/*
 * Drives a tag's booklet export end to end. One GoodsViewModel makes a tag, takes a supply item
 * into the shop and files it under the tag. The test then opens the tag's goods page from its row
 * and uses the export dialog twice. The first option's file is located by FileResolver from the
 * progress's download link and opened as a zip to check its text. The second option's picture is
 * compared byte for byte with the file the backend serves. Each step waits on the page's progress
 * views, since the work finishes on later looper turns.
 */
package com.zendador.max.goods.manager.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.goods.manager.data.BookletTaskProgressDTO;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.manager.widget.ExportBookletDialog;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.FileResolver;
import unnamed.Navigator2;
import unnamed.UrlConfig;
import unnamed.ViewIds;

/**
 * A tag's goods page, opened by the tag's row on the tags page, exports the tag's booklet and
 * its pictures; the booklet the stand-in makes from the tag's goods and the goods' picture are
 * downloaded and saved, and the page shows them done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsBookletExportTest {

  @Test
  public void bookletOfATagIsExportedAndSaved() throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, UrlConfig.LABEL_LIST, null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    GoodsLabelManageActivity labels = Robolectric.buildActivity(GoodsLabelManageActivity.class, intent).setup().get();
    // The labels page's own view model is used, so the rows it loads appear in list.
    GoodsViewModel viewModel = labels.getGoodsViewModel$Goods_release();
    RecyclerView list = labels.getViewBinding().recyclerView;
    String name = "booklet-" + System.nanoTime();

    // a tag with one goods item of the shop in it
    GoodsViewModel.loadSourceProgressDefault(viewModel, name, false, 2, null);
    Await.until(() -> row(list, name) >= 0);
    viewModel.loadCreateWindow(false, "supply4", 72L);
    Await.until(() -> Boolean.TRUE.equals(viewModel.getStatusFlag().getValue()));
    // Files supply4 under the tag; the loading flag turning true is the signal waited on.
    viewModel.queryGoodsByIds(new String[] {"supply4"}, new String[] {name}, 0, false);
    Await.until(() -> Boolean.TRUE.equals(viewModel.getLoadingFlag().getValue()));

    // the tag's row opens its goods page, as a tap on it does
    BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
    // The row is fetched before the click so its id is at hand for the picture's file name below.
    GoodsLabelInfoItem tag = (GoodsLabelInfoItem) rows.getData().get(row(list, name));
    rows.getOnItemClickListener().onItemClick(rows, list, row(list, name));
    Intent open = shadowOf(labels).getNextStartedActivity();
    assertEquals(GoodsLabelRemoveActivity.class.getName(),
        labels.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    GoodsLabelRemoveActivity page = Robolectric.buildActivity(GoodsLabelRemoveActivity.class, open).setup().visible().get();
    // The page's adapter must hold exactly the one item filed above; a count of 0 or 2 keeps
    // waiting.
    Await.until(() -> page.getCommonAdapter().getData().size() == 1);

    // export: the page's button opens the dialog, whose first option makes the booklet
    page.getViewBinding().labelButton.performClick();
    // The dialog is a fragment added under the tag ExportBookletDialog, found through the fragment
    // manager once attached.
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("ExportBookletDialog") != null);
    ExportBookletDialog dialog = (ExportBookletDialog) page.getSupportFragmentManager().findFragmentByTag("ExportBookletDialog");
    dialog.getViewBinding().primaryOption.performClick();
    // secondProgress going GONE is taken as the booklet download finishing.
    Await.until(() -> page.getViewBinding().header.secondProgress.getVisibility() == View.GONE); // downloaded

    BookletTaskProgressDTO progress = page.getGoodsViewModel$max_app().getBookletProgress().getValue();
    assertNotNull(progress);
    // FileResolver maps the download link and the .pptx suffix to the local file the page saved.
    File saved = FileResolver.INSTANCE.resolveFile(progress.getPpt().getDownloadLink(), ".pptx");
    assertTrue(saved.exists());
    // A .pptx file is a zip container, so ZipFile reads it; its goods.txt entry must contain the
    // text Desk lamp.
    try (ZipFile zip = new ZipFile(saved)) {
      String text = new String(zip.getInputStream(zip.getEntry("goods.txt")).readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(text, text.contains("Desk lamp"));
    }
    // The header's third text shows the tag name plus .pptx, for example booklet-123.pptx.
    assertEquals(name + ".pptx", page.getViewBinding().header.thirdText.getText().toString());
    assertEquals(View.VISIBLE, page.getViewBinding().header.secondButton.getVisibility()); // shown done

    // the dialog's other option downloads the tag's pictures; the page asks after the task a second later
    page.getViewBinding().labelButton.performClick();
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("ExportBookletDialog") != null);
    dialog = (ExportBookletDialog) page.getSupportFragmentManager().findFragmentByTag("ExportBookletDialog");
    dialog.getViewBinding().secondaryOption.performClick();
    // The page polls the picture task a second later, so each poll idles the main looper for one
    // second of clock time before checking firstProgress.
    Await.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      return page.getViewBinding().header.firstProgress.getVisibility() == View.GONE;
    });
    String url = page.getGoodsViewModel$max_app().getBookletProgress().getValue().getImage().getUrls().get(0);
    File picture = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName()),
        FileResolver.INSTANCE.fileName(url, String.valueOf(tag.getId()))); // the tag's id is the first export's prefix
    // The max.backend system property gives the backend's base URL; the saved picture must match
    // the served bytes exactly.
    try (InputStream served = new URL(System.getProperty("max.backend") + "/img/supply4.png").openStream()) {
      assertArrayEquals(served.readAllBytes(), Files.readAllBytes(picture.toPath()));
    }
    assertEquals(View.VISIBLE, page.getViewBinding().header.firstButton.getVisibility());

    // the row's off-shelf button reaches the page's handler, and the stand-in takes the item off
    Views.tap(page.getViewBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.offline_button));
    // Waits for the latest toast to read the expected text; String.valueOf turns a missing toast
    // into "null", so the wait keeps going.
    Await.until(() -> "下架成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
  }

  /**
   * Returns the first adapter position whose GoodsLabelInfoItem has the tag name, or -1; rows of
   * other types are skipped.
   */
  private static int row(RecyclerView list, String name) {
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    for (int i = 0; i < adapter.getData().size(); i++) {
      Object item = adapter.getData().get(i);
      if (item instanceof GoodsLabelInfoItem && name.equals(((GoodsLabelInfoItem) item).getTag())) {
        return i;
      }
    }
    return -1;
  }
}
