/*
 * Holds a byte array with start and end offsets, flags, a name, a label and a list of byte chunks,
 * all fixed at construction. Only tag can change, through setTag. The getters return the stored
 * references, so callers share the array and the list.
 */
package unnamed;

import java.util.List;

public final class ByteChunkPayload {

    public final byte[] data;
    public final int startOffset;
    public final int endOffset;
    public final int flags;
    public final String name;
    public final List<byte[]> chunks;
    public final String label;
    public Object tag;

    /**
     * Only the signs are tested: a start of 5 with an end of 2 passes, while an end of -1 fails.
     */
    public final boolean hasValidRange() {
        return this.endOffset >= 0 && this.startOffset >= 0;
    }

    public final List<byte[]> getChunks() {
        return this.chunks;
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

    public final byte[] getData() {
        return this.data;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final int getEndOffset() {
        return this.endOffset;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final String getName() {
        return this.name;
    }

    public ByteChunkPayload(byte[] data, String name, List<byte[]> chunks, String label, int startOffset, int endOffset, int flags) {
        super();

        this.data = data;
        this.name = name;
        this.chunks = chunks;
        this.label = label;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
        this.flags = flags;
    }

}
