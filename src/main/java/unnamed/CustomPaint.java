/*
 * A Paint that starts with anti-aliasing switched on.
 */
package unnamed;

import android.graphics.Paint;

/**
 * An anti-aliased paint.
 */
public class CustomPaint extends Paint {
    public CustomPaint() {
        super(ANTI_ALIAS_FLAG);
    }
}
