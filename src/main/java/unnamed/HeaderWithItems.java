/*
 * Pairs a ZXing BitMatrix with an array of ResultPoints. Both references are stored and returned
 * as given, so any change a caller makes to the array shows through.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public class HeaderWithItems {

    public final BitMatrix header;

    public final ResultPoint[] items;

    public HeaderWithItems(BitMatrix header, ResultPoint[] items) {
        this.header = header;
        this.items = items;
    }

    public final BitMatrix getHeader() {
        return header;
    }

    public final ResultPoint[] getItems() {
        return items;
    }
}
