package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import unnamed.MlKitLogEvent;
import unnamed.ProtoTagBuilder;
import unnamed.q40;
import unnamed.wz1;
import unnamed.xz1;

public final class o000O0O0 implements wz1 {
    /**
     * Single shared instance; the class holds no per-call state, so the same object can serve
     * every encode call.
     */
    public static final o000O0O0 OooO00o = new o000O0O0();
    /**
     * One descriptor per field of the log event message, each pairing a field name with its
     * protobuf tag; all are assigned once in the static block and never change.
     */
    public static final q40 OooO0O0;
    public static final q40 OooO0OO;
    public static final q40 OooO0Oo;
    public static final q40 OooO0o0;
    public static final q40 OooO0o;
    public static final q40 OooO0oO;
    public static final q40 OooO0oo;
    public static final q40 OooO;
    public static final q40 OooOO0;
    public static final q40 OooOO0O;
    public static final q40 OooOO0o;
    public static final q40 OooOOO0;
    public static final q40 OooOOO;
    public static final q40 OooOOOO;
    public static final q40 OooOOOo;
    public static final q40 OooOOo0;
    public static final q40 OooOOo;
    public static final q40 OooOOoo;
    public static final q40 OooOo00;
    public static final q40 OooOo0;
    public static final q40 OooOo0O;
    public static final q40 OooOo0o;
    public static final q40 OooOo;
    public static final q40 OooOoO0;
    public static final q40 OooOoO;
    public static final q40 OooOoOO;
    public static final q40 OooOoo0;
    public static final q40 OooOoo;
    public static final q40 OooOooO;
    public static final q40 OooOooo;
    public static final q40 Oooo000;
    public static final q40 Oooo00O;
    public static final q40 Oooo00o;
    public static final q40 Oooo0;
    public static final q40 Oooo0O0;
    public static final q40 Oooo0OO;
    public static final q40 Oooo0o0;
    public static final q40 Oooo0o;
    public static final q40 Oooo0oO;
    public static final q40 Oooo0oo;
    public static final q40 Oooo;
    public static final q40 OoooO00;
    public static final q40 OoooO0;
    public static final q40 OoooO0O;
    public static final q40 OoooO;
    public static final q40 OoooOO0;
    public static final q40 o000oOoO;
    public static final q40 OoooOOO;

