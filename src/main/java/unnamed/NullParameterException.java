/*
 * Unchecked exception that carries only a message, so it needs no throws clause.
 */
package unnamed;

public final class NullParameterException extends RuntimeException {
    public NullParameterException(String msg) {
        super(msg);
    }
}
