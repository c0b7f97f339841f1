/*
 * Supplies one shared ObjectEncoder instance for zzit values and, when the class loads, builds
 * seven descriptors, durationMs through rotationDegrees, numbered with proto tags 1 to 7 in the
 * order written. Each descriptor gets its own ProtoTagBuilder, so no tag state carries from one
 * field to the next. The encode method casts its arguments to zzit and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o0oOO implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before any of the
     * seven descriptors are built.
     */
    public static final o0oOO OooO00o = new o0oOO();
    
    static {
        // Field descriptors are built with their proto tags; the results are not kept.
        final FieldDescriptor.Builder durationMs = FieldDescriptor.builder("durationMs");
        // The number passed to tag() here is the only thing that ties durationMs to tag 1;
        // protobuf field numbers must stay unique within one message, so a new field here would
        // take 8.
        final ProtoTagBuilder durationMsTag = new ProtoTagBuilder();
        durationMsTag.tag(1);
        durationMs.withProperty(durationMsTag.build()).build();
        final FieldDescriptor.Builder imageSource = FieldDescriptor.builder("imageSource");
        final ProtoTagBuilder imageSourceTag = new ProtoTagBuilder();
        imageSourceTag.tag(2);
        imageSource.withProperty(imageSourceTag.build()).build();
        final FieldDescriptor.Builder imageFormat = FieldDescriptor.builder("imageFormat");
        final ProtoTagBuilder imageFormatTag = new ProtoTagBuilder();
        imageFormatTag.tag(3);
        imageFormat.withProperty(imageFormatTag.build()).build();
        final FieldDescriptor.Builder imageByteSize = FieldDescriptor.builder("imageByteSize");
        final ProtoTagBuilder imageByteSizeTag = new ProtoTagBuilder();
        imageByteSizeTag.tag(4);
        imageByteSize.withProperty(imageByteSizeTag.build()).build();
        final FieldDescriptor.Builder imageWidth = FieldDescriptor.builder("imageWidth");
        final ProtoTagBuilder imageWidthTag = new ProtoTagBuilder();
        imageWidthTag.tag(5);
        imageWidth.withProperty(imageWidthTag.build()).build();
        final FieldDescriptor.Builder imageHeight = FieldDescriptor.builder("imageHeight");
        final ProtoTagBuilder imageHeightTag = new ProtoTagBuilder();
        imageHeightTag.tag(6);
        imageHeight.withProperty(imageHeightTag.build()).build();
        final FieldDescriptor.Builder rotationDegrees = FieldDescriptor.builder("rotationDegrees");
        final ProtoTagBuilder rotationDegreesTag = new ProtoTagBuilder();
        rotationDegreesTag.tag(7);
        // rotationDegrees carries tag 7 because the number is set explicitly, so moving these
        // blocks around would not renumber any field.
        rotationDegrees.withProperty(rotationDegreesTag.build()).build();
    }
    
    public o0oOO() {}
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // A value that is not a zzit, or a context that is not an ObjectEncoderContext, fails here
        // with ClassCastException.
        final zzit info = (zzit) value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
