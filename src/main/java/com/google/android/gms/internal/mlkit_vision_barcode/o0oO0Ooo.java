/*
 * Supplies one shared ObjectEncoder instance for zzjt values and, when the class loads, builds a
 * single descriptor named identifiedLanguages with proto tag 1. The encode method casts its two
 * arguments to zzjt and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o0oO0Ooo implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the descriptor
     * block below runs.
     */
    public static final o0oO0Ooo OooO00o = new o0oO0Ooo();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder identifiedLanguages = FieldDescriptor.builder("identifiedLanguages");
        final ProtoTagBuilder identifiedLanguagesTag = new ProtoTagBuilder();
        identifiedLanguagesTag.tag(1);
        identifiedLanguages.withProperty(identifiedLanguagesTag.build()).build();
    }
    
    public o0oO0Ooo() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // A value that is not a zzjt fails here with ClassCastException.
        final zzjt info = (zzjt) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
