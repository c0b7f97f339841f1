package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtobufAnnotationBuilder;
import unnamed.ResultError;

/**
 * Stateless singleton encoder with four fields: errorCode is 1, hasResult is 2, isColdCall is 3
 * and imageInfo is 4. Unlike the cold-call layout, imageInfo sits at tag 4 here.
 */
public final class o00O00OO implements ObjectEncoder {
    public static final o00O00OO OooO00o = new o00O00OO();

    static {
        ProtobufAnnotationBuilder tag1 = new ProtobufAnnotationBuilder();
        tag1.tag(1);
        FieldDescriptor.builder("errorCode")
            .withProperty(tag1.build()).build();
        ProtobufAnnotationBuilder tag2 = new ProtobufAnnotationBuilder();
        tag2.tag(2);
        FieldDescriptor.builder("hasResult")
            .withProperty(tag2.build()).build();
        ProtobufAnnotationBuilder tag3 = new ProtobufAnnotationBuilder();
        tag3.tag(3);
        FieldDescriptor.builder("isColdCall")
            .withProperty(tag3.build()).build();
        ProtobufAnnotationBuilder tag4 = new ProtobufAnnotationBuilder();
        tag4.tag(4);
        FieldDescriptor.builder("imageInfo")
            .withProperty(tag4.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The cast throws ClassCastException if the object is not a ResultError.
        ResultError resultError = (ResultError)obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
