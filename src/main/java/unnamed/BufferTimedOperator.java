/*
 * Collects upstream items into collections over time and emits each collection downstream,
 * choosing one of three subscribers per subscription. The exact-unbounded subscriber swaps its
 * single buffer on each scheduler tick. The exact-bounded one also emits as soon as a buffer
 * reaches the size limit. The skip subscriber keeps several buffers open, opening one every
 * timeskip and closing each after timespan. Each guards its buffers with its own monitor, emits
 * through the QueueDrainObserver fast paths, and on completion queues what is left and runs
 * drainLoop. The downstream is wrapped in SerializedObserver because timer and upstream threads
 * can both emit.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.internal.util.QueueDrainHelper;

import io.reactivex.ObservableSource;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.exceptions.Exceptions;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class BufferTimedOperator<T, U extends Collection<? super T>> extends AbstractObservableWithUpstream<T, U> {
    public final Callable<U> bufferSupplier;
    /**
     * count is read only when timespan equals timeskip: Integer.MAX_VALUE there selects the
     * unbounded path, and any other value becomes the bounded subscriber's size limit.
     * restartTimerOnMaxSize is likewise read only by that bounded subscriber.
     */
    public final int count;
    public final Scheduler scheduler;
    public final boolean restartTimerOnMaxSize;
    public final long timespan;
    public final long timeskip;
    public final TimeUnit unit;

    public BufferTimedOperator(ObservableSource<T> source, long timespan, long timeskip, TimeUnit unit, Scheduler scheduler, Callable<U> bufferSupplier, int count, boolean restartTimerOnMaxSize) {
        super(source);
        this.timespan = timespan;
        this.timeskip = timeskip;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSupplier = bufferSupplier;
        this.count = count;
        this.restartTimerOnMaxSize = restartTimerOnMaxSize;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        // Example: timespan 1s, timeskip 1s and count Integer.MAX_VALUE pick the unbounded path,
        // and count 10 with the same times picks the bounded one. Timeskip 2s picks the skip path,
        // where items arriving between buffers reach none. Timeskip 500ms makes buffers overlap.
        if (this.timespan == this.timeskip && this.count == Integer.MAX_VALUE) {
            this.source.subscribe(new BufferExactUnboundedSubscriber<>(new SerializedObserver<>(observer), this.bufferSupplier, this.timespan, this.unit, this.scheduler));
            return;
        }
        // Bounded and skip subscribers each get their own worker, which they dispose on
        // termination or dispose. The unbounded path schedules on the scheduler directly and needs
        // none.
        Scheduler.Worker createWorker = this.scheduler.createWorker();
        if (this.timespan == this.timeskip) {
            this.source.subscribe(new BufferExactBoundedSubscriber<>(new SerializedObserver<>(observer), this.bufferSupplier, this.timespan, this.unit, this.count, this.restartTimerOnMaxSize, createWorker));
        } else {
            this.source.subscribe(new BufferSkipSubscriber<>(new SerializedObserver<>(observer), this.bufferSupplier, this.timespan, this.timeskip, this.unit, createWorker));
        }
    }

    /**
     * Emits a buffer when it fills to maxSize or when the periodic timer fires, whichever comes
     * first, and replaces it with a fresh one from bufferSupplier.
     */
    public static final class BufferExactBoundedSubscriber<T, U extends Collection<? super T>> extends QueueDrainObserver<T, U, U> implements Runnable, Disposable {
        public final Callable<U> bufferSupplier;
        /**
         * The open buffer, read and replaced under this object's monitor. It is null after
         * dispose, error or completion, and briefly after onNext takes a full buffer; while null,
         * items and timer ticks do nothing.
         */
        public U buffer;
        public final int maxSize;
        public final boolean restartTimerOnMaxSize;
        public Disposable timer;
        public final TimeUnit unit;
        public Disposable upstream;
        public final Scheduler.Worker worker;
        public final long timespan;
        /**
         * consumerIndex counts buffers onNext took for reaching the size limit, producerIndex
         * their replacements. The two differ only between those two steps.
         */
        public long consumerIndex;
        public long producerIndex;

        public BufferExactBoundedSubscriber(Observer<? super U> actual, Callable<U> bufferSupplier, long timespan, TimeUnit unit, int maxSize, boolean restartTimerOnMaxSize, Scheduler.Worker worker) {
            super(actual, new MpscLinkedQueue<>());
            this.bufferSupplier = bufferSupplier;
            this.timespan = timespan;
            this.unit = unit;
            this.maxSize = maxSize;
            this.restartTimerOnMaxSize = restartTimerOnMaxSize;
            this.worker = worker;
        }

        /**
         * Called by the drain logic for each queued buffer.
         */
        @Override
        public void accept(Observer<? super U> observer, U u) {
            observer.onNext(u);
        }

        @Override
        public void dispose() {
            // The cancelled flag turns repeat calls into no-ops. Clearing buffer under the lock
            // discards a partly filled buffer so it is never emitted.
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();
                this.worker.dispose();
                synchronized (this) {
                    this.buffer = null;
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public void onComplete() {
            // The timer stops before the buffer is taken, and the swap under the lock keeps a late
            // tick or onNext from emitting the same buffer. Going through the queue and drainLoop
            // delivers it ahead of completion.
            this.worker.dispose();
            U u;
            synchronized (this) {
                u = this.buffer;
                this.buffer = null;
            }
            if (u != null) {
                ((SimpleQueue) queue).offer(u);
                this.done = true;
                if (enter()) {
                    QueueDrainHelper.drainLoop(queue, downstream, false, this, this);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Dropping the buffer makes onNext and any running tick find null and emit nothing;
            // the error is passed on before the worker stops.
            synchronized (this) {
                this.buffer = null;
            }
            this.downstream.onError(e);
            this.worker.dispose();
        }

        @Override
        public void onNext(T t) {
            U u;
            synchronized (this) {
                // Example with maxSize 3: the first two items only join the buffer. The third
                // makes size 3, so the buffer is detached here and emitted below. Items arriving
                // while buffer is null are dropped.
                u = this.buffer;
                if (u == null) {
                    return;
                }
                u.add(t);
                if (u.size() < this.maxSize) {
                    return;
                }
                this.buffer = null;
                this.consumerIndex++;
            }
            // Cancelling the tick keeps it from firing against the buffer being replaced. The new
            // periodic timer started below puts the next timed emission a full timespan after this
            // size-based one.
            if (this.restartTimerOnMaxSize) {
                this.timer.dispose();
            }
            // The ordered emit keeps this buffer behind any buffers already queued for delivery.
            fastPathOrderedEmit(u, false, this);
            U next;
            // If the supplier throws or returns null, the error goes downstream and the subscriber
            // disposes, leaving buffer null so later items are ignored.
            try {
                next = ObjectHelper.requireNonNull(bufferSupplier.call(), "The buffer supplied is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                dispose();
                return;
            }
            synchronized (this) {
                // Installing the replacement and bumping producerIndex together make the counters
                // equal again, so timer emissions resume.
                buffer = next;
                this.producerIndex++;
            }
            if (this.restartTimerOnMaxSize) {
                Scheduler.Worker worker = this.worker;
                long period = this.timespan;
                this.timer = worker.schedulePeriodically(this, period, period, this.unit);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            U u;
            // validate returns false for a second upstream. The first buffer exists before
            // downstream.onSubscribe and before the timer starts, so the first tick always finds
            // one.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                try {
                    u = ObjectHelper.requireNonNull(bufferSupplier.call(), "The buffer supplied is null");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    disposable.dispose();
                    EmptyDisposable.error(e, this.downstream);
                    this.worker.dispose();
                    return;
                }
                this.buffer = u;
                this.downstream.onSubscribe(this);
                Scheduler.Worker worker = this.worker;
                long period = this.timespan;
                this.timer = worker.schedulePeriodically(this, period, period, this.unit);
            }
        }

        @Override
        public void run() {
            U next;
            try {
                // The replacement is made before locking, so the supplier never runs under the
                // monitor. If the tick is skipped below, this new buffer is discarded.
                next = ObjectHelper.requireNonNull(bufferSupplier.call(), "The bufferSupplier returned a null buffer");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                dispose();
                this.downstream.onError(e);
                return;
            }
            U current;
            synchronized (this) {
                current = this.buffer;
                // Skip if the buffer was already emitted by onNext in the meantime
                if (current == null || this.consumerIndex != this.producerIndex) {
                    return;
                }
                this.buffer = next;
            }
            // Timer emissions use the unordered fast path.
            fastPathEmit(current, false, this);
        }
    }

    /**
     * Keeps a list of open buffers and adds each item to every one. The periodic run opens a new
     * buffer every timeskip, and a runnable scheduled for each buffer removes and emits it after
     * timespan.
     */
    public static final class BufferSkipSubscriber<T, U extends Collection<? super T>> extends QueueDrainObserver<T, U, U> implements Runnable, Disposable {
        public final Callable<U> bufferSupplier;
        /**
         * Oldest first, since new buffers are appended; every access happens under this
         * subscriber's monitor.
         */
        public final List<U> buffers;
        public final long timespan;
        public final long timeskip;
        public final TimeUnit unit;
        public Disposable upstream;
        public final Scheduler.Worker worker;

        public BufferSkipSubscriber(Observer<? super U> actual, Callable<U> bufferSupplier, long timespan, long timeskip, TimeUnit unit, Scheduler.Worker worker) {
            super(actual, new MpscLinkedQueue<>());
            this.bufferSupplier = bufferSupplier;
            this.timespan = timespan;
            this.timeskip = timeskip;
            this.unit = unit;
            this.worker = worker;
            this.buffers = new LinkedList<>();
        }

        /**
         * Static bridge letting the inner runnables call fastPathEmit.
         */
        public static void emitBuffer(BufferSkipSubscriber bufferOpenRunnable, Object obj, boolean z, Disposable disposable) {
            bufferOpenRunnable.fastPathEmit(obj, z, disposable);
        }

        /**
         * Same delegation as emitBuffer; BufferCloseRunnable calls this one and BufferOpenRunnable
         * the other.
         */
        public static void emitBufferCopy(BufferSkipSubscriber bufferCloseRunnable, Object obj, boolean z, Disposable disposable) {
            bufferCloseRunnable.fastPathEmit(obj, z, disposable);
        }

        @Override
        public void accept(Observer<? super U> observer, U u) {
            observer.onNext(u);
        }

        /**
         * Locks so clearing cannot interleave with onNext iterating the list.
         */
        public void clearBuffers() {
            synchronized (this) {
                this.buffers.clear();
            }
        }

        @Override
        public void dispose() {
            // Once cancelled is set, repeat calls do nothing; open buffers are discarded rather
            // than emitted.
            if (!this.cancelled) {
                this.cancelled = true;
                clearBuffers();
                this.upstream.dispose();
                this.worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public void onComplete() {
            // Copies and clears the list under the lock, then queues every open buffer oldest
            // first, including ones whose timespan has not elapsed. drainLoop then delivers them
            // followed by completion.
            ArrayList arrayList;
            synchronized (this) {
                arrayList = new ArrayList(this.buffers);
                this.buffers.clear();
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((SimpleQueue) queue).offer((Collection) it.next());
            }
            this.done = true;
            if (enter()) {
                QueueDrainHelper.drainLoop(queue, downstream, false, worker, this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Open buffers are dropped, not emitted, when the upstream fails.
            this.done = true;
            clearBuffers();
            this.downstream.onError(e);
            this.worker.dispose();
        }

        @Override
        public void onNext(T t) {
            // Example with timespan 3s and timeskip 1s: buffers open at 0s, 1s and 2s, so an item
            // at 2.5s joins all three. With no buffer open, the item goes nowhere.
            synchronized (this) {
                Iterator it = this.buffers.iterator();
                while (it.hasNext()) {
                    ((Collection) it.next()).add(t);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            U collection;
            // The first buffer opens now and closes after timespan. The periodic run opens the
            // next one timeskip from now and then every timeskip after that.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                try {
                    collection = ObjectHelper.requireNonNull(this.bufferSupplier.call(), "The buffer supplied is null");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    disposable.dispose();
                    EmptyDisposable.error(e, this.downstream);
                    this.worker.dispose();
                    return;
                }
                this.buffers.add(collection);
                this.downstream.onSubscribe(this);
                Scheduler.Worker worker = this.worker;
                long period = this.timeskip;
                worker.schedulePeriodically(this, period, period, this.unit);
                this.worker.schedule(new BufferCloseRunnable(collection), this.timespan, this.unit);
            }
        }

        @Override
        public void run() {
            // cancelled is checked again under the lock because dispose may run while the supplier
            // is being called; a buffer made too late is not added.
            if (this.cancelled) {
                return;
            }
            U collection;
            try {
                // Supplier failure sends the error downstream, then disposes.
                collection = ObjectHelper.requireNonNull(this.bufferSupplier.call(), "The bufferSupplier returned a null buffer");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                dispose();
                return;
            }
            synchronized (this) {
                if (this.cancelled) {
                    return;
                }
                this.buffers.add(collection);
            }
            // This buffer is closed and emitted timespan after it opened.
            this.worker.schedule(new BufferOpenRunnable(collection), this.timespan, this.unit);
        }

        /**
         * Takes its buffer out of the list under the lock so onNext stops adding to it, then emits
         * it outside the lock.
         */
        public final class BufferCloseRunnable implements Runnable {
            public final U buffer;

            public BufferCloseRunnable(U collection) {
                this.buffer = collection;
            }

            @Override
            public void run() {
                synchronized (BufferSkipSubscriber.this) {
                    BufferSkipSubscriber.this.buffers.remove(this.buffer);
                }
                BufferSkipSubscriber bufferSkipSubscriber = BufferSkipSubscriber.this;
                BufferSkipSubscriber.emitBufferCopy(bufferSkipSubscriber, this.buffer, false, bufferSkipSubscriber.worker);
            }
        }

        /**
         * Behaves exactly like BufferCloseRunnable; run() schedules this one for the buffers it
         * opens, while onSubscribe uses BufferCloseRunnable for the first.
         */
        public final class BufferOpenRunnable implements Runnable {
            public final U buffer;

            public BufferOpenRunnable(U collection) {
                this.buffer = collection;
            }

            @Override
            public void run() {
                synchronized (BufferSkipSubscriber.this) {
                    BufferSkipSubscriber.this.buffers.remove(this.buffer);
                }
                BufferSkipSubscriber bufferSkipSubscriber = BufferSkipSubscriber.this;
                BufferSkipSubscriber.emitBuffer(bufferSkipSubscriber, this.buffer, false, bufferSkipSubscriber.worker);
            }
        }
    }

    /**
     * Used when buffers neither overlap nor have a size limit. Each tick swaps in a fresh buffer
     * and emits the old one, scheduling straight on the scheduler rather than a worker.
     */
    public static final class BufferExactUnboundedSubscriber<T, U extends Collection<? super T>> extends QueueDrainObserver<T, U, U> implements Runnable, Disposable {
        public final Callable<U> bufferSupplier;
        public U buffer;
        public final Scheduler scheduler;
        /**
         * Holds the periodic task; dispose stores DisposableHelper's DISPOSED marker here, which
         * is what isDisposed checks.
         */
        public final AtomicReference<Disposable> timer = new AtomicReference<Disposable>();
        public final long timespan;
        public final TimeUnit unit;
        public Disposable upstream;

        public BufferExactUnboundedSubscriber(Observer<? super U> actual, Callable<U> bufferSupplier, long timespan, TimeUnit unit, Scheduler scheduler) {
            super(actual, new MpscLinkedQueue<>());
            this.bufferSupplier = bufferSupplier;
            this.timespan = timespan;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void accept(Observer<? super U> observer, U u) {
            // Writes to downstream rather than to the observer argument.
            this.downstream.onNext(u);
        }

        @Override
        public void dispose() {
            // If no timer was set yet, the DISPOSED marker stored here makes the later
            // compareAndSet in onSubscribe fail.
            DisposableHelper.dispose(this.timer);
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.timer.get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            U u;
            synchronized (this) {
                u = this.buffer;
                this.buffer = null;
            }
            // A leftover buffer is queued and drained ahead of completion; the timer is disposed
            // afterwards in both cases.
            if (u != null) {
                ((SimpleQueue) queue).offer(u);
                this.done = true;
                if (enter()) {
                    QueueDrainHelper.drainLoop(queue, downstream, false, null, this);
                }
            }
            DisposableHelper.dispose(this.timer);
        }

        @Override
        public void onError(Throwable e) {
            // Clearing the buffer makes a racing tick see null and stop the timer.
            synchronized (this) {
                this.buffer = null;
            }
            this.downstream.onError(e);
            DisposableHelper.dispose(this.timer);
        }

        @Override
        public void onNext(T t) {
            // No size check: the buffer grows until the next tick swaps it out.
            synchronized (this) {
                U buffer = this.buffer;
                if (buffer == null) {
                    return;
                }
                buffer.add(t);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            Disposable schedulePeriodicallyDirect;
            U u;
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                try {
                    u = ObjectHelper.requireNonNull(this.bufferSupplier.call(), "The buffer supplied is null");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // On supplier failure the timer slot is marked disposed and upstream cancelled
                    // before the error is sent.
                    dispose();
                    EmptyDisposable.error(e, this.downstream);
                    return;
                }
                this.buffer = u;
                this.downstream.onSubscribe(this);
                if (!this.cancelled) {
                    Scheduler scheduler = this.scheduler;
                    long period = this.timespan;
                    schedulePeriodicallyDirect = scheduler.schedulePeriodicallyDirect(this, period, period, this.unit);
                    // compareAndSet fails when dispose already stored DISPOSED; the just-scheduled
                    // task is then cancelled so it cannot keep ticking.
                    if (!this.timer.compareAndSet(null, schedulePeriodicallyDirect)) {
                        schedulePeriodicallyDirect.dispose();
                    }
                }
            }
        }

        @Override
        public void run() {
            // A null buffer means the stream has ended or failed, so the tick only stops the
            // timer. Otherwise the fresh buffer replaces the old one, which is emitted in order
            // behind anything already queued.
            U next;
            try {
                next = ObjectHelper.requireNonNull(this.bufferSupplier.call(), "The bufferSupplier returned a null buffer");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                dispose();
                return;
            }
            U current;
            synchronized (this) {
                current = this.buffer;
                if (current != null) {
                    this.buffer = next;
                }
            }
            if (current == null) {
                DisposableHelper.dispose(this.timer);
            } else {
                fastPathOrderedEmit(current, false, this);
            }
        }
    }

}
