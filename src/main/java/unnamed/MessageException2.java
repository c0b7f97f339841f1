/*
 * An unchecked exception that carries a message.
 */
package unnamed;

public final class MessageException2 extends RuntimeException {
    public MessageException2(String s) {
        super(s);
    }

    public String toString() {
        String other = MessageException2.class.getSimpleName();
        String localizedMessage = getLocalizedMessage();
        // Gives the simple class name, with ": message" added only when a message exists, so the
        // package name is left out.
        return localizedMessage != null ? other + ": " + localizedMessage : other;
    }
}
