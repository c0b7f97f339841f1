/*
 * Writes a zzfl object's seven image properties, such as duration, source, format, byte size,
 * width, height and rotation, into a Firebase encoders ObjectEncoderContext. The static
 * initializer builds one FieldDescriptor per property, each carrying a proto tag from 1 to 7.
 * encode then reads the object's getters in tag order and adds each value under its matching
 * descriptor. The descriptors are public static finals, so they are built once when the class
 * loads, before INSTANCE can encode anything.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class VisionImageInfoEncoder implements ObjectEncoder {
    public static final VisionImageInfoEncoder INSTANCE = new VisionImageInfoEncoder();

    /**
     * Assigned exactly once in the static block; tag numbers follow declaration order, durationMs
     * 1 through rotationDegrees 7.
     */
    public static final FieldDescriptor durationMsDescriptor;
    public static final FieldDescriptor imageSourceDescriptor;
    public static final FieldDescriptor imageFormatDescriptor;
    public static final FieldDescriptor imageByteSizeDescriptor;
    public static final FieldDescriptor imageWidthDescriptor;
    public static final FieldDescriptor imageHeightDescriptor;
    public static final FieldDescriptor rotationDegreesDescriptor;


    static {
        // Each of the seven steps follows one pattern: a named builder, a ProtoTagBuilder given
        // the field number, then the tag attached as a property. Changing a tag number changes the
        // field number written for that property in proto output.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        durationMsDescriptor = builder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageSource");
        ProtoTagBuilder tagBuilder2 = new ProtoTagBuilder();
        tagBuilder2.tag(2);
        imageSourceDescriptor = builder2.withProperty(tagBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageFormat");
        ProtoTagBuilder tagBuilder3 = new ProtoTagBuilder();
        tagBuilder3.tag(3);
        imageFormatDescriptor = builder3.withProperty(tagBuilder3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("imageByteSize");
        ProtoTagBuilder tagBuilder4 = new ProtoTagBuilder();
        tagBuilder4.tag(4);
        imageByteSizeDescriptor = builder4.withProperty(tagBuilder4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("imageWidth");
        ProtoTagBuilder tagBuilder5 = new ProtoTagBuilder();
        tagBuilder5.tag(5);
        imageWidthDescriptor = builder5.withProperty(tagBuilder5.build()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("imageHeight");
        ProtoTagBuilder tagBuilder6 = new ProtoTagBuilder();
        tagBuilder6.tag(6);
        imageHeightDescriptor = builder6.withProperty(tagBuilder6.build()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("rotationDegrees");
        ProtoTagBuilder tagBuilder7 = new ProtoTagBuilder();
        tagBuilder7.tag(7);
        rotationDegreesDescriptor = builder7.withProperty(tagBuilder7.build()).build();
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // The context must be a Firebase encoders ObjectEncoderContext; any other object, or an
        // obj that is not a zzfl, fails with ClassCastException.
        zzfl info = (zzfl) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        // Each getter maps to the descriptor of the same position; for example, zze's value is
        // written as imageWidth under tag 5 and zzg's as rotationDegrees under tag 7.
        context.add(durationMsDescriptor, info.zza());
        context.add(imageSourceDescriptor, info.zzb());
        context.add(imageFormatDescriptor, info.zzc());
        context.add(imageByteSizeDescriptor, info.zzd());
        context.add(imageWidthDescriptor, info.zze());
        context.add(imageHeightDescriptor, info.zzf());
        context.add(rotationDegreesDescriptor, info.zzg());
    }
}
