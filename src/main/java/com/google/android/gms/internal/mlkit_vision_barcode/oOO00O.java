/*
 * Supplies one shared ObjectEncoder instance for LogEventStats values and, when the class loads,
 * builds three descriptors: logEventKey with proto tag 1, eventCount with tag 2 and
 * inferenceDurationStats with tag 3. The encode method casts its arguments to LogEventStats and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.LogEventStats;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class oOO00O implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the descriptor
     * block below runs.
     */
    public static final oOO00O OooO00o = new oOO00O();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        final ProtoTagBuilder logEventKeyTag = new ProtoTagBuilder();
        logEventKeyTag.tag(1);
        logEventKey.withProperty(logEventKeyTag.build()).build();
        final FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
        final ProtoTagBuilder eventCountTag = new ProtoTagBuilder();
        eventCountTag.tag(2);
        eventCount.withProperty(eventCountTag.build()).build();
        final FieldDescriptor.Builder inferenceDurationStats = FieldDescriptor.builder("inferenceDurationStats");
        final ProtoTagBuilder inferenceDurationStatsTag = new ProtoTagBuilder();
        // inferenceDurationStats takes tag 3; each number is set explicitly and must stay unique
        // within this encoder.
        inferenceDurationStatsTag.tag(3);
        inferenceDurationStats.withProperty(inferenceDurationStatsTag.build()).build();
    }
    
    public oOO00O() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // A value that is not a LogEventStats, or a context of another type, fails here with
        // ClassCastException.
        final LogEventStats stats = (LogEventStats) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
