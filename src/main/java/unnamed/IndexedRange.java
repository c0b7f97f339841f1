/*
 * Immutable value extending HeaderWithItems with a start index, an end index and a boolean flag,
 * all fixed at construction and read through getters.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class IndexedRange extends HeaderWithItems {
    public final int startIndex;
    public final int endIndex;
    public final boolean flagged;

    /**
     * dataCharacter and ends go to the superclass; the flag and both indices are stored here.
     */
    public IndexedRange(Header dataCharacter, ResultPoint[] ends, boolean flagged, int startIndex, int endIndex) {
        super(dataCharacter, ends);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.flagged = flagged;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public boolean isFlagged() {
        return flagged;
    }

}
