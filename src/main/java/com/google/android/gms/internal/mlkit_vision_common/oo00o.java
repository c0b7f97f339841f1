/*
 * Encoder for zzgg values, shared through the single instance OooO00o; its static initializer
 * builds a descriptor for one field, identifiedLanguages, under protocol tag 1.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class oo00o implements ObjectEncoder {
    public static final oo00o OooO00o = new oo00o();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException unless the caller passes a zzgg and an
        // ObjectEncoderContext, in that order.
        zzgg identifiedLanguages = (zzgg) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifiedLanguages");
        ProtoTagBuilder protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(1);
        builder.withProperty(protoTagBuilder.build()).build();
    }
}
