/*
 * Folds every item of an observable source into one container and emits that container once, as a
 * single success value, when the source completes. Subscribing calls the supplier for a fresh
 * container, then subscribes a CollectSubscriber. It passes each item, with the container, to the
 * collector and forwards completion as onSuccess or an error as onError. A done flag lets at most
 * one terminal signal reach downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CollectSingle<T, U> extends Single<U>
                                       implements Fuseable<U> {

  public final ObservableSource<T> source;
  public final Callable<? extends U> initialSupplier;
  public final BiConsumerCallback<? super U, ? super T> collector;

  public CollectSingle(ObservableSource<T> source,
                               Callable<? extends U> initialSupplier,
                               BiConsumerCallback<? super U, ? super T> collector) {
    this.source = source;
    this.initialSupplier = initialSupplier;
    this.collector = collector;
  }

  @Override
  public void subscribeActual(SingleObserver<? super U> observer) {
    U u;

    try {
      // The supplier runs on every subscription, so each subscriber gets its own container. If the
      // supplier returns null or throws, the error goes out through EmptyDisposable.error and the
      // source is never subscribed.
      u = ObjectHelper.requireNonNull(initialSupplier.call(), "The initialSupplier returned a null value");
    } catch (Throwable e) {
      EmptyDisposable.error(e, observer);
      return;
    }

    source.subscribe(new CollectSubscriber<T, U>(observer, u, collector));
  }

  @Override
  public Observable<U> OooO00o() {
    // Builds an Observable form from the same source, supplier and collector, passed through the
    // RxJava assembly hook.
    return RxJavaPlugins.onAssembly(new CollectFlowable<T, U>(source, initialSupplier, collector));
  }

  public static final class CollectSubscriber<T, U> implements Observer<T>, Disposable {
    public final SingleObserver<? super U> downstream;
    public final BiConsumerCallback<? super U, ? super T> collector;
    public final U collection;

    public Disposable upstream;

    public boolean done;

    public CollectSubscriber(SingleObserver<? super U> actual, U collection, BiConsumerCallback<? super U, ? super T> collector) {
      this.downstream = actual;
      this.collector = collector;
      this.collection = collection;
    }

    @Override
    public void onSubscribe(Disposable d) {
      // validate refuses a second Disposable when one is already held, so only the first upstream
      // is kept and downstream sees onSubscribe once.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T value) {
      if (done) {
        return;
      }
      try {
        collector.accept(collection, value);
      } catch (Throwable e) {
        // A failing collector cancels the source before the error goes out. onError then sets
        // done, so any later items are ignored.
        upstream.dispose();
        onError(e);
      }
    }

    @Override
    public void onError(Throwable e) {
      if (done) {
        // An error arriving after termination cannot go downstream, so it is handed to the global
        // RxJava error handler instead.
        RxJavaPlugins.onError(e);
        return;
      }
      done = true;
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      if (done) {
        return;
      }
      this.done = true;
      downstream.onSuccess(collection);
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }
  }
}
