/*
 * Forwards items from the source only after the other source has emitted an item or completed;
 * items that arrive earlier are dropped. Both subscriptions share a two-slot
 * ArrayCompositeDisposable, slot 0 for the source and slot 1 for the other. Every downstream
 * signal goes through one SerializedObserver, because the other source may signal on a different
 * thread. An error from either source, or completion of the main source, disposes both and ends
 * the downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.internal.disposables.DisposableHelper;

public final class UntilObservable<T, U> extends AbstractObservableWithUpstream<T, T> {
   public final ObservableSource<U> other;

   public UntilObservable(ObservableSource<T> source, ObservableSource<U> other) {
      super(source);
      this.other = other;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      // onSubscribe is sent downstream with the composite before either source is subscribed, so
      // disposing downstream cancels both.
      SerializedObserver serial = new SerializedObserver<>(observer);
      ArrayCompositeDisposable resources = new ArrayCompositeDisposable(2);
      serial.onSubscribe(resources);
      MainObserver<T> mainObserver = new MainObserver<>(serial, resources);
      // The other source is subscribed first so it can open the gate before the first source item
      // arrives.
      this.other.subscribe(new UntilObservable.OtherObserver(resources, mainObserver, serial));
      source.subscribe(mainObserver);
   }

   public static final class MainObserver<T> implements Observer<T> {
      public final Observer<? super T> downstream;
      public boolean emitting;
      /**
       * Written by OtherObserver, possibly on another thread, hence volatile. emitting is read
       * only from onNext, so once it is true the volatile read is skipped.
       */
      public volatile boolean otherSignaled;
      public final ArrayCompositeDisposable resources;
      public Disposable upstream;

      public MainObserver(Observer<? super T> downstream, ArrayCompositeDisposable resources) {
         this.downstream = downstream;
         this.resources = resources;
      }

      @Override
      public void onComplete() {
         this.resources.dispose();
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable error) {
         this.resources.dispose();
         this.downstream.onError(error);
      }

      @Override
      public void onNext(T value) {
         // For example, if the source emits 1 and 2, then the other emits, then the source emits 3
         // and 4, only 3 and 4 reach downstream, because 1 and 2 find otherSignaled still false.
         if(this.emitting) {
            this.downstream.onNext(value);
         } else if(this.otherSignaled) {
            this.emitting = true;
            this.downstream.onNext(value);
         }

      }

      @Override
      public void onSubscribe(Disposable disposable) {
         if(DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.resources.setResource(0, disposable);
         }

      }
   }

   public final class OtherObserver implements Observer<U> {
      public Disposable upstream;
      public final ArrayCompositeDisposable resources;
      public final MainObserver<T> mainObserver;
      public final SerializedObserver<T> after;

      public OtherObserver(ArrayCompositeDisposable resources, MainObserver<T> mainObserver, SerializedObserver<T> after) {
         this.resources = resources;
         this.mainObserver = mainObserver;
         this.after = after;
      }

      @Override
      public void onComplete() {
         // Completing without any item still opens the gate, and the other's completion is not
         // passed downstream.
         this.mainObserver.otherSignaled = true;
      }

      @Override
      public void onError(Throwable error) {
         this.resources.dispose();
         this.after.onError(error);
      }

      @Override
      public void onNext(U value) {
         // After the first item the other subscription is no longer needed, so it is cancelled
         // while the main source keeps running.
         this.upstream.dispose();
         this.mainObserver.otherSignaled = true;
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         if(DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.resources.setResource(1, disposable);
         }

      }
   }
}
