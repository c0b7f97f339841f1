/*
 * Supplies one shared ObjectEncoder instance for zzie values and, when the class loads, builds two
 * descriptors: type with proto tag 1 and dims with tag 2. The encode method casts its arguments to
 * zzie and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class oo0O implements ObjectEncoder {
    public static final oo0O OooO00o = new oo0O();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder type = FieldDescriptor.builder("type");
        final ProtoTagBuilder typeTag = new ProtoTagBuilder();
        typeTag.tag(1);
        type.withProperty(typeTag.build()).build();
        final FieldDescriptor.Builder dims = FieldDescriptor.builder("dims");
        final ProtoTagBuilder dimsTag = new ProtoTagBuilder();
        // dims takes tag 2; the number is set explicitly, not taken from its position in this
        // block.
        dimsTag.tag(2);
        dims.withProperty(dimsTag.build()).build();
    }
    
    public oo0O() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // A value that is not a zzie fails here with ClassCastException.
        final zzie info = (zzie) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
