/*
 * Retrofit call-adapter factory that wraps the Observable built by the next adapter in line, so
 * any error it emits is first converted by ThrowableHandler against the call's request. The
 * converted error is then passed to each non-null handler in the list and re-emitted. Handlers can
 * only observe the error; they cannot replace or suppress it. The list may be null, in which case
 * errors are only converted.
 */
package com.youzan.mobile.remote.rx;

import com.youzan.mobile.remote.bifrost.BifrostErrorHandler;
import com.youzan.mobile.remote.exception.ThrowableHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import rx.functions.Func1;
import rx.Observable;

/**
 * 将 Observable 的错误转换后交给错误处理器，再直接抛出，便于上层处理
 */

public class BifrostRx1ErrorWrapperCallAdapterFactory extends CallAdapter.Factory {

  private List<BifrostErrorHandler> errorHandlers;

  public BifrostRx1ErrorWrapperCallAdapterFactory(List<BifrostErrorHandler> errorHandlers) {
    this.errorHandlers = errorHandlers;
  }

  @Override
  public CallAdapter<?, ?> get(final Type type, Annotation[] annotations, final Retrofit retrofit) {
    // Only Observable return types are handled; returning null lets Retrofit try the next factory
    // for everything else.
    if (getRawType(type) != Observable.class) {
      return null;
    }

    // Skips this factory and takes the next adapter for the same type, so the wrapped Observable
    // comes from it.
    final CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, type, annotations);
    return new CallAdapter<Object, Object>() {

      @Override
      public Type responseType() {
        // Reports the delegate's response type, so body conversion is unaffected by the wrapping.
        return delegate.responseType();
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object adapt(final Call<Object> call) {
        // onErrorResumeNext runs only on error; values and completion pass through untouched.
        return ((Observable) ((CallAdapter<Object, Object>) delegate).adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
          @Override
          public Observable<Object> call(final Throwable throwable) {
            final Throwable convertedError = ThrowableHandler.convertThrowable(throwable, call.request());
            // 将异常先交给错误处理器后再抛出
            if (errorHandlers != null) {
              for (BifrostErrorHandler errorHandler : errorHandlers) {
                if (errorHandler != null) {
                  errorHandler.whenError(convertedError);
                }
              }
            }
            // Re-emits the converted error, not the original, so subscribers downstream see the
            // same throwable the handlers saw.
            return Observable.error(convertedError);
          }
        });
      }
    };
  }
}
