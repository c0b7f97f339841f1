/*
 * Implementations pair a support test with a schema lookup keyed by message class.
 */
package unnamed;

/**
 * Gives the MessageSchema of the message classes it supports.
 */
public interface MessageFactory {
    boolean isSupported(Class<?> messageType);

    MessageSchema schemaFor(Class<?> messageType);
}
