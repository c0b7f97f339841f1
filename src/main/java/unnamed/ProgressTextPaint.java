package unnamed;

import android.graphics.Paint;

/**
 * An anti-aliased fill paint for progress labels.
 */
public class ProgressTextPaint extends Paint {
    public ProgressTextPaint() {
        super(ANTI_ALIAS_FLAG);
        setStyle(Style.FILL);
    }
}