    // Each field descriptor is built with its protobuf tag number.
    static {
        // Each descriptor follows the same three steps: start a builder from the field name, build
        // a tag holding the protobuf field number, then attach the tag and finish the descriptor.
        // The tag numbers form the wire contract, so an existing number must not be changed or
        // reused for another field.
        q40.OooO0O0 systemInfoBuilder = q40.OooO00o("systemInfo");
        ProtoTagBuilder systemInfoTag = new ProtoTagBuilder();
        systemInfoTag.tag(1);
        OooO0O0 = systemInfoBuilder.OooO0O0(systemInfoTag.build()).OooO00o();
        q40.OooO0O0 eventNameBuilder = q40.OooO00o("eventName");
        ProtoTagBuilder eventNameTag = new ProtoTagBuilder();
        eventNameTag.tag(2);
        OooO0OO = eventNameBuilder.OooO0O0(eventNameTag.build()).OooO00o();
        q40.OooO0O0 isThickClientBuilder = q40.OooO00o("isThickClient");
        ProtoTagBuilder isThickClientTag = new ProtoTagBuilder();
        // Tag numbers are not assigned in declaration order; isThickClient sits third in the list
        // but carries tag 37, so the number cannot be inferred from a field's position.
        isThickClientTag.tag(37);
        OooO0Oo = isThickClientBuilder.OooO0O0(isThickClientTag.build()).OooO00o();
        q40.OooO0O0 modelDownloadBuilder = q40.OooO00o("modelDownloadLogEvent");
        ProtoTagBuilder modelDownloadTag = new ProtoTagBuilder();
        modelDownloadTag.tag(3);
        OooO0o0 = modelDownloadBuilder.OooO0O0(modelDownloadTag.build()).OooO00o();
        q40.OooO0O0 customModelLoadBuilder = q40.OooO00o("customModelLoadLogEvent");
        ProtoTagBuilder customModelLoadTag = new ProtoTagBuilder();
        customModelLoadTag.tag(20);
        OooO0o = customModelLoadBuilder.OooO0O0(customModelLoadTag.build()).OooO00o();
        q40.OooO0O0 customModelInferenceBuilder = q40.OooO00o("customModelInferenceLogEvent");
        ProtoTagBuilder customModelInferenceTag = new ProtoTagBuilder();
        customModelInferenceTag.tag(4);
        OooO0oO = customModelInferenceBuilder.OooO0O0(customModelInferenceTag.build()).OooO00o();
        q40.OooO0O0 customModelCreateBuilder = q40.OooO00o("customModelCreateLogEvent");
        ProtoTagBuilder customModelCreateTag = new ProtoTagBuilder();
        customModelCreateTag.tag(29);
        OooO0oo = customModelCreateBuilder.OooO0O0(customModelCreateTag.build()).OooO00o();
        q40.OooO0O0 onDeviceFaceDetectionBuilder = q40.OooO00o("onDeviceFaceDetectionLogEvent");
        ProtoTagBuilder onDeviceFaceDetectionTag = new ProtoTagBuilder();
        onDeviceFaceDetectionTag.tag(5);
        OooO = onDeviceFaceDetectionBuilder.OooO0O0(onDeviceFaceDetectionTag.build()).OooO00o();
        q40.OooO0O0 onDeviceTextDetectionBuilder = q40.OooO00o("onDeviceTextDetectionLogEvent");
        ProtoTagBuilder onDeviceTextDetectionTag = new ProtoTagBuilder();
        onDeviceTextDetectionTag.tag(6);
        OooOO0 = onDeviceTextDetectionBuilder.OooO0O0(onDeviceTextDetectionTag.build()).OooO00o();
        q40.OooO0O0 onDeviceBarcodeDetectionBuilder = q40.OooO00o("onDeviceBarcodeDetectionLogEvent");
        ProtoTagBuilder onDeviceBarcodeDetectionTag = new ProtoTagBuilder();
        onDeviceBarcodeDetectionTag.tag(7);
        OooOO0O = onDeviceBarcodeDetectionBuilder.OooO0O0(onDeviceBarcodeDetectionTag.build()).OooO00o();
        q40.OooO0O0 onDeviceImageLabelCreateBuilder = q40.OooO00o("onDeviceImageLabelCreateLogEvent");
        ProtoTagBuilder onDeviceImageLabelCreateTag = new ProtoTagBuilder();
        // Tags 48 and 49 are grouped with the other image-label fields even though the detection
        // field next to them uses tag 18; fields were grouped by feature, not by number.
        onDeviceImageLabelCreateTag.tag(48);
        OooOO0o = onDeviceImageLabelCreateBuilder.OooO0O0(onDeviceImageLabelCreateTag.build()).OooO00o();
        q40.OooO0O0 onDeviceImageLabelLoadBuilder = q40.OooO00o("onDeviceImageLabelLoadLogEvent");
        ProtoTagBuilder onDeviceImageLabelLoadTag = new ProtoTagBuilder();
        onDeviceImageLabelLoadTag.tag(49);
        OooOOO0 = onDeviceImageLabelLoadBuilder.OooO0O0(onDeviceImageLabelLoadTag.build()).OooO00o();
        q40.OooO0O0 onDeviceImageLabelDetectionBuilder = q40.OooO00o("onDeviceImageLabelDetectionLogEvent");
        ProtoTagBuilder onDeviceImageLabelDetectionTag = new ProtoTagBuilder();
        onDeviceImageLabelDetectionTag.tag(18);
        OooOOO = onDeviceImageLabelDetectionBuilder.OooO0O0(onDeviceImageLabelDetectionTag.build()).OooO00o();
        q40.OooO0O0 onDeviceObjectCreateBuilder = q40.OooO00o("onDeviceObjectCreateLogEvent");
        ProtoTagBuilder onDeviceObjectCreateTag = new ProtoTagBuilder();
        onDeviceObjectCreateTag.tag(26);
        OooOOOO = onDeviceObjectCreateBuilder.OooO0O0(onDeviceObjectCreateTag.build()).OooO00o();
        q40.OooO0O0 onDeviceObjectLoadBuilder = q40.OooO00o("onDeviceObjectLoadLogEvent");
        ProtoTagBuilder onDeviceObjectLoadTag = new ProtoTagBuilder();
        onDeviceObjectLoadTag.tag(27);
        OooOOOo = onDeviceObjectLoadBuilder.OooO0O0(onDeviceObjectLoadTag.build()).OooO00o();
        q40.OooO0O0 onDeviceObjectInferenceBuilder = q40.OooO00o("onDeviceObjectInferenceLogEvent");
        ProtoTagBuilder onDeviceObjectInferenceTag = new ProtoTagBuilder();
        onDeviceObjectInferenceTag.tag(28);
        OooOOo0 = onDeviceObjectInferenceBuilder.OooO0O0(onDeviceObjectInferenceTag.build()).OooO00o();
        q40.OooO0O0 onDevicePoseDetectionBuilder = q40.OooO00o("onDevicePoseDetectionLogEvent");
        ProtoTagBuilder onDevicePoseDetectionTag = new ProtoTagBuilder();
        onDevicePoseDetectionTag.tag(44);
        OooOOo = onDevicePoseDetectionBuilder.OooO0O0(onDevicePoseDetectionTag.build()).OooO00o();
        q40.OooO0O0 onDeviceSegmentationBuilder = q40.OooO00o("onDeviceSegmentationLogEvent");
        ProtoTagBuilder onDeviceSegmentationTag = new ProtoTagBuilder();
        onDeviceSegmentationTag.tag(45);
        OooOOoo = onDeviceSegmentationBuilder.OooO0O0(onDeviceSegmentationTag.build()).OooO00o();
        q40.OooO0O0 onDeviceSmartReplyBuilder = q40.OooO00o("onDeviceSmartReplyLogEvent");
        ProtoTagBuilder onDeviceSmartReplyTag = new ProtoTagBuilder();
        onDeviceSmartReplyTag.tag(19);
        OooOo00 = onDeviceSmartReplyBuilder.OooO0O0(onDeviceSmartReplyTag.build()).OooO00o();
        q40.OooO0O0 onDeviceLanguageIdentificationBuilder = q40.OooO00o("onDeviceLanguageIdentificationLogEvent");
        ProtoTagBuilder onDeviceLanguageIdentificationTag = new ProtoTagBuilder();
        onDeviceLanguageIdentificationTag.tag(21);
        OooOo0 = onDeviceLanguageIdentificationBuilder.OooO0O0(onDeviceLanguageIdentificationTag.build()).OooO00o();
        q40.OooO0O0 onDeviceTranslationBuilder = q40.OooO00o("onDeviceTranslationLogEvent");
        ProtoTagBuilder onDeviceTranslationTag = new ProtoTagBuilder();
        onDeviceTranslationTag.tag(22);
        OooOo0O = onDeviceTranslationBuilder.OooO0O0(onDeviceTranslationTag.build()).OooO00o();
        q40.OooO0O0 cloudFaceDetectionBuilder = q40.OooO00o("cloudFaceDetectionLogEvent");
        ProtoTagBuilder cloudFaceDetectionTag = new ProtoTagBuilder();
        cloudFaceDetectionTag.tag(8);
        OooOo0o = cloudFaceDetectionBuilder.OooO0O0(cloudFaceDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudCropHintDetectionBuilder = q40.OooO00o("cloudCropHintDetectionLogEvent");
        ProtoTagBuilder cloudCropHintDetectionTag = new ProtoTagBuilder();
        cloudCropHintDetectionTag.tag(9);
        OooOo = cloudCropHintDetectionBuilder.OooO0O0(cloudCropHintDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudDocumentTextDetectionBuilder = q40.OooO00o("cloudDocumentTextDetectionLogEvent");
        ProtoTagBuilder cloudDocumentTextDetectionTag = new ProtoTagBuilder();
        cloudDocumentTextDetectionTag.tag(10);
        OooOoO0 = cloudDocumentTextDetectionBuilder.OooO0O0(cloudDocumentTextDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudImagePropertiesDetectionBuilder = q40.OooO00o("cloudImagePropertiesDetectionLogEvent");
        ProtoTagBuilder cloudImagePropertiesDetectionTag = new ProtoTagBuilder();
        cloudImagePropertiesDetectionTag.tag(11);
        OooOoO = cloudImagePropertiesDetectionBuilder.OooO0O0(cloudImagePropertiesDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudImageLabelDetectionBuilder = q40.OooO00o("cloudImageLabelDetectionLogEvent");
        ProtoTagBuilder cloudImageLabelDetectionTag = new ProtoTagBuilder();
        cloudImageLabelDetectionTag.tag(12);
        OooOoOO = cloudImageLabelDetectionBuilder.OooO0O0(cloudImageLabelDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudLandmarkDetectionBuilder = q40.OooO00o("cloudLandmarkDetectionLogEvent");
        ProtoTagBuilder cloudLandmarkDetectionTag = new ProtoTagBuilder();
        cloudLandmarkDetectionTag.tag(13);
        OooOoo0 = cloudLandmarkDetectionBuilder.OooO0O0(cloudLandmarkDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudLogoDetectionBuilder = q40.OooO00o("cloudLogoDetectionLogEvent");
        ProtoTagBuilder cloudLogoDetectionTag = new ProtoTagBuilder();
        cloudLogoDetectionTag.tag(14);
        OooOoo = cloudLogoDetectionBuilder.OooO0O0(cloudLogoDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudSafeSearchDetectionBuilder = q40.OooO00o("cloudSafeSearchDetectionLogEvent");
        ProtoTagBuilder cloudSafeSearchDetectionTag = new ProtoTagBuilder();
        cloudSafeSearchDetectionTag.tag(15);
        OooOooO = cloudSafeSearchDetectionBuilder.OooO0O0(cloudSafeSearchDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudTextDetectionBuilder = q40.OooO00o("cloudTextDetectionLogEvent");
        ProtoTagBuilder cloudTextDetectionTag = new ProtoTagBuilder();
        cloudTextDetectionTag.tag(16);
        OooOooo = cloudTextDetectionBuilder.OooO0O0(cloudTextDetectionTag.build()).OooO00o();
        q40.OooO0O0 cloudWebSearchDetectionBuilder = q40.OooO00o("cloudWebSearchDetectionLogEvent");
        ProtoTagBuilder cloudWebSearchDetectionTag = new ProtoTagBuilder();
        cloudWebSearchDetectionTag.tag(17);
        Oooo000 = cloudWebSearchDetectionBuilder.OooO0O0(cloudWebSearchDetectionTag.build()).OooO00o();
        q40.OooO0O0 automlImageLabelingCreateBuilder = q40.OooO00o("automlImageLabelingCreateLogEvent");
        ProtoTagBuilder automlImageLabelingCreateTag = new ProtoTagBuilder();
        automlImageLabelingCreateTag.tag(23);
        Oooo00O = automlImageLabelingCreateBuilder.OooO0O0(automlImageLabelingCreateTag.build()).OooO00o();
        q40.OooO0O0 automlImageLabelingLoadBuilder = q40.OooO00o("automlImageLabelingLoadLogEvent");
        ProtoTagBuilder automlImageLabelingLoadTag = new ProtoTagBuilder();
        automlImageLabelingLoadTag.tag(24);
        Oooo00o = automlImageLabelingLoadBuilder.OooO0O0(automlImageLabelingLoadTag.build()).OooO00o();
        q40.OooO0O0 automlImageLabelingInferenceBuilder = q40.OooO00o("automlImageLabelingInferenceLogEvent");
        ProtoTagBuilder automlImageLabelingInferenceTag = new ProtoTagBuilder();
        automlImageLabelingInferenceTag.tag(25);
        Oooo0 = automlImageLabelingInferenceBuilder.OooO0O0(automlImageLabelingInferenceTag.build()).OooO00o();
        q40.OooO0O0 isModelDownloadedBuilder = q40.OooO00o("isModelDownloadedLogEvent");
        ProtoTagBuilder isModelDownloadedTag = new ProtoTagBuilder();
        // Tags 39 and 40 are in use while 38, 41 and 43 are not assigned anywhere in this class; a
        // new field should take a number that no descriptor here already uses.
        isModelDownloadedTag.tag(39);
        Oooo0O0 = isModelDownloadedBuilder.OooO0O0(isModelDownloadedTag.build()).OooO00o();
        q40.OooO0O0 deleteModelBuilder = q40.OooO00o("deleteModelLogEvent");
        ProtoTagBuilder deleteModelTag = new ProtoTagBuilder();
        deleteModelTag.tag(40);
        Oooo0OO = deleteModelBuilder.OooO0O0(deleteModelTag.build()).OooO00o();
        // The aggregated variants take the run 30 to 36, plus 46 and 47 for pose and segmentation,
        // which pair with the single-event tags 44 and 45.
        q40.OooO0O0 aggregatedAutomlImageLabelingInferenceBuilder = q40.OooO00o("aggregatedAutomlImageLabelingInferenceLogEvent");
        ProtoTagBuilder aggregatedAutomlImageLabelingInferenceTag = new ProtoTagBuilder();
        aggregatedAutomlImageLabelingInferenceTag.tag(30);
        Oooo0o0 = aggregatedAutomlImageLabelingInferenceBuilder.OooO0O0(aggregatedAutomlImageLabelingInferenceTag.build()).OooO00o();
        q40.OooO0O0 aggregatedCustomModelInferenceBuilder = q40.OooO00o("aggregatedCustomModelInferenceLogEvent");
        ProtoTagBuilder aggregatedCustomModelInferenceTag = new ProtoTagBuilder();
        aggregatedCustomModelInferenceTag.tag(31);
        Oooo0o = aggregatedCustomModelInferenceBuilder.OooO0O0(aggregatedCustomModelInferenceTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDeviceFaceDetectionBuilder = q40.OooO00o("aggregatedOnDeviceFaceDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceFaceDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceFaceDetectionTag.tag(32);
        Oooo0oO = aggregatedOnDeviceFaceDetectionBuilder.OooO0O0(aggregatedOnDeviceFaceDetectionTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDeviceBarcodeDetectionBuilder = q40.OooO00o("aggregatedOnDeviceBarcodeDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceBarcodeDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceBarcodeDetectionTag.tag(33);
        Oooo0oo = aggregatedOnDeviceBarcodeDetectionBuilder.OooO0O0(aggregatedOnDeviceBarcodeDetectionTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDeviceImageLabelDetectionBuilder = q40.OooO00o("aggregatedOnDeviceImageLabelDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceImageLabelDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceImageLabelDetectionTag.tag(34);
        Oooo = aggregatedOnDeviceImageLabelDetectionBuilder.OooO0O0(aggregatedOnDeviceImageLabelDetectionTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDeviceObjectInferenceBuilder = q40.OooO00o("aggregatedOnDeviceObjectInferenceLogEvent");
        ProtoTagBuilder aggregatedOnDeviceObjectInferenceTag = new ProtoTagBuilder();
        aggregatedOnDeviceObjectInferenceTag.tag(35);
        OoooO00 = aggregatedOnDeviceObjectInferenceBuilder.OooO0O0(aggregatedOnDeviceObjectInferenceTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDeviceTextDetectionBuilder = q40.OooO00o("aggregatedOnDeviceTextDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceTextDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceTextDetectionTag.tag(36);
        OoooO0 = aggregatedOnDeviceTextDetectionBuilder.OooO0O0(aggregatedOnDeviceTextDetectionTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDevicePoseDetectionBuilder = q40.OooO00o("aggregatedOnDevicePoseDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDevicePoseDetectionTag = new ProtoTagBuilder();
        aggregatedOnDevicePoseDetectionTag.tag(46);
        OoooO0O = aggregatedOnDevicePoseDetectionBuilder.OooO0O0(aggregatedOnDevicePoseDetectionTag.build()).OooO00o();
        q40.OooO0O0 aggregatedOnDeviceSegmentationBuilder = q40.OooO00o("aggregatedOnDeviceSegmentationLogEvent");
        ProtoTagBuilder aggregatedOnDeviceSegmentationTag = new ProtoTagBuilder();
        aggregatedOnDeviceSegmentationTag.tag(47);
        OoooO = aggregatedOnDeviceSegmentationBuilder.OooO0O0(aggregatedOnDeviceSegmentationTag.build()).OooO00o();
        q40.OooO0O0 remoteConfigBuilder = q40.OooO00o("remoteConfigLogEvent");
        ProtoTagBuilder remoteConfigTag = new ProtoTagBuilder();
        remoteConfigTag.tag(42);
        OoooOO0 = remoteConfigBuilder.OooO0O0(remoteConfigTag.build()).OooO00o();
        q40.OooO0O0 inputImageConstructionBuilder = q40.OooO00o("inputImageConstructionLogEvent");
        ProtoTagBuilder inputImageConstructionTag = new ProtoTagBuilder();
        // Tag 50 is the field filled from the event's input image construction data in the encode
        // method below.
        inputImageConstructionTag.tag(50);
        o000oOoO = inputImageConstructionBuilder.OooO0O0(inputImageConstructionTag.build()).OooO00o();
        q40.OooO0O0 leakedHandleBuilder = q40.OooO00o("leakedHandleEvent");
        ProtoTagBuilder leakedHandleTag = new ProtoTagBuilder();
        // Tag 51 is the highest number used here.
        leakedHandleTag.tag(51);
        OoooOOO = leakedHandleBuilder.OooO0O0(leakedHandleTag.build()).OooO00o();
    }

    // Only systemInfo, eventName and inputImageConstructionLogEvent carry values; every other field is written as null.
    @Override
    public final void OooO00o(Object value, Object encoderContext) throws IOException {
        // The casts assume the encoder is only ever invoked with an MlKitLogEvent and an xz1
        // context; any other argument type fails here with a ClassCastException before anything is
        // written.
        MlKitLogEvent event = (MlKitLogEvent) value;
        xz1 context = (xz1) encoderContext;
        // Fields are handed to the context in the same order as their descriptors are declared,
        // not in tag order, so tag 37 (isThickClient) is passed third and tag 50 comes near the
        // end; any ordering in the output is left to the context.
        context.OooO0O0(OooO0O0, event.getSystemInfo());
        context.OooO0O0(OooO0OO, event.getEventName());
        // Every field from here to the end is passed explicitly even when it has no value, so the
        // context sees the full set of descriptors on each call; removing a line drops that field
        // from the output entirely rather than leaving it empty.
        context.OooO0O0(OooO0Oo, null);
        context.OooO0O0(OooO0o0, null);
        context.OooO0O0(OooO0o, null);
        context.OooO0O0(OooO0oO, null);
        context.OooO0O0(OooO0oo, null);
        context.OooO0O0(OooO, null);
        context.OooO0O0(OooOO0, null);
        context.OooO0O0(OooOO0O, null);
        context.OooO0O0(OooOO0o, null);
        context.OooO0O0(OooOOO0, null);
        context.OooO0O0(OooOOO, null);
        context.OooO0O0(OooOOOO, null);
        context.OooO0O0(OooOOOo, null);
        context.OooO0O0(OooOOo0, null);
        context.OooO0O0(OooOOo, null);
        context.OooO0O0(OooOOoo, null);
        context.OooO0O0(OooOo00, null);
        context.OooO0O0(OooOo0, null);
        context.OooO0O0(OooOo0O, null);
        context.OooO0O0(OooOo0o, null);
        context.OooO0O0(OooOo, null);
        context.OooO0O0(OooOoO0, null);
        context.OooO0O0(OooOoO, null);
        context.OooO0O0(OooOoOO, null);
        context.OooO0O0(OooOoo0, null);
        context.OooO0O0(OooOoo, null);
        context.OooO0O0(OooOooO, null);
        context.OooO0O0(OooOooo, null);
        context.OooO0O0(Oooo000, null);
        context.OooO0O0(Oooo00O, null);
        context.OooO0O0(Oooo00o, null);
        context.OooO0O0(Oooo0, null);
        context.OooO0O0(Oooo0O0, null);
        context.OooO0O0(Oooo0OO, null);
        context.OooO0O0(Oooo0o0, null);
        context.OooO0O0(Oooo0o, null);
        context.OooO0O0(Oooo0oO, null);
        context.OooO0O0(Oooo0oo, null);
        context.OooO0O0(Oooo, null);
        context.OooO0O0(OoooO00, null);
        context.OooO0O0(OoooO0, null);
        context.OooO0O0(OoooO0O, null);
        context.OooO0O0(OoooO, null);
        context.OooO0O0(OoooOO0, null);
        // This is the only per-event payload taken from the event; adding data for another event
        // kind means replacing that field's null argument with a getter call on the event, using
        // the descriptor whose name matches it.
        context.OooO0O0(o000oOoO, event.getInputImageConstructionLogEvent());
        // The leaked-handle field, tag 51, is always passed as null, so this encoder never fills
        // it even though its descriptor exists.
        context.OooO0O0(OoooOOO, null);
    }
}
