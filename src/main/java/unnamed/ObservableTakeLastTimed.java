/*
 * Observable operator that queues each source item with its arrival time and emits it only after
 * it has aged past the time window. Every onNext, onError and onComplete stores its state and
 * calls drain, which is serialized by the observer's AtomicInteger counter. No timer is scheduled,
 * so aged items go out only when a later event triggers a drain. On termination, items still
 * inside the window are dropped.
 */
package unnamed;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.ObservableSource;


import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Emits source items once they are older than the time window; items still
 * within the window when the source terminates are dropped.
 *
 * @param <T> the source value type
 */
public final class ObservableTakeLastTimed<T> extends AbstractObservableWithUpstream<T, T> {
    public final long timeWindow;

    public final TimeUnit timeUnit;

    public final Scheduler scheduler;

    /**
     * Chunk size for the queue, which holds timestamp and value as alternating pairs.
     */
    public final int bufferSize;

    public final boolean delayError;

    public ObservableTakeLastTimed(ObservableSource<T> source,
                                   long timeWindow, TimeUnit timeUnit,
                                   Scheduler scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.timeWindow = timeWindow;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeLastTimedObserver<T>(
                observer, timeWindow, timeUnit, scheduler, bufferSize, delayError));
    }

    public static final class TakeLastTimedObserver<T>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = -5677354903406201275L;
        public final Observer<? super T> downstream;

        public final long time;

        public final TimeUnit unit;

        public final Scheduler scheduler;

        public final SpscLinkedArrayQueue<Object> queue;

        public final boolean delayError;

        public Disposable upstream;

        /**
         * error is written before the volatile done, so a drain that reads done as true also sees
         * error.
         */
        public volatile boolean cancelled;

        public volatile boolean done;

        public Throwable error;

        public TakeLastTimedObserver(Observer<? super T> downstream, long time, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
            this.downstream = downstream;
            this.time = time;
            this.unit = unit;
            this.scheduler = scheduler;
            this.queue = new SpscLinkedArrayQueue<Object>(bufferSize);
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Timestamp and value are offered as one pair; the queue is single-producer, so onNext
            // calls must not overlap.
            queue.offer(scheduler.now(unit), t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();

                // Clears the queue only if no drain is running; otherwise the running drain sees
                // cancelled and clears it. The counter stays raised, so any later drain returns at
                // once.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // Only the caller that raises the counter from zero drains; other callers just record
            // a missed pass, which the active drain repeats.
            if (getAndIncrement() != 0) {
                return;
            }

            final Observer<? super T> downstream = this.downstream;
            final SpscLinkedArrayQueue<Object> queue = this.queue;
            final boolean delayError = this.delayError;
            final TimeUnit unit = this.unit;
            final Scheduler scheduler = this.scheduler;
            final long time = this.time;

            int missed = 1;

            for (;;) {
                if (cancelled) {
                    queue.clear();
                    break;
                }

                boolean d = done;

                Long ts = (Long)queue.peek();

                boolean empty = ts == null;
                long now = scheduler.now(unit);

                if (!empty) {
                    // A head item newer than the window counts as empty, so nothing behind it is
                    // examined. Example: time 100 ms, now 160, head stamp 150: 150 > 60, so it
                    // stays queued.
                    empty = ts > now - time;
                }

                if (d) {
                    // With delayError, termination waits until no aged item is at the head; items
                    // still inside the window are then dropped.
                    if (delayError) {
                        if (empty) {
                            Throwable e = error;
                            if (e != null) {
                                downstream.onError(e);
                            } else {
                                downstream.onComplete();
                            }
                            return;
                        }
                    } else {
                        Throwable e = error;
                        if (e != null) {
                            // Without delayError, an error discards every queued item, aged ones
                            // included.
                            queue.clear();
                            downstream.onError(e);
                            return;
                        }

                        if (empty) {
                            downstream.onComplete();
                            return;
                        }
                    }
                }

                if (empty) {
                    // Subtracting the passes already handled leaves zero only if no new event
                    // arrived during this pass; otherwise the loop runs again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }
                // The first poll removes the timestamp and the second its paired value.
                queue.poll(); // timestamp
                @SuppressWarnings("unchecked")
                T value = (T) queue.poll();

                downstream.onNext(value);
            }
        }
    }
}
