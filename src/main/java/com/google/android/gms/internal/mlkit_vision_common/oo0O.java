/*
 * Encodes zzgx values as thirteen tagged fields through the shared instance OooO00o. The static
 * initializer pairs each field name with protocol tag 1 through 13 and stores the descriptors in
 * the static fields. encode then writes one value per descriptor in tag order: ten values come
 * from the zzgx accessors zza through zzj, and firebaseProjectId, gcmSenderId and apiKey receive
 * null.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class oo0O implements ObjectEncoder {
    public static final oo0O OooO00o = new oo0O();
    /**
     * Descriptors in declaration order carry tags 1 to 13; since a tag names a field in the
     * protocol-buffer encoding, renumbering one changes the output that readers expect.
     */
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;
    public static final FieldDescriptor OooO0oo;
    public static final FieldDescriptor OooO;
    public static final FieldDescriptor OooOO0;
    public static final FieldDescriptor OooOO0O;
    public static final FieldDescriptor OooOO0o;
    public static final FieldDescriptor OooOOO0;
    public static final FieldDescriptor OooOOO;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casts throw ClassCastException for any other argument types; the context receives each
        // value under the descriptor set up in the static block.
        zzgx info = (zzgx) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        // Accessors map in letter order onto the fields that get data: zza appId, zzb appVersion,
        // zzc mlSdkVersion, zzd tfliteSchemaVersion, then zze to zzj cover languages through
        // buildLevel, tags 8 to 13.
        encoderContext.add(OooO0O0, info.zza());
        encoderContext.add(OooO0OO, info.zzb());
        // firebaseProjectId, and below it gcmSenderId and apiKey, get a literal null on every
        // call, so no zzgx data reaches tags 3, 6 and 7.
        encoderContext.add(OooO0Oo, null);
        encoderContext.add(OooO0o0, info.zzc());
        encoderContext.add(OooO0o, info.zzd());
        encoderContext.add(OooO0oO, null);
        encoderContext.add(OooO0oo, null);
        encoderContext.add(OooO, info.zze());
        encoderContext.add(OooOO0, info.zzf());
        encoderContext.add(OooOO0O, info.zzg());
        encoderContext.add(OooOO0o, info.zzh());
        encoderContext.add(OooOOO0, info.zzi());
        encoderContext.add(OooOOO, info.zzj());
    }

    static {
        // Runs once during class initialization, after OooO00o is created and before another
        // thread can reach it; each field gets a new ProtoTagBuilder whose only tag is that
        // field's number.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        ProtoTagBuilder protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(1);
        OooO0O0 = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("appVersion");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(2);
        OooO0OO = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("firebaseProjectId");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(3);
        OooO0Oo = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("mlSdkVersion");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(4);
        OooO0o0 = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("tfliteSchemaVersion");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(5);
        OooO0o = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("gcmSenderId");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(6);
        OooO0oO = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("apiKey");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(7);
        OooO0oo = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("languages");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(8);
        OooO = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("mlSdkInstanceId");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(9);
        OooOO0 = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("isClearcutClient");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(10);
        OooOO0O = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("isStandaloneMlkit");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(11);
        OooOO0o = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("isJsonLogging");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(12);
        OooOOO0 = builder.withProperty(protoTagBuilder.build()).build();
        builder = FieldDescriptor.builder("buildLevel");
        protoTagBuilder = new ProtoTagBuilder();
        protoTagBuilder.tag(13);
        OooOOO = builder.withProperty(protoTagBuilder.build()).build();
    }
}
