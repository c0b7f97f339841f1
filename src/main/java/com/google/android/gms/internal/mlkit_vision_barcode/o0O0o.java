package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.LogEvent;
import unnamed.ObjectEncoder2;
import unnamed.ObjectEncoderContext;
import unnamed.ProtobufTag;

/**
 * Encoder for LogEvent. Each FieldDescriptor pairs a field name with a protobuf tag, and the
 * encode method writes every descriptor in turn, passing a value taken from the event or a literal
 * null.
 */
public final class o0O0o implements ObjectEncoder2 {

    /**
     * Shared stateless instance. The class holds only static final descriptors, so one instance
     * can serve every encode call.
     */
    public static final o0O0o OooO00o = new o0O0o();

    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;

    /**
     * Tag 37 is declared third, between tags 2 and 3. Declaration order here does not follow tag
     * order, so sorting these fields by tag would change the order of writes.
     */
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
    public static final FieldDescriptor OooOOOO;
    public static final FieldDescriptor OooOOOo;
    public static final FieldDescriptor OooOOo0;
    public static final FieldDescriptor OooOOo;
    public static final FieldDescriptor OooOOoo;
    public static final FieldDescriptor OooOo00;
    public static final FieldDescriptor OooOo0;
    public static final FieldDescriptor OooOo0O;
    public static final FieldDescriptor OooOo0o;
    public static final FieldDescriptor OooOo;
    public static final FieldDescriptor OooOoO0;
    public static final FieldDescriptor OooOoO;
    public static final FieldDescriptor OooOoOO;
    public static final FieldDescriptor OooOoo0;
    public static final FieldDescriptor OooOoo;
    public static final FieldDescriptor OooOooO;
    public static final FieldDescriptor OooOooo;
    public static final FieldDescriptor Oooo000;
    public static final FieldDescriptor Oooo00O;
    public static final FieldDescriptor Oooo00o;
    public static final FieldDescriptor Oooo0;

    public static final FieldDescriptor Oooo0O0;

    public static final FieldDescriptor Oooo0OO;
    public static final FieldDescriptor Oooo0o0;
    public static final FieldDescriptor Oooo0o;
    public static final FieldDescriptor Oooo0oO;
    public static final FieldDescriptor Oooo0oo;
    public static final FieldDescriptor Oooo;
    public static final FieldDescriptor OoooO00;

    public static final FieldDescriptor OoooO0;
    public static final FieldDescriptor OoooO0O;
    public static final FieldDescriptor OoooO;
    public static final FieldDescriptor OoooOO0;

    public static final FieldDescriptor o000oOoO;

    public static final FieldDescriptor OoooOOO;

