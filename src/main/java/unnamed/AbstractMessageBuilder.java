/*
 * Gives builders one generic merge entry point that narrows an incoming message to the builder's
 * own message type before handing it to the subclass's typed mergeFromMessage.
 */
package unnamed;

/** Base builder that only merges messages of its own type. */
public abstract class AbstractMessageBuilder<MessageType extends com.google.android.gms.internal.clearcut.zzas<MessageType, ?>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements com.google.android.gms.internal.clearcut.zzdp {

    public abstract BuilderType mergeFromMessage(MessageType message);

    @Override
    public final com.google.android.gms.internal.clearcut.zzdp zza(com.google.android.gms.internal.clearcut.zzdo message) {
        // The test uses the runtime class of zzbe()'s result, so instances of its subclasses also
        // pass, and anything else throws.
        if (zzbe().getClass().isInstance(message)) {
            return mergeFromMessage((MessageType) (com.google.android.gms.internal.clearcut.zzas) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

}
