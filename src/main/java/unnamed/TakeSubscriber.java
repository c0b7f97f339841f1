/*
 * Upstream-facing subscriber for OperatorTake. It forwards items to the child until the operator's
 * limit is reached, then completes the child and unsubscribes itself. The completed flag means the
 * child gets at most one terminal event, and the RequestLimitProducer that wraps its producer
 * reads both that flag and the limit.
 */
package unnamed;

import rx.Producer;
import rx.plugins.RxJavaHooks;

import rx.Subscriber;

public class TakeSubscriber extends Subscriber<Object> {
    public boolean completed;
    public int emitted;
    public final OperatorTake operator;
    public final Subscriber subscriber;

    public TakeSubscriber(OperatorTake operator, Subscriber subscriber) {
        this.operator = operator;
        this.subscriber = subscriber;
    }

    @Override
    public void setProducer(Producer producer) {
        subscriber.setProducer(new RequestLimitProducer(this, producer));
    }

    @Override
    public void onCompleted() {
        if (!completed) {
            completed = true;
            subscriber.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!completed) {
            completed = true;
            try {
                subscriber.onError(e);
            } finally {
                unsubscribe();
            }
        } else {
            // After completion, an error goes to the global RxJava hook instead of the child.
            RxJavaHooks.onError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!isUnsubscribed()) {
            // emitted counts every item seen. With limit 2, the second item sets stop, is
            // delivered, and is followed by completion; any later item fails the i < limit check.
            int i = emitted;
            emitted = i + 1;
            if (i < operator.limit) {
                boolean stop = this.emitted == operator.limit;
                subscriber.onNext(t);
                if (stop && !completed) {
                    completed = true;
                    try {
                        subscriber.onCompleted();
                    } finally {
                        unsubscribe();
                    }
                }
            }
        }
    }
}
