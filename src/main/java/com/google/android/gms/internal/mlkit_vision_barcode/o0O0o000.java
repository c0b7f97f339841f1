package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.ErrorInfo;
import com.google.firebase.encoders.FieldDescriptor;
import unnamed.ObjectEncoder2;
import unnamed.ObjectEncoderContext;
import unnamed.ProtobufTag;

/**
 * Encoder for ErrorInfo, with the fields errorSpace (tag 1) and errorCode (tag 2).
 */
public final class o0O0o000 implements ObjectEncoder2 {

    /**
     * Shared instance, matching the other encoders in this package.
     */
    public static final o0O0o000 OooO00o = new o0O0o000();

    static {
        // The descriptors are built but not kept.
        FieldDescriptor.OooO0O0 errorSpaceBuilder = FieldDescriptor.OooO00o("errorSpace");
        ProtobufTag errorSpaceTag = new ProtobufTag();
        errorSpaceTag.setTag(1);
        // The result of OooO00o() is discarded, so the static block has no effect beyond running
        // the builder calls.
        errorSpaceBuilder.OooO0O0(errorSpaceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 errorCodeBuilder = FieldDescriptor.OooO00o("errorCode");
        ProtobufTag errorCodeTag = new ProtobufTag();
        errorCodeTag.setTag(2);
        errorCodeBuilder.OooO0O0(errorCodeTag.build()).OooO00o();
    }

    /**
     * The cast on the first line below still runs, so a value that is not an ErrorInfo fails with
     * ClassCastException before the throw is reached.
     */
    @Override
    public final void OooO00o(Object value, Object encoderContext) throws IOException {
        ErrorInfo errorInfo = (ErrorInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
