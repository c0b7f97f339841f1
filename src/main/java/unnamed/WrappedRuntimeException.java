/*
 * Runtime exception whose cause is never null, because a missing cause is replaced with a new
 * NullPointerException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 4594672310593167598L;

    public WrappedRuntimeException(String message, Throwable th) {
        super(message, th == null ? new NullPointerException() : th);
    }
}
