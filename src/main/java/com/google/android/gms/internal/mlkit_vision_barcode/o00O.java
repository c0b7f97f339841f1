/*
 * Singleton ObjectEncoder for InferenceCommonLogEvent values, whose static block builds
 * descriptors named inferenceCommonLogEvent, options and imageInfo on tags 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.InferenceCommonLogEvent;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o00O implements ObjectEncoder {
    /**
     * The class has no instance state, so this one instance serves every call.
     */
    public static final o00O OooO00o = new o00O();

    static {
        // Each descriptor is built as in o000Oo0: a name plus a ProtoTagBuilder property holding
        // its tag number.
        ProtoTagBuilder tag1 = new ProtoTagBuilder();
        tag1.tag(1);
        FieldDescriptor.builder("inferenceCommonLogEvent")
                .withProperty(tag1.build()).build();
        ProtoTagBuilder tag2 = new ProtoTagBuilder();
        tag2.tag(2);
        FieldDescriptor.builder("options")
                .withProperty(tag2.build()).build();
        ProtoTagBuilder tag3 = new ProtoTagBuilder();
        tag3.tag(3);
        FieldDescriptor.builder("imageInfo")
                .withProperty(tag3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The cast rejects any other type with ClassCastException; after it, the method throws
        // NullPointerException, so nothing reaches the context.
        InferenceCommonLogEvent inferenceCommonLogEvent = (InferenceCommonLogEvent)obj;

        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
