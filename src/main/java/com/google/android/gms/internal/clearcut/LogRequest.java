/*
 * Models one request message of about twenty protobuf fields (scalars, strings, byte arrays,
 * nested messages, groups and repeated entries) and writes each field only when it differs from
 * its default. writeTo emits fields in ascending field-number order. computeSerializedSize applies
 * the same per-field conditions, so the two methods must be changed together. Copying runs from
 * clone into deepCopy, which clones the repeated members and some nested ones but shares others.
 * equals and hashCode cover every declared field plus the inherited unknownFields.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;
import java.util.Arrays;

import unnamed.ArrayUtils;
import unnamed.EmptyArrays;

public final class LogRequest extends BaseMessage implements Cloneable {

  /**
   * Each field below is written only when it differs from the value set here; for example, an
   * eventTimeMillis of 0 is left out of the output.
   */
  public long eventTimeMillis = 0L;
  public long sequenceNumber = 0L;
  public String logSourceName = "";
  public int qosTier = 0;

  public String clientVersion = "";
  public StringPair[] logEvents = StringPair.getEmptyArray();
  public byte[] sourceExtension = EmptyArrays.EMPTY_BYTES;
  public ClientInfo clientInfo = null;
  public byte[] testExtension = EmptyArrays.EMPTY_BYTES;
  public String zoneName = "";
  public String deviceName = "";
  public ExperimentIds experimentIds = null;
  public String modelName = "";
  /**
   * The serializer compares against exactly 180000, so this value, not 0, is the one left off the
   * wire. Setting the field to 0 causes field 15 to be written.
   */
  public long requestTimeoutMillis = 180000L;
  public ExtensionMessage networkInfo = null;

  public byte[] payloadBytes = EmptyArrays.EMPTY_BYTES;

  public String locale = "";
  public int[] eventCodes = EmptyArrays.EMPTY_INTS;
  public SessionInfo sessionInfo = null;

  public boolean debugMode = false;

  public LogRequest() {
    unknownFields = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(ProtoOutput output) throws IOException {
    // Fields are emitted in ascending number order, from 1 to 26. A new field should be inserted
    // at its numeric position, and its size term added in computeSerializedSize.
    if (eventTimeMillis != 0L) {
      output.writeInt64(1, eventTimeMillis);
    }
    if (logSourceName != null && !logSourceName.equals("")) {
      output.writeString(2, logSourceName);
    }
    // Each non-null event becomes its own length-delimited field-3 entry, and null slots are
    // skipped.
    if (logEvents != null && logEvents.length > 0) {
      for (int i = 0; i < logEvents.length; i++) {
        StringPair element = logEvents[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    // Byte arrays are compared by contents, so any zero-length array is skipped, not just the
    // shared constant.
    if (!Arrays.equals(sourceExtension, EmptyArrays.EMPTY_BYTES)) {
      output.writeBytes(4, sourceExtension);
    }
    if (!Arrays.equals(testExtension, EmptyArrays.EMPTY_BYTES)) {
      output.writeBytes(6, testExtension);
    }
    if (experimentIds != null) {
      output.writeMessage(7, experimentIds);
    }
    if (zoneName != null && !zoneName.equals("")) {
      output.writeString(8, zoneName);
    }
    if (clientInfo != null) {
      // Field 9, like field 23, is written as a group, which is bounded by start and end tags
      // instead of a length prefix.
      output.writeGroup(9, clientInfo);
    }
    if (qosTier != 0) {
      output.writeInt32(11, qosTier);
    }
    if (deviceName != null && !deviceName.equals("")) {
      output.writeString(13, deviceName);
    }
    if (modelName != null && !modelName.equals("")) {
      output.writeString(14, modelName);
    }
    // Only the exact default of 180000 is skipped; every other value is written, including 0 and
    // negative values.
    if (requestTimeoutMillis != 180000L) {
      // Field 15 is written as a zigzag-encoded varint.
      output.writeTag(15, 0);
      output.writeRawVarint64(ProtoOutput.zigZagEncode64(requestTimeoutMillis));
    }
    if (networkInfo != null) {
      output.writeMessage(16, networkInfo);
    }
    if (sequenceNumber != 0L) {
      output.writeInt64(17, sequenceNumber);
    }

    if (!Arrays.equals(payloadBytes, EmptyArrays.EMPTY_BYTES)) {
      output.writeBytes(18, payloadBytes);
    }
    // Each code is written unpacked as its own field-20 entry.
    if (eventCodes != null && eventCodes.length > 0) {
      for (int i = 0; i < eventCodes.length; i++) {
        output.writeInt32(20, eventCodes[i]);
      }
    }
    if (sessionInfo != null) {
      output.writeGroup(23, sessionInfo);
    }
    if (locale != null && !locale.equals("")) {
      output.writeString(24, locale);
    }
    // Only true is written; false is the default and takes no bytes.
    if (debugMode) {
      output.writeBool(25, debugMode);
    }
    if (clientVersion != null && !clientVersion.equals("")) {
      output.writeString(26, clientVersion);
    }
    // The base-class output comes after every declared field; computeSerializedSize starts from
    // the base size so that the two totals agree.
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (eventTimeMillis != 0L) {
      size += ProtoOutput.computeInt64Size(1, eventTimeMillis);
    }
    if (logSourceName != null && !logSourceName.equals("")) {
      size += ProtoOutput.computeStringSize(2, logSourceName);
    }
    if (logEvents != null && logEvents.length > 0) {
      for (int i = 0; i < logEvents.length; i++) {
        StringPair element = logEvents[i];
        if (element != null) {
          size += ProtoOutput.computeMessageSize(3, element);
        }
      }
    }
    if (!Arrays.equals(sourceExtension, EmptyArrays.EMPTY_BYTES)) {
      size += ProtoOutput.computeBytesSize(4, sourceExtension);
    }
    if (!Arrays.equals(testExtension, EmptyArrays.EMPTY_BYTES)) {
      size += ProtoOutput.computeBytesSize(6, testExtension);
    }
    if (experimentIds != null) {
      size += ProtoOutput.computeMessageSize(7, experimentIds);
    }
    if (zoneName != null && !zoneName.equals("")) {
      size += ProtoOutput.computeStringSize(8, zoneName);
    }
    if (clientInfo != null) {
      size += ProtoSizes.computeGroupSize(9, clientInfo);
    }
    if (qosTier != 0) {
      // Equivalent to the int32 size with its tag: field 11 with wire type 0 encodes as 88, which
      // takes one byte, plus the varint of the value.
      size +=
          ProtoOutput.computeTagSize(11)
              + ProtoOutput.computeInt32SizeNoTag(qosTier);
    }
    if (deviceName != null && !deviceName.equals("")) {
      size += ProtoOutput.computeStringSize(13, deviceName);
    }
    if (modelName != null && !modelName.equals("")) {
      size += ProtoOutput.computeStringSize(14, modelName);
    }
    if (requestTimeoutMillis != 180000L) {
      // Example: a timeout of 60000 zigzag-encodes to 120000, a three-byte varint since 16384 ≤
      // 120000 < 2097152. The tag (15 << 3 = 120) adds one byte, for 4 bytes in all. A timeout of
      // -1 encodes to 1 and takes 2 bytes.
      size += ProtoOutput.computeTagSize(15)
          + ProtoOutput.computeUInt64SizeNoTag(ProtoOutput.zigZagEncode64(requestTimeoutMillis));
    }
    if (networkInfo != null) {
      size += ProtoOutput.computeMessageSize(16, networkInfo);
    }
    if (sequenceNumber != 0L) {
      size += ProtoOutput.computeInt64Size(17, sequenceNumber);
    }

    if (!Arrays.equals(payloadBytes, EmptyArrays.EMPTY_BYTES)) {
      size += ProtoOutput.computeBytesSize(18, payloadBytes);
    }
    if (eventCodes != null && eventCodes.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < eventCodes.length; i++) {
        dataSize += ProtoOutput.computeInt32SizeNoTag(eventCodes[i]);
      }
      size += dataSize;
      // Field 20 needs a two-byte tag, because (20 << 3) | 0 = 160 is 128 or more, so each element
      // adds 2 bytes beyond its value.
      size += 2 * eventCodes.length;
    }
    if (sessionInfo != null) {
      size += ProtoSizes.computeGroupSize(23, sessionInfo);
    }
    if (locale != null && !locale.equals("")) {
      size += ProtoOutput.computeStringSize(24, locale);
    }
    if (debugMode) {
      // A bool takes one value byte, and tag 25 encodes as (25 << 3) | 0 = 200, which needs two
      // varint bytes, so the field takes 3 bytes in all.
      size += ProtoOutput.computeTagSize(25) + 1;
    }
    if (clientVersion != null && !clientVersion.equals("")) {
      size += ProtoOutput.computeStringSize(26, clientVersion);
    }
    return size;
  }

  @Override
  public final BaseMessage cloneMessage() throws CloneNotSupportedException {
    // Goes through clone, so callers get the copy built by deepCopy.
    return (LogRequest) clone();
  }

  @Override
  public final LiteMessage cloneMessageLite() throws CloneNotSupportedException {
    return (LogRequest) clone();
  }

  public final LogRequest deepCopy() {
    try {
      LogRequest copy;
      try {
        copy = (LogRequest) super.cloneMessage();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      if (logEvents != null && logEvents.length > 0) {
        // A new array is built so that the copy holds its own cloned events; null slots stay null.
        copy.logEvents = new StringPair[logEvents.length];
        for (int i = 0; i < logEvents.length; i++) {
          if (logEvents[i] != null) {
            copy.logEvents[i] = (StringPair) logEvents[i].clone();
          }
        }
      }
      if (clientInfo != null) {
        // clientInfo is shared with the copy, not cloned, so a change to its contents is seen
        // through both requests; sessionInfo below is handled the same way.
        copy.clientInfo = clientInfo;
      }
      if (experimentIds != null) {
        // Each nested message goes through its own clone, which for ExperimentIds ends in its
        // deepCopy.
        copy.experimentIds = (ExperimentIds) experimentIds.clone();
      }
      if (networkInfo != null) {
        copy.networkInfo = (ExtensionMessage) networkInfo.clone();
      }
      if (eventCodes != null && eventCodes.length > 0) {
        copy.eventCodes = eventCodes.clone();
      }
      if (sessionInfo != null) {
        copy.sessionInfo = sessionInfo;
      }
      // The byte arrays sourceExtension, testExtension and payloadBytes get no handling here and
      // stay as the base-class copy left them.
      return copy;
    } catch (Throwable thrown) {
      // Nested clone() calls declare CloneNotSupportedException; it is passed on unchanged.
      throw sneakyThrow(thrown);
    }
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
    if (!(obj instanceof LogRequest)) {
      return false;
    }
    LogRequest other = (LogRequest) obj;
    if (eventTimeMillis != other.eventTimeMillis) {
      return false;
    }
    if (sequenceNumber != other.sequenceNumber) {
      return false;
    }
    // Strings are compared null-safely: two nulls match, but a null and an empty string do not.
    if (logSourceName == null) {
      if (other.logSourceName != null) {
        return false;
      }
    } else if (!logSourceName.equals(other.logSourceName)) {
      return false;
    }
    if (qosTier != other.qosTier) {
      return false;
    }
    if (clientVersion == null) {
      if (other.clientVersion != null) {
        return false;
      }
    } else if (!clientVersion.equals(other.clientVersion)) {
      return false;
    }
    if (!ArrayUtils.equalsObjectArrays(logEvents, other.logEvents)) {
      return false;
    }
    // Byte arrays are compared by contents, and Arrays.equals also treats two null arrays as
    // equal.
    if (!Arrays.equals(sourceExtension, other.sourceExtension)) {
      return false;
    }
    if (clientInfo == null) {
      if (other.clientInfo != null) {
        return false;
      }
    } else if (!clientInfo.equals(other.clientInfo)) {
      return false;
    }
    if (!Arrays.equals(testExtension, other.testExtension)) {
      return false;
    }
    if (zoneName == null) {
      if (other.zoneName != null) {
        return false;
      }
    } else if (!zoneName.equals(other.zoneName)) {
      return false;
    }
    if (deviceName == null) {
      if (other.deviceName != null) {
        return false;
      }
    } else if (!deviceName.equals(other.deviceName)) {
      return false;
    }
    if (experimentIds == null) {
      if (other.experimentIds != null) {
        return false;
      }
    } else if (!experimentIds.equals(other.experimentIds)) {
      return false;
    }
    if (modelName == null) {
      if (other.modelName != null) {
        return false;
      }
    } else if (!modelName.equals(other.modelName)) {
      return false;
    }
    if (requestTimeoutMillis != other.requestTimeoutMillis) {
      return false;
    }
    if (networkInfo == null) {
      if (other.networkInfo != null) {
        return false;
      }
    } else if (!networkInfo.equals(other.networkInfo)) {
      return false;
    }
    if (!Arrays.equals(payloadBytes, other.payloadBytes)) {
      return false;
    }
    if (locale == null) {
      if (other.locale != null) {
        return false;
      }
    } else if (!locale.equals(other.locale)) {
      return false;
    }
    if (!ArrayUtils.equalsIntArrays(eventCodes, other.eventCodes)) {
      return false;
    }
    if (sessionInfo == null) {
      if (other.sessionInfo != null) {
        return false;
      }
    } else if (!sessionInfo.equals(other.sessionInfo)) {
      return false;
    }
    if (debugMode != other.debugMode) {
      return false;
    }
    // A null unknownFields and an empty one count as equal; otherwise the two sets must match.
    if (unknownFields == null || unknownFields.isEmpty()) {
      return other.unknownFields == null || other.unknownFields.isEmpty();
    } else {
      return unknownFields.equals(other.unknownFields);
    }
  }

  @Override
  public final int hashCode() {
    // Seeding with the class name separates this type's hashes from those of other message
    // classes.
    int result = 527 + LogRequest.class.getName().hashCode();
    result = (31 * result) + (int) (eventTimeMillis ^ (eventTimeMillis >>> 32));
    result = (31 * result) + (int) (sequenceNumber ^ (sequenceNumber >>> 32));
    // Bare multiplications by 31, here and below, add a zero term and no field. Every field that
    // equals compares still feeds the hash somewhere below.
    result *= 31;
    result = (31 * result) + (logSourceName == null ? 0 : logSourceName.hashCode());
    result = (31 * result) + qosTier;
    result = (31 * result) + (clientVersion == null ? 0 : clientVersion.hashCode());
    // 1237 is the value Boolean.hashCode gives for false. It is mixed in as a constant term
    // whatever the field values are, and localHash is then reused for the nullable members.
    int localHash = 1237;
    result *= 31;
    result = (31 * result) + localHash;
    result = (31 * result) + ArrayUtils.hashObjectArray(logEvents);
    result = (31 * result) + Arrays.hashCode(sourceExtension);
    if (clientInfo == null) {
      localHash = 0;
    } else {
      localHash = clientInfo.hashCode();
    }
    result = (31 * result) + localHash;
    result = (31 * result) + Arrays.hashCode(testExtension);
    result = (31 * result) + (zoneName == null ? 0 : zoneName.hashCode());
    result = (31 * result) + (deviceName == null ? 0 : deviceName.hashCode());
    result = (31 * result) + (experimentIds == null ? 0 : experimentIds.hashCode());
    result = (31 * result) + (modelName == null ? 0 : modelName.hashCode());
    result = (31 * result) + ((int) (requestTimeoutMillis ^ (requestTimeoutMillis >>> 32)));
    if (networkInfo == null) {
      localHash = 0;
    } else {
      localHash = networkInfo.hashCode();
    }
    result = (31 * result) + localHash;
    result = (31 * result) + Arrays.hashCode(payloadBytes);
    result = (31 * result) + (locale == null ? 0 : locale.hashCode());
    result *= 31;
    result = (31 * result) + ArrayUtils.hashIntArray(eventCodes);
    result *= 31;
    result = (31 * result) + (sessionInfo == null ? 0 : sessionInfo.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = (31 * result) + (debugMode ? 1231 : 1237);
    result *= 31;
    // unknownFields adds 0 when null or empty, the same cases that equals treats as equal.
    if (unknownFields != null && !unknownFields.isEmpty()) {
      localHash = unknownFields.hashCode();
    } else {
      localHash = 0;
    }
    return result + localHash;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
