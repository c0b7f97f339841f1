/*
 * Paint constructed with ANTI_ALIAS_FLAG, so shapes and text drawn with it get smoothed edges.
 */
package unnamed;

import android.graphics.Paint;

/**
 * A paint with anti-aliasing on.
 */
public class SmoothPaint extends Paint {
    public SmoothPaint() {
        super(ANTI_ALIAS_FLAG);
    }
}
