/*
 * Supplies one shared ObjectEncoder instance for zziw values and, when the class loads, builds one
 * descriptor named api with proto tag 1. The encode method casts its arguments to zziw and
 * ObjectEncoderContext, and any other type fails with ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o0oOOo implements ObjectEncoder {
    public static final o0oOOo OooO00o = new o0oOOo();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder api = FieldDescriptor.builder("api");
        final ProtoTagBuilder apiTag = new ProtoTagBuilder();
        apiTag.tag(1);
        api.withProperty(apiTag.build()).build();
    }
    
    public o0oOOo() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zziw info = (zziw) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
