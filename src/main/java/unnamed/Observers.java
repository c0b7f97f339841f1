/*
 * Provides one shared observer that ignores values and completion but rethrows any error wrapped
 * in OnErrorNotImplementedException.
 */
package unnamed;
import rx.Observer;
import rx.exceptions.OnErrorNotImplementedException;

public final class Observers {
    public static final Observer<Object> emptyObserver = new Observer<Object>() {

        @Override
        public final void onError(Throwable e) {
            throw new OnErrorNotImplementedException(e);
        }

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onNext(Object value) {
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Observer<T> getEmptyObserver() {
        // The cast is unchecked but holds, since the shared observer accepts any Object.
        return (Observer<T>) emptyObserver;
    }
}
