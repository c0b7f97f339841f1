package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Adapts a ObservableSource to BaseObservable by handing each subscriber straight to the source.
 */
public final class SourceObservable<T> extends Observable<T> {

    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source2) {
        this.source = source2;
    }

    @Override
    public void subscribeActual(Observer<? super T> o520) {
        this.source.subscribe(o520);
    }
}
