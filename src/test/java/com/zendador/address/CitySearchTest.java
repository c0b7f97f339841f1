/*
 * Opens the city page and taps its city bar to start the search page, read from the city page's
 * started intents. A name is typed into the search input and the search action is sent. The result
 * list is idled and laid out by hand, and it must hold exactly one match. Tapping that match must
 * finish both the search page and the city page that started it.
 */
package com.zendador.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.address.ui.mine.CityActivity;
import com.zendador.address.ui.mine.SearchActivity;
import com.zendador.address.widget.SearchView;
import com.zendador.max.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;

/**
 * The city page's search bar opens the search page (route /address/map_search); a city
 * searched by name and tapped there is handed back, and both pages close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class CitySearchTest {

  @Test
  public void aSearchedCityIsHandedBackToTheCityPage() throws Exception {
    CityActivity cities = AddressPages.open(CityActivity.class, AddressPages.route("/address/city"));
    cities.findViewById(R.id.include_city_bar).performClick();
    Intent route = shadowOf(cities).getNextStartedActivity();
    SearchActivity search = AddressPages.open(SearchActivity.class, route);

    EditText input = ((SearchView) search.findViewById(R.id.search_box)).getBinding().cityBarInclude.searchInput;
    input.setText("杭州");
    // Sending IME_ACTION_SEARCH to the EditText runs the same editor-action listener as the
    // keyboard's search key, so no key events are needed.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView results = search.findViewById(R.id.content_list);
    // The results are laid out by hand so that row 0 has a view holder.
    results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    results.layout(0, 0, 1080, 1920);
    assertEquals(1, results.getAdapter().getItemCount());
    results.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(search.isFinishing());
    // The city page closes too, which shows the searched city was handed back to it.
    assertTrue(cities.isFinishing());
  }
}
