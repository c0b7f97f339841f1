/*
 * Serializes a zzjb event into an ObjectEncoderContext using 48 FieldDescriptors, each pairing a
 * field name with a protobuf tag number. The static initializer builds the descriptors once when
 * the class loads, and every call to encode reads them. encode casts its two arguments and then
 * calls putValue once per descriptor, in the order the fields are declared. Only five slots carry
 * data from the event: systemInfo, eventName, isThickClient, onDeviceBarcodeDetectionLogEvent and
 * aggregatedOnDeviceBarcodeDetectionLogEvent, read through zza() to zze(). Every other slot is
 * given null.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

/**
 * Has no instance fields, so all the state it uses is the static descriptors, which the static
 * block builds before any encode call can run.
 */
public final class o0O0o implements ObjectEncoder {

    /**
     * Shared instance; encode reads only its arguments and the static descriptors, so callers do
     * not need an instance of their own.
     */
    public static final o0O0o OooO00o = new o0O0o();

    /**
     * Descriptor for "systemInfo", which encode fills from the event's zza().
     */
    public static final FieldDescriptor OooO0O0;
    /**
     * Descriptor for "eventName", filled from zzb().
     */
    public static final FieldDescriptor OooO0OO;

    /**
     * Descriptor for "isThickClient", filled from zzc(); it is the last of the three leading
     * fields that are not event payloads.
     */
    public static final FieldDescriptor OooO0Oo;

    /**
     * Descriptor for "modelDownloadLogEvent". It opens the long run of event-payload descriptors,
     * and encode writes each of them as null except OooOO0O and Oooo0oo.
     */
    public static final FieldDescriptor OooO0o0;

    public static final FieldDescriptor OooO0o;

    /**
     * OooO0oO through OooOOo0 describe the custom-model, face, text, barcode, image-label and
     * object events; within this run only OooOO0O receives a value.
     */
    public static final FieldDescriptor OooO0oO;
    public static final FieldDescriptor OooO0oo;
    public static final FieldDescriptor OooO;
    public static final FieldDescriptor OooOO0;
    /**
     * The "onDeviceBarcodeDetectionLogEvent" descriptor, the first of the two event slots that
     * encode fills, from zzd().
     */
    public static final FieldDescriptor OooOO0O;
    public static final FieldDescriptor OooOO0o;
    public static final FieldDescriptor OooOOO0;
    public static final FieldDescriptor OooOOO;
    public static final FieldDescriptor OooOOOO;
    public static final FieldDescriptor OooOOOo;
    public static final FieldDescriptor OooOOo0;
    /**
     * OooOOo through OooOo0O describe the pose, segmentation, smart-reply, language-identification
     * and translation events; encode passes null for all of them.
     */
    public static final FieldDescriptor OooOOo;
    public static final FieldDescriptor OooOOoo;
    public static final FieldDescriptor OooOo00;
    public static final FieldDescriptor OooOo0;
    public static final FieldDescriptor OooOo0O;
    /**
     * OooOo0o through Oooo000 are the ten cloud-detection descriptors, each written as null.
     */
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
    /**
     * Oooo00O, Oooo00o and Oooo0 are the automl image-labeling create, load and inference
     * descriptors, each written as null.
     */
    public static final FieldDescriptor Oooo00O;
    public static final FieldDescriptor Oooo00o;
    public static final FieldDescriptor Oooo0;

    /**
     * Descriptor for "isModelDownloadedLogEvent"; it and Oooo0OO ("deleteModelLogEvent") are both
     * written as null.
     */
    public static final FieldDescriptor Oooo0O0;

    public static final FieldDescriptor Oooo0OO;
    /**
     * Oooo0o0 through OoooO are the aggregated-event descriptors; within this run only Oooo0oo
     * receives a value.
     */
    public static final FieldDescriptor Oooo0o0;
    public static final FieldDescriptor Oooo0o;
    public static final FieldDescriptor Oooo0oO;
    /**
     * The "aggregatedOnDeviceBarcodeDetectionLogEvent" descriptor, the second event slot that
     * encode fills, from zze().
     */
    public static final FieldDescriptor Oooo0oo;
    public static final FieldDescriptor Oooo;
    public static final FieldDescriptor OoooO00;

    public static final FieldDescriptor OoooO0;
    public static final FieldDescriptor OoooO0O;
    public static final FieldDescriptor OoooO;
    /**
     * Descriptor for "remoteConfigLogEvent", written as null.
     */
    public static final FieldDescriptor OoooOO0;

