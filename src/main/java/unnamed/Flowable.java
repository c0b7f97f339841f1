/*
 * Abstract reactive stream with fluent operators. Each operator null-checks its arguments, wraps
 * this stream in an operator object and passes it through RxJavaPlugins.onAssembly, so a
 * registered hook may replace it. Chained calls therefore build a nested pipeline that does
 * nothing until subscribed. Every subscribe path ends in subscribeSafely, which applies the plugin
 * subscribe hook and then calls the subclass's subscribeActual. Operators that take a buffer size
 * default to one process-wide value.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Action;
import rx.Emitter.BackpressureMode;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Function;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

public abstract class Flowable<T> implements Publisher<T> {
    /**
     * Read once at class load from the rx2.buffer-size system property, with a default of 128. It
     * is clamped to at least 1, so a property of 0 or -5 yields 1.
     */
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public static int bufferSize() {
        return BUFFER_SIZE;
    }

    public static <T> Flowable<T> create(EmitterSource<T> source, BackpressureMode mode) {
        ValueUtils.checkNotNull(source, "source is null");
        ValueUtils.checkNotNull(mode, "mode is null");
        // The backpressure mode decides what the created stream does when the emitter produces
        // faster than downstream requests.
        return RxJavaPlugins.onAssembly(new FlowableCreate(source, mode));
    }

    public final Flowable<T> filter(ThrowingPredicate<? super T> predicate) {
        ValueUtils.checkNotNull(predicate, "predicate is null");
        return RxJavaPlugins.onAssembly(new FlowableFilter(this, predicate));
    }

    public final <U> Flowable<U> ofType(Class<U> clazz) {
        ValueUtils.checkNotNull(clazz, "clazz is null");
        // Casts every item to clazz through map, so an item of another type makes the cast throw
        // instead of being skipped.
        return (Flowable<U>) map(Functions.castFunction(clazz));
    }

    public final <U> Flowable<U> filterByType(Class<U> clazz) {
        ValueUtils.checkNotNull(clazz, "clazz is null");
        // Drops non-instances first so the later cast cannot fail. For example, Integer over 1,
        // "a", 2 passes only 1 and 2.
        return (Flowable<U>) filter(Functions.instanceOf(clazz)).ofType(clazz);
    }

    public final <R> Flowable<R> flatMap(Function<? super T, ? extends Observable<? extends R>> mapper) {
        // Uses unbounded concurrency and does not delay errors.
        return flatMap(mapper, false, Integer.MAX_VALUE);
    }

    public final <R> Flowable<R> flatMap(Function<? super T, ? extends Observable<? extends R>> mapper, boolean delayErrors, int maxConcurrency) {
        ValueUtils.checkNotNull(mapper, "mapper is null");
        // A maxConcurrency of 0 or below is rejected before any operator is built.
        ValueUtils.checkPositive(maxConcurrency, "maxConcurrency");
        return RxJavaPlugins.onAssembly(new FlowableFlatMap(this, mapper, delayErrors, maxConcurrency));
    }

    public final <R> Flowable<R> map(Function<? super T, ? extends R> mapper) {
        ValueUtils.checkNotNull(mapper, "mapper is null");
        return RxJavaPlugins.onAssembly(new MapOperator(this, mapper));
    }

    public final Flowable<T> observeOn(Scheduler scheduler) {
        // Emits on the scheduler without delaying errors, using the default buffer size.
        return observeOn(scheduler, false, bufferSize());
    }

    public final Flowable<T> observeOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        ValueUtils.checkNotNull(scheduler, "scheduler is null");
        // A bufferSize of 0 or below is rejected before the operator is built.
        ValueUtils.checkPositive(bufferSize, "bufferSize");
        return RxJavaPlugins.onAssembly(new FlowableObserveOn(this, scheduler, delayError, bufferSize));
    }

    public final Flowable<T> onBackpressureDrop() {
        return RxJavaPlugins.onAssembly(new OnBackpressureDropOperator(this));
    }

    public final Flowable<T> onBackpressureBuffer() {
        // Buffers without a bound and does not delay errors, using the default size.
        return onBackpressureBuffer(bufferSize(), false, true);
    }

    public final Flowable<T> onBackpressureBuffer(int capacity, boolean delayError, boolean unbounded) {
        ValueUtils.checkPositive(capacity, "capacity");
        // Passes an empty overflow action; capacity must be positive.
        return RxJavaPlugins.onAssembly(new FlowableOnBackpressureBuffer(this, capacity, unbounded, delayError, Functions.EMPTY_ACTION));
    }

    public final Flowable<T> onBackpressureLatest() {
        return RxJavaPlugins.onAssembly(new FlowableOnBackpressureLatest(this));
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        // Requests Long.MAX_VALUE on subscription, which lifts any demand limit, and errors go to
        // the missing-handler consumer.
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, s -> s.request(Long.MAX_VALUE));
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION, s -> s.request(Long.MAX_VALUE));
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Subscription> onSubscribe) {
        ValueUtils.checkNotNull(onNext, "onNext is null");
        ValueUtils.checkNotNull(onError, "onError is null");
        ValueUtils.checkNotNull(onComplete, "onComplete is null");
        ValueUtils.checkNotNull(onSubscribe, "onSubscribe is null");
        // The LambdaSubscriber is both the subscriber and the returned Disposable, so disposing it
        // cancels this subscription.
        LambdaSubscriber<T> ls = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);
        subscribeSafely(ls);
        return ls;
    }

    @Override
    public final void subscribe(EventObserver<? super T> s) {
        // A FlowableSubscriber passes straight through. Any other observer is null-checked and
        // wrapped in SafeSubscriber first.
        if (s instanceof FlowableSubscriber) {
            subscribeSafely((FlowableSubscriber) s);
        } else {
            ValueUtils.checkNotNull(s, "s is null");
            subscribeSafely(new SafeSubscriber(s));
        }
    }

    public final void subscribeSafely(FlowableSubscriber<? super T> s) {
        ValueUtils.checkNotNull(s, "s is null");
        // A NullPointerException propagates unchanged. Any other non-fatal throwable is reported
        // to RxJavaPlugins.onError and rethrown inside a NullPointerException, because the
        // reactive-streams subscribe contract allows only that type.
        try {
            EventObserver<? super T> subscriber = RxJavaPlugins.onSubscribe(this, s);
            ValueUtils.checkNotNull(subscriber, "The RxJavaPlugins.onSubscribe hook returned a null FlowableSubscriber. Please check the handler provided to RxJavaPlugins.setOnFlowableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            Exceptions.throwIfFatal(e2);
            RxJavaPlugins.onError(e2);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e2);
            throw npe;
        }
    }

    /**
     * Subclasses connect the given subscriber to their source here; only subscribeSafely calls it.
     */
    public abstract void subscribeActual(EventObserver<? super T> s);

    public final Flowable<T> subscribeOn(Scheduler scheduler) {
        ValueUtils.checkNotNull(scheduler, "scheduler is null");
        // A create source gets false, so its requests are routed through the scheduler. Any other
        // source gets true, so requests are issued on the requesting thread.
        return subscribeOn(scheduler, !(this instanceof FlowableCreate));
    }

    public final Flowable<T> subscribeOn(Scheduler scheduler, boolean nonScheduledRequests) {
        ValueUtils.checkNotNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new FlowableSubscribeOn(this, scheduler, nonScheduledRequests));
    }
}
