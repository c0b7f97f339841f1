/*
 * Builds a per-class schema object from the class's resolved message info. create asks
 * messageInfoFactory for that info, then picks one of six builder calls. The choice depends on
 * whether the info is enabled, whether the class extends oo000o, and isProto3. Classes that extend
 * oo000o get the lite helpers, the others the full ones. The default constructor combines a
 * generated-info factory with one loaded by reflection. It uses a no-op factory when that
 * reflective load fails.
 */
package unnamed;

public final class SchemaFactory implements TypedProviderFactory {
    public static final MessageFactory defaultFactory = new NoOpClassFactory();
    public final MessageFactory messageInfoFactory;

    public SchemaFactory() {
        this(new CompositeMessageFactory(GeneratedMessageInfoFactory.getInstance(), getDefaultMessageInfoFactory()));
    }

    public SchemaFactory(MessageFactory messageFactory) {
        this.messageInfoFactory = ProtoUtils.requireNonNullWithMessage(messageFactory, "messageInfoFactory");
    }

    /**
     * isProto3 compares the info's event count with the constant oo000o.OooO.OooO.
     */
    public static boolean isProto3(MessageSchema messageInfo) {
        return messageInfo.getEventCount() == com.google.android.gms.internal.clearcut.oo000o.OooO.OooO;
    }

    @Override
    public final <T> com.google.android.gms.internal.clearcut.o000000<T> create(Class<T> cls) {
        com.google.android.gms.internal.clearcut.o000000O.Oooo0(cls);
        MessageSchema messageInfo = this.messageInfoFactory.resolve(cls);
        // Enabled info takes the short path, with only the extension source and client info
        // varying between lite and full.
        if (messageInfo.isEnabled()) {
            if (com.google.android.gms.internal.clearcut.oo000o.class.isAssignableFrom(cls)) {
                return com.google.android.gms.internal.clearcut.o0O0O00.OooOO0(com.google.android.gms.internal.clearcut.o000000O.OooOoo0(), ExtensionSchemaSource.getLite(), messageInfo.getClientInfo());
            }
            return com.google.android.gms.internal.clearcut.o0O0O00.OooOO0(com.google.android.gms.internal.clearcut.o000000O.OooOoO(), ExtensionSchemaSource.getFull(), messageInfo.getClientInfo());
        }
        if (com.google.android.gms.internal.clearcut.oo000o.class.isAssignableFrom(cls)) {
            if (isProto3(messageInfo)) {
                return com.google.android.gms.internal.clearcut.oo0o0Oo.OooOOoo(cls, messageInfo, ListFieldHandlers.getLite(), FieldAccessor.getFallbackAccessor(), com.google.android.gms.internal.clearcut.o000000O.OooOoo0(), ExtensionSchemaSource.getLite(), MapFieldSchemaProvider.getDefault());
            }
            // When isProto3 is false, null goes in place of the extension source, both here and in
            // the full branch below.
            return com.google.android.gms.internal.clearcut.oo0o0Oo.OooOOoo(cls, messageInfo, ListFieldHandlers.getLite(), FieldAccessor.getFallbackAccessor(), com.google.android.gms.internal.clearcut.o000000O.OooOoo0(), null, MapFieldSchemaProvider.getDefault());
        }
        if (isProto3(messageInfo)) {
            return com.google.android.gms.internal.clearcut.oo0o0Oo.OooOOoo(cls, messageInfo, ListFieldHandlers.getFull(), FieldAccessor.getPrimaryAccessor(), com.google.android.gms.internal.clearcut.o000000O.OooOoO(), ExtensionSchemaSource.getFull(), MapFieldSchemaProvider.getFallback());
        }
        return com.google.android.gms.internal.clearcut.oo0o0Oo.OooOOoo(cls, messageInfo, ListFieldHandlers.getFull(), FieldAccessor.getPrimaryAccessor(), com.google.android.gms.internal.clearcut.o000000O.OooOoOO(), null, MapFieldSchemaProvider.getFallback());
    }

    /**
     * Looks up the static getInstance of a protobuf descriptor factory by name. Any failure, such
     * as the class being absent, returns the shared no-op factory.
     */
    public static MessageFactory getDefaultMessageInfoFactory() {
        try {
            return (MessageFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            return defaultFactory;
        }
    }
}
