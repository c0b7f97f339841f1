/*
 * A NullPointerException subclass that can be built with or without a message.
 */
package unnamed;

public class StrictNullException extends NullPointerException {
    public StrictNullException() {
    }

    public StrictNullException(String msg) {
        super(msg);
    }
}