    static {
        // The tag numbers, not the field names or the declaration order, are what a protobuf
        // reader matches on. Reusing or renumbering a tag here would make earlier payloads decode
        // into the wrong field.
        FieldDescriptor.OooO0O0 systemInfoBuilder = FieldDescriptor.OooO00o("systemInfo");
        ProtobufTag systemInfoTag = new ProtobufTag();
        systemInfoTag.setTag(1);
        OooO0O0 = systemInfoBuilder.OooO0O0(systemInfoTag.build()).OooO00o();
        FieldDescriptor.OooO0O0 eventNameBuilder = FieldDescriptor.OooO00o("eventName");
        ProtobufTag eventNameTag = new ProtobufTag();
        eventNameTag.setTag(2);
        OooO0OO = eventNameBuilder.OooO0O0(eventNameTag.build()).OooO00o();

        // Each block follows the same four steps: name the field, build a tag, attach the tag,
        // then freeze the descriptor. The descriptor must be built before it is assigned, because
        // the fields are final and are read only by the encode method.
        FieldDescriptor.OooO0O0 isThickClientBuilder = FieldDescriptor.OooO00o("isThickClient");
        ProtobufTag isThickClientTag = new ProtobufTag();
        isThickClientTag.setTag(37);
        OooO0Oo = isThickClientBuilder.OooO0O0(isThickClientTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 modelDownloadBuilder = FieldDescriptor.OooO00o("modelDownloadLogEvent");
        ProtobufTag modelDownloadTag = new ProtobufTag();
        modelDownloadTag.setTag(3);
        OooO0o0 = modelDownloadBuilder.OooO0O0(modelDownloadTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 customModelLoadBuilder = FieldDescriptor.OooO00o("customModelLoadLogEvent");
        ProtobufTag customModelLoadTag = new ProtobufTag();
        customModelLoadTag.setTag(20);
        OooO0o = customModelLoadBuilder.OooO0O0(customModelLoadTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 customModelInferenceBuilder = FieldDescriptor.OooO00o("customModelInferenceLogEvent");
        ProtobufTag customModelInferenceTag = new ProtobufTag();
        customModelInferenceTag.setTag(4);
        OooO0oO = customModelInferenceBuilder.OooO0O0(customModelInferenceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 customModelCreateBuilder = FieldDescriptor.OooO00o("customModelCreateLogEvent");
        ProtobufTag customModelCreateTag = new ProtobufTag();
        customModelCreateTag.setTag(29);
        OooO0oo = customModelCreateBuilder.OooO0O0(customModelCreateTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceFaceDetectionBuilder = FieldDescriptor.OooO00o("onDeviceFaceDetectionLogEvent");
        ProtobufTag onDeviceFaceDetectionTag = new ProtobufTag();
        onDeviceFaceDetectionTag.setTag(5);
        OooO = onDeviceFaceDetectionBuilder.OooO0O0(onDeviceFaceDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceTextDetectionBuilder = FieldDescriptor.OooO00o("onDeviceTextDetectionLogEvent");
        ProtobufTag onDeviceTextDetectionTag = new ProtobufTag();
        onDeviceTextDetectionTag.setTag(6);
        OooOO0 = onDeviceTextDetectionBuilder.OooO0O0(onDeviceTextDetectionTag.build()).OooO00o();

        // Tag 7 is one of the two sub-events this encoder fills from the LogEvent; every other
        // event field is written with null.
        FieldDescriptor.OooO0O0 onDeviceBarcodeDetectionBuilder = FieldDescriptor.OooO00o("onDeviceBarcodeDetectionLogEvent");
        ProtobufTag onDeviceBarcodeDetectionTag = new ProtobufTag();
        onDeviceBarcodeDetectionTag.setTag(7);
        OooOO0O = onDeviceBarcodeDetectionBuilder.OooO0O0(onDeviceBarcodeDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceImageLabelCreateBuilder = FieldDescriptor.OooO00o("onDeviceImageLabelCreateLogEvent");
        ProtobufTag onDeviceImageLabelCreateTag = new ProtobufTag();
        onDeviceImageLabelCreateTag.setTag(48);
        OooOO0o = onDeviceImageLabelCreateBuilder.OooO0O0(onDeviceImageLabelCreateTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceImageLabelLoadBuilder = FieldDescriptor.OooO00o("onDeviceImageLabelLoadLogEvent");
        ProtobufTag onDeviceImageLabelLoadTag = new ProtobufTag();
        onDeviceImageLabelLoadTag.setTag(49);
        OooOOO0 = onDeviceImageLabelLoadBuilder.OooO0O0(onDeviceImageLabelLoadTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceImageLabelDetectionBuilder = FieldDescriptor.OooO00o("onDeviceImageLabelDetectionLogEvent");
        ProtobufTag onDeviceImageLabelDetectionTag = new ProtobufTag();
        onDeviceImageLabelDetectionTag.setTag(18);
        OooOOO = onDeviceImageLabelDetectionBuilder.OooO0O0(onDeviceImageLabelDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceObjectCreateBuilder = FieldDescriptor.OooO00o("onDeviceObjectCreateLogEvent");
        ProtobufTag onDeviceObjectCreateTag = new ProtobufTag();
        onDeviceObjectCreateTag.setTag(26);
        OooOOOO = onDeviceObjectCreateBuilder.OooO0O0(onDeviceObjectCreateTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceObjectLoadBuilder = FieldDescriptor.OooO00o("onDeviceObjectLoadLogEvent");
        ProtobufTag onDeviceObjectLoadTag = new ProtobufTag();
        onDeviceObjectLoadTag.setTag(27);
        OooOOOo = onDeviceObjectLoadBuilder.OooO0O0(onDeviceObjectLoadTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceObjectInferenceBuilder = FieldDescriptor.OooO00o("onDeviceObjectInferenceLogEvent");
        ProtobufTag onDeviceObjectInferenceTag = new ProtobufTag();
        onDeviceObjectInferenceTag.setTag(28);
        OooOOo0 = onDeviceObjectInferenceBuilder.OooO0O0(onDeviceObjectInferenceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDevicePoseDetectionBuilder = FieldDescriptor.OooO00o("onDevicePoseDetectionLogEvent");
        ProtobufTag onDevicePoseDetectionTag = new ProtobufTag();
        onDevicePoseDetectionTag.setTag(44);
        OooOOo = onDevicePoseDetectionBuilder.OooO0O0(onDevicePoseDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceSegmentationBuilder = FieldDescriptor.OooO00o("onDeviceSegmentationLogEvent");
        ProtobufTag onDeviceSegmentationTag = new ProtobufTag();
        onDeviceSegmentationTag.setTag(45);
        OooOOoo = onDeviceSegmentationBuilder.OooO0O0(onDeviceSegmentationTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceSmartReplyBuilder = FieldDescriptor.OooO00o("onDeviceSmartReplyLogEvent");
        ProtobufTag onDeviceSmartReplyTag = new ProtobufTag();
        onDeviceSmartReplyTag.setTag(19);
        OooOo00 = onDeviceSmartReplyBuilder.OooO0O0(onDeviceSmartReplyTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceLanguageIdentificationBuilder = FieldDescriptor.OooO00o("onDeviceLanguageIdentificationLogEvent");
        ProtobufTag onDeviceLanguageIdentificationTag = new ProtobufTag();
        onDeviceLanguageIdentificationTag.setTag(21);
        OooOo0 = onDeviceLanguageIdentificationBuilder.OooO0O0(onDeviceLanguageIdentificationTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 onDeviceTranslationBuilder = FieldDescriptor.OooO00o("onDeviceTranslationLogEvent");
        ProtobufTag onDeviceTranslationTag = new ProtobufTag();
        onDeviceTranslationTag.setTag(22);
        OooOo0O = onDeviceTranslationBuilder.OooO0O0(onDeviceTranslationTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudFaceDetectionBuilder = FieldDescriptor.OooO00o("cloudFaceDetectionLogEvent");
        ProtobufTag cloudFaceDetectionTag = new ProtobufTag();
        cloudFaceDetectionTag.setTag(8);
        OooOo0o = cloudFaceDetectionBuilder.OooO0O0(cloudFaceDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudCropHintDetectionBuilder = FieldDescriptor.OooO00o("cloudCropHintDetectionLogEvent");
        ProtobufTag cloudCropHintDetectionTag = new ProtobufTag();
        cloudCropHintDetectionTag.setTag(9);
        OooOo = cloudCropHintDetectionBuilder.OooO0O0(cloudCropHintDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudDocumentTextDetectionBuilder = FieldDescriptor.OooO00o("cloudDocumentTextDetectionLogEvent");
        ProtobufTag cloudDocumentTextDetectionTag = new ProtobufTag();
        cloudDocumentTextDetectionTag.setTag(10);
        OooOoO0 = cloudDocumentTextDetectionBuilder.OooO0O0(cloudDocumentTextDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudImagePropertiesDetectionBuilder = FieldDescriptor.OooO00o("cloudImagePropertiesDetectionLogEvent");
        ProtobufTag cloudImagePropertiesDetectionTag = new ProtobufTag();
        cloudImagePropertiesDetectionTag.setTag(11);
        OooOoO = cloudImagePropertiesDetectionBuilder.OooO0O0(cloudImagePropertiesDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudImageLabelDetectionBuilder = FieldDescriptor.OooO00o("cloudImageLabelDetectionLogEvent");
        ProtobufTag cloudImageLabelDetectionTag = new ProtobufTag();
        cloudImageLabelDetectionTag.setTag(12);
        OooOoOO = cloudImageLabelDetectionBuilder.OooO0O0(cloudImageLabelDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudLandmarkDetectionBuilder = FieldDescriptor.OooO00o("cloudLandmarkDetectionLogEvent");
        ProtobufTag cloudLandmarkDetectionTag = new ProtobufTag();
        cloudLandmarkDetectionTag.setTag(13);
        OooOoo0 = cloudLandmarkDetectionBuilder.OooO0O0(cloudLandmarkDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudLogoDetectionBuilder = FieldDescriptor.OooO00o("cloudLogoDetectionLogEvent");
        ProtobufTag cloudLogoDetectionTag = new ProtobufTag();
        cloudLogoDetectionTag.setTag(14);
        OooOoo = cloudLogoDetectionBuilder.OooO0O0(cloudLogoDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudSafeSearchDetectionBuilder = FieldDescriptor.OooO00o("cloudSafeSearchDetectionLogEvent");
        ProtobufTag cloudSafeSearchDetectionTag = new ProtobufTag();
        cloudSafeSearchDetectionTag.setTag(15);
        OooOooO = cloudSafeSearchDetectionBuilder.OooO0O0(cloudSafeSearchDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudTextDetectionBuilder = FieldDescriptor.OooO00o("cloudTextDetectionLogEvent");
        ProtobufTag cloudTextDetectionTag = new ProtobufTag();
        cloudTextDetectionTag.setTag(16);
        OooOooo = cloudTextDetectionBuilder.OooO0O0(cloudTextDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 cloudWebSearchDetectionBuilder = FieldDescriptor.OooO00o("cloudWebSearchDetectionLogEvent");
        ProtobufTag cloudWebSearchDetectionTag = new ProtobufTag();
        cloudWebSearchDetectionTag.setTag(17);
        Oooo000 = cloudWebSearchDetectionBuilder.OooO0O0(cloudWebSearchDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 automlImageLabelingCreateBuilder = FieldDescriptor.OooO00o("automlImageLabelingCreateLogEvent");
        ProtobufTag automlImageLabelingCreateTag = new ProtobufTag();
        automlImageLabelingCreateTag.setTag(23);
        Oooo00O = automlImageLabelingCreateBuilder.OooO0O0(automlImageLabelingCreateTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 automlImageLabelingLoadBuilder = FieldDescriptor.OooO00o("automlImageLabelingLoadLogEvent");
        ProtobufTag automlImageLabelingLoadTag = new ProtobufTag();
        automlImageLabelingLoadTag.setTag(24);
        Oooo00o = automlImageLabelingLoadBuilder.OooO0O0(automlImageLabelingLoadTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 automlImageLabelingInferenceBuilder = FieldDescriptor.OooO00o("automlImageLabelingInferenceLogEvent");
        ProtobufTag automlImageLabelingInferenceTag = new ProtobufTag();
        automlImageLabelingInferenceTag.setTag(25);
        Oooo0 = automlImageLabelingInferenceBuilder.OooO0O0(automlImageLabelingInferenceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 isModelDownloadedBuilder = FieldDescriptor.OooO00o("isModelDownloadedLogEvent");
        ProtobufTag isModelDownloadedTag = new ProtobufTag();
        isModelDownloadedTag.setTag(39);
        Oooo0O0 = isModelDownloadedBuilder.OooO0O0(isModelDownloadedTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 deleteModelBuilder = FieldDescriptor.OooO00o("deleteModelLogEvent");
        ProtobufTag deleteModelTag = new ProtobufTag();
        deleteModelTag.setTag(40);
        Oooo0OO = deleteModelBuilder.OooO0O0(deleteModelTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedAutomlImageLabelingInferenceBuilder = FieldDescriptor.OooO00o("aggregatedAutomlImageLabelingInferenceLogEvent");
        ProtobufTag aggregatedAutomlImageLabelingInferenceTag = new ProtobufTag();
        aggregatedAutomlImageLabelingInferenceTag.setTag(30);
        Oooo0o0 = aggregatedAutomlImageLabelingInferenceBuilder.OooO0O0(aggregatedAutomlImageLabelingInferenceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedCustomModelInferenceBuilder = FieldDescriptor.OooO00o("aggregatedCustomModelInferenceLogEvent");
        ProtobufTag aggregatedCustomModelInferenceTag = new ProtobufTag();
        aggregatedCustomModelInferenceTag.setTag(31);
        Oooo0o = aggregatedCustomModelInferenceBuilder.OooO0O0(aggregatedCustomModelInferenceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedOnDeviceFaceDetectionBuilder = FieldDescriptor.OooO00o("aggregatedOnDeviceFaceDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceFaceDetectionTag = new ProtobufTag();
        aggregatedOnDeviceFaceDetectionTag.setTag(32);
        Oooo0oO = aggregatedOnDeviceFaceDetectionBuilder.OooO0O0(aggregatedOnDeviceFaceDetectionTag.build()).OooO00o();

        // Tag 33 is the aggregated counterpart of tag 7 and is the second field filled from the
        // event.
        FieldDescriptor.OooO0O0 aggregatedOnDeviceBarcodeDetectionBuilder = FieldDescriptor.OooO00o("aggregatedOnDeviceBarcodeDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceBarcodeDetectionTag = new ProtobufTag();
        aggregatedOnDeviceBarcodeDetectionTag.setTag(33);
        Oooo0oo = aggregatedOnDeviceBarcodeDetectionBuilder.OooO0O0(aggregatedOnDeviceBarcodeDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedOnDeviceImageLabelDetectionBuilder = FieldDescriptor.OooO00o("aggregatedOnDeviceImageLabelDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceImageLabelDetectionTag = new ProtobufTag();
        aggregatedOnDeviceImageLabelDetectionTag.setTag(34);
        Oooo = aggregatedOnDeviceImageLabelDetectionBuilder.OooO0O0(aggregatedOnDeviceImageLabelDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedOnDeviceObjectInferenceBuilder = FieldDescriptor.OooO00o("aggregatedOnDeviceObjectInferenceLogEvent");
        ProtobufTag aggregatedOnDeviceObjectInferenceTag = new ProtobufTag();
        aggregatedOnDeviceObjectInferenceTag.setTag(35);
        OoooO00 = aggregatedOnDeviceObjectInferenceBuilder.OooO0O0(aggregatedOnDeviceObjectInferenceTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedOnDeviceTextDetectionBuilder = FieldDescriptor.OooO00o("aggregatedOnDeviceTextDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceTextDetectionTag = new ProtobufTag();
        aggregatedOnDeviceTextDetectionTag.setTag(36);
        OoooO0 = aggregatedOnDeviceTextDetectionBuilder.OooO0O0(aggregatedOnDeviceTextDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedOnDevicePoseDetectionBuilder = FieldDescriptor.OooO00o("aggregatedOnDevicePoseDetectionLogEvent");
        ProtobufTag aggregatedOnDevicePoseDetectionTag = new ProtobufTag();
        aggregatedOnDevicePoseDetectionTag.setTag(46);
        OoooO0O = aggregatedOnDevicePoseDetectionBuilder.OooO0O0(aggregatedOnDevicePoseDetectionTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 aggregatedOnDeviceSegmentationBuilder = FieldDescriptor.OooO00o("aggregatedOnDeviceSegmentationLogEvent");
        ProtobufTag aggregatedOnDeviceSegmentationTag = new ProtobufTag();
        aggregatedOnDeviceSegmentationTag.setTag(47);
        OoooO = aggregatedOnDeviceSegmentationBuilder.OooO0O0(aggregatedOnDeviceSegmentationTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 remoteConfigBuilder = FieldDescriptor.OooO00o("remoteConfigLogEvent");
        ProtobufTag remoteConfigTag = new ProtobufTag();
        remoteConfigTag.setTag(42);
        OoooOO0 = remoteConfigBuilder.OooO0O0(remoteConfigTag.build()).OooO00o();

        FieldDescriptor.OooO0O0 inputImageConstructionBuilder = FieldDescriptor.OooO00o("inputImageConstructionLogEvent");
        ProtobufTag inputImageConstructionTag = new ProtobufTag();
        inputImageConstructionTag.setTag(50);
        o000oOoO = inputImageConstructionBuilder.OooO0O0(inputImageConstructionTag.build()).OooO00o();

        // Tag 51 is the highest tag used here. The tags in this class cover 1 through 51 except
        // 38, 41 and 43, so a new field should take one of those numbers or 52 and above rather
        // than reuse a tag already listed.
        FieldDescriptor.OooO0O0 leakedHandleBuilder = FieldDescriptor.OooO00o("leakedHandleEvent");
        ProtobufTag leakedHandleTag = new ProtobufTag();
        leakedHandleTag.setTag(51);
        OoooOOO = leakedHandleBuilder.OooO0O0(leakedHandleTag.build()).OooO00o();
    }

    /**
     * Casts the raw arguments. A value that is not a LogEvent, or a context that is not an
     * ObjectEncoderContext, fails with ClassCastException before anything is written.
     */
    @Override
    public final void OooO00o(Object value, Object encoderContext) throws IOException {
        LogEvent event = (LogEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        // Writes follow field declaration order, so tag 37 goes out third. A reader that keys on
        // tag numbers is unaffected by this order.
        context.OooO0O0(OooO0O0, event.getSystemInfo());
        context.OooO0O0(OooO0OO, event.getEventName());

        // isThickClient goes through the same call as the object fields, so its value reaches the
        // context in whatever form the getter returns it.
        context.OooO0O0(OooO0Oo, event.isThickClient());

        // From here on, every descriptor is passed explicitly even when its value is null, so the
        // context sees the full field list of the message on each call.
        context.OooO0O0(OooO0o0, null);

        context.OooO0O0(OooO0o, null);

        context.OooO0O0(OooO0oO, null);
        context.OooO0O0(OooO0oo, null);
        context.OooO0O0(OooO, null);
        context.OooO0O0(OooOO0, null);
        // Barcode detection event, tag 7, taken from the event.
        context.OooO0O0(OooOO0O, event.getOnDeviceBarcodeDetectionLogEvent());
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
        // Aggregated barcode detection event, tag 33, taken from the event. The other aggregated
        // fields stay null.
        context.OooO0O0(Oooo0oo, event.getAggregatedOnDeviceBarcodeDetectionLogEvent());
        context.OooO0O0(Oooo, null);
        context.OooO0O0(OoooO00, null);

        context.OooO0O0(OoooO0, null);
        context.OooO0O0(OoooO0O, null);
        context.OooO0O0(OoooO, null);
        context.OooO0O0(OoooOO0, null);

        context.OooO0O0(o000oOoO, null);

        // Last write, tag 51. When a field is added, its descriptor also needs a write here,
        // otherwise it is never encoded.
        context.OooO0O0(OoooOOO, null);
    }
}
