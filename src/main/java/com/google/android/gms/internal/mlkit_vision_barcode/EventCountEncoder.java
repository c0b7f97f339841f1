/*
 * Singleton ObjectEncoder for EventCount objects. Its static initializer builds field descriptors
 * for logEventKey, eventCount and inferenceDurationStats with tags 1 to 3. encode casts its two
 * arguments to EventCount and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.ProtoTagBuilder;
import unnamed.EventCount;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;

public final class EventCountEncoder implements ObjectEncoder {

    public static final EventCountEncoder INSTANCE = new EventCountEncoder();

    // The field descriptors are built but not stored.
    static {
        // Each descriptor pairs a field name with a ProtoTagBuilder property carrying its tag
        // number, and tags follow declaration order.
        ProtoTagBuilder logEventKeyBuilder = new ProtoTagBuilder();
        logEventKeyBuilder.tag(1);
        FieldDescriptor.builder("logEventKey")
                .withProperty(logEventKeyBuilder.build())
                .build();
        ProtoTagBuilder eventCountBuilder = new ProtoTagBuilder();
        eventCountBuilder.tag(2);
        FieldDescriptor.builder("eventCount")
                .withProperty(eventCountBuilder.build())
                .build();
        ProtoTagBuilder inferenceDurationBuilder = new ProtoTagBuilder();
        inferenceDurationBuilder.tag(3);
        FieldDescriptor.builder("inferenceDurationStats")
                .withProperty(inferenceDurationBuilder.build())
                .build();
    }

    @Override
    public final void encode(Object object, Object dataEncoder) throws IOException {
        // An argument of the wrong type fails here with a ClassCastException.
        EventCount event = (EventCount) object;
        ObjectEncoderContext context = (ObjectEncoderContext) dataEncoder;

        throw null;
    }

}
