/*
 * Implements the Firebase ObjectEncoder interface for zzbf values through the shared INSTANCE. The
 * static block describes three fields in tag order: errorCode as 1, isColdCall as 2 and imageInfo
 * as 3.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class ImageErrorEventEncoder implements ObjectEncoder {
    public static final ImageErrorEventEncoder INSTANCE = new ImageErrorEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder builder2 = new ProtoTagBuilder();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
        // The two builder variables are reused for each field. A fresh ProtoTagBuilder is created
        // before tagging the next descriptor, so the earlier field's tag is never overwritten.
        builder = FieldDescriptor.builder("isColdCall");
        builder2 = new ProtoTagBuilder();
        builder2.tag(2);
        builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor.builder("imageInfo");
        builder2 = new ProtoTagBuilder();
        builder2.tag(3);
        builder.withProperty(builder2.build()).build();
    }

    @Override
    public final void encode(Object imageError, Object dataEncoder) throws IOException {
        // A value that is not a zzbf, or a context of another type, fails this cast with
        // ClassCastException.
        zzbf error = (zzbf) imageError;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
