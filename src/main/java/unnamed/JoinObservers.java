/*
 * Holds a join operator's two observer kinds, both forwarding to a JoinSupport parent.
 * LeftRightObserver passes each source value, tagged by side, along with outer errors and
 * completion; LeftRightEndObserver reports when a value's window closes, identified by side and
 * index.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * The observers ObservableJoin subscribes: one per source, one per value's end source, each
 * handing what it sees to the join through JoinSupport.
 */
public final class JoinObservers {

    private JoinObservers() {
    }

    /** What the join does with the signals of its observers. */
    public interface JoinSupport {
        void enqueueValue(boolean isLeft, Object value);

        void enqueueClose(boolean isLeft, LeftRightEndObserver observer);

        void onOuterError(Throwable e);

        void onInnerError(Throwable e);

        void onOuterComplete(LeftRightObserver observer);
    }

    /** Observes the left or the right source. */
    public static final class LeftRightObserver extends DisposableObserver<Object> {

        public final JoinSupport parent;

        public final boolean isLeft;

        public LeftRightObserver(JoinSupport parent, boolean isLeft) {
            this.parent = parent;
            this.isLeft = isLeft;
        }

        @Override
        public void onNext(Object t) {
            parent.enqueueValue(isLeft, t);
        }

        @Override
        public void onError(Throwable t) {
            parent.onOuterError(t);
        }

        @Override
        public void onComplete() {
            // The observer passes itself, so the join can tell which side finished.
            parent.onOuterComplete(this);
        }
    }

    /** Observes the end source of the value at index: its first item or completion closes it. */
    public static final class LeftRightEndObserver extends DisposableObserver<Object> {

        public final JoinSupport parent;

        public final boolean isLeft;

        public final int index;

        public LeftRightEndObserver(JoinSupport parent, boolean isLeft, int index) {
            this.parent = parent;
            this.isLeft = isLeft;
            this.index = index;
        }

        @Override
        public void onNext(Object t) {
            // The first item closes the window; disposing first stops later items, and the
            // isDisposed check keeps a second close from being enqueued.
            if (!isDisposed()) {
                dispose();
                parent.enqueueClose(isLeft, this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // An end source's error goes to the inner-error path, kept apart from errors of the
            // left and right sources.
            parent.onInnerError(t);
        }

        @Override
        public void onComplete() {
            // Completion without any item closes the window the same way an item does.
            parent.enqueueClose(isLeft, this);
        }
    }
}
