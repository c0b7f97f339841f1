package unnamed;
import io.reactivex.Observable;

/**
 * Turns an upstream Observable3 into a source of the downstream type.
 */
public interface Transformer<Upstream, Downstream> {
    Source2<Downstream> apply(Observable<Upstream> upstream);
}
