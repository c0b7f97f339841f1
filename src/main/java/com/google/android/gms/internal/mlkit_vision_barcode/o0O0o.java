package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.LogEvent;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtobufTag;

/**
 * Encoder for LogEvent. Each FieldDescriptor pairs a field name with a protobuf tag, and the
 * encode method writes every descriptor in turn, passing a value taken from the event or a literal
 * null.
 */
public final class o0O0o implements ObjectEncoder {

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
        FieldDescriptor.Builder systemInfoBuilder = FieldDescriptor.builder("systemInfo");
        ProtobufTag systemInfoTag = new ProtobufTag();
        systemInfoTag.setTag(1);
        OooO0O0 = systemInfoBuilder.withProperty(systemInfoTag.build()).build();
        FieldDescriptor.Builder eventNameBuilder = FieldDescriptor.builder("eventName");
        ProtobufTag eventNameTag = new ProtobufTag();
        eventNameTag.setTag(2);
        OooO0OO = eventNameBuilder.withProperty(eventNameTag.build()).build();

        // Each block follows the same four steps: name the field, build a tag, attach the tag,
        // then freeze the descriptor. The descriptor must be built before it is assigned, because
        // the fields are final and are read only by the encode method.
        FieldDescriptor.Builder isThickClientBuilder = FieldDescriptor.builder("isThickClient");
        ProtobufTag isThickClientTag = new ProtobufTag();
        isThickClientTag.setTag(37);
        OooO0Oo = isThickClientBuilder.withProperty(isThickClientTag.build()).build();

        FieldDescriptor.Builder modelDownloadBuilder = FieldDescriptor.builder("modelDownloadLogEvent");
        ProtobufTag modelDownloadTag = new ProtobufTag();
        modelDownloadTag.setTag(3);
        OooO0o0 = modelDownloadBuilder.withProperty(modelDownloadTag.build()).build();

        FieldDescriptor.Builder customModelLoadBuilder = FieldDescriptor.builder("customModelLoadLogEvent");
        ProtobufTag customModelLoadTag = new ProtobufTag();
        customModelLoadTag.setTag(20);
        OooO0o = customModelLoadBuilder.withProperty(customModelLoadTag.build()).build();

        FieldDescriptor.Builder customModelInferenceBuilder = FieldDescriptor.builder("customModelInferenceLogEvent");
        ProtobufTag customModelInferenceTag = new ProtobufTag();
        customModelInferenceTag.setTag(4);
        OooO0oO = customModelInferenceBuilder.withProperty(customModelInferenceTag.build()).build();

        FieldDescriptor.Builder customModelCreateBuilder = FieldDescriptor.builder("customModelCreateLogEvent");
        ProtobufTag customModelCreateTag = new ProtobufTag();
        customModelCreateTag.setTag(29);
        OooO0oo = customModelCreateBuilder.withProperty(customModelCreateTag.build()).build();

        FieldDescriptor.Builder onDeviceFaceDetectionBuilder = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        ProtobufTag onDeviceFaceDetectionTag = new ProtobufTag();
        onDeviceFaceDetectionTag.setTag(5);
        OooO = onDeviceFaceDetectionBuilder.withProperty(onDeviceFaceDetectionTag.build()).build();

        FieldDescriptor.Builder onDeviceTextDetectionBuilder = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        ProtobufTag onDeviceTextDetectionTag = new ProtobufTag();
        onDeviceTextDetectionTag.setTag(6);
        OooOO0 = onDeviceTextDetectionBuilder.withProperty(onDeviceTextDetectionTag.build()).build();

        // Tag 7 is one of the two sub-events this encoder fills from the LogEvent; every other
        // event field is written with null.
        FieldDescriptor.Builder onDeviceBarcodeDetectionBuilder = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        ProtobufTag onDeviceBarcodeDetectionTag = new ProtobufTag();
        onDeviceBarcodeDetectionTag.setTag(7);
        OooOO0O = onDeviceBarcodeDetectionBuilder.withProperty(onDeviceBarcodeDetectionTag.build()).build();

        FieldDescriptor.Builder onDeviceImageLabelCreateBuilder = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        ProtobufTag onDeviceImageLabelCreateTag = new ProtobufTag();
        onDeviceImageLabelCreateTag.setTag(48);
        OooOO0o = onDeviceImageLabelCreateBuilder.withProperty(onDeviceImageLabelCreateTag.build()).build();

