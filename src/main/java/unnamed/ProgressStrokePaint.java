/*
 * Stroke width stays at Paint's default of 0, a hairline, until a caller sets it.
 */
package unnamed;

import android.graphics.Paint;

/**
 * An anti-aliased stroke paint with round ends, for progress lines and rings.
 */
public class ProgressStrokePaint extends Paint {
    public ProgressStrokePaint() {
        super(ANTI_ALIAS_FLAG);
        setStyle(Style.STROKE);
        setStrokeCap(Cap.ROUND);
    }
}
