/*
 * Adds observeOn(main thread) after whatever the next factory builds for an Observable service
 * method. Because nextCallAdapter chains factories in registration order, operators from factories
 * registered after this one run before the thread switch.
 */
package com.youzan.mobile.remote.rx2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Delivers the results of Observable services on the main thread. Other return types are left
 * to the next factory.
 */
public class Rxjava2ObserveOnMainThreadCallAdapterFactory extends CallAdapter.Factory {

  @Override
  public CallAdapter<?, ?> get(final Type type, Annotation[] annotations, final Retrofit retrofit) {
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
        // The delegate must return an Observable; the cast fails otherwise.
        return ((Observable<Object>) ((CallAdapter<Object, Object>) delegate).adapt(call)).observeOn(AndroidSchedulers.mainThread());
      }
    };
  }
}
