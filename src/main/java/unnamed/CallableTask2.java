/*
 * Callable whose call is redeclared without throws, so callers need no catch.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask2<T> extends Callable<T> {
    @Override
    T call();
}
