/*
 * A coroutine-context element that receives exceptions through handleException, which may itself
 * throw reflection exceptions; DEFAULT holds the single DefaultHandler, a CoroutineContext.Key
 * typed for ExceptionHandler.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    ExceptionHandler.DefaultHandler DEFAULT = ExceptionHandler.DefaultHandler.INSTANCE;

    void handleException(CoroutineContext context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException;

    final class DefaultHandler implements CoroutineContext.Key<ExceptionHandler> {
        public static final DefaultHandler INSTANCE = new DefaultHandler();
    }
}
