/*
 * Moves the terminal signal of a MaybeSource onto a Scheduler. subscribeActual wraps the
 * downstream observer in ObserveOnSubscriber, which stores a success value or error, schedules
 * itself, and delivers the stored signal from run on the scheduler. The subscriber's own atomic
 * reference holds first the upstream disposable and then the scheduled task, so disposing cancels
 * whichever one is current.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObserveOnSingleTask<T> extends Operator<T, T> {
    public final Scheduler scheduler;

    public ObserveOnSingleTask(MaybeSource<T> observable, Scheduler scheduler2) {
        super(observable);
        this.scheduler = scheduler2;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer2) {
        this.source.subscribe(new ObserveOnSubscriber<>(observer2, this.scheduler));
    }

    public static final class ObserveOnSubscriber<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;
        public final MaybeObserver<? super T> downstream;
        public Throwable error;
        public final Scheduler scheduler;
        public T value;

        public ObserveOnSubscriber(MaybeObserver<? super T> observer2, Scheduler scheduler2) {
            this.downstream = observer2;
            this.scheduler = scheduler2;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first disposable, and downstream receives onSubscribe only
            // when it succeeds.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            // Replacing the upstream reference rather than disposing it swaps in the scheduled
            // task, so a later dispose cancels delivery that has not run yet.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            // The error is checked first, then the value; with neither stored, the signal was
            // onComplete. Fields are cleared before delivery so the instance keeps no reference
            // afterwards.
            Throwable error = this.error;
            if (error != null) {
                this.error = null;
                this.downstream.onError(error);
                return;
            }
            T value = this.value;
            if (value != null) {
                this.value = null;
                this.downstream.onSuccess(value);
            } else {
                this.downstream.onComplete();
            }
        }
    }
}
