/*
 * Producer placed between a TakeSubscriber's child and its upstream. It caps the total requested
 * from upstream at the take limit and tracks the running total atomically.
 */
package unnamed;

import rx.Producer;

import java.util.concurrent.atomic.AtomicLong;

public class RequestLimitProducer implements Producer {
    public final TakeSubscriber takeSubscriber;
    public final Producer upstream;
    public final AtomicLong requested;

    public RequestLimitProducer(TakeSubscriber takeSubscriber, Producer upstream) {
        this.takeSubscriber = takeSubscriber;
        this.upstream = upstream;
        this.requested = new AtomicLong(0L);
    }

    @Override
    public void request(long n) {
        if (n > 0 && !this.takeSubscriber.completed) {
            long requestLimit;
            long requestAmount;

            // never request more in total than the take limit
            do {
                requestLimit = this.requested.get();
                // Asks for the smaller of n and what remains. With limit 5 and 3 already
                // requested, request(10) forwards 2, and any later request forwards nothing.
                requestAmount = Math.min(n, this.takeSubscriber.operator.limit - requestLimit);
                if (requestAmount == 0L) {
                    return;
                }
            } while (!this.requested.compareAndSet(requestLimit, requestLimit + requestAmount));

            this.upstream.request(requestAmount);
        }
    }
}
