package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import unnamed.AppInfo;
import com.google.firebase.encoders.FieldDescriptor;
import unnamed.ObjectEncoder2;
import unnamed.ObjectEncoderContext;
import unnamed.ProtobufTag;

/**
 * Encoder for AppInfo, covering tags 1 to 13 in a single run that has no gaps and is declared in
 * tag order.
 */
public final class o0O0o0 implements ObjectEncoder2 {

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
        FieldDescriptor.OooO0O0 appIdBuilder = FieldDescriptor.OooO00o("appId");
        ProtobufTag appIdTag = new ProtobufTag();
        appIdTag.setTag(1);
        OooO0O0 = appIdBuilder.OooO0O0(appIdTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 appVersionBuilder = FieldDescriptor.OooO00o("appVersion");
        ProtobufTag appVersionTag = new ProtobufTag();
        appVersionTag.setTag(2);
        OooO0OO = appVersionBuilder.OooO0O0(appVersionTag.build()).OooO00o();

        // Tag 3 keeps its place in the sequence even though the encode method always writes null
        // for it.
        FieldDescriptor.OooO0O0 firebaseProjectIdBuilder = FieldDescriptor.OooO00o("firebaseProjectId");
        ProtobufTag firebaseProjectIdTag = new ProtobufTag();
        firebaseProjectIdTag.setTag(3);
        OooO0Oo = firebaseProjectIdBuilder.OooO0O0(firebaseProjectIdTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 mlSdkVersionBuilder = FieldDescriptor.OooO00o("mlSdkVersion");
        ProtobufTag mlSdkVersionTag = new ProtobufTag();
        mlSdkVersionTag.setTag(4);
        OooO0o0 = mlSdkVersionBuilder.OooO0O0(mlSdkVersionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 tfliteSchemaVersionBuilder = FieldDescriptor.OooO00o("tfliteSchemaVersion");
        ProtobufTag tfliteSchemaVersionTag = new ProtobufTag();
        tfliteSchemaVersionTag.setTag(5);
        OooO0o = tfliteSchemaVersionBuilder.OooO0O0(tfliteSchemaVersionTag.build()).OooO00o();

        // Tags 6 and 7 are likewise declared but always written as null.
        FieldDescriptor.OooO0O0 gcmSenderIdBuilder = FieldDescriptor.OooO00o("gcmSenderId");
        ProtobufTag gcmSenderIdTag = new ProtobufTag();
        gcmSenderIdTag.setTag(6);
        OooO0oO = gcmSenderIdBuilder.OooO0O0(gcmSenderIdTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 apiKeyBuilder = FieldDescriptor.OooO00o("apiKey");
        ProtobufTag apiKeyTag = new ProtobufTag();
        apiKeyTag.setTag(7);
        OooO0oo = apiKeyBuilder.OooO0O0(apiKeyTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 languagesBuilder = FieldDescriptor.OooO00o("languages");
        ProtobufTag languagesTag = new ProtobufTag();
        languagesTag.setTag(8);
        OooO = languagesBuilder.OooO0O0(languagesTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 mlSdkInstanceIdBuilder = FieldDescriptor.OooO00o("mlSdkInstanceId");
        ProtobufTag mlSdkInstanceIdTag = new ProtobufTag();
        mlSdkInstanceIdTag.setTag(9);
        OooOO0 = mlSdkInstanceIdBuilder.OooO0O0(mlSdkInstanceIdTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 isClearcutClientBuilder = FieldDescriptor.OooO00o("isClearcutClient");
        ProtobufTag isClearcutClientTag = new ProtobufTag();
        isClearcutClientTag.setTag(10);
        OooOO0O = isClearcutClientBuilder.OooO0O0(isClearcutClientTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 isStandaloneMlkitBuilder = FieldDescriptor.OooO00o("isStandaloneMlkit");
        ProtobufTag isStandaloneMlkitTag = new ProtobufTag();
        isStandaloneMlkitTag.setTag(11);
        OooOO0o = isStandaloneMlkitBuilder.OooO0O0(isStandaloneMlkitTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 isJsonLoggingBuilder = FieldDescriptor.OooO00o("isJsonLogging");
        ProtobufTag isJsonLoggingTag = new ProtobufTag();
        isJsonLoggingTag.setTag(12);
        OooOOO0 = isJsonLoggingBuilder.OooO0O0(isJsonLoggingTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 buildLevelBuilder = FieldDescriptor.OooO00o("buildLevel");
        ProtobufTag buildLevelTag = new ProtobufTag();
        buildLevelTag.setTag(13);
        OooOOO = buildLevelBuilder.OooO0O0(buildLevelTag.build()).OooO00o();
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
