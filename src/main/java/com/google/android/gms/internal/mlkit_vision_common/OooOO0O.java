/*
 * Singleton ObjectEncoder for zzar values whose static block declares four fields: errorCode as 1,
 * isColdCall as 2, imageInfo as 3 and options as 4.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

public final class OooOO0O implements ObjectEncoder {
  public static final OooOO0O OooO00o = new OooOO0O();

  @Override
  public final void encode(Object object, Object object2) throws IOException {
    // The argument types are unchecked, so passing anything other than a zzar and an
    // ObjectEncoderContext fails with ClassCastException.
    zzar logEventKey = (zzar) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
    throw null;
  }

  static {
    // Each descriptor attaches its protobuf tag number as a property built by ProtoTagBuilder,
    // numbered in declaration order.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.tag(1);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    FieldDescriptor.Builder coldCallBuilder = FieldDescriptor.builder("isColdCall");
    ProtoTagBuilder coldCallTag = new ProtoTagBuilder();
    coldCallTag.tag(2);
    coldCallBuilder.withProperty(coldCallTag.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
    imageInfoTag.tag(3);
    imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    ProtoTagBuilder optionsTag = new ProtoTagBuilder();
    optionsTag.tag(4);
    optionsBuilder.withProperty(optionsTag.build()).build();
  }
}
