/*
 * Builds a packed byte array of fixed-size records, each starting with a 4- or 8-byte key (chosen
 * by wide) followed by baseSize payload bytes. beginRecord appends a record, writes its key and
 * returns the single shared Writer2. Writer2 writes big-endian into that newest record at the
 * running offset. finish hands the filled bytes to ProcessorHost.sharedInstance with a
 * ByteWriterCallback, wraps the trimmed array in a RecordIndex and resets the writer for reuse. A
 * record's writes must be done before the next beginRecord, since Writer2 always targets the last
 * record.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ByteWriter {
    /**
     * Allocated on the first beginRecord and set to null by finish; holds capacity records of
     * elementBytes each.
     */
    public byte[] buffer;
    /**
     * Byte position inside the current record where the next Writer2 write lands.
     */
    public int offset;
    public int capacity;
    public int itemCount;
    public final int baseSize;
    public final boolean wide;
    public final int initialCount;
    public final double growthFactor;
    public final int elementBytes;
    public final Writer2 writer;

    public ByteWriter(int size, boolean useLong, int initialItems, double growth) {
        baseSize = size;
        wide = useLong;
        initialCount = initialItems;
        growthFactor = growth;
        // Record width: for example, size 12 with useLong gives 12 + 8 = 20 bytes, and 16 bytes
        // without it.
        elementBytes = size + (useLong ? 8 : 4);
        writer = new Writer2();
    }

    // Mask bit 4 selects 4 initial records, mask bit 8 a growth factor of 2.
    public ByteWriter(int size, boolean useLong, int initialItems, double growth, int mask, DefaultConstructorMarker marker) {
        this(size, useLong, (mask & 4) != 0 ? 4 : initialItems, (mask & 8) != 0 ? 2.0 : growth);
    }

    /**
     * The first call allocates initialCount records. When the buffer is full, capacity becomes
     * (int)(capacity * growthFactor): with 20-byte records, 4 records (80 bytes) grow to 8 (160
     * bytes) on the fifth call. Offset resets to 0, so the key fills the record's first bytes.
     */
    public final Writer2 beginRecord(long element) {
        int i;
        if (buffer == null) {
            i = initialCount;
            capacity = i;
            buffer = new byte[i * elementBytes];
        } else {
            i = capacity;
            if (i == itemCount) {
                int i2 = (int) (i * growthFactor);
                growBuffer(i2);
                capacity = i2;
            }
        }
        itemCount++;
        offset = 0;
        writer.writeSized(element);
        return writer;
    }

    public final void growBuffer(int newCapacity) {
        byte[] temp = new byte[newCapacity * elementBytes];
        System.arraycopy(buffer, 0, temp, 0,itemCount * elementBytes);
        buffer = temp;
    }

    public final RecordIndex finish() {
        // Nothing written: an empty index is returned and the processor is never called.
        if (itemCount == 0) {
            return new RecordIndex(wide, baseSize, new byte[0]);
        }
        byte[] t = buffer;
        if (t == null) {
            Intrinsics.throwNpe();
        }
        // Processing sees the whole untrimmed array, together with the record count and width, so
        // it can address each record.
        ProcessorHost.sharedInstance.process(t, 0, itemCount,elementBytes, new ByteWriterCallback(this));
        // Trims spare capacity; when the buffer is exactly full, the same array object is
        // returned.
        if (t.length > itemCount * this.elementBytes) {
            t = Arrays.copyOf(t, itemCount * this.elementBytes);
        }
        // Dropping the reference makes the next beginRecord start a fresh buffer, so the returned
        // array is not written to again.
        buffer = null;
        itemCount = 0;
        return new RecordIndex(wide, baseSize, t);
    }

    /**
     * Big-endian decode matching writeInt: bytes 00 00 01 02 give 258.
     */
    public final int readInt(byte input[], int position) {
        int offset = position + 1;
        int val1 = (input[position] & 0xFF) << 24;
        position = offset + 1;
        int val2 = (input[offset] & 0xFF) << 16;
        offset = position + 1;
        int val3 = (input[position] & 0xFF) << 8;
        int val4 = input[offset] & 0xFF;
        return val1 | val2 | val3 | val4;
    }

    /**
     * Big-endian decode matching writeLong, with the first byte most significant.
     */
    public final long readLong(byte input[], int position) {
        int offset = position + 1;
        long val1 = (((long) input[position]) & 0xFF) << 56;
        position = offset + 1;
        long val2 = (((long) input[offset]) & 0xFF) << 48;
        offset = position + 1;
        long val3 = (((long) input[position]) & 0xFF) << 40;
        position = offset + 1;
        long val4 = (((long) input[offset]) & 0xFF) << 32;
        offset = position + 1;
        long val5 = (((long) input[position]) & 0xFF) << 24;
        position = offset + 1;
        long val6 = (((long) input[offset]) & 0xFF) << 16;
        offset = position + 1;
        long val7 = (((long) input[position]) & 0xFF) << 8;
        return (((long) input[offset]) & 0xFF) | val1 | val2 | val3 | val4 | val5 | val6 | val7;
    }

    /**
     * As an inner class it shares the outer offset, itemCount and buffer, and every write goes to
     * record itemCount - 1.
     */
    public final class Writer2 {

        public final void writeByte(byte value) {
            int pos = offset;
            offset += 1;
            if (pos < 0 || pos > elementBytes) {
                throw new IllegalArgumentException(
                    ("Index " + pos + " should be between 0 and " + elementBytes).toString()
                );
            }
            int bufferIndex = pos + (itemCount - 1) * elementBytes;
            byte[] buffer = ByteWriter.this.buffer;
            if (buffer == null) {
                Intrinsics.throwNpe();
            }
            buffer[bufferIndex] = value;
        }

        public final void writeSized(long value) {
            // The key width follows the wide flag; in narrow mode the long keeps only its low 32
            // bits.
            if (ByteWriter.this.wide) {
                this.writeLong(value);
            } else {
                this.writeInt((int)value);
            }
        }

        public final void writeInt(int value) {
            int pos = offset;
            offset += 4;
            // Rejects a write that would spill past the record: with elementBytes 16, pos may be
            // at most 12.
            if (pos < 0 || pos > elementBytes - 4) {
                throw new IllegalArgumentException(
                    ("Index " + pos + " should be between 0 and " + (elementBytes - 4)).toString()
                );
            }
            int bufferIndex = pos + (itemCount - 1) * elementBytes;
            byte[] buffer = ByteWriter.this.buffer;
            if (buffer == null) {
                Intrinsics.throwNpe();
            }
            int currentIndex = bufferIndex + 1;
            buffer[bufferIndex] = (byte)(value >>> 24 & 255);
            bufferIndex = currentIndex + 1;
            buffer[currentIndex] = (byte)(value >>> 16 & 255);
            buffer[bufferIndex] = (byte)(value >>> 8 & 255);
            ++bufferIndex;
            buffer[bufferIndex] = (byte)(value & 255);
        }

        public final void writeLong(long value) {
            int pos = offset;
            offset += 8;
            if (pos < 0 || pos > elementBytes - 8) {
                throw new IllegalArgumentException(
                    ("Index " + pos + " should be between 0 and " + (elementBytes - 8)).toString()
                );
            }
            int bufferIndex = pos + (itemCount - 1) * elementBytes;
            byte[] buffer = ByteWriter.this.buffer;
            if (buffer == null) {
                Intrinsics.throwNpe();
            }
            int currentIndex = bufferIndex + 1;
            buffer[bufferIndex] = (byte)(value >>> 56 & 255L);
            bufferIndex = currentIndex + 1;
            buffer[currentIndex] = (byte)(value >>> 48 & 255L);
            currentIndex = bufferIndex + 1;
            buffer[bufferIndex] = (byte)(value >>> 40 & 255L);
            bufferIndex = currentIndex + 1;
            buffer[currentIndex] = (byte)(value >>> 32 & 255L);
            currentIndex = bufferIndex + 1;
            buffer[bufferIndex] = (byte)(value >>> 24 & 255L);
            bufferIndex = currentIndex + 1;
            buffer[currentIndex] = (byte)(value >>> 16 & 255L);
            buffer[bufferIndex] = (byte)(value >>> 8 & 255L);
            ++bufferIndex;
            buffer[bufferIndex] = (byte)(value & 255L);
        }

        /**
         * Writes the low numBytes bytes of value, most significant first.
         */
        public final void writeLongBytes(long value, int numBytes) {
            int pos = offset;
            offset += numBytes;
            if (pos < 0 || pos > elementBytes - numBytes) {
                throw new IllegalArgumentException(
                    ("Index " + pos + " should be between 0 and " + (elementBytes - numBytes)).toString()
                );
            }
            int bufferIndex = pos + (itemCount - 1) * elementBytes;
            byte[] buffer = ByteWriter.this.buffer;
            if (buffer == null) {
                Intrinsics.throwNpe();
            }
            // For example, value 0x010203 with numBytes 3 writes at shift 16, then 8, then the
            // final byte: 01 02 03. With numBytes 1 the loop is skipped.
            for (int shift = 8 * (numBytes - 1); shift >= 8; ++bufferIndex) {
                buffer[bufferIndex] = (byte)(value >>> shift & 255L);
                shift -= 8;
            }
            buffer[bufferIndex] = (byte)(value & 255L);
        }

    }

    /**
     * These static accessors expose writer state and the read helpers to any code holding a
     * ByteWriter reference.
     */
    public static final int getItemCount(ByteWriter writer) {
        return writer.itemCount;
    }

    public static final int getElementBytes(ByteWriter writer) {
        return writer.elementBytes;
    }

    public static final byte[] getBuffer(ByteWriter writer) {
        return writer.buffer;
    }

    public static final boolean isWide(ByteWriter writer) {
        return writer.wide;
    }

    public static final int readIntFor(ByteWriter writer, byte[] input, int position) {
        return writer.readInt(input, position);
    }

    public static final int getOffset(ByteWriter writer) {
        return writer.offset;
    }

    public static final long readLongFor(ByteWriter writer, byte[] input, int position) {
        return writer.readLong(input, position);
    }

    public static final void setOffset(ByteWriter writer, int value) {
        writer.offset = value;
    }
}
