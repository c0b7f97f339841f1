package unnamed;

public interface AsyncIterator<E> {
    /**
     * Takes a continuation and returns Object, so its answer may arrive later.
     */
    Object hasNext(Continuation2<? super Boolean> continuation);

    E next();
}