        FieldDescriptor.Builder onDeviceImageLabelLoadBuilder = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        ProtobufTag onDeviceImageLabelLoadTag = new ProtobufTag();
        onDeviceImageLabelLoadTag.setTag(49);
        OooOOO0 = onDeviceImageLabelLoadBuilder.withProperty(onDeviceImageLabelLoadTag.build()).build();

        FieldDescriptor.Builder onDeviceImageLabelDetectionBuilder = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        ProtobufTag onDeviceImageLabelDetectionTag = new ProtobufTag();
        onDeviceImageLabelDetectionTag.setTag(18);
        OooOOO = onDeviceImageLabelDetectionBuilder.withProperty(onDeviceImageLabelDetectionTag.build()).build();

        FieldDescriptor.Builder onDeviceObjectCreateBuilder = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        ProtobufTag onDeviceObjectCreateTag = new ProtobufTag();
        onDeviceObjectCreateTag.setTag(26);
        OooOOOO = onDeviceObjectCreateBuilder.withProperty(onDeviceObjectCreateTag.build()).build();

        FieldDescriptor.Builder onDeviceObjectLoadBuilder = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        ProtobufTag onDeviceObjectLoadTag = new ProtobufTag();
        onDeviceObjectLoadTag.setTag(27);
        OooOOOo = onDeviceObjectLoadBuilder.withProperty(onDeviceObjectLoadTag.build()).build();

        FieldDescriptor.Builder onDeviceObjectInferenceBuilder = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        ProtobufTag onDeviceObjectInferenceTag = new ProtobufTag();
        onDeviceObjectInferenceTag.setTag(28);
        OooOOo0 = onDeviceObjectInferenceBuilder.withProperty(onDeviceObjectInferenceTag.build()).build();

        FieldDescriptor.Builder onDevicePoseDetectionBuilder = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        ProtobufTag onDevicePoseDetectionTag = new ProtobufTag();
        onDevicePoseDetectionTag.setTag(44);
        OooOOo = onDevicePoseDetectionBuilder.withProperty(onDevicePoseDetectionTag.build()).build();

        FieldDescriptor.Builder onDeviceSegmentationBuilder = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        ProtobufTag onDeviceSegmentationTag = new ProtobufTag();
        onDeviceSegmentationTag.setTag(45);
        OooOOoo = onDeviceSegmentationBuilder.withProperty(onDeviceSegmentationTag.build()).build();

        FieldDescriptor.Builder onDeviceSmartReplyBuilder = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        ProtobufTag onDeviceSmartReplyTag = new ProtobufTag();
        onDeviceSmartReplyTag.setTag(19);
        OooOo00 = onDeviceSmartReplyBuilder.withProperty(onDeviceSmartReplyTag.build()).build();

        FieldDescriptor.Builder onDeviceLanguageIdentificationBuilder = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        ProtobufTag onDeviceLanguageIdentificationTag = new ProtobufTag();
        onDeviceLanguageIdentificationTag.setTag(21);
        OooOo0 = onDeviceLanguageIdentificationBuilder.withProperty(onDeviceLanguageIdentificationTag.build()).build();

        FieldDescriptor.Builder onDeviceTranslationBuilder = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        ProtobufTag onDeviceTranslationTag = new ProtobufTag();
        onDeviceTranslationTag.setTag(22);
        OooOo0O = onDeviceTranslationBuilder.withProperty(onDeviceTranslationTag.build()).build();

        FieldDescriptor.Builder cloudFaceDetectionBuilder = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        ProtobufTag cloudFaceDetectionTag = new ProtobufTag();
        cloudFaceDetectionTag.setTag(8);
        OooOo0o = cloudFaceDetectionBuilder.withProperty(cloudFaceDetectionTag.build()).build();

        FieldDescriptor.Builder cloudCropHintDetectionBuilder = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        ProtobufTag cloudCropHintDetectionTag = new ProtobufTag();
        cloudCropHintDetectionTag.setTag(9);
        OooOo = cloudCropHintDetectionBuilder.withProperty(cloudCropHintDetectionTag.build()).build();

        FieldDescriptor.Builder cloudDocumentTextDetectionBuilder = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        ProtobufTag cloudDocumentTextDetectionTag = new ProtobufTag();
        cloudDocumentTextDetectionTag.setTag(10);
        OooOoO0 = cloudDocumentTextDetectionBuilder.withProperty(cloudDocumentTextDetectionTag.build()).build();

