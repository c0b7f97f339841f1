package com.zendador.max.homepage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** Waits for what a view model gets back from the backend stand-in. */
public final class Answers {

  private Answers() {}

  public static <T extends ViewModel> T viewModel(Class<T> type) {
    return new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(type);
  }

  /** The next value the live data takes, idling the main looper while the request runs. */
  public static <T> T await(LiveData<T> data) throws InterruptedException {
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
