package unnamed;
import io.reactivex.Observer;

/**
 * A functional interface that has the {@link #apply(Observer5)} method that takes a downstream
 * {@link Observer5} and returns an upstream {@code Observer} to be subscribed to a
 * {@link Observable3}.
 *
 * @param <Downstream> the value type of the downstream
 * @param <Upstream>   the value type of the upstream
 */
public interface ObservableOperator<Downstream, Upstream> {
    /**
     * Applies a function to the child Observer5 and returns a new parent Observer5.
     *
     * @param observer the child Observer5 whose values should be modified
     * @return the parent Observer5
     * @throws Exception on failure
     */
    Observer<? super Upstream> apply(Observer<? super Downstream> observer) throws Exception;
}
