package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.AppInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtobufTag;

/**
 * Encoder for AppInfo, covering tags 1 to 13 in a single run that has no gaps and is declared in
 * tag order.
 */
public final class o0O0o0 implements ObjectEncoder {

    /**
     * Shared stateless instance used wherever AppInfo is encoded.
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
        FieldDescriptor.Builder appIdBuilder = FieldDescriptor.builder("appId");
        ProtobufTag appIdTag = new ProtobufTag();
        appIdTag.setTag(1);
        OooO0O0 = appIdBuilder.withProperty(appIdTag.build()).build();

        FieldDescriptor.Builder appVersionBuilder = FieldDescriptor.builder("appVersion");
        ProtobufTag appVersionTag = new ProtobufTag();
        appVersionTag.setTag(2);
        OooO0OO = appVersionBuilder.withProperty(appVersionTag.build()).build();

        // Tag 3 keeps its place in the sequence even though the encode method always writes null
        // for it.
        FieldDescriptor.Builder firebaseProjectIdBuilder = FieldDescriptor.builder("firebaseProjectId");
        ProtobufTag firebaseProjectIdTag = new ProtobufTag();
        firebaseProjectIdTag.setTag(3);
        OooO0Oo = firebaseProjectIdBuilder.withProperty(firebaseProjectIdTag.build()).build();

        FieldDescriptor.Builder mlSdkVersionBuilder = FieldDescriptor.builder("mlSdkVersion");
        ProtobufTag mlSdkVersionTag = new ProtobufTag();
        mlSdkVersionTag.setTag(4);
        OooO0o0 = mlSdkVersionBuilder.withProperty(mlSdkVersionTag.build()).build();

        FieldDescriptor.Builder tfliteSchemaVersionBuilder = FieldDescriptor.builder("tfliteSchemaVersion");
        ProtobufTag tfliteSchemaVersionTag = new ProtobufTag();
        tfliteSchemaVersionTag.setTag(5);
        OooO0o = tfliteSchemaVersionBuilder.withProperty(tfliteSchemaVersionTag.build()).build();

        // Tags 6 and 7 are likewise declared but always written as null.
        FieldDescriptor.Builder gcmSenderIdBuilder = FieldDescriptor.builder("gcmSenderId");
        ProtobufTag gcmSenderIdTag = new ProtobufTag();
        gcmSenderIdTag.setTag(6);
        OooO0oO = gcmSenderIdBuilder.withProperty(gcmSenderIdTag.build()).build();

        FieldDescriptor.Builder apiKeyBuilder = FieldDescriptor.builder("apiKey");
        ProtobufTag apiKeyTag = new ProtobufTag();
        apiKeyTag.setTag(7);
        OooO0oo = apiKeyBuilder.withProperty(apiKeyTag.build()).build();

        FieldDescriptor.Builder languagesBuilder = FieldDescriptor.builder("languages");
        ProtobufTag languagesTag = new ProtobufTag();
        languagesTag.setTag(8);
        OooO = languagesBuilder.withProperty(languagesTag.build()).build();

        FieldDescriptor.Builder mlSdkInstanceIdBuilder = FieldDescriptor.builder("mlSdkInstanceId");
        ProtobufTag mlSdkInstanceIdTag = new ProtobufTag();
        mlSdkInstanceIdTag.setTag(9);
        OooOO0 = mlSdkInstanceIdBuilder.withProperty(mlSdkInstanceIdTag.build()).build();

        FieldDescriptor.Builder isClearcutClientBuilder = FieldDescriptor.builder("isClearcutClient");
        ProtobufTag isClearcutClientTag = new ProtobufTag();
        isClearcutClientTag.setTag(10);
        OooOO0O = isClearcutClientBuilder.withProperty(isClearcutClientTag.build()).build();

        FieldDescriptor.Builder isStandaloneMlkitBuilder = FieldDescriptor.builder("isStandaloneMlkit");
        ProtobufTag isStandaloneMlkitTag = new ProtobufTag();
        isStandaloneMlkitTag.setTag(11);
        OooOO0o = isStandaloneMlkitBuilder.withProperty(isStandaloneMlkitTag.build()).build();

        FieldDescriptor.Builder isJsonLoggingBuilder = FieldDescriptor.builder("isJsonLogging");
        ProtobufTag isJsonLoggingTag = new ProtobufTag();
        isJsonLoggingTag.setTag(12);
        OooOOO0 = isJsonLoggingBuilder.withProperty(isJsonLoggingTag.build()).build();

        FieldDescriptor.Builder buildLevelBuilder = FieldDescriptor.builder("buildLevel");
        ProtobufTag buildLevelTag = new ProtobufTag();
        buildLevelTag.setTag(13);
        OooOOO = buildLevelBuilder.withProperty(buildLevelTag.build()).build();
    }

    /**
     * Casts the arguments to AppInfo and ObjectEncoderContext. Any other types throw
     * ClassCastException before the first write.
     */
    @Override
    public final void OooO00o(Object value, Object encoderContext) throws IOException {
        AppInfo appInfo = (AppInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        context.OooO0O0(OooO0O0, appInfo.getAppId());
        context.OooO0O0(OooO0OO, appInfo.getAppVersion());

        // firebaseProjectId is written as null, not read from appInfo.
        context.OooO0O0(OooO0Oo, null);
        context.OooO0O0(OooO0o0, appInfo.getMlSdkVersion());
        context.OooO0O0(OooO0o, appInfo.getTfliteSchemaVersion());

        // gcmSenderId and apiKey are both written as null, so those values never leave through
        // this encoder.
        context.OooO0O0(OooO0oO, null);
        context.OooO0O0(OooO0oo, null);

        // The languages value goes to the context exactly as the getter returns it, with no
        // conversion step in this method.
        context.OooO0O0(OooO, appInfo.getLanguages());
        context.OooO0O0(OooOO0, appInfo.getMlSdkInstanceId());
        // The three flags, tags 10 to 12, are written straight from appInfo in tag order.
        context.OooO0O0(OooOO0O, appInfo.isClearcutClient());
        context.OooO0O0(OooOO0o, appInfo.isStandaloneMlkit());
        context.OooO0O0(OooOOO0, appInfo.isJsonLogging());
        context.OooO0O0(OooOOO, appInfo.getBuildLevel());
    }
}
