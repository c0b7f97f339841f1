package unnamed;

/** Interface describing an observable event source. */
public interface Observable<T> {

    /**
     * Registers an observer for values of T or a subtype.
     */
    public void subscribe(Observer2<? super T> observer);
}
