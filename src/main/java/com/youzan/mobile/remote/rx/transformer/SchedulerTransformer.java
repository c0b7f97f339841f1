/*
 * Subscribes on RxThreadManager's executor when one is set, otherwise on the Rx io scheduler, and
 * always delivers results on the Android main thread.
 */
package com.youzan.mobile.remote.rx.transformer;

import com.youzan.mobile.remote.RxThreadManager;

import java.util.concurrent.ExecutorService;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * 在后台线程订阅，在主线程接收结果
 */
@Deprecated
public class SchedulerTransformer<T> implements Observable.Transformer<T, T> {

  public static <T> SchedulerTransformer<T> create() {
    return new SchedulerTransformer<>();
  }

  @Override
  public Observable<T> call(Observable<T> observable) {

    // Read on each call, so setting an executor later affects only streams composed after that.
    ExecutorService executorService = RxThreadManager.getExecutorService();
    if (executorService != null) {
      return observable
          .subscribeOn(Schedulers.from(executorService))
          .observeOn(AndroidSchedulers.mainThread());
    } else {
      return observable
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
  }
}
