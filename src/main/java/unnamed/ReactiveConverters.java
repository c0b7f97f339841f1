/*
 * Static adapters between rx.Observable-based types and RxJava 2 sources, each wrapping its
 * argument in an adapter object. Every method first rejects a null source with a
 * NullPointerException saying "source is null", and fromSingleWithStrategy also rejects a null
 * strategy.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

public final class ReactiveConverters {
    public static SubscribeEngine fromCompletableSource(CompletableProducer completableSource) {
        ObjectHelper.requireNonNull(completableSource, "source is null");
        return SubscribeEngine.create(new CompletableProducerAdapter(completableSource));
    }

    public static <T> rx.Observable<T> fromSingleWithStrategy(ObservableSource<T> source, OverflowStrategy strategy) {
        ObjectHelper.requireNonNull(source, "source is null");
        ObjectHelper.requireNonNull(strategy, "strategy is null");
        // Converts with the given strategy, then reuses fromPublisher for the final wrapping.
        return fromPublisher(Observable.wrap(source).toFlowable(strategy));
    }

    public static <T> rx.Observable<T> fromPublisher(PublisherSource<T> prodSource) {
        ObjectHelper.requireNonNull(prodSource, "source is null");
        return rx.Observable.create(new PublisherWrapper<>(prodSource));
    }

    public static <T> SingleStream<T> fromObservableSource(SingleSource<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return SingleStream.create(new SingleSubscribeAdapter<>(source));
    }

    public static <T> Observable<T> flowableToObservable(rx.Observable<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return new ObservableFromFlowable<>(source);
    }

    public static CompletableSource completableToMaybe(SubscribeEngine engine) {
        ObjectHelper.requireNonNull(engine, "source is null");
        return new CompletableAdapter(engine);
    }

    public static <T> SingleSource<T> singleToFlowableWrapper(SingleStream<T> single) {
        ObjectHelper.requireNonNull(single, "source is null");
        return new RxSingleAdapter<>(single);
    }
}
