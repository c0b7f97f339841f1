/*
 * Serializes a zzkk value into an ObjectEncoderContext as thirteen protobuf fields. The static
 * initializer builds one FieldDescriptor per field, with tags 1 to 13 in declaration order. encode
 * casts both arguments and calls putValue for each descriptor in that same order. Ten fields are
 * read from the getters zza() through zzj(), while firebaseProjectId, gcmSenderId and apiKey are
 * always given null.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class o0O0o0 implements ObjectEncoder {

    /**
     * Shared instance; the class has no instance fields, so a single object can serve every
     * caller.
     */
    public static final o0O0o0 OooO00o = new o0O0o0();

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

    static {
        // Unlike the event encoder, tags here follow declaration order exactly, from appId at 1 to
        // buildLevel at 13, so the next unused number is 14.
        FieldDescriptor.Builder appIdBuilder = FieldDescriptor.builder("appId");
        ProtoTagBuilder appIdTag = new ProtoTagBuilder();
        appIdTag.tag(1);
        OooO0O0 = appIdBuilder.withProperty(appIdTag.build()).build();

        FieldDescriptor.Builder appVersionBuilder = FieldDescriptor.builder("appVersion");
        ProtoTagBuilder appVersionTag = new ProtoTagBuilder();
        appVersionTag.tag(2);
        OooO0OO = appVersionBuilder.withProperty(appVersionTag.build()).build();

        FieldDescriptor.Builder firebaseProjectIdBuilder = FieldDescriptor.builder("firebaseProjectId");
        ProtoTagBuilder firebaseProjectIdTag = new ProtoTagBuilder();
        firebaseProjectIdTag.tag(3);
        OooO0Oo = firebaseProjectIdBuilder.withProperty(firebaseProjectIdTag.build()).build();

        FieldDescriptor.Builder mlSdkVersionBuilder = FieldDescriptor.builder("mlSdkVersion");
        ProtoTagBuilder mlSdkVersionTag = new ProtoTagBuilder();
        mlSdkVersionTag.tag(4);
        OooO0o0 = mlSdkVersionBuilder.withProperty(mlSdkVersionTag.build()).build();

        FieldDescriptor.Builder tfliteSchemaVersionBuilder = FieldDescriptor.builder("tfliteSchemaVersion");
        ProtoTagBuilder tfliteSchemaVersionTag = new ProtoTagBuilder();
        tfliteSchemaVersionTag.tag(5);
        OooO0o = tfliteSchemaVersionBuilder.withProperty(tfliteSchemaVersionTag.build()).build();

        // gcmSenderId (tag 6) and apiKey (tag 7) are declared with tags, but encode passes null
        // for both.
        FieldDescriptor.Builder gcmSenderIdBuilder = FieldDescriptor.builder("gcmSenderId");
        ProtoTagBuilder gcmSenderIdTag = new ProtoTagBuilder();
        gcmSenderIdTag.tag(6);
        OooO0oO = gcmSenderIdBuilder.withProperty(gcmSenderIdTag.build()).build();

        FieldDescriptor.Builder apiKeyBuilder = FieldDescriptor.builder("apiKey");
        ProtoTagBuilder apiKeyTag = new ProtoTagBuilder();
        apiKeyTag.tag(7);
        OooO0oo = apiKeyBuilder.withProperty(apiKeyTag.build()).build();

        FieldDescriptor.Builder languagesBuilder = FieldDescriptor.builder("languages");
        ProtoTagBuilder languagesTag = new ProtoTagBuilder();
        languagesTag.tag(8);
        OooO = languagesBuilder.withProperty(languagesTag.build()).build();

        FieldDescriptor.Builder mlSdkInstanceIdBuilder = FieldDescriptor.builder("mlSdkInstanceId");
        ProtoTagBuilder mlSdkInstanceIdTag = new ProtoTagBuilder();
        mlSdkInstanceIdTag.tag(9);
        OooOO0 = mlSdkInstanceIdBuilder.withProperty(mlSdkInstanceIdTag.build()).build();

        FieldDescriptor.Builder isClearcutClientBuilder = FieldDescriptor.builder("isClearcutClient");
        ProtoTagBuilder isClearcutClientTag = new ProtoTagBuilder();
        isClearcutClientTag.tag(10);
        OooOO0O = isClearcutClientBuilder.withProperty(isClearcutClientTag.build()).build();

        FieldDescriptor.Builder isStandaloneMlkitBuilder = FieldDescriptor.builder("isStandaloneMlkit");
        ProtoTagBuilder isStandaloneMlkitTag = new ProtoTagBuilder();
        isStandaloneMlkitTag.tag(11);
        OooOO0o = isStandaloneMlkitBuilder.withProperty(isStandaloneMlkitTag.build()).build();

        FieldDescriptor.Builder isJsonLoggingBuilder = FieldDescriptor.builder("isJsonLogging");
        ProtoTagBuilder isJsonLoggingTag = new ProtoTagBuilder();
        isJsonLoggingTag.tag(12);
        OooOOO0 = isJsonLoggingBuilder.withProperty(isJsonLoggingTag.build()).build();

        FieldDescriptor.Builder buildLevelBuilder = FieldDescriptor.builder("buildLevel");
        ProtoTagBuilder buildLevelTag = new ProtoTagBuilder();
        buildLevelTag.tag(13);
        OooOOO = buildLevelBuilder.withProperty(buildLevelTag.build()).build();
    }

    /**
     * The casts reject any other value or context type with ClassCastException, and a null value
     * throws NullPointerException at zza().
     */
    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzkk appInfo = (zzkk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        context.putValue(OooO0O0, appInfo.zza());
        context.putValue(OooO0OO, appInfo.zzb());

        // The getter letters skip the null slots, so zzc() feeds mlSdkVersion at tag 4 and not tag
        // 3.
        context.putValue(OooO0Oo, null);
        context.putValue(OooO0o0, appInfo.zzc());
        context.putValue(OooO0o, appInfo.zzd());

        context.putValue(OooO0oO, null);
        context.putValue(OooO0oo, null);

        // languages (tag 8) picks up with zze(), right after the two null slots at tags 6 and 7.
        context.putValue(OooO, appInfo.zze());
        context.putValue(OooOO0, appInfo.zzf());
        context.putValue(OooOO0O, appInfo.zzg());
        context.putValue(OooOO0o, appInfo.zzh());
        context.putValue(OooOOO0, appInfo.zzi());
        context.putValue(OooOOO, appInfo.zzj());
    }
}