        FieldDescriptor.Builder cloudImagePropertiesDetectionBuilder = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        ProtobufTag cloudImagePropertiesDetectionTag = new ProtobufTag();
        cloudImagePropertiesDetectionTag.setTag(11);
        OooOoO = cloudImagePropertiesDetectionBuilder.withProperty(cloudImagePropertiesDetectionTag.build()).build();

        FieldDescriptor.Builder cloudImageLabelDetectionBuilder = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        ProtobufTag cloudImageLabelDetectionTag = new ProtobufTag();
        cloudImageLabelDetectionTag.setTag(12);
        OooOoOO = cloudImageLabelDetectionBuilder.withProperty(cloudImageLabelDetectionTag.build()).build();

        FieldDescriptor.Builder cloudLandmarkDetectionBuilder = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        ProtobufTag cloudLandmarkDetectionTag = new ProtobufTag();
        cloudLandmarkDetectionTag.setTag(13);
        OooOoo0 = cloudLandmarkDetectionBuilder.withProperty(cloudLandmarkDetectionTag.build()).build();

        FieldDescriptor.Builder cloudLogoDetectionBuilder = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        ProtobufTag cloudLogoDetectionTag = new ProtobufTag();
        cloudLogoDetectionTag.setTag(14);
        OooOoo = cloudLogoDetectionBuilder.withProperty(cloudLogoDetectionTag.build()).build();

        FieldDescriptor.Builder cloudSafeSearchDetectionBuilder = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        ProtobufTag cloudSafeSearchDetectionTag = new ProtobufTag();
        cloudSafeSearchDetectionTag.setTag(15);
        OooOooO = cloudSafeSearchDetectionBuilder.withProperty(cloudSafeSearchDetectionTag.build()).build();

        FieldDescriptor.Builder cloudTextDetectionBuilder = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        ProtobufTag cloudTextDetectionTag = new ProtobufTag();
        cloudTextDetectionTag.setTag(16);
        OooOooo = cloudTextDetectionBuilder.withProperty(cloudTextDetectionTag.build()).build();

        FieldDescriptor.Builder cloudWebSearchDetectionBuilder = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        ProtobufTag cloudWebSearchDetectionTag = new ProtobufTag();
        cloudWebSearchDetectionTag.setTag(17);
        Oooo000 = cloudWebSearchDetectionBuilder.withProperty(cloudWebSearchDetectionTag.build()).build();

        FieldDescriptor.Builder automlImageLabelingCreateBuilder = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        ProtobufTag automlImageLabelingCreateTag = new ProtobufTag();
        automlImageLabelingCreateTag.setTag(23);
        Oooo00O = automlImageLabelingCreateBuilder.withProperty(automlImageLabelingCreateTag.build()).build();

        FieldDescriptor.Builder automlImageLabelingLoadBuilder = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        ProtobufTag automlImageLabelingLoadTag = new ProtobufTag();
        automlImageLabelingLoadTag.setTag(24);
        Oooo00o = automlImageLabelingLoadBuilder.withProperty(automlImageLabelingLoadTag.build()).build();

        FieldDescriptor.Builder automlImageLabelingInferenceBuilder = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        ProtobufTag automlImageLabelingInferenceTag = new ProtobufTag();
        automlImageLabelingInferenceTag.setTag(25);
        Oooo0 = automlImageLabelingInferenceBuilder.withProperty(automlImageLabelingInferenceTag.build()).build();

        FieldDescriptor.Builder isModelDownloadedBuilder = FieldDescriptor.builder("isModelDownloadedLogEvent");
        ProtobufTag isModelDownloadedTag = new ProtobufTag();
        isModelDownloadedTag.setTag(39);
        Oooo0O0 = isModelDownloadedBuilder.withProperty(isModelDownloadedTag.build()).build();

        FieldDescriptor.Builder deleteModelBuilder = FieldDescriptor.builder("deleteModelLogEvent");
        ProtobufTag deleteModelTag = new ProtobufTag();
        deleteModelTag.setTag(40);
        Oooo0OO = deleteModelBuilder.withProperty(deleteModelTag.build()).build();

