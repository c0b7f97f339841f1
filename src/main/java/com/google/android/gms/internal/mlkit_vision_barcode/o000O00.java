/*
 * Adapter that turns ValueEncoderContext calls into writes on an o000Oo0 encoder, always under the
 * one FieldDescriptor given at construction. Each add forwards its value together with that field
 * and returns this, so calls can be chained. IOExceptions from o000Oo0 pass straight through to
 * the caller.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * The context o000Oo0 hands a ValueEncoder: each value it adds is written into that protobuf
 * context under this one field.
 */
public final class o000O00 implements ValueEncoderContext {
  private final FieldDescriptor field;
  private final o000Oo0 context;

  public o000O00(FieldDescriptor field, o000Oo0 context) {
    this.field = field;
    this.context = context;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@Nullable String value) throws IOException {
    // Strings and byte arrays both go through putValue, while the numeric and boolean overloads
    // each use their own o000Oo0 method.
    context.putValue(field, value);
    // Returning this lets several values be added to the same field in a row.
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
    context.putValue(field, bytes);
    return this;
  }
}
