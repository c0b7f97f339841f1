/*
 * Wraps the call adapter that the next registered factory builds for an RxJava 2 return type.
 * Every error the service stream emits is first converted by ThrowableHandler with the call's
 * request, then passed to each BifrostErrorHandler, then emitted in place of the original. Values
 * and completion pass through untouched, and the response type is the delegate's. The factory
 * builds nothing itself, so a factory that really adapts Rx types must be registered after it.
 */
package com.youzan.mobile.remote.rx2;

import com.youzan.mobile.remote.bifrost.BifrostErrorHandler;
import com.youzan.mobile.remote.exception.ThrowableHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Converts the errors of RxJava 2 service calls with ThrowableHandler and tells every handler
 * about them before passing them on. Other return types are left to the next factory.
 */
public class BifrostRx2ErrorWrapperCallAdapterFactory extends CallAdapter.Factory {

  /**
   * May be null or hold null entries; convert skips both.
   */
  private List<BifrostErrorHandler> errorHandlers;

  public BifrostRx2ErrorWrapperCallAdapterFactory(List<BifrostErrorHandler> errorHandlers) {
    this.errorHandlers = errorHandlers;
  }

  @Override
  public CallAdapter<?, ?> get(final Type type, Annotation[] annotations, final Retrofit retrofit) {
    final Class<?> rawType = getRawType(type);
    if (rawType != Observable.class && rawType != Single.class && rawType != Flowable.class
        && rawType != Maybe.class && rawType != Completable.class) {
      // Null tells Retrofit to try the next factory for this return type.
      return null;
    }

    // nextCallAdapter skips this factory; if no later factory handles the type, Retrofit throws
    // when the service method is created.
    final CallAdapter<Object, Object> delegate =
        (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, type, annotations);
    return new CallAdapter<Object, Object>() {

      @Override
      public Type responseType() {
        return delegate.responseType();
      }

      @Override
      public Object adapt(final Call<Object> call) {
        Object adapted = delegate.adapt(call);
        // The casts to Function pick the function overload of onErrorResumeNext, so the lambda
        // receives the error.
        if (adapted instanceof Observable) {
          return ((Observable<Object>) adapted).onErrorResumeNext((Function<Throwable, Observable<Object>>) t -> Observable.error(convert(t, call)));
        } else if (adapted instanceof Single) {
          return ((Single<Object>) adapted).onErrorResumeNext(t -> Single.error(convert(t, call)));
        } else if (adapted instanceof Flowable) {
          return ((Flowable<Object>) adapted).onErrorResumeNext((Function<Throwable, Flowable<Object>>) t -> Flowable.error(convert(t, call)));
        } else if (adapted instanceof Maybe) {
          return ((Maybe<Object>) adapted).onErrorResumeNext((Function<Throwable, Maybe<Object>>) t -> Maybe.error(convert(t, call)));
        } else if (adapted instanceof Completable) {
          return ((Completable) adapted).onErrorResumeNext(t -> Completable.error(convert(t, call)));
        }
        return adapted;
      }
    };
  }

  private Throwable convert(Throwable throwable, Call<Object> call) {
    final Throwable convertedError = ThrowableHandler.convertThrowable(throwable, call.request());
    if (errorHandlers != null) {
      // Handlers run synchronously, in list order, on the thread that delivers the error, before
      // the subscriber's onError sees the converted error.
      for (BifrostErrorHandler errorHandler : errorHandlers) {
        if (errorHandler != null) {
          errorHandler.whenError(convertedError);
        }
      }
    }
    return convertedError;
  }
}
