/*
 * Only constructors; a caller passing its own flags must include ANTI_ALIAS_FLAG to keep smooth
 * edges.
 */
package unnamed;

import android.graphics.Paint;

/**
 * A paint for masks and clipped shapes, anti-aliased unless other flags are given.
 */
public class MaskPaint extends Paint {
    public MaskPaint() {
        super(ANTI_ALIAS_FLAG);
    }

    public MaskPaint(int flags) {
        super(flags);
    }
}
