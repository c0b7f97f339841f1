/*
 * Singleton ObjectEncoder for zzjz objects. Its static initializer builds field descriptors named
 * inferenceCommonLogEvent, imageInfo and detectorOptions with tags 1 to 3. encode casts its
 * arguments to zzjz and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.ProtoTagBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;

public final class InferenceCommonLogEncoder implements ObjectEncoder {

    public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

    // The field descriptors are built but not stored.
    static {
        // Each descriptor joins a field name to a ProtoTagBuilder property holding its tag, with
        // tags running 1, 2, 3 in declaration order.
        ProtoTagBuilder inferenceCommonLogEventBuilder = new ProtoTagBuilder();
        inferenceCommonLogEventBuilder.tag(1);
        FieldDescriptor.builder("inferenceCommonLogEvent")
                .withProperty(inferenceCommonLogEventBuilder.build())
                .build();
        ProtoTagBuilder imageInfoBuilder = new ProtoTagBuilder();
        imageInfoBuilder.tag(2);
        FieldDescriptor.builder("imageInfo")
                .withProperty(imageInfoBuilder.build())
                .build();
        ProtoTagBuilder detectorOptionsBuilder = new ProtoTagBuilder();
        detectorOptionsBuilder.tag(3);
        FieldDescriptor.builder("detectorOptions")
                .withProperty(detectorOptionsBuilder.build())
                .build();
    }

    @Override
    public final void encode(Object object, Object dataEncoder) throws IOException {
        // Arguments of the wrong type fail here with a ClassCastException.
        zzjz event = (zzjz) object;
        ObjectEncoderContext context = (ObjectEncoderContext) dataEncoder;

        throw null;
    }

}
