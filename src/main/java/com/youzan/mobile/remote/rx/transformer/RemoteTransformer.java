package com.youzan.mobile.remote.rx.transformer;

import android.content.Context;

import com.youzan.mobile.remote.response.BaseResponse;

import retrofit2.Response;

import unnamed.Observable2;

/**
 * 远程请求的转换器
 */
@Deprecated
public class RemoteTransformer<R extends BaseResponse> implements Observable2.Transformer<Response<R>, R> {

  private Context context;

  public RemoteTransformer(Context context) {
    this.context = context;
  }

  @Override
  public Observable2<R> call(Observable2<Response<R>> observable) {
    // Threading is applied first, so the error check in map runs on the main thread.
    return observable
        .compose(new SchedulerTransformer<Response<R>>())
        .compose(new ErrorCheckerTransformer<Response<R>, R>(context));
  }
}
