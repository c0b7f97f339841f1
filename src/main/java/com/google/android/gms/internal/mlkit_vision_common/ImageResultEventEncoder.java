/*
 * Implements the Firebase ObjectEncoder interface for zzbh values through the shared INSTANCE. The
 * static block describes four fields whose tag numbers follow their order: errorCode 1, hasResult
 * 2, isColdCall 3 and imageInfo 4. Tags must stay distinct, since a repeated number would make two
 * fields share one wire tag.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class ImageResultEventEncoder implements ObjectEncoder {
    public static final ImageResultEventEncoder INSTANCE = new ImageResultEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder builder2 = new ProtoTagBuilder();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor.builder("hasResult");
        builder2 = new ProtoTagBuilder();
        builder2.tag(2);
        builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor.builder("isColdCall");
        builder2 = new ProtoTagBuilder();
        builder2.tag(3);
        builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor.builder("imageInfo");
        builder2 = new ProtoTagBuilder();
        builder2.tag(4);
        builder.withProperty(builder2.build()).build();
    }

    @Override
    public final void encode(Object imageResult, Object dataEncoder) throws IOException {
        // Both casts run before anything else, so a wrong argument type fails with
        // ClassCastException.
        zzbh result = (zzbh) imageResult;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
