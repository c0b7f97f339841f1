/*
 * RxJava operator that moves upstream signals onto a scheduler worker through a bounded queue that
 * respects backpressure. For a trampoline scheduler the child is returned unchanged. For any other
 * scheduler, each child is wrapped in an ObserveOnSubscriber, and its init must run before use.
 * The subscriber queues items and terminal events, and a drain loop on the worker delivers them to
 * the child up to the child's requested amount. The drain is scheduled only when the work counter
 * leaves zero.
 */
package unnamed;

import java.util.Queue;
import rx.functions.Action0;
import rx.internal.operators.BackpressureUtils;
import rx.internal.operators.NotificationLite;
import rx.internal.schedulers.TrampolineScheduler;
import rx.internal.util.RxRingBuffer;
import rx.internal.util.atomic.SpscAtomicArrayQueue;
import rx.internal.util.unsafe.SpscArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;
import rx.plugins.RxJavaHooks;
import java.util.concurrent.atomic.AtomicLong;
import rx.Subscriber;
import rx.Observable;
import rx.Scheduler;

public final class ObserveOnOperator<T> implements Observable.Operator<T, T> {
    public final boolean delayError;
    public final int bufferSize;
    public final Scheduler scheduler;

    public ObserveOnOperator(Scheduler scheduler2, boolean z, int i) {
        this.scheduler = scheduler2;
        this.delayError = z;
        // Zero or negative sizes fall back to RxRingBuffer.SIZE.
        this.bufferSize = i <= 0 ? RxRingBuffer.SIZE : i;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        // With a trampoline scheduler the child subscribes directly, with no queue or worker
        // added.
        if (!(this.scheduler instanceof TrampolineScheduler)) {
            ObserveOnSubscriber observeOnSubscriber = new ObserveOnSubscriber<>(this.scheduler, subscriber, this.delayError, this.bufferSize);
            observeOnSubscriber.init();
            return observeOnSubscriber;
        }
        return subscriber;
    }

    /**
     * Queues upstream signals and drains them on the worker. It is itself the Action0 that the
     * worker runs.
     */
    public static final class ObserveOnSubscriber<T> extends Subscriber<T> implements Action0 {
        public final Subscriber<? super T> child;
        public final boolean delayError;
        public Throwable error;
        public volatile boolean done;
        public long emitted;
        public final int limit;
        public final Queue<Object> queue;
        public final AtomicLong requested = new AtomicLong();
        public final Scheduler.Worker worker;
        public final AtomicLong wip = new AtomicLong();

        public ObserveOnSubscriber(Scheduler scheduler2, Subscriber<? super T> subscriber, boolean z, int i) {
            this.child = subscriber;
            this.worker = scheduler2.createWorker();
            this.delayError = z;
            // limit is three quarters of the buffer: for 128, 128 - 32 = 96 items must be emitted
            // before more are requested upstream.
            i = i <= 0 ? RxRingBuffer.SIZE : i;
            this.limit = i - (i >> 2);
            if (UnsafeAccess.isUnsafeAvailable()) {
                this.queue = new SpscArrayQueue<>(i);
            } else {
                this.queue = new SpscAtomicArrayQueue<>(i);
            }
            // Upstream is first asked for exactly the queue capacity.
            request(i);
        }

        public void init() {
            Subscriber<? super T> subscriber = this.child;
            // The child's requests are added to requested through getAndAddRequest, and each one
            // starts a drain so that waiting items can go out.
            subscriber.setProducer(new DemandRequester() {
                @Override
                public void request(long n) {
                    if (n > 0) {
                        BackpressureUtils.getAndAddRequest(ObserveOnSubscriber.this.requested, n);
                        ObserveOnSubscriber.this.schedule();
                    }
                }
            });
            // Unsubscribing the child also unsubscribes the worker and this subscriber.
            subscriber.add(this.worker);
            subscriber.add(this);
        }

