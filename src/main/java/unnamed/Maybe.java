package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

import java.util.concurrent.Callable;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.MaybeTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

/**
 * <p>The class {@code Maybe} represents a deferred computation and emission of a single value, no value at all or an exception.</p>
 * <p>The only interaction point is via an instance of {@code Observer2<T>} and {@link #subscribe(Observer2)}.
 *
 */
public abstract class Maybe<T> implements Observable<T> {

    /**
     * The instance passes through the assembly hook like every other factory here.
     */
    public static <T> Maybe<T> empty() {
        return RxJavaPlugins.onAssembly(MaybeEmpty.INSTANCE);
    }

    public static <T> Maybe<T> fromCallable(Callable<? extends T> callable) {
        ObjectHelper.requireNonNull(callable, "callable is null");
        return RxJavaPlugins.onAssembly(new MaybeFromCallable<>(callable));
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> wrap(Observable<T> source) {
        // A null source is not an instance of Maybe, so it always reaches the null check below.
        if (source instanceof Maybe) {
            return RxJavaPlugins.onAssembly((Maybe<T>) source);
        }
        ObjectHelper.requireNonNull(source, "onSubscribe is null");
        return RxJavaPlugins.onAssembly(new PassThroughOperator<>(source));
    }

    @SuppressWarnings("unchecked")
    public static <T1, T2, R> Maybe<R> zip(
            final Observable<? extends T1> source1,
            final Observable<? extends T2> source2,
            final ThrowingBiFunction<? super T1, ? super T2, ? extends R> combiner) {
        ObjectHelper.requireNonNull(source1, "source1 is null");
        ObjectHelper.requireNonNull(source2, "source2 is null");
        return zipArray(Functions.toFunction(combiner), source1, source2);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Maybe zipArray(final Function function, final Observable... sources) {
        ObjectHelper.requireNonNull(sources, "sources is null");
        // With no sources the result is empty, and a null zipper is not rejected in that case.
        if (sources.length == 0) {
            return empty();
        }
        ObjectHelper.requireNonNull(function, "zipper is null");
        return RxJavaPlugins.onAssembly(new MaybeZipArray(sources, function));
    }

    /**
     * Returns a Maybe that signals to its observers on the given scheduler.
     *
     * @param scheduler the target scheduler to use for notifications
     * @return the source Maybe modified so that its subscribers are notified on the specified scheduler
     * @see #subscribeOn
     */

    public final Maybe<T> observeOn(final Scheduler scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new ObserveOnSingleTask<>(this, scheduler));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void subscribe(Observer2<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");

        // The hook may replace the observer, so the returned one is the one that gets subscribed.
        observer = RxJavaPlugins.onSubscribe(this, observer);

        ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null MaybeObserver. Please check the handler provided to RxJavaPlugins.setOnMaybeSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        // A NullPointerException is rethrown unchanged. Any other failure is first given to
        // ErrorHandler, then thrown as a NullPointerException with the original as its cause. So
        // callers see only NullPointerException from here.
        try {
            subscribeActual(observer);
        } catch (final NullPointerException e) { // NOPMD
            throw e;
        } catch (final Throwable e) {
            Exceptions.throwIfFatal(e);

            final NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Subscribes to this Maybe and returns the value received by a blocking observer.
     *
     * @return the value held by the blocking observer
     */

    public final T blockingGet() {
        // Returns whatever the observer holds once subscribe returns.
        BlockingObserver2<T> observer = new BlockingObserver2<>();
        subscribe(observer);
        return observer.getValue();
    }

    /**
     * Applies the given transformer to this Maybe and wraps the result.
     *
     * @param transformer the transformer to apply
     * @return the transformed Maybe
     */

    public final <R> Maybe<R> compose(final MaybeTransformer<? super T, ? extends R> transformer) {
        // The transformer is checked before it is applied. Its result is wrapped, so a result that
        // is not already a Maybe is adapted.
        return wrap(ObjectHelper.requireNonNull(transformer, "transformer is null").apply(this));
    }

    /**
     * Maps the value of this Maybe to another source and continues with that source.
     *
     * @param mapper
     *            a function returning the source to continue with
     * @return the new {@code Maybe}
     */

    public final <R> Maybe<R> flatMap(final Function<? super T, ? extends Observable<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxJavaPlugins.onAssembly(new FlatMapMaybeOperator<>(this, mapper));
    }

    /**
     * <p>
     * Transforms the value of this Maybe with the given function.
     *
     * @param <R> the output type
     * @param mapper
     *            a function to apply to the item emitted by the {@link Maybe}
     * @return a {@link Maybe} that emits the item from the source {@link Maybe}, transformed by the specified function
     */

    public final <R> Maybe<R> map(final Function<? super T, ? extends R> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxJavaPlugins.onAssembly(new MaybeMapOperator<>(this, mapper));
    }

    /**
     * Subscribes to a {@link Maybe} and provides callbacks to handle the item it emits.
     *
     * @param onSuccess
     *            the {@link Consumer2} you have designed to accept the emission from the
     *            {@link Maybe}
     * @param onError
     *            the {@link Consumer2} you have designed to accept any error
     *            notification from the {@link Maybe}
     * @return a {@link Disposable} reference with which the caller can stop receiving items
     *         before the {@link Maybe} has finished sending them
     * @throws NullPointerException
     *             if {@code onSuccess} or {@code onError} is {@code null}
     */

    public final Disposable subscribe(final Consumer<? super T> onSuccess, final Consumer<? super Throwable> onError) {
        // Completion without an item goes to an empty action and is otherwise ignored.
        return subscribeWithCallbacks(onSuccess, onError, Functions.EMPTY_ACTION);
    }

    /**
     * Wraps a {@link Maybe} so that it is subscribed to on the given scheduler.
     *
     * @param scheduler
     *            the scheduler to subscribe on
     * @return the source {@code Maybe} modified to subscribe on the given scheduler
     * @see #observeOn
     */

    public final Maybe<T> subscribeOn(final Scheduler scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new SubscribeOnMaybe<>(this, scheduler));
    }

    /**
     * Subscribes the given observer and returns it.
     *
     * @param <E>        the type of the {@link Observer2} to use and return
     * @param subscriber the {@link Observer2} representing the downstream consumer
     * @return the input {@code subscriber}
     */

    public final <E extends Observer2<? super T>> E subscribeWith(final E subscriber) {
        // Returns the same observer that was passed in, so callers can keep a typed handle to it.
        subscribe(subscriber);
        return subscriber;
    }

    /**
     * The actual subscription HAS TO be implemented by the various
     * {@code Maybe} implementation classes.
     *
     * @param observer the observer that receives the signals
     */
    public abstract void subscribeActual(Observer2<? super T> observer);


    /**
     * Subscribes with callbacks for the success, error and completion signals.
     *
     * @param onSuccess called with the emitted item
     * @param onError called with the error
     * @param onComplete called when the Maybe completes without an item
     * @return a {@link Disposable} for the subscription
     */

    public final Disposable subscribeWithCallbacks(
            final Consumer<? super T> onSuccess,
            final Consumer<? super Throwable> onError,
            final Action onComplete) {
        // All three callbacks are checked before anything is subscribed, so a null one fails
        // early.
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");

        return subscribeWith(new MaybeCallbackObserver<>(onSuccess, onError, onComplete));
    }
}
