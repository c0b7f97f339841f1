package unnamed;

import java.util.concurrent.Callable;

/**
 * 可以返回值的Runnable
 *
 * A function that computes and returns a value of type [R].
 */
public interface ResultProducer<R> extends kotlin.jvm.functions.Function0<R>, Callable<R> {
    /**
     * Computes the result.
     */
    R invoke();

    /**
     * Narrowed from Callable so implementations cannot throw checked exceptions.
     */
    @Override
    default R call() {
        return invoke();
    }
}
