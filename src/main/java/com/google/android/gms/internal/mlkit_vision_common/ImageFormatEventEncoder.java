/*
 * Implements the Firebase ObjectEncoder interface for zzgz values through the shared INSTANCE. Its
 * static block describes a single field, format, with proto tag number 1.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class ImageFormatEventEncoder implements ObjectEncoder {
    public static final ImageFormatEventEncoder INSTANCE = new ImageFormatEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("format");
        ProtoTagBuilder builder2 = new ProtoTagBuilder();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
    }

    @Override
    public final void encode(Object imageFormat, Object dataEncoder) throws IOException {
        // Casting first means a value that is not a zzgz, or a context of another type, fails with
        // ClassCastException.
        zzgz format = (zzgz) imageFormat;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
