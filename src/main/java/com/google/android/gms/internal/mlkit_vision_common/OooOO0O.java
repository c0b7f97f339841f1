package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

import unnamed.ErrorEvent;
import com.google.firebase.encoders.FieldDescriptor;
import unnamed.ObjectEncoder2;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;

/**
 * Object encoder for ErrorEvent, shared through the single instance below.
 */
public final class OooOO0O implements ObjectEncoder2 {
  public static final OooOO0O OooO00o = new OooOO0O();

  @Override
  public final void encode(Object object, Object object2) throws IOException {
    ErrorEvent logEventKey = (ErrorEvent) object;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
    throw null;
  }

  static {
    // Descriptors carry the protobuf tags: errorCode 1, isColdCall 2, imageInfo 3, options 4.
    FieldDescriptor.FieldDescriptorBuilder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.setTag(1);
    errorCodeBuilder.addProperty(errorCodeTag.build()).build();
    FieldDescriptor.FieldDescriptorBuilder coldCallBuilder = FieldDescriptor.builder("isColdCall");
    ProtoTagBuilder coldCallTag = new ProtoTagBuilder();
    coldCallTag.setTag(2);
    coldCallBuilder.addProperty(coldCallTag.build()).build();
    FieldDescriptor.FieldDescriptorBuilder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
    imageInfoTag.setTag(3);
    imageInfoBuilder.addProperty(imageInfoTag.build()).build();
    FieldDescriptor.FieldDescriptorBuilder optionsBuilder = FieldDescriptor.builder("options");
    ProtoTagBuilder optionsTag = new ProtoTagBuilder();
    optionsTag.setTag(4);
    optionsBuilder.addProperty(optionsTag.build()).build();
  }
}
