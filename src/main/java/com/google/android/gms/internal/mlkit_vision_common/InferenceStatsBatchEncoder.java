/*
 * Implements the Firebase ObjectEncoder interface for zzbi values through the shared INSTANCE. The
 * static block describes three fields with tags in declared order: logEventKey 1, eventCount 2 and
 * inferenceDurationStats 3.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class InferenceStatsBatchEncoder implements ObjectEncoder {
    public static final InferenceStatsBatchEncoder INSTANCE = new InferenceStatsBatchEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        ProtoTagBuilder builder2 = new ProtoTagBuilder();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
        // A new ProtoTagBuilder per field keeps each tag number on its own descriptor instead of
        // retagging the earlier builder.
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
    public final void encode(Object inferenceStatsBatch, Object dataEncoder) throws IOException {
        // A wrong argument type fails at these casts with ClassCastException.
        zzbi batch = (zzbi) inferenceStatsBatch;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
