/*
 * Types the same word five times, waiting each time for its suggestion and then for the cleared
 * field to hide the suggestions. A fresh search page must then rank that word first, with a heat
 * of at least five, a search-result deep link as its target, and its heat text shown in its row. A
 * second test checks that blank input clears the suggestions synchronously.
 */
package com.zendador.max.homepage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankBean;
import com.zendador.max.homepage.search.sug.data.KeywordsDTO;
import com.zendador.max.homepage.search.viewmodel.SearchViewModel;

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
import unnamed.StringIds;

/**
 * The search page: what the user types is suggested from the backend's words, and what is asked
 * for most climbs the trend rank the page shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchWordsTest {

  @Before
  public void start() throws Exception {
    AppStart.run();
  }

  @Test
  public void typedWordsAreSuggestedAndClimbTheTrendRank() throws Exception {
    SearchActivity asking = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
    EditText input = asking.getViewBinding().searchBarLayout.getSearchEdit();
    View suggestions = asking.getViewBinding().searchView;
    // Five rounds bring the word's count to at least five, which the rank check below relies on.
    for (int i = 0; i < 5; i++) {
      input.setText("tote");
      // Each round waits for the suggestion, so every request has finished before the next one
      // starts.
      Views.awaitText(suggestions, "tote bag");
      input.setText(""); // an empty field hides the suggestions and asks nothing
      Await.until(() -> suggestions.getVisibility() == View.GONE);
    }

    // A new page loads the rank afresh, after all the searches have been made.
    SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
    Await.until(() -> !page.mHotPointAdapter.getData().isEmpty());
    NewTrendHotPointRankBean first = page.mHotPointAdapter.getData().get(0);
    assertEquals("tote bag", first.getName());
    // The check is >= 5 rather than == 5, so counts left on the backend from earlier runs still
    // pass.
    assertTrue(first.getHotNumber() >= 5);
    assertTrue(first.getTarget().startsWith("agmax://search/result"));
    // its row shows how hot it is
    String heat = page.getString(StringIds.hot_number_desc, first.getHotNumberDesc());
    assertTrue(heat.contains(first.getHotNumberDesc()));
    Views.awaitText(page.getViewBinding().resultListContainer, heat);
  }

  @Test
  public void blankInputClearsTheSuggestionsWithoutAsking() {
    SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
    SearchViewModel search = page.getViewModel$HomePage_release();
    // A blank word publishes keywords with null items straight away, without a request, so the
    // value can be read without waiting.
    search.fetchKeywords("  ");
    KeywordsDTO keywords = search.getKeywordsLiveData().getValue();
    assertNotNull(keywords);
    assertEquals(null, keywords.getItems());
  }
}
