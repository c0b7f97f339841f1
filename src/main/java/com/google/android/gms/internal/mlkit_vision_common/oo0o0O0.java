/*
 * Encoder for zzgm values, shared through the single instance OooO00o. Its static initializer
 * builds descriptors for three fields: inferenceCommonLogEvent under tag 1, imageInfo under tag 2
 * and detectorOptions under tag 3, each with its own ProtoTagBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class oo0o0O0 implements ObjectEncoder {
    public static final oo0o0O0 OooO00o = new oo0o0O0();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casts throw ClassCastException unless the caller passes a zzgm and an
        // ObjectEncoderContext, in that order.
        zzgm logEvent = (zzgm) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoTagBuilder protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(1);
        builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("imageInfo");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(2);
        builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("detectorOptions");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(3);
        builder.withProperty(protoTagBuilder.build()).build();
    }
}
