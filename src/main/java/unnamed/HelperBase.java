/*
 * Subclasses implement both methods: invokeOnce takes the cause and invoke takes any object.
 */
package unnamed;

/**
 * Base of a handler that is told of a cause once; invoke is its function form.
 */
public abstract class HelperBase {

    public abstract void invokeOnce(Throwable cause);

    public abstract Object invoke(Object p);
}
