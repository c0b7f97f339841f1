/*
 * Static decoders for protobuf wire format over a byte array. Each takes a start position and
 * returns the position just past what it consumed, leaving decoded values in the holder. count
 * carries 32-bit varints and lengths, timestamp carries 64-bit varints, and value carries strings
 * and byte strings. Callers chain calls by feeding each returned position into the next call;
 * group fields recurse through parseUnknownField or skipField.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

import kotlin.text.Charsets;
import unnamed.IntArrayList;
import unnamed.ProtoException;
import unnamed.RepeatedField;
import unnamed.TimedValue2;
import unnamed.Utf8Codec;

public final class ProtoReader {
  /**
   * The data is a varint length followed by that many bytes, and malformed UTF-8 is rejected
   * before any String is built. For example, 03 'a' 'b' 'c' at position 0 gives "abc" and returns
   * 4.
   */
  public static int readStringRequireUtf8(byte[] data, int position, TimedValue2 holder)
      throws IOException {
    position = readVarint32(data, position, holder);
    int length = holder.count;
    if (length == 0) {
      holder.value = "";
      return position;
    } else {
      int endIndex = position + length;
      if (Utf8Codec.isWellFormed(data, position, endIndex)) {
        holder.value = new String(data, position, length, Charsets.UTF_8);
        return endIndex;
      } else {
        throw ProtoException.invalidUtf8();
      }
    }
  }

  /**
   * A zero length stores the shared ByteString.EMPTY and consumes only the length varint.
   */
  public static int readBytes(byte[] data, int position, TimedValue2 holder) {
    position = readVarint32(data, position, holder);
    int length = holder.count;
    if (length == 0) {
      holder.value = ByteString.EMPTY;
      return position;
    } else {
      holder.value = ByteString.copyFrom(data, position, length);
      return position + length;
    }
  }

  /**
   * Same layout as readStringRequireUtf8 but without validation, so malformed bytes are decoded
   * with UTF-8 replacement characters instead of throwing.
   */
  public static int readString(byte[] data, int position, TimedValue2 holder) {
    position = readVarint32(data, position, holder);
    int length = holder.count;
    if (length == 0) {
      holder.value = "";
      return position;
    }
    holder.value = new String(data, position, length, Charsets.UTF_8);
    return position + length;
  }

  /**
   * Reads unpacked elements of one repeated varint field whose first tag has already been
   * consumed; field must be an IntArrayList. After each value it peeks at the next tag: an equal
   * tag means its value is read and the loop repeats. Any other tag is left unconsumed, and its
   * position is returned so the caller reads it again. For example, tag 8 with data 01 08 02 10
   * adds 1 and 2, then returns 3, where the 10 starts.
   */
  public static int readRepeatedVarint(int tag, byte[] data, int position, int limit,
      RepeatedField<?> field, TimedValue2 holder) {
    IntArrayList output = (IntArrayList) field;
    position = readVarint32(data, position, holder);
    while (true) {
      output.add(holder.count);
      if (position >= limit) {
        break;
      }
      int nextPosition = readVarint32(data, position, holder);
      if (tag != holder.count) {
        break;
      }
      position = readVarint32(data, nextPosition, holder);
    }
    return position;
  }

  /**
   * Packed form, a byte length followed by varints until that length is used up. For example, 02
   * 05 07 adds 5 and 7 and returns 3. If the last varint runs past endIndex, the position check
   * throws malformedPackedLength.
   */
  public static int readPackedVarint32(byte[] data, int position, RepeatedField<?> field,
      TimedValue2 holder) throws IOException {
    IntArrayList output = (IntArrayList) field;
    position = readVarint32(data, position, holder);
    int endIndex = holder.count + position;
    while (position < endIndex) {
      position = readVarint32(data, position, holder);
      output.add(holder.count);
    }
    if (position == endIndex) {
      return position;
    } else {
      throw ProtoException.malformedPackedLength();
    }
  }

  public static double readDouble(byte[] data, int position) {
    return Double.longBitsToDouble(readFixed64(data, position));
  }

  public static float readFloat(byte[] data, int position) {
    return Float.intBitsToFloat(readFixed32(data, position));
  }

  /**
   * Little-endian: data[position] is the lowest byte. Masking with 255 stops a negative byte from
   * sign-extending into higher bits, and the caller advances by 8.
   */
  public static long readFixed64(byte[] data, int position) {
    return ((long) (data[position] & 255))
        | (((long) (data[position + 1] & 255)) << 8)
        | (((long) (data[position + 2] & 255)) << 16)
        | (((long) (data[position + 3] & 255)) << 24)
        | (((long) (data[position + 4] & 255)) << 32)
        | (((long) (data[position + 5] & 255)) << 40)
        | (((long) (data[position + 6] & 255)) << 48)
        | (((long) (data[position + 7] & 255)) << 56);
  }

  /**
   * Same little-endian layout over 4 bytes; the caller advances by 4.
   */
  public static int readFixed32(byte[] data, int position) {
    return (data[position] & 255)
        | ((data[position + 1] & 255) << 8)
        | ((data[position + 2] & 255) << 16)
        | ((data[position + 3] & 255) << 24);
  }

  /**
   * A non-negative byte has its continuation bit clear and is the whole value; for example, 05
   * gives count 5 and returns position + 1.
   */
  public static int readVarint32(byte[] data, int position, TimedValue2 holder) {
    int position2 = position + 1;
    byte b = data[position];
    if (b >= 0) {
      holder.count = b;
      return position2;
    } else {
      return readVarint32Slow(b, data, position2, holder);
    }
  }

  /**
   * value is the first byte, which has its continuation bit set, and position points at the second
   * byte. Later bytes add 7 bits each at shifts 7, 14, 21 and 28, and the final byte is left
   * unmasked because its high bit is clear. For example, AC 02 gives 44 | (2 << 7) = 300.
   */
  public static int readVarint32Slow(int value, byte[] data, int position, TimedValue2 holder) {
    int result = value & 127;
    int position2 = position + 1;
    byte b2 = data[position];
    if (b2 >= 0) {
      holder.count = result | (b2 << 7);
      return position2;
    }
    int position3 = position2 + 1;
    byte b3 = data[position2];
    if (b3 >= 0) {
      holder.count = result | ((b2 & Byte.MAX_VALUE) << 7) | (b3 << 14);
      return position3;
    }
    int position4 = position3 + 1;
    byte b4 = data[position3];
    if (b4 >= 0) {
      holder.count =
              (result | ((b2 & Byte.MAX_VALUE) << 7) | ((b3 & Byte.MAX_VALUE) << 14))
                      | (b4 << 21);
      return position4;
    }
    int position5 = position4 + 1;
    byte b5 = data[position4];
    if (b5 >= 0) {
      holder.count =
              (result
                      | ((b2 & Byte.MAX_VALUE) << 7)
                      | ((b3 & Byte.MAX_VALUE) << 14)
                      | ((b4 & Byte.MAX_VALUE) << 21))
                      | (b5 << 28);
      return position5;
    }
    // Only the low 4 bits of b5 fit at shift 28, so the higher bits fall out of the int. A
    // ten-byte varint, such as a negative int32, keeps just its low 32 bits.
    int result2 =
            result
                    | ((b2 & Byte.MAX_VALUE) << 7)
                    | ((b3 & Byte.MAX_VALUE) << 14)
                    | ((b4 & Byte.MAX_VALUE) << 21)
                    | ((b5 & Byte.MAX_VALUE) << 28);
    // Skip the remaining bytes of an over-long varint.
    while (true) {
      int position6 = position5 + 1;
      if (data[position5] >= 0) {
        holder.count = result2;
        return position6;
      }
      position5 = position6;
    }
  }

  /**
   * Same scheme as readVarint32, up to 64 bits, stored in holder.timestamp. For example, 96 01
   * gives 22 | (1 << 7) = 150 and returns position + 2.
   */
  public static int readVarint64(byte[] data, int position, TimedValue2 holder) {
    int position2 = position + 1;
    long x = data[position];
    if (x >= 0) {
      holder.timestamp = x;
      return position2;
    }
    int position3 = position2 + 1;
    byte b = data[position2];
    long x2 = (x & 127) | ((b & Byte.MAX_VALUE) << 7);
    int shift = 7;
    while (b < 0) {
      b = data[position3];
      shift += 7;
      // The cast to long before the shift keeps bits from shift 35 upward; a shift on an int would
      // wrap modulo 32.
      x2 |= (long) (b & Byte.MAX_VALUE) << shift;
      position3++;
    }
    holder.timestamp = x2;
    return position3;
  }

  /**
   * Decodes one field whose tag has already been read and adds it to unknownFields under the full
   * tag, returning the position after the field. The low three bits of the tag select the format.
   * 0 is a varint, 1 is fixed64, 2 is length-delimited, 3 starts a group and 5 is fixed32. A tag
   * of 4 (end group), 6 or 7 throws invalidWireType.
   */
  public static int parseUnknownField(
      int tag,
      byte[] data,
      int position,
      int limit,
      UnknownFieldSet unknownFields,
      TimedValue2 holder)
      throws IOException {
    // A field number of zero is never valid.
    if ((tag >>> 3) == 0) {
      throw ProtoException.invalidWireType();
    }
    int wireType = tag & 7;
    if (wireType == 0) {
      int position2 = readVarint64(data, position, holder);
      unknownFields.addField(tag, holder.timestamp);
      return position2;
    }
    if (wireType == 1) {
      unknownFields.addField(tag, readFixed64(data, position));
      return position + 8;
    } else if (wireType == 2) {
      int position2 = readVarint32(data, position, holder);
      int length = holder.count;
      unknownFields.addField(tag, length == 0 ? ByteString.EMPTY : ByteString.copyFrom(data, position2, length));
      return position2 + length;
    } else if (wireType != 3) {
      if (wireType == 5) {
        unknownFields.addField(tag, readFixed32(data, position));
        return position + 4;
      }
      throw ProtoException.invalidWireType();
    } else {
      // The matching end tag keeps the field number and uses wire type 4; for example, tag 11
      // (field 1, type 3) gives endTag 12.
      int endTag = (tag & -8) | 4;
      UnknownFieldSet group = UnknownFieldSet.newInstance();
      int endGroup = 0;
      // Nested fields are parsed recursively into their own set, which is added as one value.
      // Reaching limit without the end tag, or reading past limit, throws invalidEndTag.
      while (position < limit) {
        position = readVarint32(data, position, holder);
        endGroup = holder.count;
        if (endGroup == endTag) {
          break;
        }
        position = parseUnknownField(endGroup, data, position, limit, group, holder);
      }
      if (position > limit || endGroup != endTag) {
        throw ProtoException.invalidEndTag();
      }
      unknownFields.addField(tag, group);
      return position;
    }
  }

  /**
   * Uses the same wire-type rules as parseUnknownField but stores nothing and only returns the
   * position after the field. Fixed-width types advance by 8 or 4 without reading any bytes.
   */
  public static int skipField(int tag, byte[] data, int position, int limit, TimedValue2 holder)
      throws ProtoException {
    // A field number of zero is never valid.
    if ((tag >>> 3) == 0) {
      throw ProtoException.invalidWireType();
    }
    int wireType = tag & 7;
    if (wireType == 0) {
      return readVarint64(data, position, holder);
    }
    if (wireType == 1) {
      return position + 8;
    }
    if (wireType != 2) {
      if (wireType != 3) {
        if (wireType != 5) {
          throw ProtoException.invalidWireType();
        }
        return position + 4;
      }
      int endTag = (tag & -8) | 4;
      int endGroup = 0;
      while (position < limit) {
        position = readVarint32(data, position, holder);
        endGroup = holder.count;
        if (endGroup == endTag) {
          break;
        }
        position = skipField(endGroup, data, position, limit, holder);
      }
      if (position > limit || endGroup != endTag) {
        throw ProtoException.invalidEndTag();
      }
      return position;
    }
    // For a length-delimited field, both the length varint and the bytes after it are skipped; for
    // example, 03 x y z at position p returns p + 4.
    return readVarint32(data, position, holder) + holder.count;
  }
}
