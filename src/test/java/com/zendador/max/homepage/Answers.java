/*
 * Small helpers for tests that drive view models directly: one builds a view model in a fresh
 * store, the other waits for live data to move to a new value.
 */
package com.zendador.max.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import standin.Await;

/** Waits for what a view model gets back from the backend stand-in. */
public final class Answers {

  private Answers() {}

  public static <T extends ViewModel> T viewModel(Class<T> type) {
    // Every call uses a new ViewModelStore, so each call returns a distinct instance made by the
    // no-argument factory.
    return new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(type);
  }

  /** The next value the live data takes, idling the main looper while the request runs. */
  public static <T> T await(LiveData<T> data) throws InterruptedException {
    // The current value is remembered so that a stale earlier answer is not returned. The
    // comparison is by identity, so an equal but newly posted object still counts as new.
    T before = data.getValue();
    Await.until(() -> data.getValue() != null && data.getValue() != before);
    return data.getValue();
  }
}
