package unnamed;

/**
 * Checked exception that carries only a message.
 */
public final class SimpleException extends Exception {

    /**
     * Creates the exception with the given message.
     *
     * @param message the message
     */
    public SimpleException(String message) {
        super(message);
    }
}
