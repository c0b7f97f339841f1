/*
 * Implements the Firebase ObjectEncoder interface for zzbg values through the shared INSTANCE.
 * When the class is initialized, the static block describes three fields: logEventKey as tag 1,
 * eventCount as tag 2 and inferenceDurationStats as tag 3.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class InferenceStatsLogEncoder implements ObjectEncoder {
    public static final InferenceStatsLogEncoder INSTANCE = new InferenceStatsLogEncoder();

    static {
        // Tag numbers 1 to 3 follow declaration order and must stay unique among these fields.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        ProtoTagBuilder builder2 = new ProtoTagBuilder();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor.builder("eventCount");
        builder2 = new ProtoTagBuilder();
        builder2.tag(2);
        builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor.builder("inferenceDurationStats");
        builder2 = new ProtoTagBuilder();
        builder2.tag(3);
        builder.withProperty(builder2.build()).build();
    }

    @Override
    public final void encode(Object inferenceStatsLog, Object dataEncoder) throws IOException {
        // The casts come first, so a value that is not a zzbg fails with ClassCastException.
        zzbg inferenceStatsLog2 = (zzbg) inferenceStatsLog;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
