/*
 * Singleton ObjectEncoder for zzay values whose static block declares the message's fields:
 * logEventKey as 1, eventCount as 2 and inferenceDurationStats as 3.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class OooOo implements ObjectEncoder {
  public static final OooOo OooO00o = new OooOo();

  @Override
  public final void encode(Object object, Object object2) throws IOException {
    // The argument types are unchecked, so passing anything other than a zzay and an
    // ObjectEncoderContext fails with ClassCastException.
    zzay logEventKey = (zzay) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
    throw null;
  }

  static {
    // Each descriptor pairs a field name with its protobuf tag number through a ProtoTagBuilder
    // property.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    ProtoTagBuilder logEventKeyTag = new ProtoTagBuilder();
    logEventKeyTag.tag(1);
    logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    ProtoTagBuilder eventCountTag = new ProtoTagBuilder();
    eventCountTag.tag(2);
    eventCountBuilder.withProperty(eventCountTag.build()).build();
    FieldDescriptor.Builder durationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
    ProtoTagBuilder durationStatsTag = new ProtoTagBuilder();
    durationStatsTag.tag(3);
    durationStatsBuilder.withProperty(durationStatsTag.build()).build();
  }
}
