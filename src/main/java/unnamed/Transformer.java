/*
 * Turns an Observable of one type into a source of another type.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public interface Transformer<Upstream, Downstream> {
    ObservableSource<Downstream> apply(Observable<Upstream> upstream);
}