        @Override
        public void onNext(T t) {
            if (isUnsubscribed() || this.done) {
                return;
            }
            // offer fails only when the bounded queue is full; that case becomes an error instead
            // of the item being dropped.
            if (!this.queue.offer(NotificationLite.next(t))) {
                onError(new AppException());
            } else {
                schedule();
            }
        }

        @Override
        public void onError(Throwable th) {
            // Only the first terminal signal is kept. A later error, or one after unsubscription,
            // goes to RxJavaHooks.onError.
            if (!isUnsubscribed() && !this.done) {
                this.error = th;
                this.done = true;
                schedule();
                return;
            }
            RxJavaHooks.onError(th);
        }

        @Override
        public void onCompleted() {
            if (isUnsubscribed() || this.done) {
                return;
            }
            this.done = true;
            schedule();
        }

        /**
         * wip counts drain requests. Only the caller that raises it from zero schedules call, so
         * at most one drain runs at a time.
         */
        public void schedule() {
            if (this.wip.getAndIncrement() == 0) {
                this.worker.schedule(this);
            }
        }

        @Override
        public void call() {
            long emittedCount = this.emitted;
            Queue<Object> queue = this.queue;
            Subscriber<? super T> subscriber = this.child;
            long missed = 1;
            while (true) {
                long requestAmount = this.requested.get();
                // done is read before polling, so an empty poll seen with done set means that no
                // more items can arrive.
                while (requestAmount != emittedCount) {
                    boolean isDone = this.done;
                    Object value = queue.poll();
                    boolean isEmpty = value == null;
                    if (checkTerminated(isDone, isEmpty, subscriber, queue)) {
                        return;
                    }
                    if (isEmpty) {
                        break;
                    }
                    subscriber.onNext(NotificationLite.getValue(value));
                    emittedCount++;
                    // After limit items, that count is subtracted from requested, the same amount
                    // is requested upstream, and the local count restarts. With a limit of 96, the
                    // 96th item triggers request(96).
                    if (emittedCount == this.limit) {
                        requestAmount = BackpressureUtils.produced(this.requested, emittedCount);
                        request(emittedCount);
                        emittedCount = 0;
                    }
                }
                // When demand is used up, a terminal event can still be delivered if the queue is
                // empty, since it needs no demand.
                if (requestAmount == emittedCount && checkTerminated(this.done, queue.isEmpty(), subscriber, queue)) {
                    return;
                }
                this.emitted = emittedCount;
                // Subtracting the handled passes leaves nonzero if schedule ran meanwhile, so the
                // loop drains again instead of exiting.
                missed = this.wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        public boolean checkTerminated(boolean isDone, boolean isEmpty, Subscriber<? super T> subscriber, Queue<Object> queue) {
            // If the child has unsubscribed, the drain stops and the queued items are dropped.
            if (subscriber.isUnsubscribed()) {
                queue.clear();
                return true;
            }
            if (isDone) {
                // With delayError, termination waits until the queue is empty and then sends the
                // stored error, or completion if there is none.
                if (this.delayError) {
                    if (isEmpty) {
                        try {
                            Throwable th = this.error;
                            if (th != null) {
                                subscriber.onError(th);
                            } else {
                                subscriber.onCompleted();
                            }
                        } finally {
                            this.worker.unsubscribe();
                        }
                    }
                } else {
                    // Without delayError, an error clears the queue and is sent at once, while
                    // completion still waits for an empty queue.
                    Throwable th2 = this.error;
                    if (th2 != null) {
                        queue.clear();
                        try {
                            subscriber.onError(th2);
                            return true;
                        } finally {
                            this.worker.unsubscribe();
                        }
                    }
                    if (isEmpty) {
                        try {
                            subscriber.onCompleted();
                            return true;
                        } finally {
                            this.worker.unsubscribe();
                        }
                    }
                }
            }
            return false;
        }
    }
}
