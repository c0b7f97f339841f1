/*
 * Checks that the lucky bag search page sends the typed word on the keyboard's search action and
 * shows the gifts the backend finds. It also checks that a blank word leaves the search name empty
 * and the list untouched. AppStart.run runs before each test, so both tests start from a started
 * app.
 */
package com.zendador.max.homepage.luckybag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import com.zendador.max.homepage.luckybag.activity.LuckyBagSearchActivity;
import com.zendador.max.homepage.tab.vo.PoolItemInfo;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import standin.Views;

/**
 * Lucky bag search: the word typed and sent from the keyboard asks the backend for the gifts
 * whose title holds it, and the grid shows them; a blank word asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class LuckyBagSearchTest {

  @Before
  public void start() throws Exception {
    AppStart.run();
  }

  @Test
  public void theGiftsFoundForTheWordAreShown() throws Exception {
    LuckyBagSearchActivity page = Robolectric.buildActivity(LuckyBagSearchActivity.class).setup().get();
    page.getViewBinding().editText.setText("tea gift");
    // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
    page.getViewBinding().editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    // The same list instance is polled, so results must be added into it rather than replace it.
    List<Object> gifts = page.getSearchVm().getDataList();
    Await.until(() -> !gifts.isEmpty());
    // For "tea gift" exactly one gift is expected, titled "Tea gift set".
    assertEquals(1, gifts.size());
    assertEquals("Tea gift set", ((PoolItemInfo) gifts.get(0)).getTitle());
    RecyclerView grid = page.getViewBinding().recyclerView;
    // Measuring and laying out at a fixed 1080 by 1920 makes the grid create and bind its rows,
    // which the text search below needs.
    grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 1080, 1920);
    assertTrue(Views.findText(grid, "Tea gift set") != null);
  }

  @Test
  public void aBlankWordAsksNothing() {
    LuckyBagSearchActivity page = Robolectric.buildActivity(LuckyBagSearchActivity.class).setup().get();
    page.getViewBinding().editText.setText("  ");
    page.getViewBinding().editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The main looper is idled once because nothing is awaited; any request the blank word started
    // would run here.
    shadowOf(Looper.getMainLooper()).idle();
    // The blank word ends up as an empty name parameter.
    assertEquals("", page.getSearchVm().getSearchParams().get("name"));
    assertTrue(page.getSearchVm().getDataList().isEmpty());
  }
}
