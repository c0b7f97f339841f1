/*
 * Declares an ObjectEncoder for zzkg values with a shared instance, OooO00o. Its static
 * initializer builds two protobuf-tagged descriptors, errorSpace with tag 1 and errorCode with tag
 * 2, the same way the other encoders here do.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o0O0o000 implements ObjectEncoder {

    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final o0O0o000 OooO00o = new o0O0o000();

    static {
        // The descriptors are built but not kept.
        FieldDescriptor.Builder errorSpaceBuilder = FieldDescriptor.builder("errorSpace");
        ProtoTagBuilder errorSpaceTag = new ProtoTagBuilder();
        errorSpaceTag.tag(1);
        errorSpaceBuilder.withProperty(errorSpaceTag.build()).build();

        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.tag(2);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzkg errorInfo = (zzkg) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
