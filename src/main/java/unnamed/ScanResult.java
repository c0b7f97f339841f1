/*
 * Holds one scan result: raw bytes, label, code, byte segments, optional image size and a
 * free-form tag. The width and height are -1 when unknown, and the bit size can be overridden
 * after construction.
 */
package unnamed;

import java.util.List;

public final class ScanResult {
    public final byte[] data;
    public int bitSize;
    public final String label;
    public Object tag;
    public final String code;
    public final List<byte[]> segments;
    public final int height;
    public final int width;

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public final List<byte[]> getSegments() {
        return this.segments;
    }

    public ScanResult(byte[] data, String label, List<byte[]> segments, String code, int width, int height) {
        this.data = data;
        // The bit size defaults to 8 bits per byte, so 12 data bytes give 96. Null data gives 0.
        this.bitSize = data == null ? 0 : data.length * 8;
        this.label = label;
        this.segments = segments;
        this.code = code;
        this.height = height;
        this.width = width;
    }

    public ScanResult(byte[] data, String label, List<byte[]> segments, String code) {
        // Without dimensions, both width and height are -1, which hasDimensions reports as absent.
        this(data, label, segments, code, -1, -1);
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Both dimensions must be at least 0; a single -1 makes this false.
     */
    public final boolean hasDimensions() {
        return this.height >= 0 && this.width >= 0;
    }

    public final int getBitSize() {
        return this.bitSize;
    }

    public final void setBitSize(int bitSize) {
        this.bitSize = bitSize;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * These callbacks have empty bodies here.
     */
    public void onPointHint(Integer integer) {
    }

    public void onPointFound(Integer integer) {
    }
}
