/*
 * Composes scheduling onto a background executor with main-thread delivery, then error checking
 * that unwraps each Response or fails with ErrorResponseException, so check and its login
 * broadcasts run on the main thread.
 */
package com.youzan.mobile.remote.rx.transformer;

import android.content.Context;

import com.youzan.mobile.remote.response.BaseResponse;

import retrofit2.Response;

import rx.Observable;

/**
 * 远程请求的转换器
 */
@Deprecated
public class RemoteTransformer<R extends BaseResponse> implements Observable.Transformer<Response<R>, R> {

  private Context context;

  public RemoteTransformer(Context context) {
    this.context = context;
  }

  @Override
  public Observable<R> call(Observable<Response<R>> observable) {
    return observable
        .compose(new SchedulerTransformer<Response<R>>())
        .compose(new ErrorCheckerTransformer<Response<R>, R>(context));
  }
}
