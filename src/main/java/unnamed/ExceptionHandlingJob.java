package unnamed;

/**
 * Disposable2 that reports whether it handles a given throwable and exposes its parent handle.
 */
public interface ExceptionHandlingJob extends Disposable2 {
    boolean handlesException(Throwable th);

    RequestHandle getParent();
}
