/*
 * Serializes objects into protobuf wire format on the stream OooO00o. OooO looks up a registered
 * ObjectEncoder for the top-level object, and that encoder calls back into putValue and the typed
 * writers. Those writers read each field's tag number from the OooO0O0 property on its descriptor,
 * then write the key followed by the payload. Scalars become varints, zigzag varints or
 * little-endian fixed-width bytes, while strings, byte arrays and nested messages get a length
 * prefix. A nested message's size comes from a dry run that briefly swaps OooO00o for a counting
 * stream, so that field is shared mutable state while encoding runs.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import com.google.android.gms.internal.mlkit_vision_common.OooO0O0;

import unnamed.CountingOutputStream;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import unnamed.ObjectEncoderContext;
import unnamed.ProtoTagBuilder;
import com.google.firebase.encoders.ValueEncoder;

public final class o000Oo0 implements ObjectEncoderContext {
    /**
     * UTF-8 charset applied to every CharSequence field value.
     */
    public static final Charset OooO0o0;

    /**
     * Descriptors with tags 1 and 2 that OooO0oo uses to write a map entry as a nested message
     * holding the key and then the value.
     */
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;
    public static final ObjectEncoder OooO0oo;

    static {
        OooO0o0 = Charset.forName("UTF-8");
        ProtoTagBuilder keyProtobuf = new ProtoTagBuilder();
        keyProtobuf.tag(1);
        OooO0o = FieldDescriptor
                .builder("key")
                .withProperty(keyProtobuf.build())
                .build();
        ProtoTagBuilder valueProtobuf = new ProtoTagBuilder();
        valueProtobuf.tag(2);
        OooO0oO = FieldDescriptor
                .builder("value")
                .withProperty(valueProtobuf.build())
                .build();
        OooO0oo = (entry, ctx) -> {
            ((ObjectEncoderContext) ctx).putValue(OooO0o, ((Map.Entry<?, ?>) entry).getKey());
            ((ObjectEncoderContext) ctx).putValue(OooO0oO, ((Map.Entry<?, ?>) entry).getValue());
        };
    }

    /**
     * Buffers for fixed-width fields put the low byte first, e.g. putInt(1) gives bytes 01 00 00
     * 00.
     */
    public static ByteBuffer OooOOO(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Current output; it is not final because OooOO0o points it at a counting stream while
     * measuring a nested message and then puts it back.
     */
    public OutputStream OooO00o;
    /**
     * Encoders are keyed by exact runtime class, so a subclass of a registered type finds no
     * entry.
     */
    public final Map<Class<?>, ObjectEncoder<?>> OooO0O0;
    public final Map<Class<?>, ValueEncoder<?>> OooO0OO;
    /**
     * Last resort in putValue for values that no other branch or map handles.
     */
    public final ObjectEncoder<Object> OooO0Oo;

    public o000Oo0(final OutputStream output,
                   final Map<Class<?>, ObjectEncoder<?>> objectEncoders,
                   final Map<Class<?>, ValueEncoder<?>> valueEncoders,
                   final ObjectEncoder<Object> fallbackEncoder) {
        this.OooO00o = output;
        this.OooO0O0 = objectEncoders;
        this.OooO0OO = valueEncoders;
        this.OooO0Oo = fallbackEncoder;
    }

    /**
     * Writes the top-level object as the bare fields its encoder emits, with no key or length
     * prefix; null writes nothing and an unregistered class throws EncodingException.
     */
    public final o000Oo0 OooO(@Nullable final Object value) throws IOException {
        if (value == null) return this;

        final ObjectEncoder<Object> encoder = (ObjectEncoder<Object>)
                this.OooO0O0.get(value.getClass());
        if (encoder != null) {
            ((ObjectEncoder) encoder).encode(value, this);
            return this;
        }
        throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
    }

    @Override
    @NonNull
    public final ObjectEncoderContext putLong(@NonNull final String fieldName, final long value)
            throws IOException {
        // Wraps the name in a FieldDescriptor and writes through OooO0oO, which reads the tag and
        // integer encoding from that descriptor.
        return OooO0oO(FieldDescriptor.of(fieldName), value);
    }

    @Override
    @NonNull
    public final ObjectEncoderContext putValue(@NonNull final FieldDescriptor obj,
                                                  @Nullable final Object o) throws IOException {
        // Null is left out entirely, key included.
        if (o == null) return this;

        if (o instanceof CharSequence) {
            final CharSequence stringValue = (CharSequence) o;
            // Empty text is skipped like a protobuf default; otherwise the key, the byte length
            // and the UTF-8 bytes follow, e.g. "hi" under tag 1 writes 0A 02 68 69.
            if (stringValue.length() == 0) return this;

            // wire type 2: length-delimited
            OooOOo0((OooOOOO(obj) << 3) | 2);
            final byte[] bytes = stringValue.toString().getBytes(o000Oo0.OooO0o0);
            OooOOo0(bytes.length);
            this.OooO00o.write(bytes);
            return this;
        }
        // Each element is written under the same descriptor, giving a repeated field; null
        // elements and an empty collection write nothing.
        if (o instanceof Collection) {
            final Collection<?> collection = (Collection<?>) o;
            for (final Object object : collection) {
                putValue(obj, object);
            }
            return this;
        }
        // Each entry becomes its own nested message under this tag, with the key as field 1 and
        // the value as field 2.
        if (o instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) o;
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                OooOO0O(OooO0oo, obj, (Map.Entry<Object, Object>) entry);
            }
            return this;
        }
        // Double and Float must be tested before Number, or longValue would truncate them to
        // integers.
        if (o instanceof Double) {
            final Double doubleValue = (Double) o;
            return OooO0OO(obj, doubleValue);
        }
        if (o instanceof Float) {
            final Float floatValue = (Float) o;
            return OooO0Oo(obj, floatValue);
        }
        // Remaining Number types, such as Integer or Long, go through the 64-bit integer path.
        if (o instanceof Number) {
            final Number numberValue = (Number) o;
            return OooO0oO(obj, numberValue.longValue());
        }
        if (o instanceof Boolean) {
            final Boolean boolValue = (Boolean) o;
            return OooO0oo(obj, boolValue);
        }
        if (o instanceof byte[]) {
            final byte[] bytes = (byte[]) o;
            // Empty arrays are omitted; other arrays get the same key and length prefix as
            // strings.
            if (bytes.length == 0) return this;

            // wire type 2: length-delimited
            OooOOo0((OooOOOO(obj) << 3) | 2);
            OooOOo0(bytes.length);
            this.OooO00o.write(bytes);
            return this;
        }

        // Registered encoders are checked only after the built-in types above, so one registered
        // for, say, String or Integer is never reached here.
        final ObjectEncoder<Object> objectEncoder
                = (ObjectEncoder<Object>) this.OooO0O0.get(o.getClass());
        // An object encoder yields a length-prefixed nested message; a value encoder, checked
        // next, writes under this same field.
        if (objectEncoder != null) return OooOO0O(objectEncoder, obj, o);

        final ValueEncoder<Object> valueEncoder
                = (ValueEncoder<Object>) this.OooO0OO.get(o.getClass());
        if (valueEncoder != null) return OooOOO0(valueEncoder, obj, o);

        // zzdk values contribute the int from zza() and enums their ordinal, both through the int
        // path, so ordinal 0 is omitted as zero.
        if (o instanceof zzdk) return OooO0o(obj, ((zzdk) o).zza());
        if (o instanceof Enum) return OooO0o(obj, ((Enum<?>) o).ordinal());
        // Anything else goes to the fallback encoder as a nested message.
        return OooOO0O(this.OooO0Oo, obj, o);
    }

    @NonNull
    public final o000Oo0 OooO0oO(@NonNull final FieldDescriptor obj, final long value)
            throws IOException {
        // Zero is the default and produces no bytes.
        if (value == 0) return this;

        final OooO0O0 protobuf = OooOOOo(obj);
        // The zzb() ordinal picks the encoding: 0 is a plain varint, 1 a zigzag varint and 2 fixed
        // bytes; any other ordinal writes nothing.
        switch (protobuf.zzb().ordinal()) {
            case 0: {
                // wire type 0: varint
                OooOOo0(protobuf.zza() << 3);
                OooOOo(value);
                return this;
            }
            case 1: {
                // zigzag-encoded varint
                OooOOo0(protobuf.zza() << 3);
                // Zigzag maps signed values to small unsigned ones: 1 becomes 2, -1 becomes
                // (-2)^(-1) = 1 and -2 becomes 3, so small negatives stay short.
                OooOOo((value + value) ^ (value >> 63));
                return this;
            }
            case 2: {
                // wire type 1: 64-bit
                OooOOo0((protobuf.zza() << 3) | 1);
                this.OooO00o.write(OooOOO(8).putLong(value).array());
                return this;
            }
            default: {
                return this;
            }
        }
    }

    @NonNull
    public final o000Oo0 OooO0o(@NonNull final FieldDescriptor obj, final int value)
            throws IOException {
        // Same scheme as the long version, using 32-bit widths.
        if (value == 0) return this;

        final OooO0O0 protobuf = OooOOOo(obj);
        switch (protobuf.zzb().ordinal()) {
            case 0: {
                // wire type 0: varint
                OooOOo0(protobuf.zza() << 3);
                // A negative int is shifted with >>>, so it goes out as five bytes holding its
                // 32-bit pattern.
                OooOOo0(value);
                return this;
            }
            case 1: {
                // zigzag-encoded varint
                OooOOo0(protobuf.zza() << 3);
                // Shifting right by 31 gives all ones for negatives, so -3 becomes (-6)^(-1) = 5.
                OooOOo0((value + value) ^ (value >> 31));
                return this;
            }
            case 2: {
                // wire type 5: 32-bit
                OooOOo0((protobuf.zza() << 3) | 5);
                this.OooO00o.write(OooOOO(4).putInt(value).array());
                return this;
            }
            default: {
                return this;
            }
        }
    }

    /**
     * Returns the whole property so callers can read both its tag (zza) and its encoding kind
     * (zzb); throws EncodingException when the descriptor has none.
     */
    public static OooO0O0 OooOOOo(final FieldDescriptor obj) {
        final OooO0O0 protobuf = obj.getProperty(OooO0O0.class);
        if (protobuf == null) throw new EncodingException("Field has no @Protobuf config");
        return protobuf;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext putObject(@NonNull final String fieldName, @Nullable final Object value)
            throws IOException {
        // Name-only descriptor, dispatched by runtime type through putValue.
        return putValue(FieldDescriptor.of(fieldName), value);
    }

    @NonNull
    public final ObjectEncoderContext OooO0OO(@NonNull final FieldDescriptor obj, final double value)
            throws IOException {
        // -0.0 compares equal to 0 and is skipped as well, whereas NaN is not equal to 0 and is
        // written.
        if (value == 0) return this;

        // wire type 1: 64-bit
        OooOOo0((OooOOOO(obj) << 3) | 1);
        this.OooO00o.write(OooOOO(8).putDouble(value).array());
        return this;
    }

    @NonNull
    public final ObjectEncoderContext OooO0Oo(@NonNull final FieldDescriptor obj, final float value)
            throws IOException {
        if (value == 0) return this;

        // wire type 5: 32-bit
        OooOOo0((OooOOOO(obj) << 3) | 5);
        this.OooO00o.write(OooOOO(4).putFloat(value).array());
        return this;
    }

    @NonNull
    public final o000Oo0 OooO0oo(@NonNull final FieldDescriptor obj, final boolean value)
            throws IOException {
        // false is omitted; true goes through the int path as 1, so the field's varint, zigzag or
        // fixed encoding still applies.
        if (!value) return this;

        OooO0o(obj, 1);
        return this;
    }

    public final <T> o000Oo0 OooOO0O(final ObjectEncoder<T> objectEncoder,
                                     final FieldDescriptor obj,
                                     final T value) throws IOException {
        // The encoder runs twice, once into a counter to learn the length and once for real, so it
        // must write the same bytes both times.
        final long size = OooOO0o(objectEncoder, value);
        // A nested message with no output is dropped, key included.
        if (size == 0) return this;

        // wire type 2: length-delimited
        OooOOo0((OooOOOO(obj) << 3) | 2);
        OooOOo(size);
        ((ObjectEncoder) objectEncoder).encode(value, this);
        return this;
    }

    // encodes into a counting stream to learn the nested message size
    public final <T> long OooOO0o(final ObjectEncoder<T> objectEncoder, final T o)
            throws IOException {
        // Swaps the shared output for a counter, so every write the encoder makes, including
        // writes for deeper nested fields, lands there.
        try (CountingOutputStream countingStream = new CountingOutputStream()) {
            OutputStream actualOutput = this.OooO00o;
            this.OooO00o = countingStream;
            try {
                ((ObjectEncoder) objectEncoder).encode(o, this);
            } finally {
                // Restored in finally so that an exception partway through leaves the real stream
                // in place.
                this.OooO00o = actualOutput;
            }
            return countingStream.getCount();
        }
    }

    public final <T> o000Oo0 OooOOO0(final ValueEncoder<T> objectEncoder,
                                     final FieldDescriptor obj,
                                     final T o) throws IOException {
        // Hands the value encoder an o000O00 built from this descriptor and context, rather than
        // this context itself.
        objectEncoder.encode(o, new o000O00(obj, this));
        return this;
    }

    /**
     * Writes 7 bits per byte, low group first, with the high bit set while more bytes follow; 300
     * becomes AC 02. The unsigned shift makes a negative long take ten bytes.
     */
    public final void OooOOo(long v) throws IOException {
        while (true) {
            if ((v & (~0x7FL)) == 0) {
                this.OooO00o.write((int) v & 0x7F);
                return;
            } else {
                this.OooO00o.write(((int) v & 0x7F) | 0x80);
                v >>>= 7;
            }
        }
    }

    /**
     * Int version of the varint writer, used for keys, lengths and int fields.
     */
    public final void OooOOo0(int v) throws IOException {
        while (true) {
            if ((v & ~0x7F) == 0) {
                this.OooO00o.write(v & 0x7F);
                return;
            } else {
                this.OooO00o.write((v & 0x7F) | 0x80);
                v >>>= 7;
            }
        }
    }

    /**
     * Throws unless the descriptor carries an OooO0O0 property. The returned zza() is shifted left
     * by 3, with the wire type in the low bits.
     */
    public static int OooOOOO(final FieldDescriptor obj) {
        final OooO0O0 protobuf = obj.getProperty(OooO0O0.class);
        if (protobuf == null) throw new EncodingException("Field has no @Protobuf config");
        return protobuf.zza();
    }
}
