/*
 * Singleton ObjectEncoder for zzeo values, whose static block builds a single errorCode descriptor
 * on tag 1.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o00O00o0 implements ObjectEncoder {
    /**
     * Stateless, so one shared instance serves all calls.
     */
    public static final o00O00o0 OooO00o = new o00O00o0();

    static {
        ProtoTagBuilder tag1 = new ProtoTagBuilder();
        tag1.tag(1);
        FieldDescriptor.builder("errorCode")
                .withProperty(tag1.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Non-zzeo input fails this cast; after it, throw null raises NullPointerException before
        // anything is written.
        zzeo errorCode = (zzeo)obj;

        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
