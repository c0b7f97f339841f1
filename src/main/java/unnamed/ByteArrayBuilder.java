/*
 * Growable byte buffer: append copies bytes into a backing array and enlarges it when the free
 * space is too small, and toByteArray returns a copy trimmed to the bytes written.
 */
package unnamed;

public class ByteArrayBuilder {

    /**
     * Buffer used for storing written data
     */
    public byte[] buffer = null;

    /**
     * Number of bytes in internal buffer.
     */
    public int count = 0;

    /**
     * bytes is the starting capacity; zero works because append grows the array, but a negative
     * value throws NegativeArraySizeException.
     */
    public ByteArrayBuilder(int bytes) {
        buffer = new byte[bytes];
    }

    /**
     * @return Number of bytes within this builder
     */
    public int size() {
        return count;
    }

    /**
     * Copies the first len bytes of in, so in must hold at least len bytes; a len of zero or less
     * appends nothing.
     */
    public void append(final byte[] in, final int len)
    {
        if (len <= 0) {
            return;
        }
        if ((buffer.length - count) >= len) {
            System.arraycopy(in, 0, buffer, count, len);
        } else {
            // The new capacity is twice the old length plus len, e.g. length 4, count 3 and len 5
            // give (4+5)<<1 = 18.
            byte[] newbuf = new byte[(buffer.length + len) << 1];
            System.arraycopy(buffer, 0, newbuf, 0, count);
            System.arraycopy(in, 0, newbuf, count, len);
            buffer = newbuf;
        }
        count += len;
    }

    public byte[] toByteArray()
    {
        if (count <= 0) {
            return new byte[0];
        }
        byte[] data = new byte[count];
        System.arraycopy(buffer, 0, data, 0, count);
        return data;
    }
}
