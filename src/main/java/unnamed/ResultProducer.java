package unnamed;

import java.util.concurrent.Callable;

/**
 * 可以返回值的Runnable
 */
public interface ResultProducer<R> extends Callable<R> {

    /**
     * Narrowed from Callable so implementations cannot throw checked exceptions.
     */
    @Override
    R call();
}
