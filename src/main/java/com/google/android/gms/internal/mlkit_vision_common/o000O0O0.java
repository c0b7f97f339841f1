/*
 * Encodes one zzfs event through the Firebase encoders ObjectEncoder interface by writing a fixed
 * list of named, numbered fields to an ObjectEncoderContext. The static block runs once at class
 * initialization. It builds 48 FieldDescriptor constants, each pairing a name string with a tag
 * number set on a ProtoTagBuilder, and stores them in public static final fields. encode casts its
 * two arguments and then calls add once per descriptor, in a fixed order. Only three of those
 * calls pass data from the event's accessors; the other 45 pass null. Nothing changes after
 * initialization, so the shared OooO00o instance carries no per-call state.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import unnamed.ProtoTagBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Has no instance fields, so one instance can serve any number of encode calls; each call reads
 * only its two arguments and the static descriptors.
 */
public final class o000O0O0 implements ObjectEncoder {
    /**
     * Java runs static initializers in textual order, so this instance exists before the static
     * block assigns any descriptor. That causes no trouble because the implicit constructor reads
     * none of them, and encode only runs after class initialization has finished.
     */
    public static final o000O0O0 OooO00o = new o000O0O0();
    /**
     * Descriptor fields are declared in the order encode writes them, not in tag order. Each is
     * assigned exactly once in the static block, and only the sequence of add calls in encode
     * decides the output order. Declaration order here has no effect on it.
     */
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    /**
     * Holds tag 37 even though it is the third declared and third written field, between tags 2
     * and 3.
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
    /**
     * Holds tag 50 and is one of only three descriptors encode fills from the event, through
     * zzc().
     */
    public static final FieldDescriptor o000oOoO;
    /**
     * Holds tag 51, the highest number used, and is the last descriptor passed to add.
     */
    public static final FieldDescriptor OoooOOO;

