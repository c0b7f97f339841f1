/*
 * Swaps the first and third entries of a ResultPoint array in place, but only when enabled at
 * construction.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class ArraySwapper {
    public final boolean swapEnabled;

    public ArraySwapper(boolean enabled) {
        this.swapEnabled = enabled;
    }

    public void swapFirstAndThird(ResultPoint[] resultPointArr) {
        // Null arrays and arrays shorter than three are left untouched rather than throwing.
        if (this.swapEnabled && resultPointArr != null && resultPointArr.length >= 3) {
            ResultPoint resultPoint = resultPointArr[0];
            resultPointArr[0] = resultPointArr[2];
            resultPointArr[2] = resultPoint;
        }
    }
}
