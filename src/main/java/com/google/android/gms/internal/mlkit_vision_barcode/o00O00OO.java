/*
 * Singleton ObjectEncoder for zzem values, whose static block builds four descriptors, errorCode,
 * hasResult, isColdCall and imageInfo, on tags 1 to 4 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o00O00OO implements ObjectEncoder {
    /**
     * No instance state, so callers share this single instance.
     */
    public static final o00O00OO OooO00o = new o00O00OO();

    static {
        // Each name is paired with a ProtoTagBuilder property holding its tag number, the same
        // construction o000Oo0 uses for its map-entry fields.
        ProtoTagBuilder tag1 = new ProtoTagBuilder();
        tag1.tag(1);
        FieldDescriptor.builder("errorCode")
            .withProperty(tag1.build()).build();
        ProtoTagBuilder tag2 = new ProtoTagBuilder();
        tag2.tag(2);
        FieldDescriptor.builder("hasResult")
            .withProperty(tag2.build()).build();
        ProtoTagBuilder tag3 = new ProtoTagBuilder();
        tag3.tag(3);
        FieldDescriptor.builder("isColdCall")
            .withProperty(tag3.build()).build();
        ProtoTagBuilder tag4 = new ProtoTagBuilder();
        tag4.tag(4);
        FieldDescriptor.builder("imageInfo")
            .withProperty(tag4.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Input that is not a zzem fails this cast with ClassCastException; after it, the method
        // throws NullPointerException and nothing is written.
        zzem resultError = (zzem)obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