    /**
     * Descriptor for "inputImageConstructionLogEvent", written as null.
     */
    public static final FieldDescriptor o000oOoO;

    /**
     * Descriptor for "leakedHandleEvent", the last declared field and the last one encode writes.
     */
    public static final FieldDescriptor OoooOOO;

    static {
        // Every descriptor is built in three steps: a Builder named after the field, a
        // ProtoTagBuilder given the tag number, and withProperty attaching the built tag before
        // build(). In protobuf output the tag identifies the field, not the name, so systemInfo is
        // field 1.
        FieldDescriptor.Builder systemInfoBuilder = FieldDescriptor.builder("systemInfo");
        ProtoTagBuilder systemInfoTag = new ProtoTagBuilder();
        systemInfoTag.tag(1);
        OooO0O0 = systemInfoBuilder.withProperty(systemInfoTag.build()).build();
        FieldDescriptor.Builder eventNameBuilder = FieldDescriptor.builder("eventName");
        ProtoTagBuilder eventNameTag = new ProtoTagBuilder();
        eventNameTag.tag(2);
        OooO0OO = eventNameBuilder.withProperty(eventNameTag.build()).build();

        // isThickClient is declared third but carries tag 37. Tags are not assigned in declaration
        // order, so check every tag in this block before choosing one for a new field.
        FieldDescriptor.Builder isThickClientBuilder = FieldDescriptor.builder("isThickClient");
        ProtoTagBuilder isThickClientTag = new ProtoTagBuilder();
        isThickClientTag.tag(37);
        OooO0Oo = isThickClientBuilder.withProperty(isThickClientTag.build()).build();

        // The event tags are interleaved: modelDownload 3, customModelLoad 20,
        // customModelInference 4 and customModelCreate 29, followed by face, text and barcode at
        // 5, 6 and 7.
        FieldDescriptor.Builder modelDownloadBuilder = FieldDescriptor.builder("modelDownloadLogEvent");
        ProtoTagBuilder modelDownloadTag = new ProtoTagBuilder();
        modelDownloadTag.tag(3);
        OooO0o0 = modelDownloadBuilder.withProperty(modelDownloadTag.build()).build();

        FieldDescriptor.Builder customModelLoadBuilder = FieldDescriptor.builder("customModelLoadLogEvent");
        ProtoTagBuilder customModelLoadTag = new ProtoTagBuilder();
        customModelLoadTag.tag(20);
        OooO0o = customModelLoadBuilder.withProperty(customModelLoadTag.build()).build();

        FieldDescriptor.Builder customModelInferenceBuilder = FieldDescriptor.builder("customModelInferenceLogEvent");
        ProtoTagBuilder customModelInferenceTag = new ProtoTagBuilder();
        customModelInferenceTag.tag(4);
        OooO0oO = customModelInferenceBuilder.withProperty(customModelInferenceTag.build()).build();

        FieldDescriptor.Builder customModelCreateBuilder = FieldDescriptor.builder("customModelCreateLogEvent");
        ProtoTagBuilder customModelCreateTag = new ProtoTagBuilder();
        customModelCreateTag.tag(29);
        OooO0oo = customModelCreateBuilder.withProperty(customModelCreateTag.build()).build();

        FieldDescriptor.Builder onDeviceFaceDetectionBuilder = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        ProtoTagBuilder onDeviceFaceDetectionTag = new ProtoTagBuilder();
        onDeviceFaceDetectionTag.tag(5);
        OooO = onDeviceFaceDetectionBuilder.withProperty(onDeviceFaceDetectionTag.build()).build();

        FieldDescriptor.Builder onDeviceTextDetectionBuilder = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        ProtoTagBuilder onDeviceTextDetectionTag = new ProtoTagBuilder();
        onDeviceTextDetectionTag.tag(6);
        OooOO0 = onDeviceTextDetectionBuilder.withProperty(onDeviceTextDetectionTag.build()).build();

        // Tag 7 is the on-device barcode slot that encode fills from zzd().
        FieldDescriptor.Builder onDeviceBarcodeDetectionBuilder = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        ProtoTagBuilder onDeviceBarcodeDetectionTag = new ProtoTagBuilder();
        onDeviceBarcodeDetectionTag.tag(7);
        OooOO0O = onDeviceBarcodeDetectionBuilder.withProperty(onDeviceBarcodeDetectionTag.build()).build();

        // The image-label create and load descriptors take tags 48 and 49, far above the detection
        // descriptor declared after them, which takes tag 18.
        FieldDescriptor.Builder onDeviceImageLabelCreateBuilder = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        ProtoTagBuilder onDeviceImageLabelCreateTag = new ProtoTagBuilder();
        onDeviceImageLabelCreateTag.tag(48);
        OooOO0o = onDeviceImageLabelCreateBuilder.withProperty(onDeviceImageLabelCreateTag.build()).build();

        FieldDescriptor.Builder onDeviceImageLabelLoadBuilder = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        ProtoTagBuilder onDeviceImageLabelLoadTag = new ProtoTagBuilder();
        onDeviceImageLabelLoadTag.tag(49);
        OooOOO0 = onDeviceImageLabelLoadBuilder.withProperty(onDeviceImageLabelLoadTag.build()).build();

        FieldDescriptor.Builder onDeviceImageLabelDetectionBuilder = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        ProtoTagBuilder onDeviceImageLabelDetectionTag = new ProtoTagBuilder();
        onDeviceImageLabelDetectionTag.tag(18);
        OooOOO = onDeviceImageLabelDetectionBuilder.withProperty(onDeviceImageLabelDetectionTag.build()).build();

        // The object create, load and inference descriptors take the consecutive tags 26, 27 and
        // 28.
        FieldDescriptor.Builder onDeviceObjectCreateBuilder = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        ProtoTagBuilder onDeviceObjectCreateTag = new ProtoTagBuilder();
        onDeviceObjectCreateTag.tag(26);
        OooOOOO = onDeviceObjectCreateBuilder.withProperty(onDeviceObjectCreateTag.build()).build();

        FieldDescriptor.Builder onDeviceObjectLoadBuilder = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        ProtoTagBuilder onDeviceObjectLoadTag = new ProtoTagBuilder();
        onDeviceObjectLoadTag.tag(27);
        OooOOOo = onDeviceObjectLoadBuilder.withProperty(onDeviceObjectLoadTag.build()).build();

        FieldDescriptor.Builder onDeviceObjectInferenceBuilder = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        ProtoTagBuilder onDeviceObjectInferenceTag = new ProtoTagBuilder();
        onDeviceObjectInferenceTag.tag(28);
        OooOOo0 = onDeviceObjectInferenceBuilder.withProperty(onDeviceObjectInferenceTag.build()).build();

        // Pose and segmentation take tags 44 and 45; their aggregated counterparts take 46 and 47
        // further down.
        FieldDescriptor.Builder onDevicePoseDetectionBuilder = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        ProtoTagBuilder onDevicePoseDetectionTag = new ProtoTagBuilder();
        onDevicePoseDetectionTag.tag(44);
        OooOOo = onDevicePoseDetectionBuilder.withProperty(onDevicePoseDetectionTag.build()).build();

        FieldDescriptor.Builder onDeviceSegmentationBuilder = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        ProtoTagBuilder onDeviceSegmentationTag = new ProtoTagBuilder();
        onDeviceSegmentationTag.tag(45);
        OooOOoo = onDeviceSegmentationBuilder.withProperty(onDeviceSegmentationTag.build()).build();

        // Smart reply takes tag 19, and language identification and translation take 21 and 22;
        // tag 20 belongs to customModelLoad, declared earlier.
        FieldDescriptor.Builder onDeviceSmartReplyBuilder = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        ProtoTagBuilder onDeviceSmartReplyTag = new ProtoTagBuilder();
        onDeviceSmartReplyTag.tag(19);
        OooOo00 = onDeviceSmartReplyBuilder.withProperty(onDeviceSmartReplyTag.build()).build();

        FieldDescriptor.Builder onDeviceLanguageIdentificationBuilder = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        ProtoTagBuilder onDeviceLanguageIdentificationTag = new ProtoTagBuilder();
        onDeviceLanguageIdentificationTag.tag(21);
        OooOo0 = onDeviceLanguageIdentificationBuilder.withProperty(onDeviceLanguageIdentificationTag.build()).build();

        FieldDescriptor.Builder onDeviceTranslationBuilder = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        ProtoTagBuilder onDeviceTranslationTag = new ProtoTagBuilder();
        onDeviceTranslationTag.tag(22);
        OooOo0O = onDeviceTranslationBuilder.withProperty(onDeviceTranslationTag.build()).build();

        // The cloud descriptors run from cloudFaceDetection at tag 8 to cloudWebSearchDetection at
        // tag 17, one tag each in declaration order.
        FieldDescriptor.Builder cloudFaceDetectionBuilder = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        ProtoTagBuilder cloudFaceDetectionTag = new ProtoTagBuilder();
        cloudFaceDetectionTag.tag(8);
        OooOo0o = cloudFaceDetectionBuilder.withProperty(cloudFaceDetectionTag.build()).build();

        FieldDescriptor.Builder cloudCropHintDetectionBuilder = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        ProtoTagBuilder cloudCropHintDetectionTag = new ProtoTagBuilder();
        cloudCropHintDetectionTag.tag(9);
        OooOo = cloudCropHintDetectionBuilder.withProperty(cloudCropHintDetectionTag.build()).build();

        FieldDescriptor.Builder cloudDocumentTextDetectionBuilder = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        ProtoTagBuilder cloudDocumentTextDetectionTag = new ProtoTagBuilder();
        cloudDocumentTextDetectionTag.tag(10);
        OooOoO0 = cloudDocumentTextDetectionBuilder.withProperty(cloudDocumentTextDetectionTag.build()).build();

        FieldDescriptor.Builder cloudImagePropertiesDetectionBuilder = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        ProtoTagBuilder cloudImagePropertiesDetectionTag = new ProtoTagBuilder();
        cloudImagePropertiesDetectionTag.tag(11);
        OooOoO = cloudImagePropertiesDetectionBuilder.withProperty(cloudImagePropertiesDetectionTag.build()).build();

        FieldDescriptor.Builder cloudImageLabelDetectionBuilder = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        ProtoTagBuilder cloudImageLabelDetectionTag = new ProtoTagBuilder();
        cloudImageLabelDetectionTag.tag(12);
        OooOoOO = cloudImageLabelDetectionBuilder.withProperty(cloudImageLabelDetectionTag.build()).build();

        FieldDescriptor.Builder cloudLandmarkDetectionBuilder = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        ProtoTagBuilder cloudLandmarkDetectionTag = new ProtoTagBuilder();
        cloudLandmarkDetectionTag.tag(13);
        OooOoo0 = cloudLandmarkDetectionBuilder.withProperty(cloudLandmarkDetectionTag.build()).build();

        FieldDescriptor.Builder cloudLogoDetectionBuilder = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        ProtoTagBuilder cloudLogoDetectionTag = new ProtoTagBuilder();
        cloudLogoDetectionTag.tag(14);
        OooOoo = cloudLogoDetectionBuilder.withProperty(cloudLogoDetectionTag.build()).build();

        FieldDescriptor.Builder cloudSafeSearchDetectionBuilder = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        ProtoTagBuilder cloudSafeSearchDetectionTag = new ProtoTagBuilder();
        cloudSafeSearchDetectionTag.tag(15);
        OooOooO = cloudSafeSearchDetectionBuilder.withProperty(cloudSafeSearchDetectionTag.build()).build();

        FieldDescriptor.Builder cloudTextDetectionBuilder = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        ProtoTagBuilder cloudTextDetectionTag = new ProtoTagBuilder();
        cloudTextDetectionTag.tag(16);
        OooOooo = cloudTextDetectionBuilder.withProperty(cloudTextDetectionTag.build()).build();

        FieldDescriptor.Builder cloudWebSearchDetectionBuilder = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        ProtoTagBuilder cloudWebSearchDetectionTag = new ProtoTagBuilder();
        cloudWebSearchDetectionTag.tag(17);
        Oooo000 = cloudWebSearchDetectionBuilder.withProperty(cloudWebSearchDetectionTag.build()).build();

        // The automl image-labeling create, load and inference descriptors take tags 23, 24 and
        // 25.
        FieldDescriptor.Builder automlImageLabelingCreateBuilder = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        ProtoTagBuilder automlImageLabelingCreateTag = new ProtoTagBuilder();
        automlImageLabelingCreateTag.tag(23);
        Oooo00O = automlImageLabelingCreateBuilder.withProperty(automlImageLabelingCreateTag.build()).build();

        FieldDescriptor.Builder automlImageLabelingLoadBuilder = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        ProtoTagBuilder automlImageLabelingLoadTag = new ProtoTagBuilder();
        automlImageLabelingLoadTag.tag(24);
        Oooo00o = automlImageLabelingLoadBuilder.withProperty(automlImageLabelingLoadTag.build()).build();

        FieldDescriptor.Builder automlImageLabelingInferenceBuilder = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        ProtoTagBuilder automlImageLabelingInferenceTag = new ProtoTagBuilder();
        automlImageLabelingInferenceTag.tag(25);
        Oooo0 = automlImageLabelingInferenceBuilder.withProperty(automlImageLabelingInferenceTag.build()).build();

        // isModelDownloaded takes tag 39 and deleteModel takes tag 40.
        FieldDescriptor.Builder isModelDownloadedBuilder = FieldDescriptor.builder("isModelDownloadedLogEvent");
        ProtoTagBuilder isModelDownloadedTag = new ProtoTagBuilder();
        isModelDownloadedTag.tag(39);
        Oooo0O0 = isModelDownloadedBuilder.withProperty(isModelDownloadedTag.build()).build();

        FieldDescriptor.Builder deleteModelBuilder = FieldDescriptor.builder("deleteModelLogEvent");
        ProtoTagBuilder deleteModelTag = new ProtoTagBuilder();
        deleteModelTag.tag(40);
        Oooo0OO = deleteModelBuilder.withProperty(deleteModelTag.build()).build();

        // The aggregated descriptors take tags 30 through 36 in declaration order, so the
        // aggregated barcode slot lands on 33.
        FieldDescriptor.Builder aggregatedAutomlImageLabelingInferenceBuilder = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        ProtoTagBuilder aggregatedAutomlImageLabelingInferenceTag = new ProtoTagBuilder();
        aggregatedAutomlImageLabelingInferenceTag.tag(30);
        Oooo0o0 = aggregatedAutomlImageLabelingInferenceBuilder.withProperty(aggregatedAutomlImageLabelingInferenceTag.build()).build();

        FieldDescriptor.Builder aggregatedCustomModelInferenceBuilder = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        ProtoTagBuilder aggregatedCustomModelInferenceTag = new ProtoTagBuilder();
        aggregatedCustomModelInferenceTag.tag(31);
        Oooo0o = aggregatedCustomModelInferenceBuilder.withProperty(aggregatedCustomModelInferenceTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceFaceDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceFaceDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceFaceDetectionTag.tag(32);
        Oooo0oO = aggregatedOnDeviceFaceDetectionBuilder.withProperty(aggregatedOnDeviceFaceDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceBarcodeDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceBarcodeDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceBarcodeDetectionTag.tag(33);
        Oooo0oo = aggregatedOnDeviceBarcodeDetectionBuilder.withProperty(aggregatedOnDeviceBarcodeDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceImageLabelDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceImageLabelDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceImageLabelDetectionTag.tag(34);
        Oooo = aggregatedOnDeviceImageLabelDetectionBuilder.withProperty(aggregatedOnDeviceImageLabelDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceObjectInferenceBuilder = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        ProtoTagBuilder aggregatedOnDeviceObjectInferenceTag = new ProtoTagBuilder();
        aggregatedOnDeviceObjectInferenceTag.tag(35);
        OoooO00 = aggregatedOnDeviceObjectInferenceBuilder.withProperty(aggregatedOnDeviceObjectInferenceTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceTextDetectionBuilder = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDeviceTextDetectionTag = new ProtoTagBuilder();
        aggregatedOnDeviceTextDetectionTag.tag(36);
        OoooO0 = aggregatedOnDeviceTextDetectionBuilder.withProperty(aggregatedOnDeviceTextDetectionTag.build()).build();

        // Aggregated pose and segmentation take tags 46 and 47, after the 30–36 run.
        FieldDescriptor.Builder aggregatedOnDevicePoseDetectionBuilder = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDevicePoseDetectionTag = new ProtoTagBuilder();
        aggregatedOnDevicePoseDetectionTag.tag(46);
        OoooO0O = aggregatedOnDevicePoseDetectionBuilder.withProperty(aggregatedOnDevicePoseDetectionTag.build()).build();

        FieldDescriptor.Builder aggregatedOnDeviceSegmentationBuilder = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        ProtoTagBuilder aggregatedOnDeviceSegmentationTag = new ProtoTagBuilder();
        aggregatedOnDeviceSegmentationTag.tag(47);
        OoooO = aggregatedOnDeviceSegmentationBuilder.withProperty(aggregatedOnDeviceSegmentationTag.build()).build();

        // remoteConfig takes tag 42, which lies between the 39–40 pair and the 44–47 pose and
        // segmentation tags.
        FieldDescriptor.Builder remoteConfigBuilder = FieldDescriptor.builder("remoteConfigLogEvent");
        ProtoTagBuilder remoteConfigTag = new ProtoTagBuilder();
        remoteConfigTag.tag(42);
        OoooOO0 = remoteConfigBuilder.withProperty(remoteConfigTag.build()).build();

        FieldDescriptor.Builder inputImageConstructionBuilder = FieldDescriptor.builder("inputImageConstructionLogEvent");
        ProtoTagBuilder inputImageConstructionTag = new ProtoTagBuilder();
        inputImageConstructionTag.tag(50);
        o000oOoO = inputImageConstructionBuilder.withProperty(inputImageConstructionTag.build()).build();

        // leakedHandleEvent takes 51, the highest tag here. Tags 1 to 51 are all used except 38,
        // 41 and 43, and two fields sharing a tag would carry the same protobuf field number.
        FieldDescriptor.Builder leakedHandleBuilder = FieldDescriptor.builder("leakedHandleEvent");
        ProtoTagBuilder leakedHandleTag = new ProtoTagBuilder();
        leakedHandleTag.tag(51);
        OoooOOO = leakedHandleBuilder.withProperty(leakedHandleTag.build()).build();
    }

    /**
     * The casts throw ClassCastException if the value is not a zzjb or the context is not an
     * ObjectEncoderContext. A null value throws NullPointerException at the first getter. The
     * putValue calls follow declaration order, not tag order.
     */
    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzjb event = (zzjb) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        // systemInfo and eventName, tags 1 and 2, come straight from the event.
        context.putValue(OooO0O0, event.zza());
        context.putValue(OooO0OO, event.zzb());

        // isThickClient is passed third even though its tag is 37.
        context.putValue(OooO0Oo, event.zzc());

        // From here on, the event-payload slots are given null, whatever the event holds, except
        // for the two barcode entries.
        context.putValue(OooO0o0, null);

        context.putValue(OooO0o, null);

        context.putValue(OooO0oO, null);
        context.putValue(OooO0oo, null);
        context.putValue(OooO, null);
        context.putValue(OooOO0, null);
        // The tag-7 on-device barcode slot takes its value from zzd().
        context.putValue(OooOO0O, event.zzd());
        context.putValue(OooOO0o, null);
        context.putValue(OooOOO0, null);
        context.putValue(OooOOO, null);
        context.putValue(OooOOOO, null);
        context.putValue(OooOOOo, null);
        context.putValue(OooOOo0, null);
        context.putValue(OooOOo, null);
        context.putValue(OooOOoo, null);
        context.putValue(OooOo00, null);
        context.putValue(OooOo0, null);
        context.putValue(OooOo0O, null);
        context.putValue(OooOo0o, null);
        context.putValue(OooOo, null);
        context.putValue(OooOoO0, null);
        context.putValue(OooOoO, null);
        context.putValue(OooOoOO, null);
        context.putValue(OooOoo0, null);
        context.putValue(OooOoo, null);
        context.putValue(OooOooO, null);
        context.putValue(OooOooo, null);
        context.putValue(Oooo000, null);
        context.putValue(Oooo00O, null);
        context.putValue(Oooo00o, null);
        context.putValue(Oooo0, null);

        context.putValue(Oooo0O0, null);

        context.putValue(Oooo0OO, null);
        context.putValue(Oooo0o0, null);
        context.putValue(Oooo0o, null);
        context.putValue(Oooo0oO, null);
        // The tag-33 aggregated barcode slot takes its value from zze().
        context.putValue(Oooo0oo, event.zze());
        context.putValue(Oooo, null);
        context.putValue(OoooO00, null);

        context.putValue(OoooO0, null);
        context.putValue(OoooO0O, null);
        context.putValue(OoooO, null);
        context.putValue(OoooOO0, null);

        context.putValue(o000oOoO, null);

        // leakedHandleEvent is written last, matching its place as the last declared descriptor.
        context.putValue(OoooOOO, null);
    }
}
