/*
 * RxJava operator that passes at most limit items downstream by wrapping each child in a
 * TakeSubscriber. A limit of zero completes the child at once and unsubscribes the wrapper.
 */
package unnamed;

import rx.Subscriber;
import rx.Observable;

public final class OperatorTake<T> implements Observable.Operator<T, T> {
    public final int limit;

    public OperatorTake(int limit) {
        if (limit < 0) throw new IllegalArgumentException("limit >= 0 required but it was " + limit);
        this.limit = limit;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        TakeSubscriber parent = new TakeSubscriber(this, child);
        if (limit == 0) {
            child.onCompleted();
            parent.unsubscribe();
        }
        child.add(parent);
        return parent;
    }
}
