/*
 * Subscriber base that holds its Context weakly and funnels every error into
 * onError(ErrorResponseException), so subclasses handle one error type.
 */
package com.youzan.mobile.remote.rx.subscriber;

import android.content.Context;
import android.text.TextUtils;

import com.youzan.mobile.remote.R;
import com.youzan.mobile.remote.response.ErrorResponseException;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Observable的观察者实现基类
 */
@Deprecated
public abstract class BaseSubscriber<T> extends Subscriber<T> {

  /**
   * Code attached to errors wrapped here, that is, ones that were not already
   * ErrorResponseException.
   */
  private static final int ERROR_CODE_LOCAL = 0;

  private WeakReference<Context> contextRef;

  public BaseSubscriber(Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  public Context getContext() {
    return contextRef == null ? null : contextRef.get();
  }

  @Override
  public void onCompleted() {
    // This method can be override.
  }

  public abstract void onError(ErrorResponseException e);

  @Override
  public void onError(Throwable e) {
    final Context context = contextRef.get();
    // Once the Context has been collected, the error is dropped and no callback runs.
    if (context == null) {
      return;
    }

    if (e != null && e instanceof ErrorResponseException) {
      onError((ErrorResponseException)e);
    } else {
      String message;
      // A null throwable or one without a message gets the localized request-failed text; the
      // original throwable is still kept as the cause.
      if (e == null || TextUtils.isEmpty(e.getMessage())) {
        message = context.getString(R.string.zan_remote_request_failed);
      } else {
        message = e.getMessage();
      }
      onError(new ErrorResponseException(message, ERROR_CODE_LOCAL, e));
    }
  }

  @Override
  public abstract void onNext(T t);
}
