/*
 * Subclasses implement onNext and onError(ErrorResponseException); onError(Throwable) routes every
 * failure to it. An ErrorResponseException passes through with its code; anything else is wrapped
 * with code 0 and the original as cause.
 */
package com.youzan.mobile.remote.rx2.subscriber;

import android.content.Context;
import android.text.TextUtils;

import com.youzan.mobile.remote.R;
import com.youzan.mobile.remote.response.ErrorResponseException;

import java.lang.ref.WeakReference;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that turns every failure into an ErrorResponseException, as the RxJava 1 BaseSubscriber
 * does. Nothing is reported once the context is gone.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

  private static final int ERROR_CODE_LOCAL = 0;

  /**
   * Held weakly so a pending request does not keep the page alive; getContext() may return null.
   */
  private final WeakReference<Context> contextRef;

  public BaseSubscriber(Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  public Context getContext() {
    return contextRef.get();
  }

  @Override
  public void onComplete() {
  }

  public abstract void onError(ErrorResponseException e);

  @Override
  public void onError(Throwable e) {
    final Context context = contextRef.get();
    if (context == null) {
      return;
    }
    if (e instanceof ErrorResponseException) {
      onError((ErrorResponseException) e);
    } else {
      String message;
      if (e == null || TextUtils.isEmpty(e.getMessage())) {
        // An error with no message gets the generic request-failed text from resources.
        message = context.getString(R.string.zan_remote_request_failed);
      } else {
        message = e.getMessage();
      }
      onError(new ErrorResponseException(message, ERROR_CODE_LOCAL, e));
    }
  }
}
