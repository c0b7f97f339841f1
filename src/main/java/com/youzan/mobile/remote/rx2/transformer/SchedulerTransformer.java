/*
 * Moves subscription onto RxThreadManager's executor when one is set, otherwise onto the io
 * scheduler, and delivers every result and error on the Android main thread, for both Observable
 * and Single.
 */
package com.youzan.mobile.remote.rx2.transformer;

import com.youzan.mobile.remote.RxThreadManager;

import java.util.concurrent.ExecutorService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在后台线程订阅，在主线程接收结果
 */
public class SchedulerTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

  /**
   * Factory method that lets the type argument be inferred at the compose call.
   */
  public static <T> SchedulerTransformer<T> create() {
    return new SchedulerTransformer<>();
  }

  @Override
  public ObservableSource<T> apply(Observable<T> observable) {
    // A shared executor from RxThreadManager is preferred when set; otherwise the io scheduler is
    // used.
    ExecutorService executorService = RxThreadManager.getExecutorService();
    // The executor is read on each apply, so setting it later affects only streams composed
    // afterwards.
    if (executorService != null) {
      // subscribeOn decides where the upstream work, such as the HTTP call, starts; observeOn then
      // moves each signal to the main looper.
      return observable
          .subscribeOn(Schedulers.from(executorService))
          .observeOn(AndroidSchedulers.mainThread());
    } else {
      return observable
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
  }

  /** A single-response call gets the same threads. */
  @Override
  public SingleSource<T> apply(Single<T> single) {
    ExecutorService executorService = RxThreadManager.getExecutorService();
    if (executorService != null) {
      return single
          .subscribeOn(Schedulers.from(executorService))
          .observeOn(AndroidSchedulers.mainThread());
    } else {
      return single
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
  }
}