    // Each field descriptor is built with its protobuf tag number.
    static {
        // The same four steps repeat for every field: start a builder from the name string, create
        // a new ProtoTagBuilder, set its number with tag, then attach the built tag through
        // withProperty and build the descriptor. Editing one field means changing the name, the
        // tag and the target field together, because each group of four lines is independent of
        // the others.
        FieldDescriptor.Builder systemInfoBuilder = FieldDescriptor.builder("systemInfo");
        ProtoTagBuilder systemInfoTag = new ProtoTagBuilder();
        // These numbers are what identifies a field in protobuf-style output, so they must stay
        // unique across all 48 descriptors. If two descriptors shared a number, a decoder could
        // not tell their values apart. Renumbering an existing field would make old and new output
        // disagree about which field is which.
        systemInfoTag.tag(1);
        OooO0O0 = systemInfoBuilder.withProperty(systemInfoTag.build()).build();
        FieldDescriptor.Builder eventNameBuilder = FieldDescriptor.builder("eventName");
        ProtoTagBuilder eventNameTag = new ProtoTagBuilder();
        eventNameTag.tag(2);
        OooO0OO = eventNameBuilder.withProperty(eventNameTag.build()).build();
        FieldDescriptor.Builder isThickClientBuilder = FieldDescriptor.builder("isThickClient");
        ProtoTagBuilder isThickClientTag = new ProtoTagBuilder();
        // Tag 37 appears third, right after tags 1 and 2. Because encode follows its add calls
        // rather than tag numbers, this field is still written third. For example, the first three
        // adds go out with tags 1, 2 and 37, in that order.
        isThickClientTag.tag(37);
        OooO0Oo = isThickClientBuilder.withProperty(isThickClientTag.build()).build();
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
        FieldDescriptor.Builder onDeviceBarcodeDetectionBuilder = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        ProtoTagBuilder onDeviceBarcodeDetectionTag = new ProtoTagBuilder();
        onDeviceBarcodeDetectionTag.tag(7);
        OooOO0O = onDeviceBarcodeDetectionBuilder.withProperty(onDeviceBarcodeDetectionTag.build()).build();
        // Tags 48 and 49 are declared between tags 7 and 18. This shows again that numbering and
        // declaration order are unrelated, so a new field can be numbered without moving existing
        // ones.
        FieldDescriptor.Builder onDeviceImageLabelCreateBuilder = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        ProtoTagBuilder onDeviceImageLabelCreateTag = new ProtoTagBuilder();
        onDeviceImageLabelCreateTag.tag(48);
        OooOO0o = onDeviceImageLabelCreateBuilder.withProperty(onDeviceImageLabelCreateTag.build()).build();
        FieldDescriptor.Builder onDeviceImageLabelLoadBuilder = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        ProtoTagBuilder onDeviceImageLabelLoadTag = new ProtoTagBuilder();
        onDeviceImageLabelLoadTag.tag(49);
        OooOOO0 = onDeviceImageLabelLoadBuilder.withProperty(onDeviceImageLabelLoadTag.build()).build();
        // Tag 18 follows 48 and 49 in declaration order. The numbers 8 to 17 are used further
        // down, by the ten cloud descriptors.
        FieldDescriptor.Builder onDeviceImageLabelDetectionBuilder = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        ProtoTagBuilder onDeviceImageLabelDetectionTag = new ProtoTagBuilder();
        onDeviceImageLabelDetectionTag.tag(18);
        OooOOO = onDeviceImageLabelDetectionBuilder.withProperty(onDeviceImageLabelDetectionTag.build()).build();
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
        FieldDescriptor.Builder onDevicePoseDetectionBuilder = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        ProtoTagBuilder onDevicePoseDetectionTag = new ProtoTagBuilder();
        onDevicePoseDetectionTag.tag(44);
        OooOOo = onDevicePoseDetectionBuilder.withProperty(onDevicePoseDetectionTag.build()).build();
        FieldDescriptor.Builder onDeviceSegmentationBuilder = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        ProtoTagBuilder onDeviceSegmentationTag = new ProtoTagBuilder();
        onDeviceSegmentationTag.tag(45);
        OooOOoo = onDeviceSegmentationBuilder.withProperty(onDeviceSegmentationTag.build()).build();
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
        // Ten descriptors from here down to tag 17 use the contiguous numbers 8 through 17, one
        // per cloud event name. This is the longest run of consecutive tags in the block.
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
        // Tags 23, 24 and 25 form a short contiguous run. They fill the gap left between 22, used
        // above, and 26, used earlier by the object-create descriptor.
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
        // Tags 39 and 40 come next. Tag 38 is given to no descriptor in this block, so it is one
        // of the free numbers between 1 and 51.
        FieldDescriptor.Builder isModelDownloadedBuilder = FieldDescriptor.builder("isModelDownloadedLogEvent");
        ProtoTagBuilder isModelDownloadedTag = new ProtoTagBuilder();
        isModelDownloadedTag.tag(39);
        Oooo0O0 = isModelDownloadedBuilder.withProperty(isModelDownloadedTag.build()).build();
        FieldDescriptor.Builder deleteModelBuilder = FieldDescriptor.builder("deleteModelLogEvent");
        ProtoTagBuilder deleteModelTag = new ProtoTagBuilder();
        deleteModelTag.tag(40);
        Oooo0OO = deleteModelBuilder.withProperty(deleteModelTag.build()).build();
        // Seven descriptors from here use the contiguous tags 30 through 36, so together with 37
        // above, numbers 29 to 37 are all taken.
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
        // Tags 46 and 47 continue directly from 44 and 45, which the pose and segmentation
        // descriptors use earlier.
        FieldDescriptor.Builder aggregatedOnDevicePoseDetectionBuilder = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        ProtoTagBuilder aggregatedOnDevicePoseDetectionTag = new ProtoTagBuilder();
        aggregatedOnDevicePoseDetectionTag.tag(46);
        OoooO0O = aggregatedOnDevicePoseDetectionBuilder.withProperty(aggregatedOnDevicePoseDetectionTag.build()).build();
        FieldDescriptor.Builder aggregatedOnDeviceSegmentationBuilder = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        ProtoTagBuilder aggregatedOnDeviceSegmentationTag = new ProtoTagBuilder();
        aggregatedOnDeviceSegmentationTag.tag(47);
        OoooO = aggregatedOnDeviceSegmentationBuilder.withProperty(aggregatedOnDeviceSegmentationTag.build()).build();
        // Tag 42 is used, while 41 and 43 are assigned to no descriptor. Across 1 to 51, exactly
        // three numbers are left unused: 38, 41 and 43. That matches 48 descriptors for 51
        // possible numbers.
        FieldDescriptor.Builder remoteConfigBuilder = FieldDescriptor.builder("remoteConfigLogEvent");
        ProtoTagBuilder remoteConfigTag = new ProtoTagBuilder();
        remoteConfigTag.tag(42);
        OoooOO0 = remoteConfigBuilder.withProperty(remoteConfigTag.build()).build();
        // Tag 50 is the descriptor encode fills from the event's zzc() value. Keep its name and
        // number in step with the add call on the second-to-last line of encode.
        FieldDescriptor.Builder inputImageConstructionBuilder = FieldDescriptor.builder("inputImageConstructionLogEvent");
        ProtoTagBuilder inputImageConstructionTag = new ProtoTagBuilder();
        inputImageConstructionTag.tag(50);
        o000oOoO = inputImageConstructionBuilder.withProperty(inputImageConstructionTag.build()).build();
        // The name string here ends differently from the other names and must be kept exactly as
        // written. FieldDescriptor compares by name and properties, so changing the string would
        // produce a different descriptor.
        FieldDescriptor.Builder leakedHandleBuilder = FieldDescriptor.builder("leakedHandleEvent");
        ProtoTagBuilder leakedHandleTag = new ProtoTagBuilder();
        leakedHandleTag.tag(51);
        OoooOOO = leakedHandleBuilder.withProperty(leakedHandleTag.build()).build();
    }

