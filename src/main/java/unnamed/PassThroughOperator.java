package unnamed;

/**
 * Passes the values it receives straight on to the observer.
 *
 * @param <T>
 *            the value type
 */
public final class PassThroughOperator<T> extends Operator<T, T> {

    public PassThroughOperator(Observable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        // Each subscription goes straight to the source with no wrapping observer.
        source.subscribe(t);
    }

}
