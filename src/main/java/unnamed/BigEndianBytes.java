/*
 * Decodes big-endian integers from a byte array at an offset, most significant byte first; no
 * bounds are checked, so too few bytes throw ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * 大端字节顺序
 *
 * Big-Endian: 大端字节顺序
 * Little-Endian: 小端字节顺序
 */
public final class  BigEndianBytes {

    public static final int readInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }


    public static final long readLong(byte[] bytes, int offset) {
        return ((bytes[offset] & 255L) << 56) | ((bytes[offset + 1] & 255L) << 48) | ((bytes[offset + 2] & 255L) << 40) | ((bytes[offset + 3] & 255L) << 32) | ((bytes[offset + 4] & 255L) << 24) | ((bytes[offset + 5] & 255L) << 16) | ((bytes[offset + 6] & 255L) << 8) | (bytes[offset + 7] & 255L);
    }

    public static final short readShort(byte[] bytes, int offset) {
        // The short cast drops the first byte's sign extension; bytes 0x01,0x02 give 258.
        return (short) ((bytes[offset] << 8) | (bytes[offset + 1] & 255));
    }

}
