/*
 * Writes objects as protocol-buffer wire format to an output stream, acting as the context that
 * object encoders call back into. putValue dispatches on the value's runtime type. Strings and
 * byte arrays become length-delimited fields, and numbers and booleans go to the double, float,
 * int and long writers. Collections repeat the field, maps become key/value sub-messages, and
 * other objects go to a registered object or value encoder, then zzai or enum handling, then the
 * fallback encoder. Each field's number and integer style come from the OooO0O0 property on its
 * FieldDescriptor. Nested messages are encoded twice, first into a counting stream to learn their
 * length, by temporarily swapping the shared stream field.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import unnamed.CountingOutputStream;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;
import com.google.firebase.encoders.ValueEncoder;

public final class OooO0OO implements ObjectEncoderContext {
  /**
   * Charset used to turn string values into their length-delimited payload bytes.
   */
  public static final Charset OooO0o0 = Charset.forName("UTF-8");
  /**
   * Encoder for one Map.Entry, writing the key as field 1 and the value as field 2 of a
   * sub-message; assigned in the static block.
   */
  public static final ObjectEncoder OooO0oo;
  public static final FieldDescriptor OooO0o;
  public static final FieldDescriptor OooO0oO;
  /**
   * Looked up by exact runtime class, so an encoder registered for a superclass or interface is
   * not found for subclasses.
   */
  public final Map<Class<?>, ObjectEncoder<?>> OooO0O0;
  public final Map<Class<?>, ValueEncoder<?>> OooO0OO;
  /**
   * Used by putValue when no built-in type, registered encoder, zzai or enum branch matches.
   */
  public final ObjectEncoder<Object> OooO0Oo;
  /**
   * Current destination for all writes; OooOO0o replaces it with a counting stream for the length
   * pass and then restores it.
   */
  public OutputStream OooO00o_5;

  public OooO0OO(
      OutputStream output,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoder,
      ObjectEncoder<Object> fallbackEncoder) {
    this.OooO00o_5 = output;
    this.OooO0O0 = objectEncoders;
    this.OooO0OO = valueEncoder;
    this.OooO0Oo = fallbackEncoder;
  }

  /**
   * Protobuf fixed-width fields are little-endian, so doubles, floats and fixed ints are
   * serialized through this buffer.
   */
  public static ByteBuffer OooOOO(int i) {
    return ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
  }

  /**
   * Returns only the field number; throws EncodingException when the descriptor carries no OooO0O0
   * property.
   */
  public static int OooOOOO(FieldDescriptor field) {
    OooO0O0 protobuf = field.getProperty(OooO0O0.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return protobuf.zza();
  }

  public static OooO0O0 OooOOOo(FieldDescriptor descriptor) {
    OooO0O0 field =
        descriptor.getProperty(OooO0O0.class);
    if (field != null) {
      return field;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  /**
   * Encodes a top-level object with no tag or length prefix; null writes nothing, and a class
   * without a registered object encoder throws.
   */
  public final OooO0OO OooO(@Nullable Object o) throws IOException {
    if (o == null) {
      return this;
    }
    ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) this.OooO0O0.get(o.getClass());
    if (encoder != null) {
      ((ObjectEncoder) encoder).encode(o, this);
      return this;
    }
    throw new EncodingException("No encoder for " + o.getClass());
  }

  @Override
  @NonNull
  public final ObjectEncoderContext putLong(@NonNull String field, long value) throws IOException {
    OooO0oO(FieldDescriptor.of(field), value);
    return this;
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public final ObjectEncoderContext putValue(@NonNull FieldDescriptor field, @Nullable Object value)
      throws IOException {
    // Null values, like empty strings and byte arrays below, write nothing, so they are
    // indistinguishable from an absent field.
    if (value == null) {
      return this;
    }
    if (value instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) value;
      if (charSequence.length() == 0) {
        return this;
      }
      // Tag is field number shifted left 3 with wire type 2 (length-delimited); field 3 gives
      // 3<<3|2 = 26.
      OooOOo0((OooOOOO(field) << 3) | 2);
      byte[] bytes = charSequence.toString().getBytes(OooO0o0);
      // The prefix is the UTF-8 byte count, not the character count: "é" is one char but 2 bytes.
      OooOOo0(bytes.length);
      OooO00o_5.write(bytes);
      return this;
    }
    if (value instanceof Collection) {
      // Each element is written as its own occurrence of the same field; an element that is itself
      // a collection is flattened into the same field.
      for (Object collectionItem : (Collection<Object>) value) {
        putValue(field, collectionItem);
      }
      return this;
    }
    if (value instanceof Map) {
      for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
        // Each entry becomes a separate length-delimited sub-message under this field.
        OooOO0O(OooO0oo, field, entry);
      }
      return this;
    }
    if (value instanceof Double) {
      OooO0OO(field, (Double) value);
      return this;
    }
    if (value instanceof Float) {
      OooO0Oo(field, (Float) value);
      return this;
    }
    // Integer, Long, Short, Byte and other Number types are widened to long and follow the field's
    // integer style.
    if (value instanceof Number) {
      OooO0oO(field, ((Number) value).longValue());
      return this;
    }
    if (value instanceof Boolean) {
      OooO0oo(field, (Boolean) value);
      return this;
    }
    if (value instanceof byte[]) {
      byte[] data = (byte[]) value;
      int length = data.length;
      if (length == 0) {
        return this;
      }
      OooOOo0((OooOOOO(field) << 3) | 2);
      OooOOo0(length);
      OooO00o_5.write(data);
      return this;
    }
    // Registered encoders are consulted only after the built-in types, so an encoder registered
    // for String or a Number type is never used here.
    ObjectEncoder objectEncoder = OooO0O0.get(value.getClass());
    if (objectEncoder != null) {
      OooOO0O(objectEncoder, field, value);
      return this;
    }
    ValueEncoder valueEncoder = OooO0OO.get(value.getClass());
    if (valueEncoder != null) {
      OooOOO0(valueEncoder, field, value);
      return this;
    }
    // zzai values are written as the int returned by zza(); enums fall back to their ordinal.
    if (value instanceof zzai) {
      OooO0o(field, ((zzai) value).zza());
      return this;
    }
    if (value instanceof Enum) {
      OooO0o(field, ((Enum<?>) value).ordinal());
      return this;
    }
    OooOO0O(OooO0Oo, field, value);
    return this;
  }

  @NonNull
  public final ObjectEncoderContext OooO0OO(@NonNull FieldDescriptor descriptor, double d) throws IOException {
    // Zero, including -0.0 since it compares equal to 0, is omitted; otherwise wire type 1 with 8
    // bytes follows.
    if (d == 0) {
      return this;
    }
    OooOOo0((OooOOOO(descriptor) << 3) | 1);
    OooO00o_5.write(OooOOO(8).putDouble(d).array());
    return this;
  }

  @NonNull
  public final ObjectEncoderContext OooO0Oo(@NonNull FieldDescriptor descriptor, float f) throws IOException {
    if (f == 0) {
      return this;
    }
    // Wire type 5 marks a 4-byte little-endian value.
    OooOOo0((OooOOOO(descriptor) << 3) | 5);
    OooO00o_5.write(OooOOO(4).putFloat(f).array());
    return this;
  }

  @NonNull
  public final OooO0OO OooO0o(@NonNull FieldDescriptor descriptor, int i) throws IOException {
    if (i == 0) {
      return this;
    }
    // Requires an OooO0O0 property; throws EncodingException without one, but only for non-zero
    // values.
    OooO0O0 config = OooOOOo(descriptor);
    switch (config.zzb()) {
      case DEFAULT:
        // A negative int goes out as its unsigned 32-bit pattern, 5 varint bytes; -1 becomes FF FF
        // FF FF 0F.
        OooOOo0(config.zza() << 3);
        OooOOo0(i);
        break;
      case SIGNED:
        // ZigZag encoding
        OooOOo0(config.zza() << 3);
        // ZigZag maps small magnitudes to small codes: 0→0, -1→1, 1→2, -2→3, keeping negative
        // numbers short.
        OooOOo0((i << 1) ^ (i >> 31));
        break;
      case FIXED:
        OooOOo0((config.zza() << 3) | 5);
        OooO00o_5.write(OooOOO(4).putInt(i).array());
        break;
      default:
    }
    return this;
  }

  @Override
  @NonNull
  public final ObjectEncoderContext putObject(@NonNull String field, @Nullable Object value)
      throws IOException {
    putValue(FieldDescriptor.of(field), value);
    return this;
  }

  @NonNull
  public final OooO0OO OooO0oO(@NonNull FieldDescriptor descriptor, long j) throws IOException {
    // Long counterpart of OooO0o: zero is omitted, and a negative DEFAULT value takes the full 10
    // varint bytes.
    if (j == 0) {
      return this;
    }
    OooO0O0 config = OooOOOo(descriptor);
    switch (config.zzb()) {
      case DEFAULT:
        OooOOo0(config.zza() << 3);
        OooOOo(j);
        break;
      case SIGNED:
        // ZigZag encoding
        OooOOo0(config.zza() << 3);
        // The arithmetic shift by 63 yields all ones for negatives, giving ZigZag for 64 bits; -3
        // becomes 5.
        OooOOo((j << 1) ^ (j >> 63));
        break;
      case FIXED:
        // FIXED longs use wire type 1 and 8 little-endian bytes.
        OooOOo0((config.zza() << 3) | 1);
        OooO00o_5.write(OooOOO(8).putLong(j).array());
        break;
    }
    return this;
  }

  @NonNull
  public final OooO0OO OooO0oo(@NonNull FieldDescriptor descriptor, boolean z) throws IOException {
    // False is omitted; true is written as int 1 using the field's integer style.
    if (!z) {
      return this;
    }
    OooO0o(descriptor, 1);
    return this;
  }

  public final <T> OooO0OO OooOO0O(
      ObjectEncoder<T> t, FieldDescriptor descriptor, T object) throws IOException {
    // The encoder runs twice, first to measure and then to write, so it must produce the same
    // bytes both times or the length prefix will not match.
    long size = OooOO0o(t, object);
    // A message that encodes to nothing is dropped entirely, with no tag or zero length.
    if (size == 0) {
      return this;
    }
    OooOOo0((OooOOOO(descriptor) << 3) | 2);
    OooOOo(size);
    ((ObjectEncoder) t).encode(object, this);
    return this;
  }

  // Encodes the object into a counting stream to learn its length before writing it.
  public final <T> long OooOO0o(ObjectEncoder<T> t, T object) throws IOException {
    CountingOutputStream countingOutputStream = new CountingOutputStream();
    long count;
    try {
      OutputStream parentOutputStream = OooO00o_5;
      // Every nested write during this encode goes through the same field, so it all lands in the
      // counting stream.
      OooO00o_5 = countingOutputStream;
      try {
        ((ObjectEncoder) t).encode(object, this);
      } finally {
        // Restored in finally so an exception from the encoder still leaves the real stream in
        // place.
        OooO00o_5 = parentOutputStream;
      }
      count = countingOutputStream.getCount();
    } catch (Throwable th) {
      try {
        countingOutputStream.close();
      } catch (Throwable th2) {
        zzae.zza(th, th2);
      }
      throw th;
    }
    countingOutputStream.close();
    return count;
  }

  public final <T> OooO0OO OooOOO0(
      ValueEncoder<T> t, FieldDescriptor descriptor, T object) throws IOException {
    // A value encoder receives an OooO0o built from this field and this context rather than the
    // context itself.
    t.encode(object, new OooO0o(descriptor, this));
    return this;
  }

  /**
   * Varint: 7 bits per byte, least significant first, with the high bit set on all but the last
   * byte; 300 becomes AC 02. The unsigned shift ends negative values after 10 bytes.
   */
  public final void OooOOo(long j) throws IOException {
    while ((j & -128L) != 0) {
      OooO00o_5.write(((int) j & 0x7F) | 0x80);
      j >>>= 7;
    }
    OooO00o_5.write(((int) j) & 0x7F);
  }

  public final void OooOOo0(int i) throws IOException {
    // Int varint: the unsigned shift clears the sign after the first step, so any int, including
    // negatives, takes at most 5 bytes.
    while (((long) i & ~0x7F) != 0) {
      OooO00o_5.write((i & 0x7F) | 0x80);
      i >>>= 7;
    }
    OooO00o_5.write(i & 0x7F);
  }

  static {
    // Builds the "key" and "value" descriptors tagged 1 and 2, which the map entry encoder uses.
    FieldDescriptor.Builder keyBuilder =
        FieldDescriptor.builder("key");
    ProtoTagBuilder keyTag = new ProtoTagBuilder();
    keyTag.tag(1);
    OooO0o = keyBuilder.withProperty(keyTag.build()).build();
    FieldDescriptor.Builder valueBuilder =
        FieldDescriptor.builder("value");
    ProtoTagBuilder valueTag = new ProtoTagBuilder();
    valueTag.tag(2);
    OooO0oO = valueBuilder.withProperty(valueTag.build()).build();
    OooO0oo =
        (entry, dataEncoderContext) -> {
          ((ObjectEncoderContext) dataEncoderContext).putValue(OooO0o, ((Map.Entry<?, ?>) entry).getKey());
          ((ObjectEncoderContext) dataEncoderContext).putValue(OooO0oO, ((Map.Entry<?, ?>) entry).getValue());
        };
  }
}
