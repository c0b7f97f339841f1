/*
 * Checks that a link made for a goods item can be found on the link history page by its note. The
 * page is opened through its route and built from the recorded Intent. A single-goods link for
 * supply2 is then created directly through a PromoteViewModel scoped to that page, with a note
 * unique to the run. Finally the note is submitted in the page's search box, and the test waits
 * until the first fragment's adapter holds exactly that link with supply2 as its goods.
 */
package com.zendador.max.goods.promote.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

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
    // The route records its Intent on the application, not on an activity; the Intent is checked
    // to resolve to PromoteHistoryActivity before it is built.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to the history page", intent);
    assertEquals(PromoteHistoryActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    PromoteHistoryActivity page = Robolectric.buildActivity(PromoteHistoryActivity.class, intent).setup().get();

    String note = "note-" + System.nanoTime();
    List<GoodsParam> goods = new ArrayList<>();
    goods.add(new GoodsParam(null, null, "supply2", null));
    PromoteViewModel viewModel = new ViewModelProvider(page).get(PromoteViewModel.class);
    // updatePromote answers asynchronously; the result is read from getUpdateReturnLiveData once
    // it is non-null.
    viewModel.updatePromote(new GoodsParamList(null, null, null, note, 1, 0, goods, 0, null, null));
    Await.until(() -> viewModel.getUpdateReturnLiveData().getValue() != null);
    String link = viewModel.getUpdateReturnLiveData().getValue().getLink();
    assertNotNull(link);

    page.getViewBinding().editText.setText(note);
    // 3 is EditorInfo.IME_ACTION_SEARCH, so this acts like pressing the keyboard's search key
    // after typing the note.
    page.getViewBinding().editText.onEditorAction(3);
    ToolsBaseFragment single = page.fragments.get(0);
    // the page's first load may already list an earlier link: wait for the search's answer
    Await.until(() -> single.historyAdapter != null && single.getHistoryAdapter().getData().size() == 1
        && link.equals(((PromoteHistoryObj) single.getHistoryAdapter().getData().get(0)).getExtUrl()));
    // The wait required exactly one row whose URL is this link, so the first row is the created
    // link.
    PromoteHistoryObj row = (PromoteHistoryObj) single.getHistoryAdapter().getData().get(0);
    assertEquals(link, row.getExtUrl());
    assertEquals("supply2", row.getGoods().get(0).getAlias());
  }
}
