/*
 * Stores a width-by-height grid of bytes by row, as bytes[y][x], while every accessor takes x
 * (column) first. The boolean setter stores only 0 or 1, but the int setter can store any byte.
 * toString prints each cell as two characters, one row per line.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // Makes height rows of width bytes each, so a 3-wide, 2-high matrix is two arrays of
        // length 3.
        this.bytes = (byte[][]) Array.newInstance(byte.class, height, width);
        this.width = width;
        this.height = height;
    }

    public void clear(byte value) {
        for (byte[] bArr : this.bytes) {
            Arrays.fill(bArr, value);
        }
    }

    public int getHeight() {
        return this.height;
    }

    public byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public int getWidth() {
        return this.width;
    }

    public void set(int x, int y, boolean value) {
        this.bytes[y][x] = (byte) (value ? 1 : 0);
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 300 is stored as 44.
        this.bytes[y][x] = (byte) value;
    }

    public byte[][] getArray() {
        return this.bytes;
    }

    public String toString() {
        // This is only the starting capacity, two characters per cell plus two. The builder grows
        // when the newlines push past it.
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int i = 0; i < this.height; i++) {
            byte[] bArr = this.bytes[i];
            for (int i2 = 0; i2 < this.width; i2++) {
                int i3 = bArr[i2];
                if (i3 == 0) {
                    sb.append(" 0");
                } else if (i3 != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
