package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Provides a function that maps a [Throwable] to another [Throwable] for the given exception class.
 */
public abstract class ExceptionMapper {

    /**
     * Returns a function for exceptions of the given class; implementations decide the mapping.
     */
    public abstract Function1<Throwable, Throwable> mapException(
            Class<? extends Throwable> clazz
    );
}
