/*
 * Thin wrappers that forward completion, error and next-value signals to an RxJava
 * ObservableEmitter after Kotlin null checks on the arguments.
 */
package com.youzan.mobile.push.ext;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class RxjavaExtKt {
   public static final <T> void safelyOnComplete(ObservableEmitter<T> emitter) {
      Intrinsics.checkNotNullParameter(emitter, "<this>");
      // Forwards straight to the emitter with no check of its disposed state.
      emitter.onComplete();
   }

   public static final <T> void safelyOnError(ObservableEmitter<T> emitter, Throwable error) {
      Intrinsics.checkNotNullParameter(emitter, "<this>");
      Intrinsics.checkNotNullParameter(error, "error");
      emitter.onError(error);
   }

   public static final <T> void safelyOnNext(ObservableEmitter<T> emitter, T data) {
      Intrinsics.checkNotNullParameter(emitter, "<this>");
      Intrinsics.checkNotNullParameter(data, "data");
      // A null data value fails the Kotlin parameter check here and never reaches onNext.
      emitter.onNext(data);
   }
}
