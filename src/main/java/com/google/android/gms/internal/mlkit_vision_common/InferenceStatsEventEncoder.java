/*
 * Implements the Firebase ObjectEncoder interface for zzbc values through the shared INSTANCE. The
 * static block runs once, when the class is initialized. It describes logEventKey, eventCount and
 * inferenceDurationStats under tag numbers 1, 2 and 3, the same layout as the zzbi and zzbg
 * encoders.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class InferenceStatsEventEncoder implements ObjectEncoder {
    public static final InferenceStatsEventEncoder INSTANCE = new InferenceStatsEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        ProtoTagBuilder protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(1);
        builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("eventCount");
        // Each field gets its own ProtoTagBuilder, so setting tag 2 leaves the builder behind tag
        // 1 untouched.
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(2);
        builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("inferenceDurationStats");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(3);
        builder.withProperty(protoTagBuilder.build()).build();
    }

    @Override
    public final void encode(Object inferenceStatsEvent, Object dataEncoder) throws IOException {
        // A wrong argument type fails here with ClassCastException.
        zzbc statsEvent = (zzbc) inferenceStatsEvent;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
