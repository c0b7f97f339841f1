package unnamed;

import io.reactivex.Observer;

/**
 * Source of data.
 */
public interface Source2<T> {

    /**
     * Delivers data to the given observer.
     */
    void subscribe(Observer<? super T> onNext);
}
