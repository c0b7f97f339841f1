package com.zendador.max.homepage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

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

import standin.backend.Backend;

/**
 * Search suggestions and the trend rank come from the backend: what the user types is suggested
 * from the words, and what is asked for most climbs the rank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchWordsTest {

  private final ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());

  @Before
  public void startBackend() throws Exception {
    Backend.start();
  }

  @Test
  public void typedWordsAreSuggestedAndClimbTheTrendRank() throws Exception {
    SearchViewModel search = provider.get(SearchViewModel.class);
    search.fetchKeywords("sneak");
    KeywordsDTO keywords = await(search.getKeywordsLiveData());
    assertEquals("sneak", keywords.getInputValue());
    assertEquals("sneakers", keywords.getItems().get(0));

    NewTrendHotPointViewModel trend = provider.get(NewTrendHotPointViewModel.class);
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
    SearchViewModel search = provider.get(SearchViewModel.class);
    search.fetchKeywords("  ");
    KeywordsDTO keywords = search.getKeywordsLiveData().getValue();
    assertNotNull(keywords);
    assertEquals(null, keywords.getItems());
  }

  private static <T> T await(LiveData<T> data) throws InterruptedException {
    T before = data.getValue();
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (data.getValue() != null && data.getValue() != before) {
        return data.getValue();
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no answer from the backend");
  }
}
