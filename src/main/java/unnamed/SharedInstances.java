/*
 * Shares kotlinx coroutine dispatchers. The default and IO dispatchers are read once into static
 * fields when the class loads. The main dispatcher is fetched anew on each call.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SharedInstances {
    public static final CoroutineDispatcher firstValue;

    public static final CoroutineDispatcher secondValue;

    static {
        new SharedInstances();
        firstValue = Dispatchers.getDefault();
        secondValue = Dispatchers.getIO();
    }

    public static final CoroutineDispatcher getFirstValue() {
        return firstValue;
    }

    public static final CoroutineDispatcher getSecondValue() {
        return secondValue;
    }

    public static final CoroutineDispatcher getThirdValue() {
        // Because it is read only on request, the main dispatcher is not resolved while this class
        // loads.
        return Dispatchers.getMain();
    }
}
