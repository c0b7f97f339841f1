/*
 * Holds five repeated values (two string arrays, an int array and two long arrays) and encodes
 * them as protobuf fields 1 to 5, unpacked, with one tag per element. writeTo and
 * computeSerializedSize walk the arrays in the same order and skip the same null strings, so the
 * reported size matches the bytes written. Each of them also defers to the base class. clone,
 * cloneMessage and cloneMessageLite all lead to deepCopy, which gives the copy its own non-empty
 * arrays. equals and hashCode cover all five arrays plus the inherited unknownFields, and they
 * treat a null unknownFields and an empty one alike.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

import unnamed.ArrayUtils;
import unnamed.EmptyArrays;

public final class ExperimentIds extends BaseMessage implements Cloneable {

  /**
   * Each array defaults to a shared empty constant, but the writer, the size counter and deepCopy
   * all also skip a null array, so null and empty produce the same output.
   */
  public String[] tags = EmptyArrays.EMPTY_STRINGS;
  public String[] labels = EmptyArrays.EMPTY_STRINGS;
  public int[] codes = EmptyArrays.EMPTY_INTS;
  public long[] timestamps = EmptyArrays.EMPTY_LONGS;
  public long[] counts = EmptyArrays.EMPTY_LONGS;

  public ExperimentIds() {
    unknownFields = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(ProtoOutput output) throws IOException {
    // Each non-null string goes out as its own field-1 entry and null entries are dropped, so the
    // written count can be smaller than the array length.
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; i++) {
        String element = tags[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    if (labels != null && labels.length > 0) {
      for (int i = 0; i < labels.length; i++) {
        String element = labels[i];
        if (element != null) {
          output.writeString(2, element);
        }
      }
    }
    // Numbers have no null check, so every element is written with its own field-3 tag.
    if (codes != null && codes.length > 0) {
      for (int i = 0; i < codes.length; i++) {
        output.writeInt32(3, codes[i]);
      }
    }
    if (timestamps != null && timestamps.length > 0) {
      for (int i = 0; i < timestamps.length; i++) {
        output.writeInt64(4, timestamps[i]);
      }
    }
    if (counts != null && counts.length > 0) {
      for (int i = 0; i < counts.length; i++) {
        output.writeInt64(5, counts[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (tags != null && tags.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < tags.length; i++) {
        String element = tags[i];
        if (element != null) {
          dataCount++;
          // Counts the UTF-8 byte length and its length prefix for each non-null string. Only
          // non-null elements add a tag byte.
          int length = ProtoOutput.computeUtf8Length(element);
          dataSize += ProtoOutput.computeInt32SizeNoTag(length) + length;
        }
      }
      size += dataSize;
      // Each of fields 1 to 5 has a one-byte tag. The largest, field 5 with wire type 0, encodes
      // as (5 << 3) | 0 = 40, which is below 128, so each element costs one varint byte.
      size += dataCount * 1;
    }
    if (labels != null && labels.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < labels.length; i++) {
        String element = labels[i];
        if (element != null) {
          dataCount++;
          int length = ProtoOutput.computeUtf8Length(element);
          dataSize += ProtoOutput.computeInt32SizeNoTag(length) + length;
        }
      }
      size += dataSize;
      size += dataCount * 1;
    }
    if (codes != null && codes.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < codes.length; i++) {
        dataSize += ProtoOutput.computeInt32SizeNoTag(codes[i]);
      }
      size += dataSize;
      // Adds one tag byte per element, matching the loop in writeTo, which writes every element
      // with no skipping.
      size += 1 * codes.length;
    }
    if (timestamps != null && timestamps.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < timestamps.length; i++) {
        // Sizing an int64 as an unsigned 64-bit varint gives the same length, since both encode
        // the same 64 bits; for example, -1 takes 10 bytes either way.
        dataSize += ProtoOutput.computeUInt64SizeNoTag(timestamps[i]);
      }
      size += dataSize;
      size += 1 * timestamps.length;
    }
    if (counts != null && counts.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < counts.length; i++) {
        dataSize += ProtoOutput.computeUInt64SizeNoTag(counts[i]);
      }
      size += dataSize;
      size += 1 * counts.length;
    }
    return size;
  }

  @Override
  public final BaseMessage cloneMessage() throws CloneNotSupportedException {
    // Routes through clone and so through deepCopy; the cast only narrows the static type.
    return (ExperimentIds) clone();
  }

  @Override
  public final LiteMessage cloneMessageLite() throws CloneNotSupportedException {
    return (ExperimentIds) clone();
  }

  public final ExperimentIds deepCopy() {
    ExperimentIds copy;
    try {
      // Calls the base-class cloneMessage, not this class's override, which leads back through
      // clone to deepCopy and would recurse without end. Because the class implements Cloneable,
      // the exception is treated as impossible.
      copy = (ExperimentIds) super.cloneMessage();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    // Only non-empty arrays are copied, because an empty array has nothing to change. Copying a
    // String array copies only references, which is enough since strings cannot be modified.
    if (tags != null && tags.length > 0) {
      copy.tags = tags.clone();
    }
    if (labels != null && labels.length > 0) {
      copy.labels = labels.clone();
    }
    if (codes != null && codes.length > 0) {
      copy.codes = codes.clone();
    }
    if (timestamps != null && timestamps.length > 0) {
      copy.timestamps = timestamps.clone();
    }
    if (counts != null && counts.length > 0) {
      copy.counts = counts.clone();
    }
    return copy;
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return deepCopy();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ExperimentIds)) {
      return false;
    }
    ExperimentIds other = (ExperimentIds) obj;
    if (!ArrayUtils.equalsObjectArrays(tags, other.tags)) {
      return false;
    }
    if (!ArrayUtils.equalsObjectArrays(labels, other.labels)) {
      return false;
    }
    if (!ArrayUtils.equalsIntArrays(codes, other.codes)) {
      return false;
    }
    if (!ArrayUtils.equalsLongArrays(timestamps, other.timestamps)) {
      return false;
    }
    if (!ArrayUtils.equalsLongArrays(counts, other.counts)) {
      return false;
    }
    // A null unknownFields and an empty one count as equal; in every other case the two sets must
    // match.
    if (unknownFields == null || unknownFields.isEmpty()) {
      return other.unknownFields == null || other.unknownFields.isEmpty();
    } else {
      return unknownFields.equals(other.unknownFields);
    }
  }

  @Override
  public final int hashCode() {
    // Seeding with the class name separates the hashes of different message classes that have the
    // same contents.
    int result = 527 + ExperimentIds.class.getName().hashCode();
    result = (31 * result) + ArrayUtils.hashObjectArray(tags);
    result = (31 * result) + ArrayUtils.hashObjectArray(labels);
    result = (31 * result) + ArrayUtils.hashIntArray(codes);
    result = (31 * result) + ArrayUtils.hashLongArray(timestamps);
    result = (31 * result) + ArrayUtils.hashLongArray(counts);
    // The bare multiply makes a slot for unknownFields, which adds 0 when null or empty, the same
    // cases that equals treats as equal.
    result = (31 * result);
    result += (unknownFields == null || unknownFields.isEmpty()) ? 0 : unknownFields.hashCode();
    return result;
  }
}
