/*
 * Opens the city page from its route, with the test object registered on the app's event bus so
 * that onCity records the CitySelectEvent the page posts. After idling, the full city list must be
 * longer than the hot list. The hot list is laid out by hand, and a tap on its third row must pick
 * 杭州 and close the page.
 */
package com.zendador.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.address.ui.mine.CityActivity;
import com.zendador.max.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.AppEventBus;
import unnamed.CitySelectEvent;

import standin.AppStart;

/** The city page from its route lists the hot cities and all cities; a tap picks the city. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class CityPickTest {

  /**
   * Set by onCity and still null if no event was posted, in which case the assertion below throws
   * a NullPointerException.
   */
  private CitySelectEvent picked;

  @Subscribe
  public void onCity(CitySelectEvent event) {
    picked = event;
  }

  @Test
  public void aTappedHotCityIsPicked() throws Exception {
    Intent route = AddressPages.route("/address/city");
    // Registration comes before the page opens, so that no event posted by the page is missed.
    AppEventBus.INSTANCE.register(this);
    CityActivity page = AddressPages.open(CityActivity.class, route);
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView hot = page.findViewById(R.id.search_result_list);
    RecyclerView all = page.findViewById(R.id.content_list);
    assertTrue(all.getAdapter().getItemCount() > hot.getAdapter().getItemCount());
    // The hot list is laid out by hand so that row 2 has a view holder to click.
    hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    hot.layout(0, 0, 1080, 1920);
    // Position 2 is the third hot city, which must be 杭州.
    hot.findViewHolderForAdapterPosition(2).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("杭州", picked.getCity().getName());
    assertTrue(page.isFinishing());
    AppEventBus.INSTANCE.unregister(this);
  }
}
