package unnamed;

import io.reactivex.ObservableSource;

/**
 * Adapts a ObservableSource to BaseObservable by handing each subscriber straight to the source.
 */
public final class SourceObservable<T> extends BaseObservable<T> {

    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source2) {
        this.source = source2;
    }

    @Override
    public void subscribeActual(BaseObserver<? super T> o520) {
        this.source.subscribe(o520);
    }
}
