/*
 * Adapts byte arrays to the ArrayPoolable contract: length is the array length, new arrays have
 * exactly the requested size, and alignment is one.
 */
package unnamed;

/**
 * 字节数组
 */
public final class ByteArrayPoolSizer implements ArrayPoolable<byte[]> {
    @Override
    public int getLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int size) {
        return new byte[size];
    }

    @Override
    public String getName() {
        return "ByteArrayPool";
    }

    @Override
    public int getAlignment() {
        return 1;
    }
}
