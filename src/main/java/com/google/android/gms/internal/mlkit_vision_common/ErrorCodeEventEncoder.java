/*
 * Implements the Firebase ObjectEncoder interface for zzbj values through the single shared
 * INSTANCE. Its static block runs once, when the class is initialized, and describes one field,
 * errorCode, with proto tag number 1.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class ErrorCodeEventEncoder implements ObjectEncoder {
    public static final ErrorCodeEventEncoder INSTANCE = new ErrorCodeEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder builder2 = new ProtoTagBuilder();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
    }

    @Override
    public final void encode(Object errorCode, Object dataEncoder) throws IOException {
        // Both arguments are cast first, so a value of any other type fails here with
        // ClassCastException.
        zzbj event = (zzbj) errorCode;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