        FieldDescriptor.Builder aggregatedAutomlImageLabelingInferenceBuilder = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        ProtobufTag aggregatedAutomlImageLabelingInferenceTag = new ProtobufTag();
        aggregatedAutomlImageLabelingInferenceTag.setTag(30);
        Oooo0o0 = aggregatedAutomlImageLabelingInferenceBuilder.withProperty(aggregatedAutomlImageLabelingInferenceTag.build()).build();

        FieldDescriptor.Builder aggregatedCustomModelInferenceBuilder = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        ProtobufTag aggregatedCustomModelInferenceTag = new ProtobufTag();
        aggregatedCustomModelInferenceTag.setTag(31);
        Oooo0o = aggregatedCustomModelInferenceBuilder.withProperty(aggregatedCustomModelInferenceTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceFaceDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceFaceDetectionTag = new ProtobufTag();
        aggregatedOnDeviceFaceDetectionTag.setTag(32);
        Oooo0oO = aggregatedOnDeviceFaceDetectionBuilder.withProperty(aggregatedOnDeviceFaceDetectionTag.build()).build();

        // Tag 33 is the aggregated counterpart of tag 7 and is the second field filled from the
        // event.
        FieldDescriptor.Builder aggregatedOnDeviceBarcodeDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceBarcodeDetectionTag = new ProtobufTag();
        aggregatedOnDeviceBarcodeDetectionTag.setTag(33);
        Oooo0oo = aggregatedOnDeviceBarcodeDetectionBuilder.withProperty(aggregatedOnDeviceBarcodeDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceImageLabelDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceImageLabelDetectionTag = new ProtobufTag();
        aggregatedOnDeviceImageLabelDetectionTag.setTag(34);
        Oooo = aggregatedOnDeviceImageLabelDetectionBuilder.withProperty(aggregatedOnDeviceImageLabelDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceObjectInferenceBuilder = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        ProtobufTag aggregatedOnDeviceObjectInferenceTag = new ProtobufTag();
        aggregatedOnDeviceObjectInferenceTag.setTag(35);
        OoooO00 = aggregatedOnDeviceObjectInferenceBuilder.withProperty(aggregatedOnDeviceObjectInferenceTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceTextDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        ProtobufTag aggregatedOnDeviceTextDetectionTag = new ProtobufTag();
        aggregatedOnDeviceTextDetectionTag.setTag(36);
        OoooO0 = aggregatedOnDeviceTextDetectionBuilder.withProperty(aggregatedOnDeviceTextDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDevicePoseDetectionBuilder = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        ProtobufTag aggregatedOnDevicePoseDetectionTag = new ProtobufTag();
        aggregatedOnDevicePoseDetectionTag.setTag(46);
        OoooO0O = aggregatedOnDevicePoseDetectionBuilder.withProperty(aggregatedOnDevicePoseDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceSegmentationBuilder = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        ProtobufTag aggregatedOnDeviceSegmentationTag = new ProtobufTag();
        aggregatedOnDeviceSegmentationTag.setTag(47);
        OoooO = aggregatedOnDeviceSegmentationBuilder.withProperty(aggregatedOnDeviceSegmentationTag.build()).build();

        FieldDescriptor.Builder remoteConfigBuilder = FieldDescriptor.builder("remoteConfigLogEvent");
        ProtobufTag remoteConfigTag = new ProtobufTag();
        remoteConfigTag.setTag(42);
        OoooOO0 = remoteConfigBuilder.withProperty(remoteConfigTag.build()).build();

        FieldDescriptor.Builder inputImageConstructionBuilder = FieldDescriptor.builder("inputImageConstructionLogEvent");
        ProtobufTag inputImageConstructionTag = new ProtobufTag();
        inputImageConstructionTag.setTag(50);
        o000oOoO = inputImageConstructionBuilder.withProperty(inputImageConstructionTag.build()).build();

        // Tag 51 is the highest tag used here. The tags in this class cover 1 through 51 except
        // 38, 41 and 43, so a new field should take one of those numbers or 52 and above rather
        // than reuse a tag already listed.
        FieldDescriptor.Builder leakedHandleBuilder = FieldDescriptor.builder("leakedHandleEvent");
        ProtobufTag leakedHandleTag = new ProtobufTag();
        leakedHandleTag.setTag(51);
        OoooOOO = leakedHandleBuilder.withProperty(leakedHandleTag.build()).build();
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
