/*
 * Singleton ObjectEncoder for InferenceDurationStats values, whose static block builds descriptors
 * named logEventKey, eventCount and inferenceDurationStats on tags 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.InferenceDurationStats;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o00O00 implements ObjectEncoder {
    /**
     * With no instance fields, one shared instance serves every caller.
     */
    public static final o00O00 OooO00o = new o00O00();

    static {
        // Each descriptor pairs a name with a ProtoTagBuilder property carrying its tag, as
        // o000Oo0 does for its key and value.
        ProtoTagBuilder tag1 = new ProtoTagBuilder();
        tag1.tag(1);
        FieldDescriptor.builder("logEventKey")
                .withProperty(tag1.build()).build();
        ProtoTagBuilder tag2 = new ProtoTagBuilder();
        tag2.tag(2);
        FieldDescriptor.builder("eventCount")
                .withProperty(tag2.build()).build();
        ProtoTagBuilder tag3 = new ProtoTagBuilder();
        tag3.tag(3);
        FieldDescriptor.builder("inferenceDurationStats")
                .withProperty(tag3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A non-InferenceDurationStats argument fails this cast; after it, throw null raises
        // NullPointerException before any field is written.
        InferenceDurationStats inferenceDurationStats = (InferenceDurationStats)obj;

        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
