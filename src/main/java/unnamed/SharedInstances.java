package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the dispatchers read once when this class initializes; later reads return the same
 * references.
 */
public final class SharedInstances {
    public static final CoroutineDispatcher firstValue;

    public static final CoroutineDispatcher secondValue;

    static {
        new SharedInstances();
        firstValue = FirstDispatcherHolder.dispatcher;
        // Reading the singleton forces its class to initialize
        DispatcherSingleton singleton = DispatcherSingleton.INSTANCE;
        secondValue = SecondDispatcherHolder.dispatcher;
    }

    public static final CoroutineDispatcher getFirstValue() {
        return firstValue;
    }

    public static final CoroutineDispatcher getSecondValue() {
        return secondValue;
    }

    /**
     * Read through on every call rather than cached here, so it reflects the holder's current
     * field.
     */
    public static final ThirdDispatcher getThirdValue() {
        return ThirdDispatcherHolder.dispatcher;
    }
}
