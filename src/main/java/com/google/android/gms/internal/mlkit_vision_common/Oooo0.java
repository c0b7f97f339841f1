package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import unnamed.InferenceDuration;
import unnamed.ObjectEncoder2;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

/**
 * Object encoder for InferenceDuration, shared through the single instance below.
 */
public final class Oooo0 implements ObjectEncoder2 {
  public static final Oooo0 OooO00o = new Oooo0();

  @Override
  public final void encode(Object object, Object object2) throws IOException {
    InferenceDuration logEventKey = (InferenceDuration) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
    throw null;
  }

  static {
    // Descriptors carry the protobuf tags: logEventKey 1, eventCount 2, inferenceDurationStats 3.
    FieldDescriptor.FieldDescriptorBuilder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    ProtoTagBuilder logEventKeyTag = new ProtoTagBuilder();
    logEventKeyTag.setTag(1);
    logEventKeyBuilder.addProperty(logEventKeyTag.build()).build();
    FieldDescriptor.FieldDescriptorBuilder eventCountBuilder = FieldDescriptor.builder("eventCount");
    ProtoTagBuilder eventCountTag = new ProtoTagBuilder();
    eventCountTag.setTag(2);
    eventCountBuilder.addProperty(eventCountTag.build()).build();
    FieldDescriptor.FieldDescriptorBuilder durationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
    ProtoTagBuilder durationStatsTag = new ProtoTagBuilder();
    durationStatsTag.setTag(3);
    durationStatsBuilder.addProperty(durationStatsTag.build()).build();
  }
}
