package unnamed;

/**
 * Adapts a Source2 to BaseObservable by handing each subscriber straight to the source.
 */
public final class SourceObservable<T> extends BaseObservable<T> {

    public final Source2<T> source;

    public SourceObservable(Source2<T> source2) {
        this.source = source2;
    }

    @Override
    public void subscribeActual(BaseObserver<? super T> o520) {
        this.source.subscribe(o520);
    }
}
