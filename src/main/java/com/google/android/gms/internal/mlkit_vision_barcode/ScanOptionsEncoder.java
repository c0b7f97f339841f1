/*
 * Singleton ObjectEncoder that writes a zzjl object as five fields. The static initializer builds
 * one FieldDescriptor per field, each pairing a name with a ProtoTagBuilder property. encode
 * passes zza through zze of the object to the context under those descriptors, in tag order. The
 * descriptors are built once when the class loads and are shared by every encode call.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.ProtoTagBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ScanOptionsEncoder implements ObjectEncoder {

    public static final ScanOptionsEncoder INSTANCE = new ScanOptionsEncoder();

    /**
     * Tags are inferenceCommonLogEvent 1, options 2, detectedBarcodeFormats 3,
     * detectedBarcodeValueTypes 4 and imageInfo 5, and each descriptor is matched with one
     * accessor in encode.
     */
    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    public static final FieldDescriptor OPTIONS_DESCRIPTOR;
    public static final FieldDescriptor DETECTED_FORMATS_DESCRIPTOR;
    public static final FieldDescriptor DETECTED_VALUE_TYPES_DESCRIPTOR;
    public static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;

    static {
        // Each block creates a named builder, sets a tag on a fresh ProtoTagBuilder and stores the
        // built descriptor in its final static field. All five fields are assigned during class
        // initialization, so they are set before any encode call can run.
        FieldDescriptor.Builder inferenceCommonLogEventDescriptorFdBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoTagBuilder inferenceCommonLogEventDescriptorBuilder = new ProtoTagBuilder();
        inferenceCommonLogEventDescriptorBuilder.tag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = inferenceCommonLogEventDescriptorFdBuilder
                .withProperty(inferenceCommonLogEventDescriptorBuilder.build())
                .build();

        FieldDescriptor.Builder optionsDescriptorFdBuilder = FieldDescriptor.builder("options");
        ProtoTagBuilder optionsDescriptorBuilder = new ProtoTagBuilder();
        optionsDescriptorBuilder.tag(2);
        OPTIONS_DESCRIPTOR = optionsDescriptorFdBuilder.withProperty(optionsDescriptorBuilder.build()).build();

        FieldDescriptor.Builder detectedFormatsDescriptorFdBuilder = FieldDescriptor.builder("detectedBarcodeFormats");
        ProtoTagBuilder detectedFormatsDescriptorBuilder = new ProtoTagBuilder();
        detectedFormatsDescriptorBuilder.tag(3);
        DETECTED_FORMATS_DESCRIPTOR = detectedFormatsDescriptorFdBuilder.withProperty(detectedFormatsDescriptorBuilder.build()).build();

        FieldDescriptor.Builder detectedValueTypesDescriptorFdBuilder = FieldDescriptor.builder("detectedBarcodeValueTypes");
        ProtoTagBuilder detectedValueTypesDescriptorBuilder = new ProtoTagBuilder();
        detectedValueTypesDescriptorBuilder.tag(4);
        DETECTED_VALUE_TYPES_DESCRIPTOR = detectedValueTypesDescriptorFdBuilder.withProperty(detectedValueTypesDescriptorBuilder.build()).build();

        FieldDescriptor.Builder imageInfoDescriptorFdBuilder = FieldDescriptor.builder("imageInfo");
        ProtoTagBuilder imageInfoDescriptorBuilder = new ProtoTagBuilder();
        imageInfoDescriptorBuilder.tag(5);
        IMAGE_INFO_DESCRIPTOR = imageInfoDescriptorFdBuilder.withProperty(imageInfoDescriptorBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments are cast to zzjl and the encoder context; any other type throws
        // ClassCastException.
        zzjl scanOptions = (zzjl) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Values pair with descriptors by position: zza goes with tag 1, zzb with 2, zzc with 3,
        // zzd with 4 and zze with 5. Swapping accessors here without changing the descriptors
        // would write values under the wrong names. For example, the value from zzc() is written
        // as detectedBarcodeFormats, tag 3.
        context.add(INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR, scanOptions.zza());
        context.add(OPTIONS_DESCRIPTOR, scanOptions.zzb());
        context.add(DETECTED_FORMATS_DESCRIPTOR, scanOptions.zzc());
        context.add(DETECTED_VALUE_TYPES_DESCRIPTOR, scanOptions.zzd());
        context.add(IMAGE_INFO_DESCRIPTOR, scanOptions.zze());
    }
}
