/*
 * Drains a SimpleQueue into an RxJava Observer and decides at each step whether the stream must
 * end. drainLoop polls items and hands them to the DrainContext's accept, calling drainDone before
 * the inner loop and after each poll. drainDone clears and disposes on cancellation and emits
 * onError or onComplete once the stream is finished. createQueue picks the queue type by the sign
 * of its argument.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 队列排空帮助类
 */
public final class QueueDrainHelper {

    public static <T,U> boolean drainDone(
            boolean done,
            boolean empty,
            Observer<?> rc,
            boolean delayError,
            SimpleQueue<?> queue,
            Disposable producer,
            DrainContext<T, U> uDrainContext
    ) {

        // Cancellation comes before every other state: the queue is emptied and the producer
        // disposed, and the observer gets no signal.
        if (uDrainContext.isCancelled()) {
            queue.clear();
            producer.dispose();
            return true;
        }

        if (done) {
            // With delayError, a stored error waits until the queue is empty, so all queued items
            // are delivered before onError.
            if (delayError) {
                if (empty) {
                    if (producer != null) {
                        producer.dispose();
                    }
                    Throwable err = uDrainContext.error();
                    if (err != null) {
                        rc.onError(err);
                    } else {
                        rc.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delayError, an error is emitted at once and pending items are dropped by
                // clearing the queue.
                Throwable err = uDrainContext.error();
                if (err != null) {
                    queue.clear();
                    if (producer != null) {
                        producer.dispose();
                    }
                    rc.onError(err);
                    return true;
                } else
                if (empty) {
                    if (producer != null) {
                        producer.dispose();
                    }
                    rc.onComplete();
                    return true;
                }
            }
        }
        return false;
    }


    public static <T> SimpleQueue<T> createQueue(int capacitySuggest) {
        if (capacitySuggest < 0) {
            // A negative value selects ArrayQueue2 with its absolute size, so -16 gives capacity
            // 16; zero or a positive value selects SpscArrayQueue.
            return new ArrayQueue2<>(-capacitySuggest);
        } else {
            return new SpscArrayQueue<>(capacitySuggest);
        }
    }


    public static <T,U> void drainLoop(SimpleQueue<T> queue,
                                       Observer<? super U> observer,
                                       boolean delayErrors, Disposable dispose, DrainContext<T, U> count) {
        // missed starts at 1 for this pass. After the queue runs dry, the count is reduced by
        // missed; a nonzero result means more work was signalled meanwhile, so the outer loop
        // drains again with that new value.
        int missed = 1;

        for (;;) {

            if (drainDone(count.isDone(), queue.isEmpty(), observer, delayErrors, queue, dispose, count)) {
                return;
            }

            for (;;) {

                // done is read before poll, so a null poll seen together with done means no item
                // could have arrived in between.
                boolean d = count.isDone();
                T v = queue.poll();
                boolean empty = v == null;

                if (drainDone(d, empty, observer, delayErrors, queue, dispose, count)) {
                    return;
                }

                if (empty) {
                    break;
                }

                count.accept(observer, v);
            }

            missed = count.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
