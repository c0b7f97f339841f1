/*
 * Opens the promotion-link history page through the router and checks it in two ways. The first
 * test creates a link through PromoteViewModel, searches the page by that link's note, and waits
 * until the first fragment's adapter holds only that link. The second puts one hand-made row with
 * a long goods title into the adapter. It then checks the rendered title under native graphics,
 * where text is actually measured.
 */
package com.zendador.max.goods.promote.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.goods.databinding.GoodsItemPromoteHistorySingleBinding;
import com.zendador.max.goods.promote.data.Good;
import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.data.PromoteHistoryObj;
import com.zendador.max.goods.promote.vm.PromoteViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.AppStart;
import unnamed.Navigator2;
import standin.Await;

/**
 * A promotion link the app creates for a goods item is listed on the link history page
 * (agmax://share/promotion), found by the note searched in the page's search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PromoteHistoryTest {

  @Test
  public void createdLinkIsListedAndFoundByItsNote() throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, "/share/promotion?index=0", null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to the history page", intent);
    assertEquals(PromoteHistoryActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    PromoteHistoryActivity page = Robolectric.buildActivity(PromoteHistoryActivity.class, intent).setup().get();

    // The nanoTime suffix makes the note unique, so a search for it matches only this run's link.
    String note = "note-" + System.nanoTime();
    List<GoodsParam> goods = new ArrayList<>();
    // Only the alias is set, naming the goods item the link promotes.
    goods.add(new GoodsParam(null, null, "supply2", null));
    PromoteViewModel viewModel = new ViewModelProvider(page).get(PromoteViewModel.class);
    viewModel.updatePromote(new GoodsParamList(null, null, null, note, 1, 0, goods, 0, null, null));
    // The update answers asynchronously; its returned object carries the created link.
    Await.until(() -> viewModel.getUpdateReturnLiveData().getValue() != null);
    String link = viewModel.getUpdateReturnLiveData().getValue().getLink();
    assertNotNull(link);

    page.getViewBinding().editText.setText(note);
    // Action id 3 is EditorInfo.IME_ACTION_SEARCH, so this triggers the page's search as the
    // keyboard's search key would.
    page.getViewBinding().editText.onEditorAction(3);
    ToolsBaseFragment single = page.fragments.get(0);
    // the page's first load may already list an earlier link: wait for the search's answer
    Await.until(() -> single.historyAdapter != null && single.getHistoryAdapter().getData().size() == 1
        && link.equals(((PromoteHistoryObj) single.getHistoryAdapter().getData().get(0)).getExtUrl()));
    PromoteHistoryObj row = (PromoteHistoryObj) single.getHistoryAdapter().getData().get(0);
    assertEquals(link, row.getExtUrl());
    assertEquals("supply2", row.getGoods().get(0).getAlias());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the title is measured as it is drawn
  public void aLongGoodsTitleIsCutOnceToItsTwoLinesAndKeepsItsLastCharacter() throws Exception {
    Application app = AppStart.run();
    Navigator2.INSTANCE.navigate(app, "/share/promotion?index=0", null, -1, -1, -1, -1);
    PromoteHistoryActivity page = Robolectric.buildActivity(PromoteHistoryActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    PromoteHistoryFragment single = (PromoteHistoryFragment) page.fragments.get(0);
    // Waiting for the first load keeps that load's answer from replacing the row set below.
    Await.until(() -> single.getViewModel().getHistoryLiveData().getValue() != null);

    String title = "Organic cotton T-shirt with a relaxed fit, a ribbed crew neck and short sleeves, white, size XL";
    List<Good> goods = new ArrayList<>();
    goods.add(new Good("supply1", "", title, false));
    List<Object> rows = new ArrayList<>();
    // The row's only goods item is the long title, so position 0 shows it.
    rows.add(new PromoteHistoryObj("", goods, 1, 0, "", "0", null, 1, null, null));
    single.getHistoryAdapter().setList(rows);
    RecyclerView list = single.getViewBinding().recyclerView;
    Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
    // Idling runs the posted layout passes, so the text and its layout reflect the title's
    // two-line cut.
    shadowOf(Looper.getMainLooper()).idle();
    TextView shown = GoodsItemPromoteHistorySingleBinding.bind(list.findViewHolderForAdapterPosition(0).itemView).goodsTitleText;
    String text = shown.getText().toString();
    // The title ends in "XL", so a kept last character means the text ends with "...L". Everything
    // before those four characters must be an unchanged prefix of the title.
    assertTrue(text, text.endsWith("...L") && title.startsWith(text.substring(0, text.length() - 4)));
    // Zero ellipsized characters on the last line shows the layout did not cut the text a second
    // time.
    assertEquals(0, shown.getLayout().getEllipsisCount(shown.getLineCount() - 1));
  }
}
