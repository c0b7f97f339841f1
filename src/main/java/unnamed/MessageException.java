/*
 * Unchecked exception whose toString returns only the message, without the usual class-name
 * prefix.
 */
package unnamed;

public final class MessageException extends RuntimeException {
    private final String msg;

    public MessageException(String msg) {
        super(msg);
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }

}
