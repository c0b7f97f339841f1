/*
 * Runtime exception whose `toString` shows only the message. It falls back to the simple class
 * name when the message is null or empty.
 */
package unnamed;

public final class MessageException3 extends RuntimeException {
    public MessageException3(final String message) {
        super(message);
    }

    @Override
    public String toString() {
        final String simpleName = MessageException3.class.getSimpleName();
        final String localizedMessage = this.getLocalizedMessage();
        return localizedMessage == null || localizedMessage.length() == 0 ? simpleName : localizedMessage;
    }
}
