package unnamed;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.BlockingIgnoringReceiver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class BlockingSubscribe {

    /**
     * Subscribes to the source and blocks the current thread until it terminates,
     * ignoring its values and rethrowing its error, if any.
     *
     * @param source the source to subscribe to
     * @param <T>    the value type
     */
    public static <T> void blockingSubscribe(ObservableSource<? extends T> source) {
        // One receiver is both the error and the completion handler, so it records any error and
        // ends the wait.
        BlockingIgnoringReceiver awaiter = new BlockingIgnoringReceiver();
        LambdaObserver<T> observer = new LambdaObserver<>(Functions.emptyConsumer(),
                awaiter, awaiter, Functions.emptyConsumer());

        source.subscribe(observer);

        BlockingHelper.awaitForComplete(awaiter, observer);
        // Rethrown on the calling thread after the source has terminated.
        Throwable e = awaiter.error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Subscribes to the source and calls the given callbacks on the current thread.
     *
     * @param source      the source to subscribe to
     * @param onNext      the callback action for each source value
     * @param onError     the callback action for an error event
     * @param onComplete  the callback action for the completion event.
     * @param <T>         the value type
     */
    public static <T> void subscribeWithHandlers(ObservableSource<? extends T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        // Fail before anything is subscribed.
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");

        subscribeWithQueue(source, new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * Subscribes to the source and calls the Observer methods on the current thread.
     *
     * @param source   the source to subscribe to
     * @param observer the Observer instance to subscribe with
     * @param <T>      the value type
     */
    public static <T> void subscribeWithQueue(ObservableSource<? extends T> source, Observer<? super T> observer) {
        BlockingQueue<Object> queue = new LinkedBlockingQueue<>();

        BlockingObserver<T> ls = new BlockingObserver<>(queue);

        // onSubscribe runs before subscribing, so the observer can dispose before the first event
        // arrives.
        observer.onSubscribe(ls);
        source.subscribe(ls);

        for (; ; ) {
            if (ls.isDisposed()) {
                break;
            }
            // Poll first, and block in take only when the queue is empty.
            Object o = queue.poll();
            if (o == null) {
                try {
                    o = queue.take();
                } catch (InterruptedException ex) {
                    // On interrupt, cancel upstream and hand the InterruptedException to the
                    // observer instead of throwing it.
                    ls.dispose();
                    observer.onError(ex);
                    break;
                }
            }

            if (ls.isDisposed() || source == BlockingObserver.TERMINATED) {
                break;
            }
            // acceptFull delivers the event; true means a terminal event was delivered, ending the
            // loop.
            if (NotificationLite.acceptFull(o, observer)) {
                break;
            }
        }
    }
}
