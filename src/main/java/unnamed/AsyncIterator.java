/*
 * Iterator contract with a suspending hasNext check and a plain next.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface AsyncIterator<E> {
    Object hasNext(Continuation<? super Boolean> continuation);

    E next();
}
