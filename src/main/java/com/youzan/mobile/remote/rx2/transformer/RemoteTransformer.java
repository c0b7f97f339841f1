/*
 * Chains SchedulerTransformer and ErrorCheckerTransformer on a Retrofit Response stream.
 * Subscription moves to a background thread, results come to the main thread, and each Response is
 * checked and unwrapped to its body R.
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
 * 远程请求的转换器
 */
public class RemoteTransformer<R extends BaseResponse> implements ObservableTransformer<Response<R>, R>,
    SingleTransformer<Response<R>, R> {

  /**
   * Held strongly for the transformer's lifetime and handed to each new ErrorCheckerTransformer.
   */
  private Context context;

  public RemoteTransformer(Context context) {
    this.context = context;
  }

  @Override
  public ObservableSource<R> apply(Observable<Response<R>> observable) {
    // Threading is applied first, so the error check in map runs on the main thread.
    return observable
        .compose(new SchedulerTransformer<Response<R>>())
        .compose(new ErrorCheckerTransformer<Response<R>, R>(context));
  }

  /** The same threading and checks for a single-response call. */
  @Override
  public SingleSource<R> apply(Single<Response<R>> single) {
    // Each apply builds fresh transformers, so the executor choice is read when the stream is
    // composed.
    return single
        .compose(new SchedulerTransformer<Response<R>>())
        .compose(new ErrorCheckerTransformer<Response<R>, R>(context));
  }
}
