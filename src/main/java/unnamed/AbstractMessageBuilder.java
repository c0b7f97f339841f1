package unnamed;

/** Base builder that only merges messages of its own type. */
public abstract class AbstractMessageBuilder<MessageType extends com.google.android.gms.internal.clearcut.OooO0o<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageMerger {

    /**
     * Reached only after mergeFrom has checked that message has the same class as the default
     * instance.
     */
    public abstract BuilderType mergeFromMessage(MessageType message);

    @Override
    public final MessageMerger mergeFrom(com.google.android.gms.internal.clearcut.o0Oo0oo message) {
        // The class check comes first so that the cast below cannot fail; any other message type
        // is rejected with an exception.
        if (getDefaultInstanceForType().getClass().isInstance(message)) {
            return mergeFromMessage((MessageType) (com.google.android.gms.internal.clearcut.OooO0o) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

}
