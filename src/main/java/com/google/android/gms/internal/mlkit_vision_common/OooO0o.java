/*
 * Adapts a ValueEncoder's calls to OooO0OO. Every add passes the value to the context together
 * with the one FieldDescriptor fixed at construction. It then returns this, so an encoder can
 * chain several adds on the same field. Nothing is buffered here; each value reaches the context
 * as its call arrives.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * The context OooO0OO hands a ValueEncoder: each value it adds is written into that protobuf
 * context under this one field.
 */
public final class OooO0o implements ValueEncoderContext {
  private final FieldDescriptor field;
  /**
   * Receives every value added through this adapter, in call order.
   */
  private final OooO0OO context;

  public OooO0o(FieldDescriptor field, OooO0OO context) {
    this.field = field;
    this.context = context;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@Nullable String value) throws IOException {
    context.putValue(field, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(float value) throws IOException {
    context.OooO0Oo(field, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(double value) throws IOException {
    context.OooO0OO(field, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(int value) throws IOException {
    context.OooO0o(field, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(long value) throws IOException {
    context.OooO0oO(field, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(boolean value) throws IOException {
    context.OooO0oo(field, value);
    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@NonNull byte[] bytes) throws IOException {
    // Byte arrays go through the same putValue entry as strings, while each primitive overload
    // above has its own context method.
    context.putValue(field, bytes);
    return this;
  }
}
