package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.AnnotationBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import unnamed.InferenceCommonLogEvent;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;

/**
 * Encoder for InferenceCommonLogEvent; the shared INSTANCE is the object to pass wherever an
 * ObjectEncoder2 is wanted.
 */
public final class InferenceCommonLogEncoder implements ObjectEncoder {

    public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

    // The field descriptors are built but not stored.
    static {
        AnnotationBuilder inferenceCommonLogEventBuilder = new AnnotationBuilder();
        inferenceCommonLogEventBuilder.tag(1);
        // Tags 1 to 3 give each field its position in the encoded message, so a tag must not be
        // reused or renumbered.
        FieldDescriptor.of("inferenceCommonLogEvent")
                .withProperty(inferenceCommonLogEventBuilder.build())
                .build();
        AnnotationBuilder imageInfoBuilder = new AnnotationBuilder();
        imageInfoBuilder.tag(2);
        FieldDescriptor.of("imageInfo")
                .withProperty(imageInfoBuilder.build())
                .build();
        AnnotationBuilder detectorOptionsBuilder = new AnnotationBuilder();
        detectorOptionsBuilder.tag(3);
        FieldDescriptor.of("detectorOptions")
                .withProperty(detectorOptionsBuilder.build())
                .build();
    }

    @Override
    public final void encode(Object object, Object dataEncoder) throws IOException {
        InferenceCommonLogEvent event = (InferenceCommonLogEvent) object;
        ObjectEncoderContext context = (ObjectEncoderContext) dataEncoder;

        // Every call ends by throwing, since throwing a null reference raises
        // NullPointerException, so nothing is written to the context.
        throw null;
    }

}
