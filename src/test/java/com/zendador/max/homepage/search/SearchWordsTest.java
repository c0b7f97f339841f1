package com.zendador.max.homepage.search;

import static com.zendador.max.homepage.Answers.await;
import static com.zendador.max.homepage.Answers.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankBean;
import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankWrapper;
import com.zendador.max.homepage.newtrend.viewmodel.NewTrendHotPointViewModel;
import com.zendador.max.homepage.search.sug.data.KeywordsDTO;
import com.zendador.max.homepage.search.viewmodel.SearchViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;

/**
 * Search suggestions and the trend rank come from the backend: what the user types is suggested
 * from the words, and what is asked for most climbs the rank.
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
    SearchViewModel search = viewModel(SearchViewModel.class);
    search.fetchKeywords("sneak");
    KeywordsDTO keywords = await(search.getKeywordsLiveData());
    assertEquals("sneak", keywords.getInputValue());
    assertEquals("sneakers", keywords.getItems().get(0));

    NewTrendHotPointViewModel trend = viewModel(NewTrendHotPointViewModel.class);
    for (int i = 0; i < 5; i++) {
      search.fetchKeywords("tote");
      await(search.getKeywordsLiveData());
    }
    trend.loadHotPointRank();
    NewTrendHotPointRankWrapper rank = await(trend.getRankLiveData());
    NewTrendHotPointRankBean first = rank.getItems().get(0);
    assertEquals("tote bag", first.getName());
    assertTrue(first.getHotNumber() >= 5);
    assertTrue(first.getTarget().startsWith("agmax://search/result"));
  }

  @Test
  public void blankInputClearsTheSuggestionsWithoutAsking() {
    SearchViewModel search = viewModel(SearchViewModel.class);
    search.fetchKeywords("  ");
    KeywordsDTO keywords = search.getKeywordsLiveData().getValue();
    assertNotNull(keywords);
    assertEquals(null, keywords.getItems());
  }
}
