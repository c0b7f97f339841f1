/*
 * Singleton ObjectEncoder for zzek values, whose static block builds descriptors named errorCode,
 * isColdCall and imageInfo on tags 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o00O00O implements ObjectEncoder {
    /**
     * Stateless, so this one instance is reused for every call.
     */
    public static final o00O00O OooO00o = new o00O00O();

    static {
        // Each descriptor carries its tag through a ProtoTagBuilder property, built the same way
        // as in o000Oo0.
        ProtoTagBuilder tag1 = new ProtoTagBuilder();
        tag1.tag(1);
        FieldDescriptor.builder("errorCode")
                .withProperty(tag1.build()).build();
        ProtoTagBuilder tag2 = new ProtoTagBuilder();
        tag2.tag(2);
        FieldDescriptor.builder("isColdCall")
                .withProperty(tag2.build()).build();
        ProtoTagBuilder tag3 = new ProtoTagBuilder();
        tag3.tag(3);
        FieldDescriptor.builder("imageInfo")
                .withProperty(tag3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The cast throws ClassCastException for non-zzek input; after it, throw null raises
        // NullPointerException, so the context receives no fields.
        zzek coldCallError = (zzek)obj;

        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
