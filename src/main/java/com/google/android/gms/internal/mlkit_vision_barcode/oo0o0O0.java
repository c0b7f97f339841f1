/*
 * Supplies one shared ObjectEncoder instance for InferenceEvent values and, when the class loads,
 * builds three descriptors: inferenceCommonLogEvent with proto tag 1, options with tag 2 and
 * imageInfo with tag 3. The encode method casts its arguments to InferenceEvent and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.InferenceEvent;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class oo0o0O0 implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the descriptors
     * are built.
     */
    public static final oo0o0O0 OooO00o = new oo0o0O0();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        final ProtoTagBuilder inferenceCommonLogEventTag = new ProtoTagBuilder();
        inferenceCommonLogEventTag.tag(1);
        inferenceCommonLogEvent.withProperty(inferenceCommonLogEventTag.build()).build();
        final FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        final ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.tag(2);
        options.withProperty(optionsTag.build()).build();
        final FieldDescriptor.Builder imageInfo = FieldDescriptor.builder("imageInfo");
        final ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
        imageInfoTag.tag(3);
        // imageInfo takes tag 3; tags must stay unique here, so a new field would take 4.
        imageInfo.withProperty(imageInfoTag.build()).build();
    }
    
    public oo0o0O0() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // A value that is not an InferenceEvent, or a context of another type, fails here with
        // ClassCastException.
        final InferenceEvent event = (InferenceEvent) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
