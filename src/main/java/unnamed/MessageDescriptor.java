package unnamed;

/** Describes a message type through its class, fields and a related descriptor. */
public interface MessageDescriptor {
    Class<?> getMessageClass();

    /**
     * Returns a MessageDescriptor, the same type as this interface.
     */
    MessageDescriptor getDefaultInstance();

    /**
     * One entry per field of the message class.
     */
    FieldInfo[] getFields();
}
