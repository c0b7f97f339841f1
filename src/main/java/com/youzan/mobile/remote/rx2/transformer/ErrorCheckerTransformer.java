/*
 * Applies the RxJava 1 checker's check to each Response, turning it into its body type R. Any
 * exception check throws ends the stream through onError, because map forwards mapper failures.
 */
package com.youzan.mobile.remote.rx2.transformer;

import android.content.Context;

import com.youzan.mobile.remote.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import retrofit2.Response;

/**
 * 错误检查转换器: the checks of the RxJava 1 transformer, applied to an RxJava 2 stream.
 */
public class ErrorCheckerTransformer<T extends Response<R>, R extends BaseResponse> implements ObservableTransformer<T, R>,
    SingleTransformer<T, R> {

  /**
   * One checker per transformer, shared by every stream it is applied to.
   */
  private final com.youzan.mobile.remote.rx.transformer.ErrorCheckerTransformer<T, R> checker;

  public ErrorCheckerTransformer(Context context) {
    checker = new com.youzan.mobile.remote.rx.transformer.ErrorCheckerTransformer<>(context);
  }

  @Override
  public ObservableSource<R> apply(Observable<T> observable) {
    return observable.map(checker::check);
  }

  @Override
  public SingleSource<R> apply(Single<T> single) {
    return single.map(checker::check);
  }
}
