/*
 * Relays every item and error of the source, and when the source completes, subscribes to the
 * CompletableSource and completes downstream only once that also completes. MergeWithObserver
 * serves as observer for both phases, holding the current Disposable in its own AtomicReference
 * and using inCompletable to tell which phase a signal belongs to.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableMergeWithCompletable<T> extends AbstractObservableWithUpstream<T, T> {
    public final CompletableSource other;

    public ObservableMergeWithCompletable(ObservableSource<T> source, CompletableSource other) {
        super(source);
        this.other = other;
    }

    @Override // unnamed.Observer3
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new MergeWithObserver<>(observer, this.other));
    }

    public static final class MergeWithObserver<T> extends AtomicReference<Disposable> implements Observer<T>, CompletableObserver, Disposable {
        private static final long serialVersionUID = -1953724749712440952L;
        public final Observer<? super T> downstream;
        public boolean inCompletable;
        public CompletableSource other;

        public MergeWithObserver(Observer<? super T> actual, CompletableSource other) {
            this.downstream = actual;
            this.other = other;
        }

        @Override // unnamed.Disposable
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // unnamed.Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override // unnamed.Observer5
        public void onSubscribe(Disposable disposable) {
            // setOnce accepts a disposable only when the reference is empty; downstream gets
            // onSubscribe just for the source, not again for the completable.
            if (DisposableHelper.setOnce(this, disposable) && !this.inCompletable) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.Observer5
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override // unnamed.Observer5
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override // unnamed.Observer5
        public void onComplete() {
            // A completion in this phase comes from the completable, so downstream is now
            // finished.
            if (this.inCompletable) {
                this.downstream.onComplete();
                return;
            }
            this.inCompletable = true;
            // Clears the finished source's disposable without disposing it, so setOnce can accept
            // the completable's.
            DisposableHelper.replace(this, null);
            CompletableSource c = this.other;
            // Dropped so the observer no longer holds the completable after subscribing to it.
            this.other = null;
            c.subscribe(this);
        }
    }
}
