/*
 * Unchecked exception that only wraps another throwable as its cause.
 */
package unnamed;

public class CausedRuntimeException extends RuntimeException {
    public CausedRuntimeException(Throwable cause) {
        super(cause);
    }
}
