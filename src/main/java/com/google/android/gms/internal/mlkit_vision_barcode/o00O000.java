/*
 * Singleton ObjectEncoder for LogEventCount values, whose static block builds descriptors named
 * logEventKey, eventCount and inferenceDurationStats on tags 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.LogEventCount;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o00O000 implements ObjectEncoder {
    /**
     * The class holds no instance fields, so one shared instance is enough.
     */
    public static final o00O000 OooO00o = new o00O000();

    static {
        // Descriptors follow the o000Oo0 pattern: a field name plus a ProtoTagBuilder property
        // with its tag.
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
        // Any other type fails this cast with ClassCastException; after it, the method throws
        // NullPointerException and writes nothing.
        LogEventCount logEventCount = (LogEventCount)obj;

        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