    // Only systemInfo, eventName and inputImageConstructionLogEvent carry values; every other field is written as null.
    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Casting fails with ClassCastException if encode receives anything other than a zzfs.
        // Likewise, the next line assumes the second argument is an ObjectEncoderContext, so the
        // encoder only works when registered for zzfs.
        zzfs event = (zzfs) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Tag 1 receives the value of zza() and tag 2 the value of zzb(). add hands each value to
        // the context unchanged, so how a nested or null value is written depends on the context,
        // not on this class.
        context.add(OooO0O0, event.zza());
        context.add(OooO0OO, event.zzb());
        // From this call on, 44 consecutive adds pass null, so whether anything is written for
        // those fields depends on how the context treats null. The call order still matters: tag
        // 37 goes third, as traced above, and tag 3 fourth.
        context.add(OooO0Oo, null);
        context.add(OooO0o0, null);
        context.add(OooO0o, null);
        context.add(OooO0oO, null);
        context.add(OooO0oo, null);
        context.add(OooO, null);
        context.add(OooOO0, null);
        context.add(OooOO0O, null);
        context.add(OooOO0o, null);
        context.add(OooOOO0, null);
        context.add(OooOOO, null);
        context.add(OooOOOO, null);
        context.add(OooOOOo, null);
        context.add(OooOOo0, null);
        context.add(OooOOo, null);
        context.add(OooOOoo, null);
        context.add(OooOo00, null);
        context.add(OooOo0, null);
        context.add(OooOo0O, null);
        // The ten cloud descriptors, tags 8 through 17, are passed here in that numeric order. It
        // is the one stretch where the add order and the tag order agree.
        context.add(OooOo0o, null);
        context.add(OooOo, null);
        context.add(OooOoO0, null);
        context.add(OooOoO, null);
        context.add(OooOoOO, null);
        context.add(OooOoo0, null);
        context.add(OooOoo, null);
        context.add(OooOooO, null);
        context.add(OooOooo, null);
        context.add(Oooo000, null);
        context.add(Oooo00O, null);
        context.add(Oooo00o, null);
        context.add(Oooo0, null);
        context.add(Oooo0O0, null);
        context.add(Oooo0OO, null);
        // Tags 30 through 36 follow in numeric order, after 39 and 40 were passed just above. This
        // is another place where write order and tag order diverge.
        context.add(Oooo0o0, null);
        context.add(Oooo0o, null);
        context.add(Oooo0oO, null);
        context.add(Oooo0oo, null);
        context.add(Oooo, null);
        context.add(OoooO00, null);
        context.add(OoooO0, null);
        context.add(OoooO0O, null);
        context.add(OoooO, null);
        // The tag 42 descriptor is the last of the 44 consecutive null adds. Only the zzc() add
        // and the final tag 51 add remain after it.
        context.add(OoooOO0, null);
        // The event's zzc() value goes to tag 50, the only non-null value among the last 46 adds.
        // In total, 48 adds produce 3 values and 45 nulls.
        context.add(o000oOoO, event.zzc());
        // Final add, for tag 51 with null. If an add is dropped anywhere in this method, its field
        // never reaches the context, even though its descriptor would still be defined and
        // publicly visible.
        context.add(OoooOOO, null);
    }
}
