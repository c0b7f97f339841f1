/*
 * Supplies one shared ObjectEncoder instance for zzkl values and, when the class loads, builds two
 * descriptors, sourceLanguage with proto tag 1 and targetLanguage with tag 2. The encode method
 * casts its arguments to zzkl and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o0oOo0O0 implements ObjectEncoder {
    public static final o0oOo0O0 OooO00o = new o0oOo0O0();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder sourceLanguage = FieldDescriptor.builder("sourceLanguage");
        final ProtoTagBuilder sourceLanguageTag = new ProtoTagBuilder();
        sourceLanguageTag.tag(1);
        sourceLanguage.withProperty(sourceLanguageTag.build()).build();
        final FieldDescriptor.Builder targetLanguage = FieldDescriptor.builder("targetLanguage");
        final ProtoTagBuilder targetLanguageTag = new ProtoTagBuilder();
        // targetLanguage takes tag 2; the number is set explicitly here, not derived from the
        // order of the blocks.
        targetLanguageTag.tag(2);
        targetLanguage.withProperty(targetLanguageTag.build()).build();
    }
    
    public o0oOo0O0() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // A value that is not a zzkl fails here with ClassCastException.
        final zzkl pair = (zzkl) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
