/*
 * Retrofit call-adapter factory that takes the Observable from the next adapter for the same type
 * and moves its emissions onto the Android main thread; the thread on which the request runs is
 * left to the delegate.
 */
package com.youzan.mobile.remote.rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * 将输出从background线程转到UI主线程
 */

public class Rxjava1ObserveOnMainThreadCallAdapterFactory extends CallAdapter.Factory {

  @Override
  public CallAdapter<?, ?> get(final Type type, Annotation[] annotations, final Retrofit retrofit) {
    // Non-Observable types return null so another factory adapts them.
    if (getRawType(type) != Observable.class) {
      return null;
    }

    final CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, type, annotations);
    return new CallAdapter<Object, Object>() {

      @Override
      public Type responseType() {
        return delegate.responseType();
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object adapt(final Call<Object> call) {
        // observeOn changes only where onNext, onError and onCompleted are delivered, not where
        // the call executes.
        return ((Observable) ((CallAdapter<Object, Object>) delegate).adapt(call)).observeOn(AndroidSchedulers.mainThread());
      }
    };
  }
}
