/*
 * Serializes a zzfm object through the Firebase encoders ObjectEncoder interface, using one shared
 * instance. Its static initializer builds field descriptors named modelType, isDownloaded and
 * modelName, tagged 1, 2 and 3 with ProtoTagBuilder. The built descriptors are not stored in any
 * field.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class ModelInfoEncoder implements ObjectEncoder {
    /**
     * Single shared instance, since the encoder keeps no per-call state.
     */
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        // Each descriptor pairs a field name with a proto tag number built through
        // ProtoTagBuilder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("modelType");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        builder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isDownloaded");
        ProtoTagBuilder tagBuilder2 = new ProtoTagBuilder();
        tagBuilder2.tag(2);
        builder2.withProperty(tagBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("modelName");
        ProtoTagBuilder tagBuilder3 = new ProtoTagBuilder();
        tagBuilder3.tag(3);
        builder3.withProperty(tagBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types.
        zzfm modelInfo = (zzfm) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        throw null;
    }
}
