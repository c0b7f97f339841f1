package unnamed;

/**
 * Source of data.
 */
public interface Source2<T> {

    /**
     * Delivers data to the given observer.
     */
    void subscribe(BaseObserver<? super T> onNext);
}
